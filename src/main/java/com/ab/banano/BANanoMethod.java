package com.ab.banano;

import anywheresoftware.b4a.BA;

/**
 * A Sub of a module, as BANanoVariable.setB4JType receives it.
 */
@BA.Hide
public class BANanoMethod {
}
