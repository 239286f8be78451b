package se.elnolia.cello.moframework;

/**
 * An MO can't be accessed as asked.
 */
public class MoAccessException extends Exception {

	public MoAccessException(String message) {
		super(message);
	}
}
