package me.daldelia.telnovel;

/**
 * The binding variable ids a databinding build generates for this app: _all is 0 and the others
 * follow in name order. The checked-in binding classes (me.daldelia.telnovel.databinding) use these
 * numbers, some of them written as literals (vm is 11, event 7, ...).
 */
public class BR {
  public static final int _all = 0;

  public static final int booking = 1;

  public static final int bookingFilter = 2;

  public static final int channel = 3;

  public static final int channelFilter = 4;

  public static final int city = 5;

  public static final int data = 6;

  public static final int event = 7;

  public static final int hintString = 8;

  public static final int message = 9;

  public static final int venue = 10;

  public static final int vm = 11;
}
