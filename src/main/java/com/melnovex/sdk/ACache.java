/*
 * Stores string values as files in an ACache subdirectory of the app's cache directory, one file
 * per key, behind one shared instance that is created lazily.
 */
package com.melnovex.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * 简单的文件缓存：每个 key 存成缓存目录 ACache 下的一个文件。
 */
public class ACache {
    private static final String CACHE_DIR = "ACache";
    /**
     * Created once by get and reused by every later caller.
     */
    private static ACache sInstance;
    private final File mCacheDir;

    /**
     * Creates the directory up front so that put can open files inside it.
     */
    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            // Uses the application context, so the instance holds no reference to an Activity.
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), CACHE_DIR));
        }
        return sInstance;
    }

    /**
     * Replaces any value stored under key. A failed write is printed and leaves no value.
     */
    public void put(String key, String value) {
        // The file name is the decimal hash code of the key, so key must not be null.
        File file = new File(mCacheDir, String.valueOf(key.hashCode()));
        OutputStreamWriter out = null;
        try {
            // Opening with FileOutputStream truncates any earlier file, which is how the old value
            // is replaced.
            out = new OutputStreamWriter(new FileOutputStream(file), Charset.forName("UTF-8"));
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close may have lost buffered text, so the partial file is deleted
                    // as well.
                    file.delete();
                }
            }
        }
    }
}
