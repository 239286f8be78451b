/**
 * Prints a fixed identification text to standard output, ignoring any arguments.
 */
public class What {
	public static void main(String args[]) {
		// One string with embedded newlines prints as three output lines.
		System.out.println("@(#)/repo/cpp.sub.3/control/ip_tran_dm/sctp_ma_if sctp_ma_if jvm\n" +
			"@(#)CXA1103294 R108AX1 2022-04-21 14:21:56 CEST 0a78c577-c792eb34-4c64\n" +
			"@(#)git-rev:04da59200b07adca09587353ebcf1dff391828ca");
	}
}
