package se.elnolia.cello.sctp.fropxy;

import se.elnolia.cello.common.fropxy.FroReqU32;

/**
 * Sets an attribute of an FRO: froId, froType, noOfFro, parameterId and attributeLength as u32
 * values, then the attribute values.
 */
public class IpacSctpMISetFroAttributeReq extends FroReqU32 {

	private final int[] attributeValue;

	public IpacSctpMISetFroAttributeReq(int froId, int froType, int noOfFro, int parameterId,
			int attributeLength, int[] attributeValue) {
		super(529674, new int[] { froId, froType, noOfFro, parameterId, attributeLength });
		this.attributeValue = attributeValue;
	}

	public int[] getAttributeValue() {
		return attributeValue;
	}
}
