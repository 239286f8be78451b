package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds the MOs by type.
 */
public class MoRepository {

	private static final MoRepository instance = new MoRepository();

	private final Hashtable<String, List<Object>> types = new Hashtable<String, List<Object>>();

	public static MoRepository instance() {
		return instance;
	}

	public synchronized void add(String type, Object mo) {
		if (!types.containsKey(type)) {
			types.put(type, new ArrayList<Object>());
		}
		types.get(type).add(mo);
	}

	public synchronized void remove(String type, Object mo) {
		List<Object> mos = types.get(type);
		if (mos != null) {
			mos.remove(mo);
		}
	}

	/**
	 * @return an iterator over a copy of the MOs of that type, or null when there are none
	 */
	public synchronized MoIterator lookupType(String type) {
		List<Object> mos = types.get(type);
		return mos == null || mos.isEmpty() ? null : new MoIterator(mos);
	}
}
