import anywheresoftware.b4a.objects.streams.File;
import com.ab.banano.BANano;

/**
 * Does the host's part for the example project: what the compiled AppStart of Example.b4j does.
 * Run it from example/Objects, the folder a B4J app runs from (see the README).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		BANano banano = new BANano();
		banano.Initialize("example");
		banano.Header.Title = "Example app";
		banano.Header.AddFavicon("icon.png", "16x16");
		banano.Header.AddCSSFile("*.css");
		banano.Header.AddJavascriptFile("helper.js");
		banano.Build(File.getDirApp());
		System.out.println(BANano.BASE_FOLDER);
	}
}
