/*
 * Declares a layout loader exposed as BANanoLayout but hidden from the IDE. It is set up with row
 * and column component class names, then loaded by name and index. In Java, its readers return
 * null.
 */
package com.ab.banano;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Sample Author")
@BA.ShortName("BANanoLayout")
@BA.Hide
public class BANanoLayout extends AbsObjectWrapper<Object> {
	
	public void Initialize(String rowComponentClassName, String columnComponentClassName) {
		
	}
	
	public void Load(String layoutName, int index) {
		
	}
	
	public List Rows() {
		return null;
	}
	
	public List Columns() {
		return null;
	}
	
	public List Components() {
		return null;
	}
	
	public BANanoElement getElement() {
		return null;
	}
	public void AddComponent(int rowIndex, int colIndex, Object comp)  {
		
	}
	
}
