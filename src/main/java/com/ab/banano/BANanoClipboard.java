/*
 * Declares the clipboard API that B4X code sees as BANanoClipboard. In these Java bodies the
 * writers do nothing, ReadText returns an empty string and the other readers return null.
 */
package com.ab.banano;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Sample Author")
@BA.ShortName("BANanoClipboard")
public class BANanoClipboard extends AbsObjectWrapper<Object> {
	
	public void SetField(String field, Object value) {
	}
	public BANanoObject GetField(String field) {
		return null;
	}
	public Object Result() {
		return null;
	}
	public BANanoObject RunMethod(String methodName, Object params) {
		return null;
	}
	public void Initialize() {
	}
	public List Read() {
		return null;
	}
	public String ReadText() {
		return "";
	}
	public void Write(BANanoClipboardItem item) {
	}
	public void WriteText(String text) {
	}

	
}
