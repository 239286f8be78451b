package se.elnolia.cello.common.fropxy;

import enea.ose.system.InSignal;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * The base of the FRO proxies.
 */
public abstract class FroProxy {

	/**
	 * Handles a signal that arrived at a port for this proxy.
	 */
	public abstract void signalReceived(InSignal signal);

	public void serviceRemoved(String serviceName) {
		MessageLog.info(getClass(), "Service " + serviceName + " removed");
	}
}
