/*
 * Receives signals as a named OSE process and, on a daemon thread the constructor starts, hands
 * each to the FroProxy registered for its class. A signal that arrives before its observer is
 * added is only logged.
 */
package se.elnolia.cello.common.fropxy;

import java.util.Hashtable;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * A named process where indications arrive; its thread hands each to the observer of its class.
 */
public class CmaSignalPort extends OseProcess implements Runnable {

	private final Hashtable<Class, FroProxy> observers = new Hashtable<Class, FroProxy>();

	public CmaSignalPort(String name) {
		super(name);
		Thread thread = new Thread(this, name);
		thread.setDaemon(true);
		thread.start();
	}

	public void addSignalObserver(FroProxy observer, Class signalClass) {
		observers.put(signalClass, observer);
	}

	public void run() {
		while (true) {
			Signal signal = receive(Long.MAX_VALUE);
			// Matching is by exact runtime class, so a subclass of a registered class finds no
			// observer.
			FroProxy observer = signal == null ? null : observers.get(signal.getClass());
			if (observer != null) {
				observer.signalReceived((InSignal) signal);
			} else if (signal != null) {
				MessageLog.info(getClass(), "No observer for signal " + signal.getClass().getName());
			}
		}
	}
}
