/*
 * Stand-in for the OSE kernel's attach signal, which the node's OSE kernel provides.
 */
package enea.ose.system;

/**
 * What a process receives when a process that it attached to ends.
 */
public class AttachSignal extends InSignal {

	AttachSignal() {
		super(0);
	}
}
