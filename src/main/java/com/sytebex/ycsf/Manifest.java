package com.sytebex.ycsf;

public final class Manifest {
  public static final class permission {
    /**
     * Full name of the app's custom JPUSH_MESSAGE permission.
     */
    public static final String JPUSH_MESSAGE = "com.sytebex.ycsf.permission.JPUSH_MESSAGE";
  }
}
