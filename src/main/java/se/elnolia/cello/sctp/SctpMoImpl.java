package se.elnolia.cello.sctp;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The Sctp MO, which creates its SctpAssociation MOs.
 */
public class SctpMoImpl {

	private final String ldn;
	private final MaoFroIndicationHandler associationHandler;

	public SctpMoImpl(String ldn, MaoFroIndicationHandler associationHandler) {
		this.ldn = ldn;
		this.associationHandler = associationHandler;
	}

	public String getLocalDistinguishedName() {
		return ldn;
	}

	/**
	 * Enlists the creation of the SctpAssociation MO of an association, unless it has one.
	 */
	public void eventRaised(final int froId, final String ldn, Coordinator coordinator) {
		coordinator.enlist(new Runnable() {
			public void run() {
				if (!associationHandler.getSubscriptions().containsKey(froId)) {
					new SctpAssociationMoImpl(froId, ldn, associationHandler);
				}
			}
		});
	}
}
