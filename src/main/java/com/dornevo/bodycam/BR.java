/*
 * Holds the binding-variable id table, whose only entry is _all, with value 0.
 */
package com.dornevo.bodycam;

public class BR {
  public static final int _all = 0;
}
