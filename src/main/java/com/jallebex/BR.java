/*
 * Integer ids for the bindable variables, also used as indexes into the mapper's name table.
 */
package com.jallebex;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int drivingData = 2;
}
