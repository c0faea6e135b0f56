// Stand-in for the B4X host's Map wrapper: the members the library calls, over a java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {

	private java.util.Map<Object, Object> mMap;

	public void Initialize() {
		mMap = new LinkedHashMap<Object, Object>();
	}

	public Object GetDefault(Object Key, Object DefaultValue) {
		return mMap.getOrDefault(Key, DefaultValue);
	}

	public Object Put(Object Key, Object Value) {
		return mMap.put(Key, Value);
	}
}
