/*
 * Holds the FRO id, FRO type and alarm id of a ceased fault in final fields, set once by the
 * constructor under a fixed signal number.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * Indicates that the fault of an association has ceased.
 */
public class IpacSctpAssociationCeaseInd extends InSignal {

	private final int froId;
	private final int froType;
	private final int alarmId;

	public IpacSctpAssociationCeaseInd(int froId, int froType, int alarmId) {
		super(529682);
		this.froId = froId;
		this.froType = froType;
		this.alarmId = alarmId;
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
}
