/*
 * Keeps raised alarms in a static Hashtable keyed by the MO and the alarm id together, and logs
 * each raise and clear. Raising the same alarm on the same MO again replaces its parameters.
 * Clearing removes the entry, or logs that the alarm is not raised when there is no entry.
 */
package se.elnolia.cello.mao;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import se.elnolia.cello.sctp.SctpAssociationMoImpl;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * Raises and clears the alarms of the MOs.
 */
public class AlarmHandler {

	private static final Map<List<Object>, Map> raised = new Hashtable<List<Object>, Map>();

	public static void addGenericAlarmNoMapping(Map parameters, int alarmId, int froId, boolean secondary,
			SctpAssociationMoImpl mo, String serviceName) {
		// A list of the same MO and boxed id is equal to this key, so clear finds the entry again.
		raised.put(Arrays.<Object>asList(mo, alarmId), parameters);
		MessageLog.info(AlarmHandler.class, "Alarm " + alarmId + " raised on " + mo.getLocalDistinguishedName()
				+ " (froId " + froId + ", secondary " + secondary + ", " + serviceName + "): " + parameters);
	}

	public static void clearGenericAlarmNoMapping(int alarmId, SctpAssociationMoImpl mo) {
		Map parameters = raised.remove(Arrays.<Object>asList(mo, alarmId));
		MessageLog.info(AlarmHandler.class, "Alarm " + alarmId + (parameters == null ? " is not raised on "
				: " cleared on ") + mo.getLocalDistinguishedName() + (parameters == null ? "" : ": " + parameters));
	}
}
