package se.elnolia.cello.sctp.fropxy;

/**
 * The IPAC management definitions.
 */
public interface IpacMgmtDefinitions {
}
