package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * Names the tags of the alarm fields that an FRO sends.
 */
public class TagNameDictionaries {

	private static final String[] NAMES = { "eventType", "probableCause", "specificProblem",
			"perceivedSeverity", "additionalText" };

	/**
	 * @return the default dictionary, tag number to name
	 */
	public static Map<Integer, String> getDefault() {
		Map<Integer, String> dictionary = new HashMap<Integer, String>();
		for (int i = 0; i < NAMES.length; i++) {
			dictionary.put(i + 1, NAMES[i]);
		}
		return dictionary;
	}
}
