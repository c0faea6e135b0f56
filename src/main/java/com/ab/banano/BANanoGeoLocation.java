/*
 * Declares position calls for B4X that take position and error callbacks plus options. In these
 * Java bodies the calls do nothing, WatchPosition returns 0 and the field accessors return null.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;

@BA.Author("Sample Author")
@BA.ShortName("BANanoGeoLocation")
public class BANanoGeoLocation {

	public void SetField(String field, Object value){
	}
	public BANanoObject GetField(String field){
	   return null;
	}
	public Object Result() {
		return null;
	}
	public BANanoObject RunMethod(String methodName, Object params) {
		   return null;
	}
	
	public void GetCurrentPosition(Object PositionCallback, Object ErrorCallback, Object options) {
		
	}
	
	public int WatchPosition(Object PositionCallback, Object ErrorCallback, Object options) {
	   return 0;		
	}
	
	public void ClearWatch(int watchID) {
		
	}
}
