/*
 * Stand-in for the OSE kernel's received signal, which the node's OSE kernel provides.
 */
package enea.ose.system;

/**
 * A signal that a Java process receives.
 */
public class InSignal extends Signal {

	public InSignal(int sigNo) {
		super(sigNo);
	}
}
