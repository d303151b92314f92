/*
 * Binding id table holding only the _all entry, whose value is 0.
 */
package com.mk.applocker;

public class BR {

  public static final int _all = 0;

}
