package se.elnolia.cello.transaction;

/**
 * The transaction service, which is its own transaction factory.
 */
public class TransactionServiceImpl {

	private static final TransactionServiceImpl instance = new TransactionServiceImpl();

	public static TransactionServiceImpl instance() {
		return instance;
	}

	public TransactionServiceImpl getTransactionFactory() {
		return this;
	}

	/**
	 * Starts a transaction that must be committed within timeoutSeconds.
	 */
	public Control create(int timeoutSeconds) {
		return new Control(timeoutSeconds);
	}
}
