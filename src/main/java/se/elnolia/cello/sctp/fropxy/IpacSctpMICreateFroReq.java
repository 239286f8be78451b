package se.elnolia.cello.sctp.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32;

/**
 * Creates an FRO from its 42 u32 values, in the order of
 * IpacSctpProxy.sendIpacSctpMICreateFroReq.
 */
public class IpacSctpMICreateFroReq extends FroReqU32 {

	public IpacSctpMICreateFroReq(int... values) {
		super(529668, values);
	}
}
