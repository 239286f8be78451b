/*
 * Acts as the management-side proxy for the SCTP FRO, doing two jobs through one lazily created
 * singleton. Outbound, each send method builds a request signal, sends it to the FRO process
 * obtained from a PVSession, and waits for the matching confirm. Most of them turn an AttachSignal
 * reply into FroNotAccessibleException. Inbound, the constructor registers the instance on the
 * shared SCTP signal port, and signalReceived routes the four registered indication types to SCTP
 * MOs, alarm handling or transactional MO deletion. subscribeService must run before any send, and
 * both indication handlers must be set before indications arrive.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.AttachSignal;
import enea.ose.system.InSignal;
import enea.ose.system.OseProcess;
import enea.ose.system.Signal;

import se.elnolia.cello.common.fropxy.CmaSignalPort;
import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.FroReqU32;
import se.elnolia.cello.common.fropxy.FroReqU32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32;
import se.elnolia.cello.common.fropxy.FroReqU32U32U32U32;
import se.elnolia.cello.common.fropxy.SctpPortManager;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerImpl;
import se.elnolia.cello.mao.AlarmHandler;
import se.elnolia.cello.maofro.proxy.TagNameDictionaries;
import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.sctp.SctpAssociationMoImpl;
import se.elnolia.cello.sctp.SctpMoImpl;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.sigutil.SignalHelper;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.TransactionRolledBackException;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * * Proxy Class to process all SCTP MI related incoming and outgoing signals
 * to and from the peer FROs
 */
public class IpacSctpProxy extends FroProxy implements IpacMgmtDefinitions {

	/**
	 * Result codes the SCTP FRO reports in its confirms; getResultMsg turns each one into its
	 * constant name for logging.
	 */
	public static final int SCC_SCTPMI_RESULT_OK = 0;
	public static final int SCC_SCTPMI_ERROR_OTHER = 1;
	public static final int SCC_SCTPMI_ERROR_BAD_CONFIG = 2;
	public static final int SCC_SCTPMI_ERROR_BAD_FROID = 3;
	public static final int SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED = 4;
	public static final int SCC_SCTPMI_ERROR_TRANI_ERROR = 5;
	public static final int SCC_SCTPMI_ERROR_INTERFACE_ERROR = 6;
	public static final int SCC_SCTPMI_ERROR_INVALID_TXID = 7;
	public static final int SCC_SCTPMI_ERROR_INVALID_NODE_TYPE = 8;
	
	/**
	 * Service name given to the PVSession and passed to the superclass when the service is
	 * removed.
	 */
	public static final String SCC_SCTPMI_SERVICE_NAME =
		"SCC_SCTPMI_SERVICE_NAME";

	public final static int SCC_FRO_TYPE_BASE = 0x800;
	
	/**
	 * Evaluates to 0x800 + 10 = 0x80A (2058) and is the FRO type the PVSession is created with.
	 */
	public final static int FRO_TYPE_SCTP = SCC_FRO_TYPE_BASE + 10;
		
	public final static int SCTP_VERSION_ARRAY_SIZE = 20;

	public final static int SYSTEM_TYPE_ARRAY_SIZE = 5;
	
	/**
	 * Lazily created by instance() and never reset within this class.
	 */
	private static IpacSctpProxy instance = null;
	
	/**
	 * The PVSession receives the latest version once and PV6 three times, in the constructor's
	 * argument order.
	 */
	private static final String PROTOCOL_VERSION_LATEST = "PV7";
	private static final String PROTOCOL_VERSION_PV6 = "PV6";

	private static final String TYPE_NAME = "Sctp";

	/**
	 * Stays null until subscribeService runs; obtainSession dereferences it, so every send method
	 * depends on that call happening first.
	 */
	private PVSession session = null;

	private static final int IPAC_SCTPMI_STATUS_CFM = 0x01;
	private static final int IPAC_SCTPMI_STATUS_SUS = 0x02;
	private static final int IPAC_SCTPMI_STATUS_REJ = 0x03;

	protected static int protocolVersion = 0;

	
	/**
	 * Trace group passed to every MessageLog.trace call in this class.
	 */
	private static final int TRACE_GROUP = 5;

	/**
	 * Shared port returned by SctpPortManager; the constructor adds this proxy as an observer on
	 * it.
	 */
	private CmaSignalPort sctpSignalPort;
	/**
	 * Resolves an SCTP FRO id to its SctpMoImpl when a create indication arrives; set through
	 * setIndicationHandler.
	 */
	private MaoFroIndicationHandler indicationHandler = null;
	/**
	 * Resolves an association FRO id to its SctpAssociationMoImpl for fault and cease indications;
	 * set separately from indicationHandler.
	 */
	private MaoFroIndicationHandlerImpl sctpAssocindicationHandler = null;
	
	
	
	
	/**
	 * Passes every argument unchanged, in order, into one IpacSctpMICreateFroReq, sends it to the
	 * FRO process and blocks until an IpacSctpMICreateFroCfm arrives or the SignalHelper timeout
	 * expires.
	 */
	public IpacSctpMICreateFroCfm sendIpacSctpMICreateFroReq(int locPortNo,int remPortNo,int locAddrValues1,int locAddrValues2,int locAddrValues3,int locAddrValues4,int numRemIpAddr,int remIpValues1,int remIpValues2,
			int remIpValues3, int remIpValues4, int assocAdaptLyrInd, int assocHeartbeatInt, int assocStartTransEst,
			int assocMinRto, int assocMaxRto, int assocShutDownGuardTimer, int assocCookieLifeTime,
			int assocSackDelay, int assocPathMaxRetrans, int assocMaxInitRetrans, int assocMaxOutStreams,
			int assocMaxInStreams, int assocCredit, int assocMaxBurst, int assocChecksumActive, int assocMtuDisc,
			int attachedIpAddressPropReq, int attachedIpAddressPropVal1, int attachedIpAddressPropVal2,
			int attachedIpAddressPropVal3, int attachedIpAddressPropVal4, int numSecondaryIpAddr, int secondaryIpVal1,
			int secondaryIpVal2, int secondaryIpVal3, int secondaryIpVal4, int remAddrProp, int priPathCfg, int priPath,
			int primaryPathReachable, int numberOfRetransmissions)
			throws FroNotAccessibleException {

		IpacSctpMICreateFroReq sigReq = new IpacSctpMICreateFroReq(locPortNo,remPortNo,locAddrValues1,locAddrValues2,locAddrValues3,locAddrValues4,numRemIpAddr,remIpValues1,remIpValues2,remIpValues3,
				remIpValues4, assocAdaptLyrInd, assocHeartbeatInt, assocStartTransEst, assocMinRto,
				assocMaxRto, assocShutDownGuardTimer, assocCookieLifeTime, assocSackDelay,
				assocPathMaxRetrans, assocMaxInitRetrans, assocMaxOutStreams, assocMaxInStreams, assocCredit,
				assocMaxBurst, assocChecksumActive, assocMtuDisc, attachedIpAddressPropReq,
				attachedIpAddressPropVal1, attachedIpAddressPropVal2, attachedIpAddressPropVal3,
				attachedIpAddressPropVal4, numSecondaryIpAddr, secondaryIpVal1, secondaryIpVal2, secondaryIpVal3,
				secondaryIpVal4, remAddrProp, priPathCfg, priPath, primaryPathReachable,
				numberOfRetransmissions);
		// A reply of type AttachSignal is taken to mean the receiving process has terminated, and it
		// is reported as FroNotAccessibleException rather than returned.
		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMICreateFroCfm.class,
								SignalHelper.getTimeOut());



		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMICreateFroReq(): Receiver Fro process terminated");
		}

		// Any reply other than an AttachSignal is cast to the confirm type; a null reply yields
		// null.
		return (IpacSctpMICreateFroCfm) rsp;
	}

	/**
	 * Send IpacSctpMIDeleteFroReq to Port in SCTP Fro
	 * 
	 * @param froID
	 * @param froType
	 */
	public IpacSctpMIDeleteFroCfm sendIpacSctpMIDeleteFroReq(int froID,
			int froType) throws FroNotAccessibleException {
		// Each request built on a FroReq helper starts with its own constant (529664, 529666,
		// 529670, 529672, 529676, 529678). The caller's values follow that constant in parameter
		// order.
		FroReqU32U32 sigReq = new FroReqU32U32(529670,
				froID, froType);
		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMIDeleteFroCfm.class,
								SignalHelper.getTimeOut());


		// A terminated receiver is reported as an exception rather than returned, as in the other
		// send methods.
		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMIDeleteFroReq(): Receiver Fro process terminated");
		}
		return (IpacSctpMIDeleteFroCfm) rsp;
	}

	/**
	 * Send IpacSctpMIGetFroAttributeReq to Port in SCTP Fro
	 * 
	 * @param froID
	 * @param froType
	 */
	public IpacSctpMIGetFroAttributeCfm sendIpacSctpMIGetFroAttributeReq(
			int froID, int froType, int parameterId)
			throws FroNotAccessibleException {
		// parameterId tells the FRO which attribute of the given FRO to return.
		FroReqU32U32U32 sigReq = new FroReqU32U32U32(
				529676, froID, froType, parameterId);
		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMIGetFroAttributeCfm.class, 
								SignalHelper.getTimeOut());

		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMIGetFroAttributeReq(): Receiver Fro process terminated");
		}

		return (IpacSctpMIGetFroAttributeCfm) rsp;
	}

	/**
	 * Send IpacSctpMIGetPmStatusReq to Port in SCTP Fro
	 * 
	 * @param froID
	 * @param froType
	 */
	public IpacSctpMIGetPmStatusCfm sendIpacSctpMIGetPmStatusReq(int froID,
			int froType, int parameterId) throws FroNotAccessibleException {
		FroReqU32U32U32 sigReq = new FroReqU32U32U32(
				529678, froID, froType, parameterId);
		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMIGetPmStatusCfm.class,
								SignalHelper.getTimeOut());

		// Unlike the other send methods, this one does not throw when the receiver has terminated.
		// A null reply and an AttachSignal both return null, so callers must check for null before
		// reading the confirm.
		if ( (rsp==null) || rsp instanceof AttachSignal) {
			return null;
		}

		return (IpacSctpMIGetPmStatusCfm) rsp;
	}

	/**
	 * Send IpacSctpMISetFroAttributeReq to Port in SCTP Fro
	 * 
	 * @param froId
	 * @param froType
	 * @param noOfFro
	 * @param parameterId
	 * @param attributeLength
	 * @param attributeValue
	 */
	public IpacSctpMISetFroAttributeCfm sendIpacSctpMISetFroAttributeReq(
			int froId, int froType, int noOfFro, int parameterId,
			int attributeLength, int[] attributeValue)
			throws FroNotAccessibleException { 
		// The value array and its length are passed side by side into the request; this method
		// does not check that attributeLength matches attributeValue.length.
		IpacSctpMISetFroAttributeReq sigReq = new IpacSctpMISetFroAttributeReq(
				froId, froType, noOfFro, parameterId, attributeLength,
				attributeValue);
		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMISetFroAttributeCfm.class,
								SignalHelper.getTimeOut());


		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMISetFroAttributeReq(): Receiver Fro process terminated");
		}

		return (IpacSctpMISetFroAttributeCfm) rsp;
	}

	/**
	 * Send IpacSctpMISetFroAdminStateReq to Port in SCTP Fro
	 * 
	 * @param froID
	 * @param froType
	 * @param adminState
	 */
	public IpacSctpMISetFroAdminStateCfm sendIpacSctpMISetFroAdminStateReq(
			int froID, int froType, int adminState)
			throws FroNotAccessibleException {
		// adminState is carried as the third value after the FRO id and type.
		FroReqU32U32U32 sigReq = new FroReqU32U32U32(
				529672, froID, froType, adminState);

		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMISetFroAdminStateCfm.class,
								SignalHelper.getTimeOut());

		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMISetFroAdminStateReq(): Receiver Fro process terminated");
		}

		return (IpacSctpMISetFroAdminStateCfm) rsp;
	}

	/**
	 * Sends the four values in parameter order and waits for IpacSctpMIInitiateServiceCfm; a
	 * terminated receiver becomes FroNotAccessibleException.
	 */
	public IpacSctpMIInitiateServiceCfm sendIpacSctpMIInitiateServiceReq(
			int initiateMode, int numOfFro, int operationId,
			int indicationHandlingFlag) throws FroNotAccessibleException {

		FroReqU32U32U32U32 sigReq = new FroReqU32U32U32U32(
				529664, initiateMode, numOfFro,
				operationId, indicationHandlingFlag);

		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMIInitiateServiceCfm.class,
								SignalHelper.getTimeOut());

		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMIInitiateServiceReq(): Receiver Fro process terminated");
		}

		return (IpacSctpMIInitiateServiceCfm) rsp;
	}

	public IpacSctpMITerminateServiceCfm sendIpacSctpMITerminateServiceReq(
			int operationId) throws FroNotAccessibleException {

		// Carries only the operation id, so it is the smallest request in this class.
		FroReqU32 sigReq = new FroReqU32(529666,
				operationId);

		Signal rsp =
				SignalHelper
						.sendAndReceiveAttachedClean(
								obtainSession(),
								sigReq,
								IpacSctpMITerminateServiceCfm.class,
								SignalHelper.getTimeOut());


		if (rsp instanceof AttachSignal) {
			throw new FroNotAccessibleException(TYPE_NAME,
					"sendIpacSctpMITerminateServiceReq(): Receiver Fro process terminated");
		}

		return (IpacSctpMITerminateServiceCfm) rsp;
	}

	/**
	 * Get the IpacSctpProxy instance.
	 * 
	 * @return the instance of the IpacSctpProxy. If none has been created
	 *         before, a new one is created.
	 */
	public static synchronized IpacSctpProxy instance() {
		// Method-level synchronization keeps two threads from both seeing null. That matters
		// because each construction adds the observers to the shared port again.
		if (instance == null) {
			instance = new IpacSctpProxy();
		}
		return instance;
	}

	
	/**
	 * This methods subscribes the IPAC SCTP FRO
	 */
	public void subscribeService() {

		
		// Each call builds a fresh PVSession and replaces the earlier one, so requests sent
		// afterwards go through the new session.
		session =
			new PVSession(SCC_SCTPMI_SERVICE_NAME,
				PROTOCOL_VERSION_LATEST, PROTOCOL_VERSION_PV6,
				PROTOCOL_VERSION_PV6, TYPE_NAME, FRO_TYPE_SCTP);

		MessageLog.trace(TRACE_GROUP, getClass(),
			"subscribeService() ");
		
	}

	/**
	 * Method handles all the incoming signals registered in CMAS and route these signals
	 * to corresponding method/object as per operation been performed
	 * 
	 * @param signal
	 *            incoming signal.
	 */
	public void signalReceived(InSignal signal) {

		// Declared outside the try so the outer catch blocks can roll back a transaction created
		// inside a branch.
		Control control = null;
		// dispatch on the signal type
		try {
			if (signal instanceof IpacSctpAssociationCreateInd) {
				// Opens one transaction for the whole indication, with the argument 3600 passed to
				// the factory. Every FRO id in the indication is applied through the same
				// coordinator and committed once.
				control = TransactionServiceImpl.instance().getTransactionFactory().create(3600);
				// get the coordinator from the control
				Coordinator coordinator = control.getCoordinator();
				int noOfFroIds = ((IpacSctpAssociationCreateInd) signal).getNumberOfFroIds();
				int sctpFroId = ((IpacSctpAssociationCreateInd) signal).getSctpFroId();
				StructSctpAssociationMap[] structFroIdLdnMap = ((IpacSctpAssociationCreateInd) signal).getStructFroIdLdnMap();
				// The SCTP MO is found by the indication's SCTP FRO id among the subscriptions of
				// indicationHandler; it is null when no MO is subscribed under that id.
				SctpMoImpl sctpMoImpl = (SctpMoImpl) indicationHandler.getSubscriptions().get(new Integer (sctpFroId));
				if (sctpMoImpl != null) {
					MessageLog.trace(TRACE_GROUP, getClass(),"SctpMo : "+ sctpMoImpl.getLocalDistinguishedName());
				}
				MessageLog.trace(TRACE_GROUP, getClass(),"Number of FroIds :"+ noOfFroIds);
				// Only the first noOfFroIds entries of the map array are read, so the count must
				// not exceed the array length. For example, a count of 2 gives two eventRaised
				// calls and then one commit.
				for(int i = 0; i < noOfFroIds ; i++){
					int froId = structFroIdLdnMap[i].getSctpAssociationFroId();
					String guiLdn = structFroIdLdnMap[i].getLdn();
					if (sctpMoImpl != null) {
						sctpMoImpl.eventRaised(froId, guiLdn, coordinator);
					} else {
						MessageLog.info(
								getClass(),
								"Froid = " + sctpFroId + " does not match with Sctp MO type");
					}
				}
				// If the commit fails, the exception reaches the outer catch, which rolls the
				// transaction back.
				control.getTerminator().commit();
				MessageLog.trace(TRACE_GROUP, this.getClass(), "Commit finished");
				}
			
			else if(signal instanceof IpacSctpMIClearAllAssociationInd){
				MessageLog.trace(TRACE_GROUP, getClass(),"Started processing IpacSctpMIClearAllAssociationInd ");
				SctpAssociationMoImpl sctpAssocMoImpl = null;
				// This branch has its own try, so its transaction failures are logged here and
				// never reach the outer catch.
				try {
					control = TransactionServiceImpl.instance().getTransactionFactory().create(3600);
					Coordinator coordinator = control.getCoordinator();
					// A null iterator means no SctpAssociation MOs are known. The loop below is
					// then skipped but the empty transaction is still committed.
					MoIterator iter = MoRepository.instance().lookupType(
							"SctpAssociation");
					
					if(iter == null ){
						MessageLog.info(getClass(),"There are no SctpAssociation Mos to be deleted");
					}
					else{
						MessageLog.trace(TRACE_GROUP, getClass(),"Number of SctpAssociations to be deleted : "+ iter.size());
					}
					
					while(iter != null && iter.hasMoreElements()) {
						sctpAssocMoImpl =(SctpAssociationMoImpl)iter.nextMo();
						// Every association deletes itself through the same coordinator, so all
						// deletions take effect together at the single commit.
						sctpAssocMoImpl.deleteSctpAssociations(coordinator);
					}
					control.getTerminator().commit();
					
					MessageLog.trace(TRACE_GROUP, getClass(),"Finished processing IpacSctpMIClearAllAssociationInd ");
					// This second lookup after the commit only counts the SctpAssociation MOs
					// still present, for tracing.
					MoIterator iterator = MoRepository.instance().lookupType(
							"SctpAssociation");
						
					if(iterator != null ){
							MessageLog.trace(TRACE_GROUP, getClass(),"Number of Sctp Association Mos that are not deleted : "+ iterator.size());
						}
				} catch(TransactionRolledBackException e) {
					MessageLog.traceError(getClass(), "Failed to delete SctpAssociation Mo",e);
				} catch(MoAccessException e) {  
					MessageLog.traceError(getClass(), "Failed to delete SctpAssociation Mo ");
					// Only an MO access failure triggers an explicit rollback here; the two
					// transaction exceptions are only logged.
					rollbackTransaction(control);
				} catch(InactiveTransactionException e){
				    MessageLog.traceError(getClass(), "Failed to delete SctpAssociation Mo",e);
				}
			} else if (signal instanceof IpacSctpAssociationFaultInd) {
				MessageLog.trace(TRACE_GROUP, getClass(),"Started processing IpacSctpAssociationFaultInd ");
				SctpAssociationMoImpl sctpAssocMoImpl = null;
				int froId = ((IpacSctpAssociationFaultInd) signal).getFroId();
				// Fault indications are looked up in the association handler by the association
				// FRO id, not in indicationHandler.
				sctpAssocMoImpl = (SctpAssociationMoImpl) sctpAssocindicationHandler.getSubscriptions().get(new Integer(froId));
				try {
					if (sctpAssocMoImpl != null) {
						// Raises the alarm from the indication's parameters, resolved with the
						// default tag-name dictionaries, together with its alarm id, FRO id and
						// secondary flag, against the found MO.
						AlarmHandler.addGenericAlarmNoMapping(((IpacSctpAssociationFaultInd) signal).getParameters(TagNameDictionaries.getDefault()),
								((IpacSctpAssociationFaultInd) signal).getAlarmId(),froId, 
								((IpacSctpAssociationFaultInd) signal).isSecondary(),sctpAssocMoImpl,"SCC_SCTPASSOCMI_SERVICE_NAME");
					} else {
						MessageLog.info(
								getClass(),
								"No subscriber is registered for the signal "
										+ signal.getClass().getName()
										+ " with froType "
										+ ((IpacSctpAssociationFaultInd) signal)
												.getFroType()
										+ " , the signal will be discarded");
					}
				} catch (Exception e) {
					MessageLog.traceError(getClass(),
							"Unexepected exception :" + e
									+ ", alarm discarded  mo :" + this);

				}

				MessageLog.trace(TRACE_GROUP, getClass(),"Finished processing IpacSctpAssociationFaultInd ");

			}

			else if (signal instanceof IpacSctpAssociationCeaseInd) {
				MessageLog.trace(TRACE_GROUP, getClass(),"Started processing IpacSctpAssociationCeaseInd ");
				SctpAssociationMoImpl sctpAssocMoImpl = null;
				int froId = ((IpacSctpAssociationCeaseInd) signal).getFroId();
				// Uses the same handler and key as the fault branch, so a cease clears an alarm
				// raised on the same association MO.
				sctpAssocMoImpl = (SctpAssociationMoImpl) sctpAssocindicationHandler.getSubscriptions().get(new Integer(froId));
				// Only the alarm id and the MO are needed to clear the alarm; an unknown FRO id is
				// logged and the signal discarded.
				if (sctpAssocMoImpl != null)
					AlarmHandler.clearGenericAlarmNoMapping(
						((IpacSctpAssociationCeaseInd) signal).getAlarmId(),
							sctpAssocMoImpl);
				else {
					MessageLog.info(
							getClass(),
							"No subscriber is registered for the signal "
									+ signal.getClass().getName()
									+ " with froType "
									+ ((IpacSctpAssociationCeaseInd) signal)
											.getFroType()
									+ " , the signal will be discarded");
				}
				MessageLog.trace(TRACE_GROUP, getClass(), "Finished processing IpacSctpAssociationCeaseInd ");

			}

			else {
				// Reached only for signal classes outside the four handled here; it logs the class
				// name and the signal number.
				MessageLog
						.traceError(getClass(), "Unexpected signal "
								+ signal.getClass().getName() + " sigNo "
								+ signal.getSigNo());
			}
		}catch(InactiveTransactionException e) {
			MessageLog.traceError(getClass()," start of TransportNetwork failed", e);
			rollbackTransaction(control);
		} catch(TransactionRolledBackException e) {
			MessageLog.traceError(getClass()," start of TransportNetwork failed", e);
			rollbackTransaction(control);
		}
	}

	/**
	 * Rolls back only when a control exists. An InactiveTransactionException from the rollback is
	 * logged as info and swallowed, so callers never see a second failure.
	 */
	private void rollbackTransaction(Control control) {
		try {
			if(control != null ) {
				control.getTerminator().rollback();
			}
			} catch(InactiveTransactionException e) {
				MessageLog.info(
						getClass(),
						"rollback failed - Inactive Transaction " + e
								); 
			}
	}

	/**
	 * This method is a notification from CMAS that a service that was suspended
	 * has been activated. Currently not implemented.
	 */
	public void serviceAdded() {
	}

	/**
	 * This method is a notification from CMAS that a service has been
	 * suspended.
	 */
	public void serviceRemoved() {
		// Delegates to the superclass with this proxy's service name.
		super.serviceRemoved(SCC_SCTPMI_SERVICE_NAME);
	}

	/**
	 * Construction restricted to singleton instance(s).
	 */
	private IpacSctpProxy() {
		// Registers for exactly the four indication classes that signalReceived dispatches on, so
		// each of them reaches this instance through the shared SCTP port.
		sctpSignalPort = SctpPortManager.instance();
		sctpSignalPort.addSignalObserver(this,
				IpacSctpAssociationCreateInd.class);
		sctpSignalPort.addSignalObserver(this,
				IpacSctpAssociationFaultInd.class);
		sctpSignalPort.addSignalObserver(this,
				IpacSctpAssociationCeaseInd.class);
		sctpSignalPort.addSignalObserver(this,
				IpacSctpMIClearAllAssociationInd.class);
	}

	/**
	 * Converts a result code to a human readable string for logging purpose.
	 * 
	 * @param resultCode
	 *            the error code to convert.
	 * @return the error code in a human readable format.
	 */
	public String getResultMsg(int resultCode) {
		String result = null;
		// Each known code maps to its own constant name. Anything else, for example 9, becomes
		// "UNKNOWN RESULT CODE: 9".
		switch (resultCode) {
		case SCC_SCTPMI_RESULT_OK:
			result = "SCC_SCTPMI_RESULT_OK";
			break;
		case SCC_SCTPMI_ERROR_OTHER:
			result = "SCC_SCTPMI_ERROR_OTHER";
			break;
		case SCC_SCTPMI_ERROR_BAD_CONFIG:
			result = "SCC_SCTPMI_ERROR_BAD_CONFIG";
			break;
		case SCC_SCTPMI_ERROR_BAD_FROID:
			result = "SCC_SCTPMI_ERROR_BAD_FROID";
			break;
		case SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED:
			result = "SCC_SCTPMI_ERROR_MAX_NO_OF_FRO_REACHED";
			break;
		case SCC_SCTPMI_ERROR_TRANI_ERROR:
			result = "SCC_SCTPMI_ERROR_TRANI_ERROR";
			break;
		case SCC_SCTPMI_ERROR_INTERFACE_ERROR:
			result = "SCC_SCTPMI_ERROR_INTERFACE_ERROR";
			break;
		case SCC_SCTPMI_ERROR_INVALID_TXID:
			result = "SCC_SCTPMI_ERROR_INVALID_TXID";
			break;
		case SCC_SCTPMI_ERROR_INVALID_NODE_TYPE:
			result = "SCC_SCTPMI_ERROR_INVALID_NODE_TYPE";
			break;
		default:
			result = "UNKNOWN RESULT CODE: " + resultCode;
		}
		return result;
	}

	private OseProcess obtainSession() throws FroNotAccessibleException {
		// Resolves the FRO process through the current PVSession on every send, and any
		// FroNotAccessibleException it raises propagates to the calling send method.
		return session.obtainSession().getFroProcess();
	}
	
	/**
	 * Used to register the notification handler that manages concurrent
	 * treatment of SCTP Indications. This is needed because SCTP Indications may be
	 * classified based on the id assigned to FRO
	 * 
	 * @param notiHandler The indication handler instance.
	 */
	public void setIndicationHandler(MaoFroIndicationHandler notiHandler) {
		// Must be set before any IpacSctpAssociationCreateInd is handled, because the create
		// branch reads its subscriptions directly.
		this.indicationHandler = notiHandler;
	}
	
	public void setSctpAssociationIndicationHandler(MaoFroIndicationHandlerImpl sctpAssociationIndicationHandlerImpl) {
		// Must be set before fault or cease indications are handled, because those branches read
		// its subscriptions directly.
		this.sctpAssocindicationHandler = sctpAssociationIndicationHandlerImpl;
	}
}
