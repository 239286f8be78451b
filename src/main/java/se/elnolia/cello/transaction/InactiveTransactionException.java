package se.elnolia.cello.transaction;

/**
 * The transaction has already ended.
 */
public class InactiveTransactionException extends Exception {

	public InactiveTransactionException(String message) {
		super(message);
	}
}
