/*
 * Stand-in for the OSE kernel's process: signal passing between processes inside one JVM.
 */
package enea.ose.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A process with a signal queue, found by its name.
 */
public class OseProcess {

	private static final Map<String, OseProcess> processes = new HashMap<String, OseProcess>();

	private final String name;

	private final LinkedBlockingQueue<Signal> queue = new LinkedBlockingQueue<Signal>();

	private final List<OseProcess> attached = new ArrayList<OseProcess>();

	private boolean killed = false;

	/**
	 * @param name the process name, or null for an unnamed process
	 */
	public OseProcess(String name) {
		this.name = name;
		if (name != null) {
			synchronized (processes) {
				processes.put(name, this);
			}
		}
	}

	/**
	 * @return the live process of that name, or null
	 */
	public static OseProcess hunt(String name) {
		synchronized (processes) {
			return processes.get(name);
		}
	}

	public void send(Signal sig, OseProcess from) {
		sig.sender = from;
		queue.add(sig);
	}

	/**
	 * @return the next signal, or null on time-out
	 */
	public Signal receive(long timeoutMillis) {
		try {
			return queue.poll(timeoutMillis, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}

	/**
	 * This process receives an AttachSignal when the other one ends.
	 */
	public void attach(OseProcess other) {
		synchronized (processes) {
			if (other.killed) {
				send(new AttachSignal(), other);
			} else {
				other.attached.add(this);
			}
		}
	}

	public void detach(OseProcess other) {
		synchronized (processes) {
			other.attached.remove(this);
		}
	}

	public void kill() {
		synchronized (processes) {
			killed = true;
			if (name != null && processes.get(name) == this) {
				processes.remove(name);
			}
			for (OseProcess process : attached) {
				process.send(new AttachSignal(), this);
			}
			attached.clear();
		}
	}
}
