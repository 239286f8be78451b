/*
 * Holds only the result code of an initiate request, which the tests compare with the proxy's
 * constants.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMIInitiateServiceReq.
 */
public class IpacSctpMIInitiateServiceCfm extends InSignal {

	private final int result;

	public IpacSctpMIInitiateServiceCfm(int result) {
		super(529665);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
