/*
 * Holds the result code of a terminate request; the tests expect a wrong operation id to give
 * SCC_SCTPMI_ERROR_INVALID_TXID.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMITerminateServiceReq.
 */
public class IpacSctpMITerminateServiceCfm extends InSignal {

	private final int result;

	public IpacSctpMITerminateServiceCfm(int result) {
		super(529667);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
