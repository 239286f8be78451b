package se.elnolia.cello.transaction;

/**
 * Ends a transaction by commit or rollback.
 */
public class Terminator {

	private final Coordinator coordinator;
	private final long deadline;
	private boolean ended = false;

	Terminator(Coordinator coordinator, long deadline) {
		this.coordinator = coordinator;
		this.deadline = deadline;
	}

	/**
	 * Does the enlisted work in order, or drops it when the time-out has passed.
	 */
	public synchronized void commit() throws TransactionRolledBackException, InactiveTransactionException {
		end();
		if (System.currentTimeMillis() >= deadline) {
			throw new TransactionRolledBackException("Transaction timed out");
		}
		synchronized (coordinator) {
			for (Runnable task : coordinator.work) {
				task.run();
			}
		}
	}

	/**
	 * Drops the enlisted work.
	 */
	public synchronized void rollback() throws InactiveTransactionException {
		end();
	}

	private void end() throws InactiveTransactionException {
		if (ended) {
			throw new InactiveTransactionException("Transaction already ended");
		}
		ended = true;
	}
}
