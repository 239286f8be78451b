package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMICreateFroReq, with the id of the new FRO.
 */
public class IpacSctpMICreateFroCfm extends InSignal {

	private final int result;
	private final int froId;

	public IpacSctpMICreateFroCfm(int result, int froId) {
		super(529669);
		this.result = result;
		this.froId = froId;
	}

	public int getResult() {
		return result;
	}

	public int getFroId() {
		return froId;
	}
}
