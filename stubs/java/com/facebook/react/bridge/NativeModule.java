// Stand-in for React Native's NativeModule (com.facebook.react.bridge; RN can't run on the JVM).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
