package com.ab.banano;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One module of a B4X app or library, with its global variables.
 */
@BA.Hide
public class BANanoModule {

	private static final Pattern DECLARATION = Pattern.compile("(?i)(Public|Private|Dim)\\s+(?:Const\\s+)?(\\w+(?:\\([^)]*\\))?(?:\\s*,\\s*\\w+(?:\\([^)]*\\))?)*)\\s+As\\s+(\\w+)(?:\\s*=\\s*(.+))?");

	public String ModuleName = "";
	private String mLibName = "";
	public boolean IsClass = false;
	public Map<String,Boolean> DependsOnLibraries = new LinkedHashMap<String,Boolean>();
	public Map<String,BANanoAsset> DependsOnCSS = new LinkedHashMap<String,BANanoAsset>();
	/**
	 * The module's global variables by lowercased B4X name.
	 */
	public Map<String,BANanoVariable> Globals = new LinkedHashMap<String,BANanoVariable>();

	public BANanoModule(String ModuleName, String LibName, boolean IsClass) {
		this.ModuleName = ModuleName;
		mLibName = LibName;
		this.IsClass = IsClass;
	}

	/**
	 * The lowercased name of the app or library that the module belongs to.
	 */
	public String LibName() {
		return mLibName.toLowerCase();
	}

	/**
	 * Makes a global of each declaration in Sub Class_Globals of a class, or Sub Process_Globals of
	 * another module: Public|Private|Dim [Const] Name[(sizes)][, Name[(sizes)]...] As Type [= value],
	 * one global of that type for each name, an array for each with parentheses. Dim declares a
	 * public global, as in B4X. Every module must be in BANano.BANanoModules first, so that class
	 * types are found.
	 */
	public void ReadGlobals(List<String> Code) {
		String sub = IsClass ? "Class_Globals" : "Process_Globals";
		boolean inSub = false;
		for (String line : Code) {
			// leaves out a comment, but not a ' in a string
			line = line.replaceFirst("^((?:[^\"']|\"[^\"]*\")*)'.*$", "$1").trim();
			if (line.equalsIgnoreCase("Sub " + sub)) {
				inSub = true;
			} else if (inSub && line.equalsIgnoreCase("End Sub")) {
				break;
			}
			Matcher m = DECLARATION.matcher(line);
			if (inSub && m.matches()) {
				// one global for each name, split at the commas that are outside the array sizes
				for (String name : m.group(2).split("\\s*,\\s*(?![^(]*\\))")) {
					String b4jName = name.replaceFirst("\\(.*", "");
					BANanoVariable v = new BANanoVariable();
					v.setB4JName(b4jName, b4jName);
					v.IsPrivate = m.group(1).equalsIgnoreCase("Private");
					v.setB4JType(this, m.group(3).toLowerCase(), m.group(3), v.IsPrivate, null, "");
					v.IsArray = name.contains("(");
					if (m.group(4) != null) {
						v.setInitValue(new BANanoLine(m.group(4), this, sub));
					}
					Globals.put(v.getB4JName(), v);
				}
			}
		}
	}

	/**
	 * The module's constructor function in the app script, with its globals.
	 */
	public String Build(String NL) {
		StringBuilder sb = new StringBuilder("function banano_" + LibName() + "_" + ModuleName.toLowerCase() + "() {var " + BANano.Self + "=this;" + NL);
		for (BANanoVariable v : Globals.values()) {
			sb.append(v.Build(IsClass));
		}
		return sb.append("}" + NL).toString();
	}
}
