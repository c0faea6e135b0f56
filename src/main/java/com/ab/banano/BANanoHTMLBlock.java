/*
 * Holds one parsed HTML element or text node as a tree node with its name, id, text, classes,
 * styles, attributes, children, parent link and source Node. Initialize must run before the B4X
 * List and Map wrappers are used.
 */
package com.ab.banano;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.ab.html.nodes.Node;

@BA.Hide
public class BANanoHTMLBlock {

	public String GUID = "";
	public String Name = ""; //tag name
	public String ID = "";
	public String TextValue = ""; //text node
	public List Classes = new List();
	public Map Styles = new Map();
	public Map Attributes = new Map();
	public List Children = new List();
	public BANanoHTMLBlock ParentTag = null;
	public Node Node = null;
	public boolean IsBAN = false;
	public boolean IsBANRemove = false;
	public String HTML = "";

	public void Initialize() {
		Classes.Initialize();
		Styles.Initialize();
		Attributes.Initialize();
		Children.Initialize();
	}

	/**
	 * A text node is recognized only by the exact name "TextNode".
	 */
	public boolean IsTextNode() {
		return Name.equals("TextNode");
	}

	public boolean HasID() {
		return ID.equals("") == false;
	}

	/**
	 * This is a linear, case-sensitive scan, and the cast expects every entry to be a String.
	 */
	public boolean HasClass(String cssClass) {
		for (int i = 0; i < Classes.getSize(); i++) {
			String cl = (String)Classes.Get(i);
			if (cl.equals(cssClass)) {
				return true;
			}
		}
		return false;
	}

	public String GetAttribute(String attrName) {
		// A missing attribute returns an empty string, so an absent attribute and an empty one
		// look the same.
		return (String)Attributes.GetDefault(attrName, "");
	}
	
}
