package se.elnolia.cello.transaction;

/**
 * The transaction was rolled back instead of committed.
 */
public class TransactionRolledBackException extends Exception {

	public TransactionRolledBackException(String message) {
		super(message);
	}
}
