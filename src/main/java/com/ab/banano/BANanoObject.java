package com.ab.banano;

import anywheresoftware.b4a.BA;

/**
 * A JavaScript object as B4X code for the browser sees it.
 */
@BA.ShortName("BANanoObject")
public class BANanoObject {
}
