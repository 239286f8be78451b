package se.elnolia.cello.sctp.fropxy;

/**
 * An association's FRO id and the LDN of its MO.
 */
public class StructSctpAssociationMap {

	private final int sctpAssociationFroId;
	private final String ldn;

	public StructSctpAssociationMap(int sctpAssociationFroId, String ldn) {
		this.sctpAssociationFroId = sctpAssociationFroId;
		this.ldn = ldn;
	}

	public int getSctpAssociationFroId() {
		return sctpAssociationFroId;
	}

	public String getLdn() {
		return ldn;
	}
}
