package se.elnolia.cello.transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Enlists the work of a transaction, which commit does in order.
 */
public class Coordinator {

	final List<Runnable> work = new ArrayList<Runnable>();

	public synchronized void enlist(Runnable task) {
		work.add(task);
	}
}
