package se.elnolia.cello.moframework;

/**
 * The FRO process of a type can't be reached.
 */
public class FroNotAccessibleException extends Exception {

	public FroNotAccessibleException(String froTypeName, String message) {
		super(froTypeName + ": " + message);
	}
}
