/*
 * Drives the singleton IpacSctpProxy with indications an SctpFro process sends, then checks the MO
 * repository, the association subscriptions and the log, which is captured from System.out. Each
 * test gets a fresh association handler and an Sctp MO subscribed under FRO id 1. Indications
 * arrive asynchronously, so the tests poll the log for a known line before asserting. The After
 * step clears all associations, so the static repository starts empty for the next test.
 */
package se.elnolia.cello.sctp.fropxy;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import enea.ose.system.InSignal;
import node.SctpFro;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerImpl;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.sctp.SctpAssociationMoImpl;
import se.elnolia.cello.sctp.SctpMoImpl;
import se.elnolia.cello.transaction.*;

/**
 * The indications, sent by the SCTP FRO stand-in through the SCTP port to the proxy.
 */
public class IpacSctpProxyIndicationTest {

	/**
	 * The same proxy serves every test; connect replaces its two handlers each time.
	 */
	private final IpacSctpProxy proxy = IpacSctpProxy.instance();
	private final MaoFroIndicationHandlerImpl associations = new MaoFroIndicationHandlerImpl();
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	/**
	 * Field initializers run before connect redirects System.out, so this is the real stream that
	 * end restores.
	 */
	private final PrintStream out = System.out;
	/**
	 * JUnit builds a new instance per test, so each test gets its own SctpFro, killed in end.
	 */
	private final SctpFro fro = new SctpFro();

	@Before
	public void connect() {
		MaoFroIndicationHandlerImpl sctp = new MaoFroIndicationHandlerImpl();
		// FRO id 1 is the sctpFroId the create tests use; id 2 has no Sctp MO.
		sctp.getSubscriptions().put(1, new SctpMoImpl("Sctp=1", associations));
		proxy.setIndicationHandler(sctp);
		proxy.setSctpAssociationIndicationHandler(associations);
		System.setOut(new PrintStream(log, true));
	}

	@After
	public void end() {
		// Called directly on this thread before System.out is restored, so the clear runs and its
		// log is still captured.
		proxy.signalReceived(new IpacSctpMIClearAllAssociationInd());
		System.setOut(out);
		fro.kill();
	}

	private void createAssociations(int sctpFroId, String awaited) throws InterruptedException {
		// Announces two associations, FRO ids 11 and 12, under the given Sctp FRO id.
		fro.indicate(new IpacSctpAssociationCreateInd(sctpFroId, 2, new StructSctpAssociationMap[] {
				new StructSctpAssociationMap(11, "Assoc=11"), new StructSctpAssociationMap(12, "Assoc=12") }));
		await(awaited);
	}

	private void await(String text) throws InterruptedException {
		// Polls up to 50 times at 100 ms, about five seconds, then fails with the whole log as the
		// message.
		for (int i = 0; i < 50 && !log.toString().contains(text); i++) {
			Thread.sleep(100);
		}
		assertTrue(log.toString(), log.toString().contains(text));
	}

	@Test
	public void createIndicationCreatesTheAssociationMos() throws Exception {
		createAssociations(1, "Commit finished");
		// Both associations are in the repository under SctpAssociation and in the subscriptions
		// by FRO id.
		assertEquals(2, MoRepository.instance().lookupType("SctpAssociation").size());
		assertEquals("Assoc=12",
				((SctpAssociationMoImpl) associations.getSubscriptions().get(12)).getLocalDistinguishedName());
	}

	@Test
	public void createIndicationWithoutItsSctpMoCreatesNothing() throws Exception {
		// Sctp FRO id 2 has no subscribed MO, so the proxy is expected to log the mismatch and
		// create nothing; lookupType then gives null.
		createAssociations(2, "Froid = 2 does not match");
		assertNull(MoRepository.instance().lookupType("SctpAssociation"));
	}

	@Test
	public void clearAllIndicationDeletesEveryAssociationMo() throws Exception {
		createAssociations(1, "Commit finished");
		// ClearAll is expected to delete both MOs, leaving the type list empty, for which
		// lookupType gives null, and the subscriptions empty.
		fro.indicate(new IpacSctpMIClearAllAssociationInd());
		await("Finished processing IpacSctpMIClearAllAssociationInd");
		assertNull(MoRepository.instance().lookupType("SctpAssociation"));
		assertTrue(associations.getSubscriptions().isEmpty());
	}

	@Test
	public void faultIndicationRaisesTheAlarm() throws Exception {
		createAssociations(1, "Commit finished");
		// Tag 2 is probableCause, as in TagNameDictionaries.getDefault where index 1 gets key 2;
		// tag 77 has no name, so it keeps its number, and LinkedHashMap keeps tag order in the
		// logged map.
		fro.indicate(new IpacSctpAssociationFaultInd(11, 2058, 9, false, new int[] { 2, 77 }, new String[] { "a", "b" }));
		await("Alarm 9 raised on Assoc=11 (froId 11, secondary false, SCC_SCTPASSOCMI_SERVICE_NAME): "
				+ "{probableCause=a, 77=b}");
		// FRO id 13 was never created, so the fault is expected to be discarded with a log line.
		fro.indicate(new IpacSctpAssociationFaultInd(13, 2058, 9, false, new int[0], new String[0]));
		await("with froType 2058 , the signal will be discarded");
	}

	@Test
	public void ceaseIndicationClearsTheAlarm() throws Exception {
		createAssociations(1, "Commit finished");
		fro.indicate(new IpacSctpAssociationFaultInd(11, 2058, 9, false, new int[0], new String[0]));
		// The cease removes the key of the MO of 11 and alarm 9 from AlarmHandler's table.
		fro.indicate(new IpacSctpAssociationCeaseInd(11, 2058, 9));
		await("Alarm 9 cleared on Assoc=11");
		// A second cease finds no entry, so the clear logs that the alarm is not raised.
		fro.indicate(new IpacSctpAssociationCeaseInd(11, 2058, 9));
		await("Alarm 9 is not raised on Assoc=11");
	}

	@Test
	public void otherSignalIsUnexpected() {
		// A signal with no case is expected to be logged as unexpected with its class and number.
		proxy.signalReceived(new InSignal(4711));
		assertTrue(log.toString().contains("Unexpected signal enea.ose.system.InSignal sigNo 4711"));
	}

	@Test
	public void serviceRemovedIsLogged() {
		proxy.serviceRemoved();
		assertTrue(log.toString().contains("Service SCC_SCTPMI_SERVICE_NAME removed"));
	}

	/**
	 * Commit runs tasks in enlist order, and rollback drops them. Any further commit or rollback
	 * on an ended terminator throws InactiveTransactionException.
	 */
	@Test
	public void transactionRules() throws Exception {
		List<Integer> done = new ArrayList<Integer>();
		TransactionServiceImpl factory = TransactionServiceImpl.instance().getTransactionFactory();
		Control committed = factory.create(60);
		committed.getCoordinator().enlist(() -> done.add(1));
		committed.getCoordinator().enlist(() -> done.add(2));
		committed.getTerminator().commit();
		Control rolledBack = factory.create(60);
		rolledBack.getCoordinator().enlist(() -> done.add(3));
		rolledBack.getTerminator().rollback();
		// Timeout 0 makes the deadline the creation time, so commit's check that now is at or past
		// the deadline holds at once.
		Control late = factory.create(0);
		late.getCoordinator().enlist(() -> done.add(4));
		try {
			late.getTerminator().commit();
			fail("TransactionRolledBackException expected");
		} catch (TransactionRolledBackException e) {
		}
		// Only the first transaction's tasks ran: 3 was rolled back, and 4 timed out.
		assertEquals(Arrays.asList(1, 2), done);
		// end runs before the deadline check, so even the failed late commit leaves its terminator
		// ended; these two were ended by commit and rollback.
		for (Control ended : Arrays.asList(committed, rolledBack)) {
			try {
				ended.getTerminator().rollback();
				fail("InactiveTransactionException expected");
			} catch (InactiveTransactionException e) {
			}
		}
		try {
			committed.getTerminator().commit();
			fail("InactiveTransactionException expected");
		} catch (InactiveTransactionException e) {
		}
	}

	@Test(expected = MoAccessException.class)
	public void deletingADeletedAssociationFails() throws Exception {
		createAssociations(1, "Commit finished");
		SctpAssociationMoImpl mo = (SctpAssociationMoImpl) associations.getSubscriptions().get(11);
		Control control = TransactionServiceImpl.instance().getTransactionFactory().create(60);
		// This only enlists the removal; deleted turns true when commit runs the task, so the next
		// call throws before enlisting.
		mo.deleteSctpAssociations(control.getCoordinator());
		control.getTerminator().commit();
		mo.deleteSctpAssociations(TransactionServiceImpl.instance().getTransactionFactory().create(60).getCoordinator());
	}
}
