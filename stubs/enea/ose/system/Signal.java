/*
 * Stand-in for the OSE kernel's signal, which the node's OSE kernel provides.
 */
package enea.ose.system;

/**
 * A signal passed between processes.
 */
public class Signal {

	private final int sigNo;

	OseProcess sender;

	public Signal(int sigNo) {
		this.sigNo = sigNo;
	}

	public int getSigNo() {
		return sigNo;
	}

	/**
	 * The process that sent this signal, set by send.
	 */
	public OseProcess getSender() {
		return sender;
	}
}
