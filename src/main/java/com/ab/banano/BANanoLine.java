package com.ab.banano;

import anywheresoftware.b4a.BA;

/**
 * One line of B4X source in a Sub of a module, and the JavaScript made of it.
 */
@BA.Hide
public class BANanoLine {

	public String Text = "";
	public BANanoModule Module = null;
	public String methodName = "";
	public String JS = "";

	public BANanoLine(String Text, BANanoModule Module, String methodName) {
		this.Text = Text;
		this.Module = Module;
		this.methodName = methodName;
	}

	public BANanoLine Clone() {
		BANanoLine c = new BANanoLine(Text, Module, methodName);
		c.JS = JS;
		return c;
	}

	/**
	 * Translates the expression in Text and returns Prefix + the JavaScript + Suffix. A reference to
	 * one of the module's globals, in any case, becomes its JS name, after BANano.Self + "." when
	 * UseSelf is set. Names the translation doesn't know are left as written.
	 */
	public String ProcessLine(String Prefix, String Suffix, boolean UseSelf) {
		StringBuilder sb = new StringBuilder(Prefix);
		int i = 0;
		while (i < Text.length()) {
			char c = Text.charAt(i);
			if (c == '"') {
				// B4X strings have no escapes, so a backslash stays a backslash in JavaScript.
				int end = Text.indexOf('"', i + 1);
				sb.append("\"" + Text.substring(i + 1, end).replace("\\", "\\\\") + "\"");
				i = end + 1;
			} else if (Character.isLetterOrDigit(c) || c == '_') {
				int end = i + 1;
				while (end < Text.length() && (Character.isLetterOrDigit(Text.charAt(end)) || Text.charAt(end) == '_' || (Character.isDigit(c) && Text.charAt(end) == '.'))) {
					end++;
				}
				String word = Text.substring(i, end);
				boolean isMember = sb.length() > 0 && sb.charAt(sb.length() - 1) == '.';
				sb.append(isMember ? word : ProcessWord(word, UseSelf));
				i = end;
			} else if (Text.startsWith("<>", i)) {
				sb.append("!=");
				i += 2;
			} else if (Text.startsWith("<=", i) || Text.startsWith(">=", i)) {
				sb.append(Text, i, i + 2);
				i += 2;
			} else {
				sb.append(c == '=' ? "==" : c == '&' ? "+" : String.valueOf(c));
				i++;
			}
		}
		return sb.append(Suffix).toString();
	}

	private String ProcessWord(String word, boolean UseSelf) {
		switch (word.toLowerCase()) {
		case "true":
		case "false":
		case "null":
			return word.toLowerCase();
		case "and":
			return "&&";
		case "or":
			return "||";
		case "not":
			return "!";
		case "mod":
			return "%";
		case "crlf":
			return "\"\\n\"";
		case "tab":
			return "\"\\t\"";
		case "quote":
			return "\"\\\"\"";
		default:
			BANanoVariable global = Module == null ? null : Module.Globals.get(word.toLowerCase());
			if (global == null) {
				return word;
			}
			return (UseSelf ? BANano.Self + "." : "") + global.getJSName();
		}
	}

	public String Build() {
		return JS;
	}
}
