// Stand-in for the B4X host's List wrapper: the members the library calls, over a java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {

	private java.util.List<Object> mList;

	public void Initialize() {
		mList = new ArrayList<Object>();
	}

	public int getSize() {
		return mList.size();
	}

	public Object Get(int Index) {
		return mList.get(Index);
	}

	public void Add(Object Item) {
		mList.add(Item);
	}
}
