// Stand-in for React Native's WritableMap (com.facebook.react.bridge; RN can't run on the JVM).
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putMap(String key, WritableMap value);

    HashMap<String, Object> toHashMap();
}
