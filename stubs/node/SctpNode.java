/*
 * Stand-in for the node's platform, and the README's example: starts the SCTP FRO stand-in,
 * connects the proxy as the platform does, sends each request once and has the FRO send each
 * indication once.
 */
package node;

import java.util.Arrays;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerImpl;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.sctp.SctpAssociationMoImpl;
import se.elnolia.cello.sctp.SctpMoImpl;
import se.elnolia.cello.sctp.fropxy.*;

public class SctpNode {

	public static void main(String[] args) throws Exception {
		SctpFro fro = new SctpFro();
		IpacSctpProxy proxy = IpacSctpProxy.instance();
		proxy.subscribeService();
		MaoFroIndicationHandlerImpl sctpHandler = new MaoFroIndicationHandlerImpl();
		MaoFroIndicationHandlerImpl associationHandler = new MaoFroIndicationHandlerImpl();
		proxy.setIndicationHandler(sctpHandler);
		proxy.setSctpAssociationIndicationHandler(associationHandler);

		print(proxy, "initiate service", proxy.sendIpacSctpMIInitiateServiceReq(1, 1, 7, 1).getResult());
		IpacSctpMICreateFroCfm created = proxy.sendIpacSctpMICreateFroReq(2905, 2905, 10, 0, 0, 1, 1, 10, 0, 0, 2,
				0, 30000, 1000, 1000, 4000, 61000, 60000, 100, 4, 5, 2, 2, 100, 4, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0, 1, 0);
		int froId = created.getFroId();
		print(proxy, "create FRO " + froId, created.getResult());
		sctpHandler.getSubscriptions().put(froId, new SctpMoImpl("ManagedElement=1,TransportNetwork=1,Sctp=1",
				associationHandler));
		print(proxy, "set attribute 3 to [5, 6]", proxy.sendIpacSctpMISetFroAttributeReq(froId,
				IpacSctpProxy.FRO_TYPE_SCTP, 1, 3, 2, new int[] { 5, 6 }).getResult());
		IpacSctpMIGetFroAttributeCfm attribute = proxy.sendIpacSctpMIGetFroAttributeReq(froId,
				IpacSctpProxy.FRO_TYPE_SCTP, 3);
		print(proxy, "get attribute 3: " + Arrays.toString(attribute.getAttributeValue()), attribute.getResult());
		print(proxy, "set admin state", proxy.sendIpacSctpMISetFroAdminStateReq(froId, IpacSctpProxy.FRO_TYPE_SCTP,
				1).getResult());
		IpacSctpMIGetPmStatusCfm pm = proxy.sendIpacSctpMIGetPmStatusReq(froId, IpacSctpProxy.FRO_TYPE_SCTP, 0);
		print(proxy, "get PM status: " + pm.getPmStatus(), pm.getResult());

		String ldn = "ManagedElement=1,TransportNetwork=1,Sctp=1,SctpAssociation=";
		fro.indicate(new IpacSctpAssociationCreateInd(froId, 2, new StructSctpAssociationMap[] {
				new StructSctpAssociationMap(101, ldn + 1), new StructSctpAssociationMap(102, ldn + 2) }));
		awaitAssociations(true);
		fro.indicate(new IpacSctpAssociationFaultInd(101, IpacSctpProxy.FRO_TYPE_SCTP, 9, false,
				new int[] { 2, 4, 5 }, new String[] { "linkFailure", "major", "path down" }));
		fro.indicate(new IpacSctpAssociationCeaseInd(101, IpacSctpProxy.FRO_TYPE_SCTP, 9));
		fro.indicate(new IpacSctpMIClearAllAssociationInd());
		awaitAssociations(false);

		print(proxy, "delete FRO " + froId, proxy.sendIpacSctpMIDeleteFroReq(froId,
				IpacSctpProxy.FRO_TYPE_SCTP).getResult());
		print(proxy, "terminate service", proxy.sendIpacSctpMITerminateServiceReq(7).getResult());
		fro.kill();
	}

	private static void print(IpacSctpProxy proxy, String request, int result) {
		System.out.println(request + ": " + proxy.getResultMsg(result));
	}

	/**
	 * Waits, 5 s at most, until the SctpAssociation MOs exist or are gone, and prints them.
	 */
	private static void awaitAssociations(boolean exist) throws InterruptedException {
		MoIterator iter = MoRepository.instance().lookupType("SctpAssociation");
		for (int i = 0; i < 50 && (iter != null) != exist; i++) {
			Thread.sleep(100);
			iter = MoRepository.instance().lookupType("SctpAssociation");
		}
		System.out.print("SctpAssociation MOs:");
		while (iter != null && iter.hasMoreElements()) {
			System.out.print(" " + ((SctpAssociationMoImpl) iter.nextMo()).getLocalDistinguishedName());
		}
		System.out.println(iter == null ? " none" : "");
	}
}
