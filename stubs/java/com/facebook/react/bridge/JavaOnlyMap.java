// Stand-in for React Native's JavaOnlyMap (com.facebook.react.bridge; RN can't run on the JVM): a WritableMap
// kept in Java.
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * Keeps entries in a HashMap. An int is stored as a double, and toHashMap turns nested maps into
 * HashMaps by recursion.
 */
public class JavaOnlyMap implements WritableMap {
    private final HashMap<String, Object> mBackingMap = new HashMap<>();

    @Override
    public void putNull(String key) {
        mBackingMap.put(key, null);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putDouble(String key, double value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        mBackingMap.put(key, (double) value);
    }

    @Override
    public void putString(String key, String value) {
        mBackingMap.put(key, value);
    }

    @Override
    public void putMap(String key, WritableMap value) {
        mBackingMap.put(key, value);
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> copy = new HashMap<>();
        for (String key : mBackingMap.keySet()) {
            Object value = mBackingMap.get(key);
            copy.put(key, value instanceof WritableMap ? ((WritableMap) value).toHashMap() : value);
        }
        return copy;
    }

    @Override
    public String toString() {
        return mBackingMap.toString();
    }
}
