/*
 * Stand-in for the node's SCTP FRO process (a C program on the node): answers the proxy's
 * requests from a table of created FROs, and sends indications to the SCTP port.
 */
package node;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.SctpPortManager;
import se.elnolia.cello.sctp.fropxy.*;

import static se.elnolia.cello.sctp.fropxy.IpacSctpProxy.*;

/**
 * The SCTP FRO process, with its own thread.
 */
public class SctpFro extends OseProcess implements Runnable {

	/** The attributes of each FRO, by FRO id and parameter id. */
	private final Map<Integer, Map<Integer, int[]>> fros = new HashMap<Integer, Map<Integer, int[]>>();
	private int maxFro = 0;
	private Integer operationId = null;
	private int nextFroId = 1;

	public SctpFro() {
		super(SCC_SCTPMI_SERVICE_NAME);
		Thread thread = new Thread(this, "SctpFro");
		thread.setDaemon(true);
		thread.start();
	}

	public void run() {
		while (true) {
			Signal req = receive(Long.MAX_VALUE);
			if (req != null) {
				req.getSender().send(answer((FroReqU32) req), this);
			}
		}
	}

	/**
	 * Sends an indication to the SCTP port.
	 */
	public void indicate(InSignal ind) {
		hunt(SctpPortManager.PORT_NAME).send(ind, this);
	}

	private InSignal answer(FroReqU32 req) {
		switch (req.getSigNo()) {
		case 529664:
			maxFro = req.getU32(1);
			operationId = req.getU32(2);
			return new IpacSctpMIInitiateServiceCfm(SCC_SCTPMI_RESULT_OK);
		case 529666:
			if (operationId == null || req.getU32(0) != operationId) {
				return new IpacSctpMITerminateServiceCfm(SCC_SCTPMI_ERROR_INVALID_TXID);
			}
			fros.clear();
			return new IpacSctpMITerminateServiceCfm(SCC_SCTPMI_RESULT_OK);
		case 529668:
			if (fros.size() >= maxFro) {
				return new IpacSctpMICreateFroCfm(SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED, 0);
			}
			fros.put(nextFroId, new HashMap<Integer, int[]>());
			return new IpacSctpMICreateFroCfm(SCC_SCTPMI_RESULT_OK, nextFroId++);
		}
		Map<Integer, int[]> attributes = fros.get(req.getU32(0));
		int result = attributes == null ? SCC_SCTPMI_ERROR_BAD_FROID : SCC_SCTPMI_RESULT_OK;
		switch (req.getSigNo()) {
		case 529670:
			fros.remove(req.getU32(0));
			return new IpacSctpMIDeleteFroCfm(result);
		case 529672:
			return new IpacSctpMISetFroAdminStateCfm(result);
		case 529674:
			int[] value = ((IpacSctpMISetFroAttributeReq) req).getAttributeValue();
			int length = req.getU32(4);
			if (result == SCC_SCTPMI_RESULT_OK && (length < 0 || length > value.length)) {
				result = SCC_SCTPMI_ERROR_BAD_CONFIG;
			} else if (result == SCC_SCTPMI_RESULT_OK) {
				attributes.put(req.getU32(3), Arrays.copyOf(value, length));
			}
			return new IpacSctpMISetFroAttributeCfm(result);
		case 529676:
			int[] kept = attributes == null ? null : attributes.get(req.getU32(2));
			return new IpacSctpMIGetFroAttributeCfm(result, kept == null ? new int[0] : kept);
		default: // 529678, get PM status
			return new IpacSctpMIGetPmStatusCfm(result, 0);
		}
	}
}
