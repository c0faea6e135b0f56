// Stand-in for the B4X host's File object: only DirApp, the folder the app runs from.
package anywheresoftware.b4a.objects.streams;

public class File {

	/** The working directory, as for an app started from its own folder. */
	public static String getDirApp() {
		return System.getProperty("user.dir");
	}
}
