package se.elnolia.cello.common.fropxy;

import enea.ose.system.Signal;

/**
 * A request of a signal number and u32 values.
 */
public class FroReqU32 extends Signal {

	private final int[] values;

	public FroReqU32(int sigNo, int value1) {
		this(sigNo, new int[] { value1 });
	}

	protected FroReqU32(int sigNo, int[] values) {
		super(sigNo);
		this.values = values;
	}

	/**
	 * @return the value at index, in the order given
	 */
	public int getU32(int index) {
		return values[index];
	}
}
