/*
 * Walks a snapshot taken at construction, so later repository changes don't show; nextMo past the
 * end throws IndexOutOfBoundsException.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

/**
 * Iterates over a copy of MOs.
 */
public class MoIterator {

	private final List<Object> mos;
	private int next = 0;

	MoIterator(List<Object> mos) {
		this.mos = new ArrayList<Object>(mos);
	}

	public int size() {
		return mos.size();
	}

	public boolean hasMoreElements() {
		return next < mos.size();
	}

	public Object nextMo() {
		return mos.get(next++);
	}
}
