/*
 * Holds the result code and attribute values of a get request; the array is returned as stored,
 * and the tests expect it empty for an attribute never set.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * The confirm of IpacSctpMIGetFroAttributeReq, with the values of the attribute.
 */
public class IpacSctpMIGetFroAttributeCfm extends InSignal {

	private final int result;
	private final int[] attributeValue;

	public IpacSctpMIGetFroAttributeCfm(int result, int[] attributeValue) {
		super(529677);
		this.result = result;
		this.attributeValue = attributeValue;
	}

	public int getResult() {
		return result;
	}

	public int[] getAttributeValue() {
		return attributeValue;
	}
}
