package com.ab.banano;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * This class is used to wrap HTML elements.
 * Use the 'S' keyword to get a reference to the HTML elements
 *
 */
@BA.Author("Sample Author")
@BA.ShortName("BANanoElement")
public class BANanoElement extends AbsObjectWrapper<Object> {
	
	/**
	 * Every method in this class has an empty body or returns a fixed value (this, null, "", 0,
	 * 0.0, false or true), whatever the arguments.
	 */
	public static void LIBRARY_DOC() { }
	/**
	 * Initialize the object
	 * 
	 * @param target - this could be a selector, element, array of elements), null for document
	 */
	public void Initialize(Object target) {
		
	}
	/**
	 * Returns the name of the selected HTML element
	 */
	public String Name() {
		return "";
	}
	/**
	 * Set a Field on the JavaScript object
	 * <p>
	 * <b>Example</b><br>
	 * <code>
	 * BANano.GetElement("#provider").GetField("selectedOptions").SetField("selectedIndex", 0);</code>
	 * 
	 * @param field - name of the field
	 * @param value - the value to set the field
	 */
	public void SetField(String field, Object value) {
		
	}
	/**
	 * Get a Field on the JavaScript object
	 * <p>
	 * <b>Example</b><br>
	 * <code>
	 * Dim element As BANanoObject = BANano.GetElement("#provider").GetField("value")
	 * BANano.Throw(element.Result)   
	 * Dim element As BANanoObject = BANano.GetElement("#provider").GetField("selectedOptions")
	 * BANano.Throw(element.GetField("0").GetField("value").Result)</code>
	 *   
	 * @param field - name of the field
	 * @return The value of this field as a BANanoObject
	 * 
	 */
	public BANanoObject GetField(String field) {
		return null;  
	}
	/**
	 * Returns the value of this JavaScript object
	 * @return return a string, int, float ...
	 */
	public Object Result() {
		return null;  
	}
	/**
	 * Runs JavaScript on the element
	 * @param javaScript - the JavaScript to run
	 * @return a BANanoObject
	 */
	public BANanoObject JS(String javaScript) {
		return null;
	}
	/**
	 * Invokes a JS method on element
	 * 
	 * <p>
	 * <b>Example</b><br>
	 * <code>
	 * Dim mandMap As Map = CreateMap()
	 * BANano.GetElement("#preview").RunMethod("bootstrapModal", mandMap)</code>
	 * 
	 * @param methodName - Name of the method
	 * @param params - Parameters to pass, this could be a string, int, float, Map, BANanoObject ...
	 * @return a BANanoObject (dependent on the running method)
	 */
	public BANanoObject RunMethod(String methodName, Object params) {
		return null;
	}
	/**
	 * Automatically attach or detach event handler
	 * 
	 * <ul><li>multiple events are allowed, seperated by a space</li></ul>
	 * <p>
	 * <b>Example</b><br>
	 * <code>
	 * S.HandleEvents("click", Me, "myButton")<br>
	 * SUB myButton_click (e As BANanoEvent)<br>
	 * ...<br>
	 * END SUB </code>
	 * 
	 * @param events - one or more events
	 * @param module - set the Class Module you would like to fire
	 * @param method - the name of the method to call
	 * @return this
	 */
	public BANanoElement HandleEvents(String events, Object module, String method) {
		// Returns the same wrapper. No handler is registered, so Off below has nothing to remove.
		return this;
	}
	/**
	Shortcut for AddEventListener
	<p>
	Syntax
	S.On(events As String, module As Object, method As String)
	</p>
	<p>
	<ul>
	<li>events (String) - A string containing one event or multiple event types separated by spaces.</li>
	<li>module (Object) - The module containing the method.</li>
	<li>method (String) - The name of the method (Sub in B4X) to execute when an event occurs.</li>
	</ul>
	</p>
	@param events - one or more events
	@param module - the module containing the method
	@param method - the name of the method
	@return the BANano Element to be able to chain with RunMethod() or HandleEvents(), On()
	*/
	public BANanoElement On(String events, Object module, String method) {
		return this;
	}
	/**
	 * Shortcut for RemoveEventListener
	 
	Remove event(s) from the element<p>
	Syntax<br>
	S.Off(events As String)<br>
	</p><p>
	events: (String) A string containing one event or multiple event types separated by spaces.
	</p>
	<p>
	Example:<br>
	<code>
	S.Off("click")
	</code>
	</p>
	@param events - one or more events
	@return the BANano Element to be able to chain with RunMethod() or HandleEvents(), On()
	 */
	public BANanoElement Off(String events) {
		return this;
	}
	/**
	 * Triggers an event.
	 	
	<p>
	Syntax<br>
	S.Trigger(event As String, params() As String)
	</p>
	<p>
	event: (String) - the name of the event
	</p>
	<p>
	params: (Array) - an array of arguments to be passed to the event
	</p>
	<p>
	Example:<br>
	<code>
	S.Trigger("click", Array As String("arg1", "arg2"))
	</code>
	</p>
	@param event - the event to trigger
	@param params - the arguments to pass
	@return the BANano Element to be able to chain with RunMethod() or HandleEvents(), On()
	 */
	public BANanoElement Trigger(String event, String[] params) {
		return this;
	}
	/**
	 * Adds the specified class(es) to each of the set of matched elements.
	 * <br>
	 * <code>
	 * S.AddClass("active")
	 * </code>

	 * @param Class - Class to be added to the element
	 * @return The BANano Element to be able to chain with RunMethod() or HandleEvents()
	 */
	public BANanoElement AddClass(String Class) {
		return this;
	}
	/**
	 * Returns true or false depending on if class exists on this element
	 *
	 * @param Class - Class to check
	 * @return True if the class exists, otherwise false
	 */
	public boolean HasClass(String Class) {
		return true;
	}
	/**
	 * Remove a class
	
	<code>
	S.RemoveClass("active")
	</code>
	    
	@param Class - Class to be removed from the element   
	@return The BANano Element to be able to chain with RunMethod() or HandleEvents()
	*/
	public BANanoElement RemoveClass(String Class) {
		return this;
	}
	/**
	 * Toggles a class on each of the set of matched elements.
	 * <p>
	 * S.ToggleClass("className")<br>
	 * </p>
	 *  @param Class - the class to toggle
	 *  @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement ToggleClass(String Class) {
		return this;
	}
	/**
	 * Returns true if a specific attribute exists on the first element in the set of matched elements.
	 * <br>
	 * Example:<br>
	 * <code>
	 * Dim results As Boolean = S.HasAttr("tag")
	 * If results = True Then
	 *     BANano.Throw("Hoppa!")
	 * End If
	 * </code>
	 * @param name - the name of the attribute data to get
	 * @return True if has the attribute, otherwise false
	 */
	public boolean HasAttr(String name) {
		return true;
	}
	/**
	 * Returns "" for every attribute name.
	 */
	public String GetAttr(String name) {
		return "";
	}
	/**
	 * Sets an attribute for the first element in the set of matched elements.
	 	
	<p>
	Syntax<br>
	S.SetAttr(name As String, value As String)
	</p>
	<p>
	name: (String) - The name of the attribute to be set.
	</p>
	<p>
	*value: (String) - The value to set to the attribute
	</p>
	<p>
	Example:<br>
	<code>
	S.SetAttr("class", "myClass")
	</code>
	</p>	  
	@param name - The name of the attribute to set
	@param value - The value to set to the attribute
	@return the BANano Element to be able to chain with RunMethod() or HandleEvents(), On()
	*/
	public BANanoElement SetAttr(String name, String value) {
		return this;
	}
	/**
	 * Returns this, like SetAttr, so it can sit in a chain.
	 */
	public BANanoElement RemoveAttr(String name) {
		return this;
	}
	/**
	 * Returns "" for every name, whatever SetData was given.
	 */
	public String GetData(String name) {
		return "";
	}
	/**
	 * Stores nothing and returns this so it can be chained.
	 */
	public BANanoElement SetData(String name, String value) {
		return this;
	}
	/**
	 * Returns the inner text
	 * @return The Text of the element
	 */
	public String GetText() {
		return "";
	}
	/**
	 * Sets the inner text
	 * <code>S.SetText("some text")</code>
	 * @param text - Text to set the element to
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement SetText(String text) {
		// Stores nothing: GetText still returns "" afterwards.
		return this;
	}
	/**
	 * Gets the value of a form element.
	 * <br>
	 * Example:<br>
	 * <code>
	 * Dim results As String = S.GetValue
	 * BANano.Throw(results)
	 * </code>
	 * <br>
	 * @return value - Value of the element
	 */
	public String GetValue() {
		return "";
	}
	/**
	 * Set the value of a form element.
	 * <br>
	 * Example:<br>
	 * <code>
	 * S.SetValue("value")
	 * </code>
	 * @param text - Value of the element
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement SetValue(String text) {
		// Stores nothing: GetValue still returns "" afterwards.
		return this;
	}
	/**
	 * Gets the checked state of a radio button, checkbox or switches form elements.
	 * <br>
	 * <code>
	 * If(S.GetChecked() = False) Then <br>
	 *    BANano.Throw(False)<br>
	 * End If<br>
	 * If(S.GetChecked() = True) Then<br>
	 *    BANano.Throw(True)<br>
	 * End If
	 * </code>
	 * @return the checked state
	 */
	public boolean GetChecked() {
		return false;
	}
	/**
	 * Sets the checked state of a radio button, checkbox or switches form elements.
	 * <br>
	 * <code>
	 * S.SetChecked(true)
	 * </code> 
	 * @param checked - the checked state
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement SetChecked(boolean checked) {
		// Stores nothing: GetChecked still returns false afterwards.
		return this;
	}
	/**
	 * Get inner HTML
	 * @return HTML - Get HTML from the element
	 */
	public String GetHTML() {
		return "";
	}
	/**
	 * Set inner HTML
	 * @param html - HTML string to set to the element
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement SetHTML(String html) {
		// Stores nothing: GetHTML still returns "" afterwards.
		return this;
	}
	/**
	 * Replaces the inner HTML with the rendered template.
	 * <br>
	 * S.Render("HBOptions", BANano.FileGetText("Data", "Options.json"))
	 * <br>
	 * @param htmlTemplate - Template string
	 * @param jsonData - Data to render the template - remember that this must be a string
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Render(String htmlTemplate, String jsonData) {
		return this;
	}
	/**
	 * Replaces the element with the provided HTML or Element.
	 * @param htmlOrElement - HTML or Element to replace 
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Replace(Object htmlOrElement) {
		return this;
	}
	/**
	 * Replaces the element with the rendered template.
	 * <br>
	 * S.RenderReplace("HBOption.html", FileGetText("Data", "Options.json"))
	 * @param htmlTemplate - Template string
	 * @param jsonData - JSON string to render the template
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement RenderReplace(String htmlTemplate, String jsonData) {
		return this;
	}
	/**
	 * Inserts the provided HTML, Element or Array of Elements before the first element in the set of matched elements. 
	 * @param htmlOrElement - HTML string to set to the element, or a BANanoElement object, or an array of BANanoElement objects.
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Before(Object htmlOrElement) {
		return this;
	}
	/**
	 * Inserts the rendered template before the first element in the set of matched elements. 
	 * @param htmlTemplate - Template string
	 * @param jsonData - JSON string to render the template
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement RenderBefore(String htmlTemplate, String jsonData) {
		return this;
	}
	/**
	 * Inserts the provided HTML, Element or Array of Elements after the current set of matched elements. 
	 * @param htmlOrElement - HTML, an Element or an Array of Elements
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement After(Object htmlOrElement) {
		return this;
	}
	/**
	 * Inserts the rendered template after the current set of matched elements. 
	 * @param htmlTemplate - Template string
	 * @param jsonData - JSON string to render the template
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement RenderAfter(String htmlTemplate, String jsonData) {
		return this;
	}
	/**
	 * Inserts the provided HTML, Element or Array of Elements as the last child of each of the set of matched elements. 
	 * @param htmlOrElement - HTML, an Element or an Array of Elements
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Append(Object htmlOrElement) {
		return this;
	}
	/**
	 * Inserts the rendered template as the last child of each of the set of matched elements. 
	 * @param htmlTemplate - Template string
	 * @param jsonData - JSON string to render the template
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement RenderAppend(String htmlTemplate, String jsonData) {
		return this;
	}
	/**
	 * Inserts the provided element as the first child of each of the set of matched elements.
	 * @param htmlOrElement - HTML, an Element or an Array of Elements
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Prepend(Object htmlOrElement) {
		return this;
	}
	/**
	 * Inserts the rendered template as the first child of each of the set of matched elements. 
	 * @param htmlTemplate - Template string
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement RenderPrepend(String htmlTemplate) {
		// Unlike RenderBefore, RenderAfter and RenderAppend, this takes no jsonData argument.
		return this;
	}
	/**
	 * Removes all child nodes from the set of matched elements.
	 * <br>
	 * S.Empty()
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Empty() {
		return this;
	}
	/**
	 * Removes the set of matched elements from the DOM.
	 * <br>
	 * S.Remove()
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Remove() {
		return this;
	}
	/**
	 * Scroll view page
	 */
	public void Scroll() {
		
	}
	/**
	 * Returns the number of matched elements
	 */
	public int Length() {
		// Returns 0 whatever the selection.
		return 0;
	}
	/**
	 * adds multiple styles using a map<p>
	 * note that the CamelCase tag must be used.</p>
	 * <code>
	 * <br>
	 * Dim MandStyle As Map = CreateMap()<br>
	 * MandStyle.Put("fontWeight", "bold")<br>
	 * MandStyle.Put("color", "red")<br>
	 * S.SetStyle(BANano.ToJson(MandStyle))
	 * </code>
	 * @param jsonString
	 */
	public void SetStyle(String jsonString) {
		
	}
	/**
	 * Get a style with CamelCase<br>
	 * 
	 * @note Note that the tag must be with CamelCase
	 * 
	 * @param property
	 * @return value of tag
	 */
	public String GetStyle(String property) {
		return "";
	}
	/**
	 * Get the children of an element
	 * @param filter - Optional filter
	 * @return The children as BANano Elements
	 */
	public BANanoElement[] Children(String filter) {
		// Returns null, not an empty array. Java callers must check for null before reading its
		// length.
		return null;
	}
	/**
	 * Returns an element from the selection
	 * @param target - the element to return
	 * @return BANanoElement
	 */
	public BANanoElement Get(Object target) {
		// Returns null for any target.
		return null;
	}
	/**
	 * Get the siblings of each element in the set of matched elements, optionally filtered by a selector.
	 * @param filter - Optional filter
	 * @return The siblings as BANano Elements
	 */
	public BANanoElement[] Siblings(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * For each element in the set, get the first element that matches the selector by testing the element itself and traversing up through its ancestors in the DOM tree. 
	 * @param filter - selector;
	 * @return The matching BANano Elements
	 */
	public BANanoElement[] Closest(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * Filters the set of matched elements.
	 * @param filter - selector;
	 * @return The matching BANano Elements
	 */
	public BANanoElement[] Filter(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * Finds the descendants of each element in the set of matched elements.
	 * @param filter - selector;
	 * @return The matching BANano Elements
	 */
	public BANanoElement[] Find(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * Gets the first element in the element.
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement First() {
		// Returns null, not this.
		return null;
	}
	/**
	 * Gets the last element in the element.
	 * @return The BANano Element to be able to chain with RunMethod(), HandleEvents(), On()
	 */
	public BANanoElement Last() {
		// Returns null, not this.
		return null;
	}
	/**
	 * Removes elements from the set of matched elements.
	 * @param filter - selector;
	 * @return The remaining BANano Elements
	 */
	public BANanoElement[] Not(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * Gets the parent of each element in the current set of matched elements, optionally filtered by a selector.
	 * @param filter - optional filter
	 * @return The parents as BANano Elements
	 */
	public BANanoElement[] Parent(String filter) {
		// Returns null, as Children does.
		return null;
	}
	/**
	 * Returns the element as a BANanoObject
	 * @return a BANanoObject
	 */
	public BANanoObject ToObject() {
		// Returns null.
		return null;
	}
	/**
	 * Wraps the element in the given HTML
	 * @return a BANanoElement
	 */
	public BANanoElement Wrap(String html) {
		// Returns null, unlike the methods that return this for chaining.
		return null;
	}
	
	//raw JS
	public void AddEventListener(String eventName, Object callbackMethod, Object options) {
		
	}
	/**
	 * Raw JS - recommanded to use S.On() instead
	 * @param eventName - eg. resize 
	 * @param callbackMethod - eg. "window_resize"
	 * @param option - extra behaviour
	 */
	public void RemoveEventListener(String eventName, Object callbackMethod, Object option) {
		
	}
	/**
	 * Raw JS - recommanded to use S.On() instead
	 * @param eventName - eg. resize 
	 * @param callbackMethod - eg. "window_resize"
	 * @param options - extra behaviour as a BANanoObject
	 */
	public void AddEventListener2(String eventName, Object callbackMethod, BANanoObject options) {
		
	}
	/**
	 * Empty body; eventName and params are ignored.
	 */
	public void AddEventListenerOpen(String eventName, Object params) {
		
	}
	/**
	 * Empty body; eventName and params are ignored.
	 */
	public void AddEventListenerOpenAsync(String eventName, Object params) {
		
	}
	public void CloseEventListener() {
		
	}
	//properties
	public double ClientHeight() {
		return 0.0;
	}
	public double ClientLeft() {
		return 0.0;
	}
	public double ClientTop() {
		return 0.0;
	}
	public double ClientWidth() {
		return 0.0;
	}
	public double OffsetHeight() {
		return 0.0;
	}
	public double OffsetLeft() {
		return 0.0;
	}
	public double OffsetTop() {
		return 0.0;
	}
	public double OffsetWidth() {
		return 0.0;
	}
	public double ScrollHeight() {
		return 0.0;
	}
	public double GetScrollLeft() {
		return 0.0;
	}
	/**
	 * Stores nothing: GetScrollLeft still returns 0.0 afterwards.
	 */
	public void SetScrollLeft(double x) {
		
	}
	public double GetScrollTop() {
		return 0.0;
	}
	/**
	 * Stores nothing: GetScrollTop still returns 0.0 afterwards.
	 */
	public void SetScrollTop(double y) {
		
	}
	public double ScrollWidth() {
		return 0.0;
	}
	public void LoadLayout(String layoutName) {
		
	}
	public void LoadLayoutAppend(String layoutName) {
		
	}
	/**
	 * Returns 0L for any layout, whether or not emptyTargetFirst is set.
	 */
	public long LoadLayoutArray(String layoutName, boolean emptyTargetFirst) {
		return 0L;
	}
	/**
	 * Returns null, not an empty List.
	 */
	public List Attributes() {
		return null;
	}
	/**
	 * Empty body; the element and index passed in are not kept.
	 */
	public void EachStart(BANanoElement element, int index) {
		
	}
	public void EachEnd() {
		
	}
	/**
	 * Returns the files of the element
	 */
	public List Files() {
		// Returns null, not an empty List.
		return null;
	}
}
