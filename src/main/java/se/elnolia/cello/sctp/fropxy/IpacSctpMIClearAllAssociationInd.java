package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * Indicates that all associations are cleared.
 */
public class IpacSctpMIClearAllAssociationInd extends InSignal {

	public IpacSctpMIClearAllAssociationInd() {
		super(529683);
	}
}
