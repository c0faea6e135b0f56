/*
 * Builds a small project and checks the files that BANano.Build writes: index.html, copied and
 * merged assets, sw.js, the manifest, unzipped files and the app script translated from the
 * project's modules. Each test sets the header and BANano's static options, then compares the
 * written text with what Build appends. Most expected texts contain no newlines, which matches NL
 * being "" when BA.debugMode is off. The module test switches debugMode on, so each generated line
 * ends in "\n".
 */
package com.ab.banano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

class BANanoTest extends ProjectTest {

	/**
	 * The presence assert carries the part as its message and runs first, so an order check never
	 * compares an index of -1.
	 */
	int Position(String text, String part) {
		assertTrue(text.contains(part), part);
		return text.indexOf(part);
	}

	@Test
	void BuildWritesTheSiteFromTheHeaderAndTheFilesFolder() throws IOException {
		Write("Files/style.css", "body {}");
		Write("Files/helper.js", "");
		Write("Files/later.js", "");
		Write("Files/mod.js", "");
		Write("Files/img/icon.png", "png");
		banano.Header.Title = "My site";
		banano.Header.AddFavicon("icon.png", "16x16");
		banano.Header.AddCSSFile("style.css");
		banano.Header.AddJavascriptFile("helper.js");
		banano.Header.AddJavascriptFileForLater("later.js");
		banano.Header.AddJavascriptES6File("mod.js");
		String html = Build("index.html");
		assertTrue(html.startsWith("<!DOCTYPE html>"));
		Position(html, "<title>My site</title>");
		// icon.png sits in Files/img, but the Files walk copies each file by its name alone, so it
		// lands in assets and is linked from there.
		Position(html, "<link rel=\"icon\" href=\"./assets/icon.png\" sizes=\"16x16\">");
		Position(html, "href=\"./styles/style.css\"");
		int helper = Position(html, "<script src=\"./scripts/helper.js\"></script>");
		int mod = Position(html, "<script type=\"module\" src=\"./scripts/mod.js\"></script>");
		int app = Position(html, "<script src=\"./scripts/app.js\"></script>");
		// Build appends the plain script tags first, then the module tags, then app.js.
		assertTrue(helper < mod && mod < app);
		// A file for later gets no tag, but it is still copied, as the final assert shows.
		assertFalse(html.contains("later.js"));
		assertTrue(html.endsWith("</body></html>"));
		assertEquals("body {}", Read("styles/style.css"));
		assertEquals("png", Read("assets/icon.png"));
		assertEquals("", Read("scripts/later.js"));
	}

	@Test
	void ReleaseBuildMergesTheLocalStylesheets() throws IOException {
		// Merging happens only when BA.debugMode is off.
		BANano.mMergeAllCSSFiles = true;
		Write("Files/a.css", "a {}");
		Write("Files/b.css", "b {}");
		Write("Files/c.css", "c {}");
		banano.Header.AddCSSFile("a.css");
		banano.Header.AddCSSFile("https://cdn.example/x.css");
		banano.Header.AddCSSFile("b.css");
		banano.Header.AddCSSFileForLater("c.css");
		String html = Build("index.html");
		// The merged file is named after JAVASCRIPT_NAME minus ".js", so "app.js" gives "app.css".
		// Only a.css and b.css are merged, each followed by "\n". The URL and the file for later
		// are skipped.
		assertEquals("a {}\nb {}\n", Read("styles/app.css"));
		assertTrue(Position(html, "href=\"./styles/app.css\"") < Position(html, "href=\"https://cdn.example/x.css\""));
		assertFalse(html.contains("a.css") || html.contains("c.css"));
	}

	@Test
	void DynamicLoadingLoadsTheScriptsInOneCall() throws IOException {
		BANano.mLoadJavascriptDynamic = true;
		banano.Header.AddJavascriptFile("a.js");
		banano.Header.AddJavascriptFile("https://cdn.example/b.js");
		banano.Header.AddJavascriptES6File("m.js");
		String html = Build("index.html");
		// The test expects the head to define loadjsPRE when dynamic loading is on.
		Position(html, "loadjsPRE=function(){");
		// Module tags are still written as tags. The plain scripts go into one loadjsPRE call in
		// the order they were added, with app.js last, each one quoted by Quote.
		Position(html, "<body><script type=\"module\" src=\"./scripts/m.js\"></script><script>loadjsPRE([\"./scripts/a.js\",\"https://cdn.example/b.js\",\"./scripts/app.js\"], {async: false});</script></body>");
		assertFalse(html.contains("<script src="));
	}

	@Test
	void ServiceWorkerImportsItsScripts() throws IOException {
		BANano.mUseServiceWorker = true;
		// both.js is added twice, first for the service worker and then normally, so the test
		// expects it both in sw.js and as a tag. worker.js appears only in sw.js, and later.js,
		// being for later, appears in neither.
		banano.Header.AddJavascriptFileSW("worker.js");
		banano.Header.AddJavascriptFileSW("both.js");
		banano.Header.AddJavascriptFile("both.js");
		banano.Header.AddJavascriptFileForLaterSW("later.js");
		String html = Build("index.html");
		assertEquals("importScripts(\"./scripts/worker.js\",\"./scripts/both.js\");", Read("sw.js"));
		Position(html, "<script src=\"./scripts/both.js\"></script>");
		assertFalse(html.contains("worker.js"));
		Position(html, "navigator.serviceWorker.register('./sw.js')");
	}

	@Test
	void ManifestDescribesTheApp() throws IOException {
		BANano.MANIFEST_NAME = "manifest.json";
		// Quote escapes the title's quotes, so My "site" becomes "My \"site\"" in both name
		// fields.
		banano.Header.Title = "My \"site\"";
		banano.Header.BackgroundColor = "#eeeeee";
		banano.Header.ThemeColor = "#112233";
		// ManifestIcon cuts a local path down to its file name under ./assets and keeps a URL as
		// given. The mask icon comes last and gets the maskable purpose.
		banano.Header.AddManifestIcon("img/icon-192.png", "192x192");
		banano.Header.AddManifestIcon("https://cdn.example/512.png", "512x512");
		banano.Header.SetAndroidMaskIcon("mask.png", "512x512");
		Position(Build("index.html"), "<link rel=\"manifest\" href=\"./manifest.json\">");
		assertEquals("{\"name\": \"My \\\"site\\\"\", \"short_name\": \"My \\\"site\\\"\", \"start_url\": \"./\", \"display\": \"standalone\", "
				+ "\"background_color\": \"#eeeeee\", \"theme_color\": \"#112233\", \"icons\": [{\"src\": \"./assets/icon-192.png\", \"sizes\": \"192x192\"}, "
				+ "{\"src\": \"https://cdn.example/512.png\", \"sizes\": \"512x512\"}, {\"src\": \"./assets/mask.png\", \"sizes\": \"512x512\", \"purpose\": \"maskable\"}]}",
				Read("manifest.json"));
	}

	@Test
	void UnzipsTheAdditionalAssetsAndLogsAMissingZip() throws IOException {
		// missing.zip is registered first. Opening it throws, the exception is caught and logged,
		// and the loop goes on to extra.zip. That entry is written under the base folder and keeps
		// its fonts/ path.
		Files.createDirectories(project.resolve("Files"));
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(project.resolve("Files/extra.zip")))) {
			zip.putNextEntry(new ZipEntry("fonts/a.woff"));
			zip.write("font".getBytes());
		}
		banano.Header.UnzipAdditionalAssets("missing.zip");
		banano.Header.UnzipAdditionalAssets("extra.zip");
		assertEquals("Error unzipping the file missing.zip", Logged(() -> Build("index.html")).trim());
		assertEquals("font", Read("fonts/a.woff"));
	}

	/**
	 * Writes the main module, Site.b4j (lib name "site"), a class Person.bas and a static module
	 * Util.bas. The declarations cover several parser cases: a comment after a string holding an
	 * apostrophe, two names in one line, Const, array sizes containing a comma, and a Dim inside
	 * AppStart, which lies outside Process_Globals and must not become a global.
	 */
	void WriteModules() throws IOException {
		Write("Site.b4j", "AppType=JavaFX\r\nLibrary1=banano\r\n@EndOfDesignText@\r\nSub Process_Globals\r\n"
				+ "\tPublic Title As String = \"it's\" ' a comment\r\n\tPrivate Count As Int = 2\r\n\tDim Names() As String\r\n"
				+ "\tPublic Owner As Person\r\n\tPrivate W As Widget\r\n\tPrivate a, b As Int\r\n\tPrivate Const MAX As Int = 5\r\n"
				+ "\tPublic Const NAME As String = \"x\"\r\n\tPrivate arr(3) As Int\r\n\tPrivate grid(2, 2) As String\r\n\tPrivate Flags(MAX) As Boolean\r\n"
				+ "End Sub\r\n\r\nSub AppStart (Form1 As Form, Args() As String)\r\n\tDim Local As Int = 1\r\nEnd Sub\r\n");
		Write("Person.bas", "B4J=true\r\nType=Class\r\n@EndOfDesignText@\r\nSub Class_Globals\r\n"
				+ "\tPrivate First As String = \"Ann\"\r\n\tPublic Full As String = First & \" Lee\"\r\nEnd Sub\r\n\r\nPublic Sub Initialize\r\nEnd Sub\r\n");
		Write("Util.bas", "B4J=true\r\nType=StaticCode\r\n@EndOfDesignText@\r\nSub Process_Globals\r\n"
				+ "\tPrivate Base As Int = 10\r\n\tPublic Next As Int = Base + 1\r\n\tPublic Main As Main\r\nEnd Sub\r\n");
	}

	@Test
	void BuildTranslatesTheModulesGlobals() throws IOException {
		BA.debugMode = true;
		WriteModules();
		// The sort in ReadModules puts the .b4j first, then the .bas files by name. The expected
		// text covers several cases: a class type gets a guarded constructor call, an unknown type
		// gets a NOT SUPPORTED note, and Main refers to the app's main instance.
		assertEquals("function banano_site_main() {var _B=this;\n"
				+ "this._title=\"it's\";\nthis._count=2;\nthis._names=[];\n"
				+ "this._owner=(typeof banano_site_person === 'function') ? new banano_site_person(): null;\n"
				+ "this._w; /* widget NOT SUPPORTED */\n"
				+ "this._a=0;\nthis._b=0;\nthis._max=5;\nthis._name=\"x\";\nthis._arr=[];\nthis._grid=[];\nthis._flags=[];\n}\n"
				+ "function banano_site_person() {var _B=this;\n_B._first=\"Ann\";\n_B._full=_B._first + \" Lee\";\n}\n"
				+ "function banano_site_util() {var _B=this;\nthis._base=10;\nthis._next=this._base + 1;\nthis._main=_banano_site;\n}\n"
				+ "var _banano_site=new banano_site_main();\n", Build("scripts/app.js"));
	}

	@Test
	void ReleaseBuildShortensOnlyPrivateGlobals() throws IOException {
		WriteModules();
		String app = Build("scripts/app.js");
		// In a release build, the private Count gets "_" plus a base-36 number, which starts with
		// a digit, while the public Title keeps _title.
		assertTrue(Pattern.compile("function banano_site_main\\(\\) \\{var _B=this;this\\._title=\"it's\";this\\._\\d\\w*=2;this\\._names=\\[\\];").matcher(app).find(), app);
		// the reference to a private global uses its short name
		assertTrue(Pattern.compile("function banano_site_util\\(\\) \\{var _B=this;this\\.(_\\d\\w*)=10;this\\._next=this\\.\\1 \\+ 1;").matcher(app).find(), app);
		assertFalse(app.contains("_count") || app.contains("_base"));
	}
}
