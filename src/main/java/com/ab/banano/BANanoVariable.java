/*
 * Holds one B4J variable's names, type and flags, and turns it into a JavaScript assignment.
 * setB4JName sets the lowercased name and a default JS name of underscore plus that name.
 * setB4JType then records the type, may rename the JS variable through BANano.GetJSVar, and
 * matches class types against the known modules and libraries. getInitValue produces the
 * initializer from an override, a stored source line or a per-type default, and Build wraps it in
 * an assignment. Call setB4JName before setB4JType: the type lookup reads B4JName, and a later
 * setB4JName would overwrite any JS name chosen by GetJSVar.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;

import java.util.Map;

/**
 * One instance per declared variable, or per method return value when IsMethodReturnVariable is
 * set, which switches ToString to a shorter form.
 */
@BA.Hide
public class BANanoVariable {

	/**
	 * Lowercase type key used by every switch below; OrigB4JType keeps the spelling as passed, and
	 * "char" is stored as string/String.
	 */
	private String B4JType = "string";
	private String OrigB4JType = "String";
	
	/**
	 * Empty until setB4JName runs; getJSName adds ArrayValue to it, getJSNamePure and Build do
	 * not.
	 */
	private String JSName = "";
	private String B4JName = "";
	protected boolean IsPrivate = true;
	protected boolean IsArray = false;
	protected boolean IsMethodReturnVariable = false;
	protected BANanoLine InitValue = null;
	/**
	 * Filled only by getInitValue for the timer type; Build emits it as a second statement when
	 * non-empty.
	 */
	public String ExtraVar = "";
	/**
	 * Cleared by getInitValue when the type is neither built in nor a known module or library.
	 */
	public boolean IsValid = true;
	public boolean IsGlobal = false;
	protected boolean IsValues = false;
	protected boolean IsKeys = false;
	protected String EventName = "";
	protected boolean IsClass = false;
	protected boolean IsModule = false;
	protected String GlobalOriginalLine = "";
	protected boolean NeedsDim = true;
	protected String OrigProcessType = "";
	protected String ProcessType = "";
	protected String CurrU = "";
	protected String ArrayValue = ""; // suffix appended to the JS name by getJSName
	/**
	 * Holds the text of the last Build call.
	 */
	protected String PrevBuild = "";
	protected String MethodName = "";
	private String OrigB4JName = "";
	/**
	 * When non-empty, getInitValue returns it ahead of every other rule, including the array and
	 * type defaults.
	 */
	protected String otherInitValue = "";
	protected boolean IsBANanoAuto = false;
	protected boolean IsBANanoJQ = false;
	protected BANanoModule module = null;
	/**
	 * Set by setB4JType to the module passed in; Clone copies this reference and module's
	 * reference rather than cloning them.
	 */
	protected BANanoModule fromModule = null;
	
	/**
	 * Lowercases the name, so "MyVar" gives B4JName "myvar" and JSName "_myvar", replacing any JS
	 * name set earlier.
	 */
	public void setB4JName(String name, String oName) {
		B4JName = name.toLowerCase();
		OrigB4JName = oName;
		JSName = "_" + B4JName;
	}
	
	/**
	 * Returns the module or library whose ModuleName matches the type ignoring case, or null for
	 * built-in types and unmatched names.
	 */
	public BANanoModule setB4JType(BANanoModule module, String name, String oName, boolean allowShort, BANanoMethod method, String from) {
		BANanoModule uses = null;
		fromModule = module;
		if (name.equals("char")) {
			name = "string";
			oName = "String";
		}
		B4JType = name;
		OrigB4JType = oName;
		// Both branches list the same built-in types; only this one, taken outside debug mode with
		// allowShort, renames the variable through GetJSVar. Here "banano" and "jfx" keep their
		// underscore name.
		if (BA.debugMode == false && allowShort == true) {
			switch (B4JType) {
			case "int":
			case "long":
			case "string":
			case "resumablesub":
			case "byte":
			case "stringbuilder":
			case "bananopromise":
			case "bananomediaquery":
			case "bananourl":
			case "bananohistory":
			case "bananosql":
			case "bananolocation":
			case "bananonavigator":
			case "bananonotification":
			case "bananogeoposition":
			case "bananogeolocation":
			case "bananoelement":
			case "float":
			case "double":
			case "bananoclipboard":
			case "bananoclipboarditem":
			case "jqueryelement":
			case "future":
			case "bananoscreen":
			case "bananoregex":
			case "bananoformdata":
			case "bananoawaitresult":
			case "bananoattribute":
			case "bananomutationobserver":
			case "bananomutationrecord":
			case "bananoxmlhttprequest":
			case "bananorouter":
			case "bananoautoelement":
			case "bananolayout":
			case "bananowebsocket":
			case "bananofetchresponse":
			case "bananoevent":
			case "boolean":
			case "list":
			case "map":
			case "object":
			case "timer":
			case "bananofetchoptions":
			case "bananofetch":
			case "bananoconsole":
			case "bananoobject":
			case "bananowindow":
			case "mqttconnectoptions":
			case "jsongenerator":
			case "jsonparser":
			case "bananojsonquery":
				JSName = BANano.GetJSVar(B4JName, module);
				break;
			case "banano":
			case "jfx":
				break;
			case "bananomqttconnectoptions":
			case "mqttclient":
				// The BANano-prefixed MQTT and JSON types log a note and then rename like the
				// other built-ins; the else branch accepts them with no note.
				BA.LogError("[NOTE]: BANanoMQTTConnectOptions, you can also use the normal B4J MQTTConnectOptions.");
				JSName = BANano.GetJSVar(B4JName, module);
				break;
			case "bananojsongenerator":
				BA.LogError("[NOTE]: BANanoJsonGenerator, you can also use the normal B4J JsonGenerator.");
				JSName = BANano.GetJSVar(B4JName, module);
				break;
			case "bananojsonparser":
				BA.LogError("[NOTE]: BANanoJsonParser, you can also use the normal B4J JsonParser.");
				JSName = BANano.GetJSVar(B4JName, module);
				break;
			case "bananomqttclient":
				BA.LogError("[NOTE]: BANanoMQTTClient, you can also use the normal B4J MQTTClient.");
				JSName = BANano.GetJSVar(B4JName, module);
				break;
			default:
				// A variable named main gets a GetJSVar name and skips the class lookup.
				if (getB4JName().toLowerCase().equals("main")) {
					JSName = BANano.GetJSVar(B4JName, module);
					break;
				}
				// Modules are searched first, then libraries; both loops run, so a type found in
				// both returns the library and records both dependencies.
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoModules.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	uses = clsentry.getValue();
				    	IsClass = true;
				    	JSName = BANano.GetJSVar(B4JName, module);
				    	// With a null module the match is still returned but no dependency is
				    	// recorded.
				    	if (module != null) {
				    		module.DependsOnLibraries.put(clsentry.getValue().LibName().toLowerCase(), true);
				    	}
				    	break;
				    }
				}
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoLibraries.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	uses = clsentry.getValue();
				    	IsClass = true;
				    	JSName = BANano.GetJSVar(B4JName, module);
				    	if (module != null) {
				    		module.DependsOnLibraries.put(clsentry.getValue().LibName().toLowerCase(), true);
				    	}
				    	break;
				    }
				}				
				break;
			}
		}
		else {
			// In debug mode, or without allowShort, the JS name stays underscore plus the B4J
			// name; only class matching and dependency recording happen.
			switch (B4JType) {
			case "int":
			case "long":
			case "string":
			case "banano":
			case "resumablesub":
			case "byte":
			case "stringbuilder":
			case "bananopromise":
			case "bananomediaquery":
			case "bananourl":
			case "bananohistory":
			case "bananosql":
			case "bananolocation":
			case "bananonavigator":
			case "bananonotification":
			case "bananogeoposition":
			case "bananogeolocation":
			case "bananoelement":
			case "float":
			case "double":
			case "bananoclipboard":
			case "bananoclipboarditem":
			case "jqueryelement":
			case "future":
			case "bananoscreen":
			case "bananoregex":
			case "bananoformdata":
			case "bananoawaitresult":
			case "bananoattribute":
			case "bananomutationobserver":
			case "bananomutationrecord":
			case "bananoxmlhttprequest":
			case "bananorouter":
			case "bananoautoelement":
			case "bananolayout":
			case "bananowebsocket":
			case "bananofetchresponse":
			case "bananoevent":
			case "boolean":
			case "list":
			case "map":
			case "object":
			case "timer":
			case "bananofetchoptions":
			case "bananofetch":
			case "bananoconsole":
			case "bananoobject":
			case "bananowindow":
			case "mqttconnectoptions":
			case "mqttclient":
			case "bananomqttclient":
			case "bananomqttconnectoptions":
			case "jsongenerator":
			case "bananojsongenerator":
			case "jsonparser":
			case "bananojsonparser":
			case "bananojsonquery":
			case "jfx":
				break;
			default:
				if (getB4JName().toLowerCase().equals("main")) {
					break;
				}
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoModules.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	uses = clsentry.getValue();
				    	IsClass = true;
				    	if (module != null) {
				    		module.DependsOnLibraries.put(clsentry.getValue().LibName().toLowerCase(), true);
				    	}				    	
				    	break;
				    }
				}
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoLibraries.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	uses = clsentry.getValue();
				    	IsClass = true;
				    	if (module != null) {
				    		module.DependsOnLibraries.put(clsentry.getValue().LibName().toLowerCase(), true);
				    	}
				    	break;
				    }
				}				
				break;
			}			
		}
		return uses;
	}
	
	public String getB4JType() {
		return B4JType;
	}
	
	public String getOrigB4JType() {
		return OrigB4JType;
	}
	
	/**
	 * ArrayValue is appended verbatim, so it must already be valid JS text after the name.
	 */
	public String getJSName() {
		return JSName + ArrayValue;
	}

	public String getJSNamePure() {
		return JSName;
	}
	
	public String getB4JName() {
		return B4JName;
	}

	public String getOrigB4JName() {
		return OrigB4JName;
	}
	
	/**
	 * Capital T, so it does not override Object.toString. It calls getInitValue, which may set
	 * IsValid, IsClass or ExtraVar and rebuild InitValue.
	 */
	public String ToString() {
		StringBuilder s = new StringBuilder();
		
		if (IsMethodReturnVariable) {
			s.append("   B4JTYPE: " + B4JType + ", IsArray: " + IsArray + ", InitValue: " + getInitValue("") + "\n");
		}
		else {
			s.append("   B4JName: " + B4JName + ", EventName: " + EventName + ", JSName: " + JSName + " ,ISPRIVATE: " + IsPrivate + ",B4JTYPE: " + B4JType + ", IsArray: " + IsArray + ", InitValue: " + getInitValue("") + "\n");	
		}
		
		return s.toString();
	}
	
	/**
	 * Keeps line.Clone() rather than the caller's line; a null line throws NullPointerException.
	 */
	public void setInitValue(BANanoLine line) {
		InitValue = line.Clone();
	}
	
	/**
	 * Precedence is otherInitValue, then the stored line, then "[]" for any array regardless of
	 * type, then the per-type default.
	 */
	public String getInitValue(String usedBy) {
		if (!otherInitValue.equals("")) {
			return otherInitValue;
		}
		if (InitValue == null) {
			if (IsArray == true) {
				return "[]";
			}
			switch (B4JType) {
			case "int" :
				return "0";
			case "long" :
				return "0";
			case "string" :
				return "\"\"";
			case "banano" :
				return "{}";
			case "resumablesub" :
				return "null";
			case "byte" :
				return "0";
			case "stringbuilder" :
				return "new StringBuilder()";
			case "bananomediaquery" :
				return "null";
			case "bananourl" :
				return "null";
			case "bananohistory" :
				return "window.history";
			case "bananosql" :
				return "null";
			case "bananolocation" :
				return "window.location";
			case "bananonavigator" :
				return "window.navigator";
			case "bananonotification" :
				return "null";
			case "bananogeoposition" :
				return "{}";
			case "bananogeolocation" :
				return "window.navigator.geolocation";
			case "bananoelement" :
				return "null";
			case "float" :
				return "0";
			case "double" :
				return "0";
			case "bananoclipboard" :
				return "null";
			case "bananoclipboarditem" :
				return "null";
			case "jqueryelement" :
				// Emits a BANInitJQ2 call built from the lowercased name and BANano.Self.
				return "BANInitJQ2('" + B4JName.toLowerCase() + "', " + BANano.Self + ")";
			case "future" :
				return "null";
			case "bananoscreen" :
				return "window.screen";
			case "bananoregex" :
				return "null";
			case "bananoformdata" :
				return "null";
			case "bananoawaitresult" :
				return "null";
			case "bananoattribute" :
				return "null";
			case "bananomutationobserver" :
				return "null";
			case "bananomutationrecord" :
				return "null";
			case "bananoxmlhttprequest" :
				return "null";
			case "bananorouter" :
				return "null";
			case "bananoautoelement" :
				return "null";
			case "bananolayout" :
				return "{}";
			case "bananowebsocket" :
				return "null";
			case "bananofetchresponse" :
				return "{}";
			case "bananoevent" :
				return "null";
			case "boolean" :
				return "false";
			case "bananopromise" :
				return "null";
			case "mqttconnectoptions" :
				return "{}";
			case "mqttclient" :
				return "null";
			case "bananomqttclient" :
				return "null";
			case "bananomqttconnectoptions" :
				return "{}";
			case "jsongenerator" :
				return "{}";
			case "bananojsongenerator" :
				return "{}";
			case "jsonparser" :
				return "{}";
			case "bananojsonparser" :
				return "{}";
			case "bananojsonquery" :
				return "null";
			case "list" :
				return "[]";
			case "map" :
				return "{}";
			case "object" :
				return "{}";
			case "timer" :
				// Uses the JS name as it is, so a JSName of "_t1" gives ExtraVar "__t1={}"; the
				// variable itself starts as null.
				ExtraVar = "_" + JSName + "={}";
				return "null";
			case "jfx" :
				return "null";
			case "bananofetchoptions" :
				return "{}";
			case "bananofetch" :
				return "{}";
			case "bananoconsole" :
				return "window.console";
			case "bananoobject" :
				return "null";
			case "bananowindow" :
				return "window";
			default:
				// The main variable maps to "_banano_" plus the lowercased BANano.b4jName.
				if (getB4JName().toLowerCase().equals("main")) {
					return "_banano_" + BANano.b4jName.toLowerCase();
				}
				// Modules are searched before libraries and the first match returns. For LibName
				// "lib" and type "MyClass" the result is "(typeof banano_lib_myclass ===
				// 'function') ? new banano_lib_myclass(): null".
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoModules.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	IsClass = true;
				    	return "(typeof banano_" + clsentry.getValue().LibName() + "_" + B4JType.toLowerCase() + " === 'function') ? new banano_" + clsentry.getValue().LibName() + "_" + B4JType.toLowerCase() + "(): null";
				    }
				}
				for (Map.Entry<String, BANanoModule> clsentry : BANano.BANanoLibraries.entrySet()) {
				    if (clsentry.getValue().ModuleName.equalsIgnoreCase(B4JType)) {
				    	IsClass = true;
				    	return "(typeof banano_" + clsentry.getValue().LibName() + "_" + B4JType.toLowerCase() + " === 'function') ? new banano_" + clsentry.getValue().LibName() + "_" + B4JType.toLowerCase() + "(): null";
				    }
				}				
				// The block comment returned here makes Build write "; " in place of "=".
				IsValid = false;
				return "/* " + B4JType + " NOT SUPPORTED */";	
			}
		}
		else {
			String retInit = "";
			// The stored line is reprocessed and rebuilt on every call, overwriting its JS field
			// each time.
			InitValue.JS = InitValue.ProcessLine("","" , true);
			retInit = InitValue.Build();
			// In Process_Globals a result starting with Self plus a dot is rewritten to this; with
			// Self written S, "S.a+S.b" becomes "this.a+this.b". A result not starting with that
			// prefix is left untouched.
			if (InitValue.methodName.equalsIgnoreCase("Process_Globals")) {
				if (retInit.startsWith(BANano.Self + ".")) {
					retInit = "this." + retInit.substring((BANano.Self + ".").length()).replace(BANano.Self + ".", "this.");
				}
			}
			return retInit;
		}
	}
	/**
	 * Copies every field; InitValue is cloned when present, while module and fromModule refer to
	 * the same objects as in the source.
	 */
	public BANanoVariable Clone() {
		BANanoVariable c = new BANanoVariable();
		
		c.B4JType = B4JType;
		c.JSName = JSName;
		c.B4JName = B4JName;
		c.IsPrivate = IsPrivate;
		c.IsArray = IsArray;
		c.IsMethodReturnVariable = IsMethodReturnVariable;
		if (InitValue != null) {
			c.InitValue = InitValue.Clone();
		}
		c.ExtraVar = ExtraVar;
		c.IsValid = IsValid;
		c.IsGlobal = IsGlobal;
		c.IsValues = IsValues;
		c.IsKeys = IsKeys;
		c.EventName = EventName;
		c.IsClass = IsClass;
		c.IsModule = IsModule;
		c.GlobalOriginalLine = GlobalOriginalLine;
		c.NeedsDim = NeedsDim;
		c.ProcessType = ProcessType;
		c.OrigProcessType = OrigProcessType;
		c.CurrU = CurrU;
		c.ArrayValue = ArrayValue;
		c.PrevBuild = PrevBuild;
		c.MethodName = MethodName;
		c.OrigB4JName = OrigB4JName;
		c.otherInitValue = otherInitValue;
		c.IsBANanoAuto = IsBANanoAuto;
		c.IsBANanoJQ = IsBANanoJQ;
		c.module = module;
		c.OrigB4JType = OrigB4JType;
		c.fromModule = fromModule;
		return c;
	}

	public String Build(boolean IsClass) {
		StringBuilder JS = new StringBuilder();
		
		// Runs before the ExtraVar checks below, so a timer's ExtraVar is already set when they
		// look at it.
		String initV = getInitValue("");
		
		if (initV.startsWith("//") || initV.startsWith("/*")) {
			initV = "; " + initV;
		}
		else {
			initV = "=" + initV + ";";
		}

		String NL = "";
		// Statements end with a newline only in debug mode; otherwise they are joined on one line.
		if (BA.debugMode) { NL = "\n"; }
		if (IsClass) {
			JS.append(BANano.Self + "." + JSName + initV + NL);
			if (!ExtraVar.equals("")) {
				JS.append(BANano.Self + "." + ExtraVar + ";" + NL);
			}
		}
		else {
			JS.append("this." + JSName + initV + NL);
			if (!ExtraVar.equals("")) {
				JS.append("this." + ExtraVar + ";" + NL);
			}
		}
		
		// Saved before returning, so PrevBuild always matches the most recent output.
		PrevBuild = JS.toString();
		
		return JS.toString();
	}
}
