// Stand-in for the B4X host's base class of wrapped objects; the library calls none of its members.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
}
