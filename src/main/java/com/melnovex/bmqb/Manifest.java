package com.melnovex.bmqb;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission name, prefixed with this package so it is unique.
     */
    public static final String JPUSH_MESSAGE="com.melnovex.bmqb.permission.JPUSH_MESSAGE";
  }
}
