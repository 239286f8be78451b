package se.elnolia.cello.common.fropxy;

/**
 * The SCTP port, where the SCTP FRO sends its indications.
 */
public class SctpPortManager extends CmaSignalPort {

	public static final String PORT_NAME = "SCTP_PORT";

	private static SctpPortManager instance = null;

	private SctpPortManager() {
		super(PORT_NAME);
	}

	public static synchronized SctpPortManager instance() {
		if (instance == null) {
			instance = new SctpPortManager();
		}
		return instance;
	}
}
