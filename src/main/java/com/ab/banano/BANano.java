package com.ab.banano;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Builds the web app. The static members are the shared state of a build, which the header, the
 * assets and the variables read and write.
 */
@BA.ShortName("BANano")
public class BANano {

	public static String ASSETS_FOLDER = "assets";
	public static String STYLES_FOLDER = "styles";
	public static String SCRIPTS_FOLDER = "scripts";
	/**
	 * The site's output folder; empty until a build sets it.
	 */
	public static String BASE_FOLDER = "";
	public static String JAVASCRIPT_NAME = "app.js";
	/**
	 * Empty for no manifest.
	 */
	public static String MANIFEST_NAME = "";
	public static String Self = "_B";
	public static String b4jName = "";

	public static boolean IsBuild = false;
	public static boolean mMergeAllCSSFiles = false;
	public static boolean mLoadJavascriptDynamic = false;
	public static boolean mUseServiceWorker = false;

	public static StringBuilder CSS = new StringBuilder();
	public static Map<String,BANanoAsset> tempCSSAssets = new LinkedHashMap<String,BANanoAsset>();
	public static Map<String,BANanoAsset> tempJSAssets = new LinkedHashMap<String,BANanoAsset>();
	public static Map<String,BANanoAsset> tempModuleAssets = new LinkedHashMap<String,BANanoAsset>();
	public static Map<String,BANanoAsset> CSSAssets = new LinkedHashMap<String,BANanoAsset>();
	public static Map<String,BANanoAsset> OTHERAssets = new LinkedHashMap<String,BANanoAsset>();
	public static Map<String,Boolean> AddtionalUnzips = new LinkedHashMap<String,Boolean>();
	public static Map<String,BANanoModule> BANanoModules = new LinkedHashMap<String,BANanoModule>();
	public static Map<String,BANanoModule> BANanoLibraries = new LinkedHashMap<String,BANanoModule>();

	private static Map<String,String> mJSVars = new LinkedHashMap<String,String>();

	/**
	 * The short JavaScript name of a variable in a release build: the same each time for the same
	 * module and variable, another for every other one. The names are "_" and a number in base 36,
	 * so they never meet the "_" + name form, as a B4X name can't start with a digit.
	 */
	public static String GetJSVar(String B4JName, BANanoModule module) {
		String key = (module == null ? "" : module.ModuleName.toLowerCase()) + "." + B4JName.toLowerCase();
		String JSVar = mJSVars.get(key);
		if (JSVar == null) {
			JSVar = "_" + Integer.toString(mJSVars.size(), 36);
			mJSVars.put(key, JSVar);
		}
		return JSVar;
	}

	public BANanoHeader Header = new BANanoHeader();
	private String mAppShortName = "";

	/**
	 * Names the site and clears the shared state that an earlier build left.
	 */
	public void Initialize(String AppShortName) {
		mAppShortName = AppShortName;
		BASE_FOLDER = "";
		b4jName = "";
		IsBuild = false;
		CSS.setLength(0);
		List.<Map<String,?>>of(tempCSSAssets, tempJSAssets, tempModuleAssets, CSSAssets, OTHERAssets, AddtionalUnzips, BANanoModules, BANanoLibraries, mJSVars).forEach(Map::clear);
	}

	/**
	 * Writes the site to Dir/AppShortName from the header and the project's Files folder. The
	 * project folder is the parent of File.getDirApp(), as for the header's wildcard adds.
	 */
	public void Build(String Dir) throws IOException {
		BASE_FOLDER = Dir + "/" + mAppShortName;
		IsBuild = true;
		String NL = BA.debugMode ? "\n" : "";
		Path project = Paths.get(File.getDirApp()).getParent();
		Path filesFolder = project.resolve("Files");
		ReadModules(project);

		if (Files.isDirectory(filesFolder)) {
			FileFinder finder = new FileFinder("*");
			Files.walkFileTree(filesFolder, finder);
			for (Path path : finder.getMatchedPaths()) {
				Path target = Paths.get(new BANanoAsset(path.getFileName().toString()).getTargetPath());
				Files.createDirectories(target.getParent());
				Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}

		CSSAssets.putAll(tempCSSAssets);
		// The merged stylesheet that the head links instead of the local ones.
		if (mMergeAllCSSFiles && !BA.debugMode) {
			StringBuilder merged = new StringBuilder();
			for (BANanoAsset ass : CSSAssets.values()) {
				if (!ass.IsForLater && !ass.IsURL && !ass.IsRAW) {
					merged.append(Files.readString(Paths.get(ass.getTargetPath())) + "\n");
				}
			}
			Write(STYLES_FOLDER + "/" + JAVASCRIPT_NAME.substring(0, JAVASCRIPT_NAME.length() - 3) + ".css", merged.toString());
		}

		StringBuilder html = new StringBuilder(Header.Build(NL));
		html.append("<body>" + NL);
		// Scripts only for the service worker get no tag; files for later are copied only.
		List<String> scripts = new ArrayList<String>();
		for (BANanoAsset ass : tempJSAssets.values()) {
			if (!ass.IsForLater && (!ass.AddToSW || ass.AddToNormalToo)) {
				scripts.add(ass.getHTMLLink());
			}
		}
		String modules = "";
		for (BANanoAsset ass : tempModuleAssets.values()) {
			if (!ass.IsForLater) {
				modules += "<script type=\"module\" src=\"" + ass.getHTMLLink() + "\"></script>" + NL;
			}
		}
		String appScript = "./" + SCRIPTS_FOLDER + "/" + JAVASCRIPT_NAME;
		if (mLoadJavascriptDynamic) {
			// async false makes loadjsPRE run the scripts in the order given.
			scripts.add(appScript);
			html.append(modules + "<script>loadjsPRE([" + Quote(scripts.toArray(new String[0])) + "], {async: false});</script>" + NL);
		} else {
			for (String script : scripts) {
				html.append("<script src=\"" + script + "\"></script>" + NL);
			}
			html.append(modules + "<script src=\"" + appScript + "\"></script>" + NL);
		}

		if (mUseServiceWorker) {
			List<String> swScripts = new ArrayList<String>();
			for (BANanoAsset ass : tempJSAssets.values()) {
				if (ass.AddToSW && !ass.IsForLater) {
					swScripts.add(ass.getHTMLLink());
				}
			}
			Write("sw.js", "importScripts(" + Quote(swScripts.toArray(new String[0])) + ");" + NL);
			html.append("<script>if ('serviceWorker' in navigator) {navigator.serviceWorker.register('./sw.js');}</script>" + NL);
		}
		html.append("</body>" + NL + "</html>" + NL);
		Write("index.html", html.toString());

		StringBuilder app = new StringBuilder();
		for (BANanoModule module : BANanoModules.values()) {
			app.append(module.Build(NL));
		}
		app.append("var _banano_" + b4jName.toLowerCase() + "=new banano_" + b4jName.toLowerCase() + "_main();" + NL);
		Write(SCRIPTS_FOLDER + "/" + JAVASCRIPT_NAME, app.toString());

		if (!MANIFEST_NAME.equals("")) {
			List<String> icons = new ArrayList<String>();
			for (int index = 0; index < Header.Icons.size(); index++) {
				icons.add(ManifestIcon(Header.Icons.get(index), Header.IconSizes.get(index), ""));
			}
			if (!Header.AndroidMaskIcon.equals("")) {
				icons.add(ManifestIcon(Header.AndroidMaskIcon, Header.AndroidMaskIconSize, ", \"purpose\": \"maskable\""));
			}
			Write(MANIFEST_NAME, "{\"name\": " + Quote(Header.Title) + ", \"short_name\": " + Quote(Header.Title) + ", \"start_url\": \"./\", \"display\": \"standalone\", \"background_color\": " + Quote(Header.BackgroundColor) + ", \"theme_color\": " + Quote(Header.ThemeColor) + ", \"icons\": [" + String.join(", ", icons) + "]}" + NL);
		}

		for (String name : AddtionalUnzips.keySet()) {
			try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(filesFolder.resolve(name)))) {
				for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
					Path target = Paths.get(BASE_FOLDER, entry.getName());
					if (!entry.isDirectory()) {
						Files.createDirectories(target.getParent());
						Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			} catch (IOException e) {
				BA.Log("Error unzipping the file " + name);
			}
		}
	}

	/**
	 * Registers the main module (the .b4j file, whose name is b4jName, sorted first) and then each
	 * .bas file of the project folder, then reads their globals from the code after the designer text.
	 */
	private static void ReadModules(Path Project) throws IOException {
		List<Path> files;
		try (Stream<Path> list = Files.list(Project)) {
			files = list.filter(p -> p.toString().endsWith(".b4j") || p.toString().endsWith(".bas")).sorted(Comparator.comparing((Path p) -> p.toString().endsWith(".bas")).thenComparing(Comparator.naturalOrder())).collect(Collectors.toList());
		}
		Map<BANanoModule,List<String>> code = new LinkedHashMap<BANanoModule,List<String>>();
		for (Path file : files) {
			List<String> lines = Files.readAllLines(file).stream().map(String::trim).collect(Collectors.toList());
			int start = lines.indexOf("@EndOfDesignText@");
			String name = "Main";
			if (file.toString().endsWith(".b4j")) {
				b4jName = file.getFileName().toString().replace(".b4j", "");
			} else {
				name = file.getFileName().toString().replace(".bas", "");
			}
			BANanoModule module = new BANanoModule(name, b4jName, lines.subList(0, start).contains("Type=Class"));
			BANanoModules.put(name.toLowerCase(), module);
			code.put(module, lines.subList(start + 1, lines.size()));
		}
		code.forEach(BANanoModule::ReadGlobals);
	}

	/**
	 * A local icon is linked from the assets folder by its file name, a URL as given.
	 */
	private static String ManifestIcon(String AssetFileNameOrURL, String size, String extra) {
		String src = AssetFileNameOrURL;
		if (!src.toLowerCase().startsWith("http")) {
			src = "./" + ASSETS_FOLDER + "/" + new java.io.File(src).getName();
		}
		return "{\"src\": " + Quote(src) + ", \"sizes\": " + Quote(size) + extra + "}";
	}

	/**
	 * The texts as JavaScript (and JSON) strings, separated by commas.
	 */
	private static String Quote(String... Texts) {
		List<String> quoted = new ArrayList<String>();
		for (String text : Texts) {
			quoted.add("\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
		}
		return String.join(",", quoted);
	}

	private static void Write(String FileName, String Text) throws IOException {
		Path path = Paths.get(BASE_FOLDER, FileName);
		Files.createDirectories(path.getParent());
		Files.writeString(path, Text);
	}
}
