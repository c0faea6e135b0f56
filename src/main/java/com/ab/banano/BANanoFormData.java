/*
 * Declares form data for B4X, created empty with Initialize or from a form element with
 * Initialize2, then filled, replaced, deleted and queried by name. The variants ending in 2 also
 * take a file name. In these Java bodies the mutators do nothing, Has returns false and every
 * other reader returns null.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.Author("Sample Author")
@BA.ShortName("BANanoFormData")
public class BANanoFormData {
	
	
	public void Initialize() {
		
	}
	public void Initialize2(BANanoElement form) {
		
	}
	public void Append(String name, Object value) {
		
	}
	public void Append2(String name, Object value, String fileName) {
		
	}
	public void Delete(String name) {
		
	}
	public List Entries() {
		
	   return null;
	}
	public Object Get(String name) {
		
	   return null;
	}
	public List GetAll(String name) {
		
	   return null;
	}
	public boolean Has(String name) {		
	   return false;
	}
	public List Keys() {		
	   return null;
	}
	public void Set(String name, Object value) {
		
	}
	public void Set2(String name, Object value, String fileName) {
		
	}
	public List Values() {
		
	   return null;
	}
	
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
}
