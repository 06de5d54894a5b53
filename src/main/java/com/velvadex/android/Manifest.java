/*
 * Holds this build's custom Android permission names as string constants, grouped under the nested
 * permission class.
 */
package com.velvadex.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.mapmyhikeplus.android2.permission.C2D_MESSAGE";
    public static final String MAPS_RECEIVE = "com.mapmyhikeplus.android2.permission.MAPS_RECEIVE";
  }
}
