package se.elnolia.cello.support.debug;

/**
 * Writes log lines, one each on standard out, with the level and the class's short name.
 */
public class MessageLog {

	public static void trace(int group, Class c, String text) {
		print("TRACE" + group, c, text);
	}

	public static void info(Class c, String text) {
		print("INFO", c, text);
	}

	public static void traceError(Class c, String text) {
		print("ERROR", c, text);
	}

	public static void traceError(Class c, String text, Throwable e) {
		print("ERROR", c, text + " " + e);
	}

	private static void print(String level, Class c, String text) {
		System.out.println(level + " " + c.getSimpleName() + ": " + text);
	}
}
