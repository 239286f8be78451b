package se.elnolia.cello.transaction;

/**
 * A transaction: its coordinator enlists the work, its terminator ends it.
 */
public class Control {

	private final Coordinator coordinator = new Coordinator();
	private final Terminator terminator;

	Control(int timeoutSeconds) {
		terminator = new Terminator(coordinator, System.currentTimeMillis() + timeoutSeconds * 1000L);
	}

	public Coordinator getCoordinator() {
		return coordinator;
	}

	public Terminator getTerminator() {
		return terminator;
	}
}
