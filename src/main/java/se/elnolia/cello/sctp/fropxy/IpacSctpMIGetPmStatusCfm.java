/*
 * Holds the result code and PM status of a status request; the tests expect status 0 for a newly
 * created FRO.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMIGetPmStatusReq, with the PM status.
 */
public class IpacSctpMIGetPmStatusCfm extends InSignal {

	private final int result;
	private final int pmStatus;

	public IpacSctpMIGetPmStatusCfm(int result, int pmStatus) {
		super(529679);
		this.result = result;
		this.pmStatus = pmStatus;
	}

	public int getResult() {
		return result;
	}

	public int getPmStatus() {
		return pmStatus;
	}
}
