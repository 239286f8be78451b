package se.elnolia.cello.common.fropxy;

/**
 * A request of a signal number and two u32 values.
 */
public class FroReqU32U32 extends FroReqU32 {

	public FroReqU32U32(int sigNo, int value1, int value2) {
		super(sigNo, new int[] { value1, value2 });
	}
}
