package se.elnolia.cello.support.sigutil;

import enea.ose.system.AttachSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

/**
 * Sends a signal and waits for its reply.
 */
public class SignalHelper {

	private static final long TIME_OUT = 10000;

	/**
	 * Sends sig to the process from a new unnamed process attached to it, and waits for a signal
	 * of replyClass or an AttachSignal; other signals are dropped.
	 * 
	 * @return what came, or null on time-out
	 */
	public static Signal sendAndReceiveAttachedClean(OseProcess to, Signal sig, Class replyClass, long timeOut) {
		OseProcess self = new OseProcess(null);
		self.attach(to);
		to.send(sig, self);
		try {
			long end = System.currentTimeMillis() + timeOut;
			for (long left = timeOut; left > 0; left = end - System.currentTimeMillis()) {
				Signal rsp = self.receive(left);
				if (rsp instanceof AttachSignal || replyClass.isInstance(rsp)) {
					return rsp;
				}
			}
			return null;
		} finally {
			self.detach(to);
			self.kill();
		}
	}

	/**
	 * @return the default time-out in milliseconds
	 */
	public static long getTimeOut() {
		return TIME_OUT;
	}
}
