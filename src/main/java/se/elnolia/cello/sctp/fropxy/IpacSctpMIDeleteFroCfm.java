/*
 * Wraps the result code of a delete request; the tests compare it with the proxy's result
 * constants.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMIDeleteFroReq.
 */
public class IpacSctpMIDeleteFroCfm extends InSignal {

	private final int result;

	public IpacSctpMIDeleteFroCfm(int result) {
		super(529671);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
