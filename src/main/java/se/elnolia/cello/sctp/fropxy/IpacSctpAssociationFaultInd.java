package se.elnolia.cello.sctp.fropxy;

import java.util.LinkedHashMap;
import java.util.Map;

import enea.ose.system.InSignal;

/**
 * Indicates a fault of an association, with the alarm's fields as tags and values.
 */
public class IpacSctpAssociationFaultInd extends InSignal {

	private final int froId;
	private final int froType;
	private final int alarmId;
	private final boolean secondary;
	private final int[] tags;
	private final String[] values;

	public IpacSctpAssociationFaultInd(int froId, int froType, int alarmId, boolean secondary, int[] tags,
			String[] values) {
		super(529681);
		this.froId = froId;
		this.froType = froType;
		this.alarmId = alarmId;
		this.secondary = secondary;
		this.tags = tags;
		this.values = values;
	}

	public int getFroId() {
		return froId;
	}

	public int getFroType() {
		return froType;
	}

	public int getAlarmId() {
		return alarmId;
	}

	public boolean isSecondary() {
		return secondary;
	}

	/**
	 * @return the values by the names that the dictionary gives their tags; a tag that it lacks
	 *         keeps its number as its name
	 */
	public Map<String, String> getParameters(Map<Integer, String> dictionary) {
		Map<String, String> parameters = new LinkedHashMap<String, String>();
		for (int i = 0; i < tags.length; i++) {
			String name = dictionary.get(tags[i]);
			parameters.put(name == null ? String.valueOf(tags[i]) : name, values[i]);
		}
		return parameters;
	}
}
