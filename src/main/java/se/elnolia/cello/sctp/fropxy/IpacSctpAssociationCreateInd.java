/*
 * Carries the Sctp FRO id and an array that maps association FRO ids to LDNs. numberOfFroIds is
 * stored as given, apart from the array's length, and the array is kept by reference.
 */
package se.elnolia.cello.sctp.fropxy;

import enea.ose.system.InSignal;

/**
 * Indicates the associations created under an Sctp FRO.
 */
public class IpacSctpAssociationCreateInd extends InSignal {

	private final int sctpFroId;
	private final int numberOfFroIds;
	private final StructSctpAssociationMap[] structFroIdLdnMap;

	public IpacSctpAssociationCreateInd(int sctpFroId, int numberOfFroIds, StructSctpAssociationMap[] structFroIdLdnMap) {
		super(529680);
		this.sctpFroId = sctpFroId;
		this.numberOfFroIds = numberOfFroIds;
		this.structFroIdLdnMap = structFroIdLdnMap;
	}

	public int getSctpFroId() {
		return sctpFroId;
	}

	public int getNumberOfFroIds() {
		return numberOfFroIds;
	}

	public StructSctpAssociationMap[] getStructFroIdLdnMap() {
		return structFroIdLdnMap;
	}
}
