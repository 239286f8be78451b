/*
 * Holds only the result code of an admin state request; the tests expect an unknown FRO id to be
 * rejected.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMISetFroAdminStateReq.
 */
public class IpacSctpMISetFroAdminStateCfm extends InSignal {

	private final int result;

	public IpacSctpMISetFroAdminStateCfm(int result) {
		super(529673);
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
