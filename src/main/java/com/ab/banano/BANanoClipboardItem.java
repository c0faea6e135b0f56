/*
 * Declares a clipboard item exposed to B4X as BANanoClipboardItem, initialized from a blob object.
 * Here every method body is empty or returns null, so GetTypes and GetBlob yield nothing in Java.
 */
package com.ab.banano;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Sample Author")
@BA.ShortName("BANanoClipboardItem")
public class BANanoClipboardItem extends AbsObjectWrapper<Object> {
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
	public void Initialize(BANanoObject Blob) {
	}
	public List GetTypes() {
		return null;
	}
	public BANanoObject GetBlob(BANanoObject clipboardType) {
		return null;
	}

}
