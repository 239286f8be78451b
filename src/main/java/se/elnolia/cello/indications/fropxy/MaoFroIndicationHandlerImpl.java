/*
 * Hands out its one Hashtable itself, so callers edit subscriptions in place; Hashtable rejects
 * null keys and values.
 */
package se.elnolia.cello.indications.fropxy;

import java.util.Hashtable;
import java.util.Map;

/**
 * Holds the subscriptions in a Hashtable.
 */
public class MaoFroIndicationHandlerImpl implements MaoFroIndicationHandler {

	private final Map<Integer, Object> subscriptions = new Hashtable<Integer, Object>();

	public Map<Integer, Object> getSubscriptions() {
		return subscriptions;
	}
}
