// Stand-in for React Native's JavaScriptModule (com.facebook.react.bridge; RN can't run on the JVM).
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
