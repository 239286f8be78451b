package se.elnolia.cello.sctp;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

/**
 * The SctpAssociation MO of an association, in the repository and subscribed under its FRO id.
 */
public class SctpAssociationMoImpl {

	private static final String TYPE = "SctpAssociation";

	private final int froId;
	private final String ldn;
	private final MaoFroIndicationHandler handler;
	private boolean deleted = false;

	SctpAssociationMoImpl(int froId, String ldn, MaoFroIndicationHandler handler) {
		this.froId = froId;
		this.ldn = ldn;
		this.handler = handler;
		MoRepository.instance().add(TYPE, this);
		handler.getSubscriptions().put(froId, this);
	}

	public String getLocalDistinguishedName() {
		return ldn;
	}

	/**
	 * Enlists the removal of this MO from the repository and the subscriptions.
	 */
	public void deleteSctpAssociations(Coordinator coordinator) throws MoAccessException {
		if (deleted) {
			throw new MoAccessException(ldn + " is already deleted");
		}
		coordinator.enlist(new Runnable() {
			public void run() {
				deleted = true;
				MoRepository.instance().remove(TYPE, SctpAssociationMoImpl.this);
				handler.getSubscriptions().remove(froId, SctpAssociationMoImpl.this);
			}
		});
	}
}
