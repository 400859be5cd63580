package com.torvavia.soundcollection;

/**
 * Binding variable ids of the app. They are the same numbers as com.dallalix.lego.BR and
 * com.dallalix.lego.fast.BR, since the bindings of all three share one id space: _all is 0 and the
 * others follow in alphabetical order of name.
 */
public class BR {
  public static final int _all = 0;

  public static final int dialogModel = 1;

  public static final int isClock = 2;

  public static final int isSelected = 3;

  public static final int item = 4;

  public static final int itemModel = 5;

  public static final int m = 6;

  public static final int url = 7;

  public static final int userInfo = 8;

  public static final int viewModel = 9;

  public static final int viewRef = 10;

  public static final int vipRemainingDays = 11;
}
