// Stand-in for React Native's ReactApplication (com.facebook.react; RN needs its native JS engine, which
// can't run on the JVM).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
