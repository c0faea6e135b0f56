// Stand-in for the B4X host's BA class: only the annotations and members that the library calls.
package anywheresoftware.b4a;

public class BA {

	/** A release build; the host sets it for a debug build. */
	public static boolean debugMode = false;

	public @interface Author {
		String value();
	}

	public @interface ShortName {
		String value();
	}

	public @interface Hide {
	}

	public static void Log(String Message) {
		System.out.println(Message);
	}

	public static void LogError(String Message) {
		System.err.println(Message);
	}
}
