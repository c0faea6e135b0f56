/*
 * Describes a browser event as passed to B4X event subs, with pointer, wheel, key and target
 * readings plus control calls. In these Java bodies, numeric readers return 0, boolean readers
 * false, string readers an empty string and object readers null. The only state is the tag and the
 * three public fields.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;

@BA.Author("Sample Author")
@BA.ShortName("BANanoEvent")
public class BANanoEvent {
	public static void LIBRARY_DOC() { }
	public int PageX() {
		return 0;
	}
	public int PageY() {
		return 0;
	}
	public boolean MetaKey() {
		return false;
	}
	public boolean AltKey() {
		return false;
	}
	public String Char() {
		return "";
	}
	public String CharCode() {
		return "";
	}
	public int ClientX() {
		return 0;
	}
	public int ClientY() {
		return 0;
	}
	public boolean CtrlKey() {
		return false;
	}
	public Object Target() {
		return null;
	}
	public Object CurrentTarget() {
		return null;
	}
	public Object RelatedTarget() {
		return null;
	}
	public String Key() {
		return "";
	}
	public String KeyCode() {
		return "";
	}
	public int OffsetX() {
		return 0;
	}
	public int OffsetY() {
		return 0;
	}
	public int ScreenX() {
		return 0;
	}
	public int ScreenY() {
		return 0;
	}
	public boolean ShiftKey() {
		return false;
	}
	public int TimeStamp() {
		return 0;
	}
	public String Type() {
		return "";
	}
	public int DeltaX() {
		return 0;
	}
	public int DeltaY() {
		return 0;
	}
	public int DeltaZ() {
		return 0;
	}
	public int DeltaMode() {
		return 0;
	}
	public int Buttons() {
		return 0;
	}
	public String ID() {
		return "";
	}
	public Object[] Detail() {
		return null;
	}
	public Object PreventDefault() {
		return null;
	}
	public Object StopPropagation() {
		return null;
	}
	/**
	 * The tag starts null, so getTag returns null until setTag stores an object. Any object is
	 * accepted, with no type check.
	 */
	protected Object mTag = null;
	public Object Value() {
       return null;
	}
	/**
	 * Custom Data passed through event
	 * @return The data send back
	 */
	public Object Data() {
		return null;
	}
	public Object Reason() {
		return null;		
	}
	/**
	 * Both flags are false on a new event and change only by direct assignment.
	 */
	public boolean ReturnValue = false;
	public boolean Cancelable = false;
	public BANanoObject OtherField(String field){
	   return null;
	}
	public Object getTag() {
		return mTag;
	}
	public void setTag(Object obj) {
		mTag = obj;
	}
	/**
	 * This is null unless it is assigned directly.
	 */
	public BANanoObject ClipboardData = null;

}
