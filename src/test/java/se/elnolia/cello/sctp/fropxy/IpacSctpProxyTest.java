/*
 * Sends each management request through the singleton IpacSctpProxy to an SctpFro process and
 * checks the confirm's result code against the proxy's constants. The proxy subscribes to the
 * service before each test, and a new SctpFro runs for each test. Tests that kill it expect each
 * request to throw FroNotAccessibleException, except a PM status request to a process that ends
 * before answering, which gives null.
 */
package se.elnolia.cello.sctp.fropxy;

import static org.junit.Assert.*;
import static se.elnolia.cello.sctp.fropxy.IpacSctpProxy.*;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import enea.ose.system.OseProcess;
import node.SctpFro;
import se.elnolia.cello.moframework.FroNotAccessibleException;

/**
 * The requests, sent through the proxy to the SCTP FRO stand-in.
 */
public class IpacSctpProxyTest {

	private final IpacSctpProxy proxy = IpacSctpProxy.instance();
	private OseProcess fro;

	@Before
	public void connect() {
		proxy.subscribeService();
		fro = new SctpFro();
	}

	@After
	public void end() {
		fro.kill();
	}

	private IpacSctpMICreateFroCfm createFro() throws FroNotAccessibleException {
		// Sends the same 42 u32 values each time; only the result code and FRO id are checked.
		return proxy.sendIpacSctpMICreateFroReq(2905, 2905, 1, 0, 0, 0, 1, 2, 0, 0, 0, 0, 30000, 1000, 1000, 4000,
				61000, 60000, 100, 4, 5, 2, 2, 100, 4, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0);
	}

	private int initiateAndCreateFro() throws FroNotAccessibleException {
		// As initiateServiceAllowsNumOfFro shows, the second argument sets how many FROs may be
		// created, and 7 is the operation id terminate must repeat.
		proxy.sendIpacSctpMIInitiateServiceReq(0, 2, 7, 0);
		return createFro().getFroId();
	}

	@Test
	public void initiateServiceAllowsNumOfFro() throws Exception {
		// Before initiate no FRO may be created; with 1 allowed, the first create gets FRO id 1
		// and the next one hits the limit.
		assertEquals(SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED, createFro().getResult());
		assertEquals(SCC_SCTPMI_RESULT_OK, proxy.sendIpacSctpMIInitiateServiceReq(0, 1, 7, 0).getResult());
		IpacSctpMICreateFroCfm created = createFro();
		assertEquals(SCC_SCTPMI_RESULT_OK, created.getResult());
		assertEquals(1, created.getFroId());
		assertEquals(SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED, createFro().getResult());
	}

	@Test
	public void terminateServiceTakesItsOperationIdAndDropsTheFros() throws Exception {
		int froId = initiateAndCreateFro();
		// Terminate must carry the operation id given at initiate; after it the FRO is gone, so
		// delete reports a bad FRO id.
		assertEquals(SCC_SCTPMI_ERROR_INVALID_TXID, proxy.sendIpacSctpMITerminateServiceReq(8).getResult());
		assertEquals(SCC_SCTPMI_RESULT_OK, proxy.sendIpacSctpMITerminateServiceReq(7).getResult());
		assertEquals(SCC_SCTPMI_ERROR_BAD_FROID, proxy.sendIpacSctpMIDeleteFroReq(froId, FRO_TYPE_SCTP).getResult());
	}

	@Test
	public void deleteFro() throws Exception {
		int froId = initiateAndCreateFro();
		assertEquals(SCC_SCTPMI_RESULT_OK, proxy.sendIpacSctpMIDeleteFroReq(froId, FRO_TYPE_SCTP).getResult());
		// A second delete of the same id is rejected.
		assertEquals(SCC_SCTPMI_ERROR_BAD_FROID, proxy.sendIpacSctpMIDeleteFroReq(froId, FRO_TYPE_SCTP).getResult());
	}

	@Test
	public void setAndGetAttribute() throws Exception {
		int froId = initiateAndCreateFro();
		int[] value = { 5, 6, 7 };
		// Length 2 is expected to store the first two of the three values; length 4 exceeds the
		// three given and is rejected as bad config.
		assertEquals(SCC_SCTPMI_RESULT_OK,
				proxy.sendIpacSctpMISetFroAttributeReq(froId, FRO_TYPE_SCTP, 1, 3, 2, value).getResult());
		assertEquals(SCC_SCTPMI_ERROR_BAD_CONFIG,
				proxy.sendIpacSctpMISetFroAttributeReq(froId, FRO_TYPE_SCTP, 1, 3, 4, value).getResult());
		IpacSctpMIGetFroAttributeCfm got = proxy.sendIpacSctpMIGetFroAttributeReq(froId, FRO_TYPE_SCTP, 3);
		assertEquals(SCC_SCTPMI_RESULT_OK, got.getResult());
		assertArrayEquals(new int[] { 5, 6 }, got.getAttributeValue());
		// Parameter 4 was never set and comes back with no values.
		assertEquals(0, proxy.sendIpacSctpMIGetFroAttributeReq(froId, FRO_TYPE_SCTP, 4).getAttributeValue().length);
	}

	@Test
	public void setAdminState() throws Exception {
		int froId = initiateAndCreateFro();
		assertEquals(SCC_SCTPMI_RESULT_OK,
				proxy.sendIpacSctpMISetFroAdminStateReq(froId, FRO_TYPE_SCTP, 1).getResult());
		// froId + 1 was never created.
		assertEquals(SCC_SCTPMI_ERROR_BAD_FROID,
				proxy.sendIpacSctpMISetFroAdminStateReq(froId + 1, FRO_TYPE_SCTP, 1).getResult());
	}

	@Test
	public void getPmStatus() throws Exception {
		IpacSctpMIGetPmStatusCfm pm = proxy.sendIpacSctpMIGetPmStatusReq(initiateAndCreateFro(), FRO_TYPE_SCTP, 0);
		assertEquals(SCC_SCTPMI_RESULT_OK, pm.getResult());
		assertEquals(0, pm.getPmStatus());
	}

	@Test
	public void noFroProcessIsNotAccessible() throws Exception {
		// With no process under the service name, every request is expected to throw.
		fro.kill();
		assertNotAccessible(() -> proxy.sendIpacSctpMIInitiateServiceReq(0, 1, 7, 0));
		assertNotAccessible(() -> proxy.sendIpacSctpMITerminateServiceReq(7));
		assertNotAccessible(() -> createFro());
		assertNotAccessible(() -> proxy.sendIpacSctpMIDeleteFroReq(1, FRO_TYPE_SCTP));
		assertNotAccessible(() -> proxy.sendIpacSctpMISetFroAttributeReq(1, FRO_TYPE_SCTP, 1, 3, 0, new int[0]));
		assertNotAccessible(() -> proxy.sendIpacSctpMIGetFroAttributeReq(1, FRO_TYPE_SCTP, 3));
		assertNotAccessible(() -> proxy.sendIpacSctpMISetFroAdminStateReq(1, FRO_TYPE_SCTP, 1));
		assertNotAccessible(() -> proxy.sendIpacSctpMIGetPmStatusReq(1, FRO_TYPE_SCTP, 0));
	}

	@Test
	public void froEndingBeforeItAnswersIsNotAccessible() throws Exception {
		fro.kill();
		// The process ends after its first signal, so delete is expected to throw, while the PM
		// status request in the same setup is expected to return null.
		startFroThatEnds();
		assertNotAccessible(() -> proxy.sendIpacSctpMIDeleteFroReq(1, FRO_TYPE_SCTP));
		startFroThatEnds();
		assertNull(proxy.sendIpacSctpMIGetPmStatusReq(1, FRO_TYPE_SCTP, 0));
	}

	@Test
	public void getResultMsgNamesEachResultCode() throws Exception {
		// Every public field with a result or error prefix must map back to its own name; an
		// unknown code gives a text with its number.
		for (Field field : IpacSctpProxy.class.getFields()) {
			if (field.getName().startsWith("SCC_SCTPMI_RESULT") || field.getName().startsWith("SCC_SCTPMI_ERROR")) {
				assertEquals(field.getName(), proxy.getResultMsg(field.getInt(null)));
			}
		}
		assertEquals("UNKNOWN RESULT CODE: 42", proxy.getResultMsg(42));
	}

	private static void startFroThatEnds() {
		// Named after the service so the proxy can find it; the thread kills it once it receives a
		// signal or 5000 ms pass.
		OseProcess ending = new OseProcess(SCC_SCTPMI_SERVICE_NAME);
		new Thread(() -> {
			ending.receive(5000);
			ending.kill();
		}).start();
	}

	/**
	 * Passes only when the call throws FroNotAccessibleException; a normal return fails, and any
	 * other exception propagates and fails the test.
	 */
	private static void assertNotAccessible(Callable<?> request) throws Exception {
		try {
			request.call();
			fail("FroNotAccessibleException expected");
		} catch (FroNotAccessibleException e) {
		}
	}
}
