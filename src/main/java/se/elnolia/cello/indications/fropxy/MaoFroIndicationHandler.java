package se.elnolia.cello.indications.fropxy;

import java.util.Map;

/**
 * Holds the MOs subscribed to the indications of their FROs.
 */
public interface MaoFroIndicationHandler {

	/**
	 * @return the subscribed MOs by Integer FRO id
	 */
	Map<Integer, Object> getSubscriptions();
}
