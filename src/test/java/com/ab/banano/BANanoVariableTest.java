/*
 * Checks the JS names of BANanoVariable and the translation of init values through
 * BANanoLine.ProcessLine. Global registers each variable in the module's Globals map by hand, the
 * way ReadGlobals does.
 */
package com.ab.banano;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class BANanoVariableTest extends ProjectTest {

	BANanoModule main = new BANanoModule("Main", "site", false);

	/**
	 * allowShort goes in as the fourth argument of setB4JType, the slot that ReadGlobals fills
	 * with IsPrivate.
	 */
	BANanoVariable Global(BANanoModule module, String name, boolean allowShort) {
		BANanoVariable v = new BANanoVariable();
		v.setB4JName(name, name);
		v.setB4JType(module, "int", "Int", allowShort, null, "");
		module.Globals.put(v.getB4JName(), v);
		return v;
	}

	String InitValue(BANanoModule module, String sub, String value) {
		BANanoVariable v = Global(module, "Value", false);
		v.setInitValue(new BANanoLine(value, module, sub));
		return v.getInitValue("");
	}

	@Test
	void ReleaseBuildGivesEachVariableItsOwnShortName() {
		// The expected results follow the key GetJSVar builds from the lowercased module and
		// variable names. Count and COUNT share a name, while Total gets another. A variable
		// without a module has the key ".count" and gets another name too.
		String count = Global(main, "Count", true).getJSName();
		assertEquals(count, Global(main, "COUNT", true).getJSName());
		assertNotEquals(count, Global(main, "Total", true).getJSName());
		BANanoVariable noModule = new BANanoVariable();
		noModule.setB4JName("Count", "Count");
		noModule.setB4JType(null, "int", "Int", true, null, "");
		assertNotEquals(count, noModule.getJSName());
		assertEquals("_title", Global(main, "Title", false).getJSName());
	}

	@Test
	void InitValueLiteral() {
		// ProcessLine doubles the backslash because B4X strings have no escapes: C:\temp becomes
		// "C:\\temp".
		assertEquals("\"C:\\\\temp\"", InitValue(main, "Process_Globals", "\"C:\\temp\""));
		assertEquals("3.5", InitValue(main, "Process_Globals", "3.5"));
	}

	@Test
	void InitValueOverAnotherGlobal() {
		Global(main, "Start", false);
		// "start" matches the global Start whatever its case, because the Globals map is keyed by
		// lowercased name.
		assertEquals("this._start + 1", InitValue(main, "Process_Globals", "start + 1"));
		BANanoModule person = new BANanoModule("Person", "site", true);
		Global(person, "Start", false);
		assertEquals("_B._start * 2", InitValue(person, "Class_Globals", "Start * 2"));
		// a member of another object keeps its name
		assertEquals("Other.Start", InitValue(main, "Process_Globals", "Other.Start"));
	}

	@Test
	void InitValueStringsAndConstants() {
		Global(main, "Name", false);
		// The & becomes +, and CRLF, TAB and QUOTE become JavaScript string literals.
		assertEquals("\"Hi \" + _B._name + \"\\n\" + \"\\t\" + \"\\\"\"", InitValue(main, "Process_Globals", "\"Hi \" & Name & CRLF & TAB & QUOTE"));
	}

	@Test
	void InitValueOperators() {
		// Each B4X operator maps to its JavaScript one, and = becomes ==. True, False and Null are
		// lowercased only as whole words, so False2 is left as written.
		assertEquals("!(true) && 1 != 2 || 7 % 2 == 1 || 1 <= 2 && null == False2", InitValue(main, "Process_Globals", "Not(True) And 1 <> 2 Or 7 Mod 2 = 1 Or 1 <= 2 And Null = False2"));
	}
}
