/*
 * Captures what What.main prints and expects exactly three lines, each starting with the marker,
 * the second naming a fixed identifier.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class WhatTest {

	@Test
	public void printsTheThreeWhatStrings() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer; the finally restores the real stream even
		// if main throws.
		System.setOut(new PrintStream(printed, true));
		try {
			What.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// split drops the trailing empty string, so three printed lines give length 3.
		String[] lines = printed.toString().split("\n");
		assertEquals(3, lines.length);
		for (String line : lines) {
			assertTrue(line, line.startsWith("@(#)"));
		}
		assertTrue(lines[1].contains("CXA1103294 R108AX1"));
	}
}
