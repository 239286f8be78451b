/*
 * Holds only the result code of a set attribute request; the tests expect a length over the values
 * to fail.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMISetFroAttributeReq.
 */
public class IpacSctpMISetFroAttributeCfm extends InSignal {

	private final int result;

	public IpacSctpMISetFroAttributeCfm(int result) {
		super(529675);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
