/*
 * Looks up the process of a named service with OseProcess.hunt and keeps it for getFroProcess.
 * getFroProcess gives null until obtainSession succeeds. A failed hunt also resets the field to
 * null, because it is assigned before the check, and then throws FroNotAccessibleException naming
 * the type.
 */
package se.elnolia.cello.session;

import enea.ose.system.OseProcess;

import se.elnolia.cello.moframework.FroNotAccessibleException;

/**
 * A session to the process of a service.
 */
public class PVSession {

	private final String serviceName;
	private final String typeName;
	private OseProcess froProcess = null;

	public PVSession(String serviceName, String latestVersion, String lowestVersion,
			String highestVersion, String typeName, int froType) {
		this.serviceName = serviceName;
		this.typeName = typeName;
	}

	/**
	 * Hunts the process of the service.
	 */
	public PVSession obtainSession() throws FroNotAccessibleException {
		froProcess = OseProcess.hunt(serviceName);
		if (froProcess == null) {
			throw new FroNotAccessibleException(typeName, "No process for service " + serviceName);
		}
		return this;
	}

	public OseProcess getFroProcess() {
		return froProcess;
	}
}
