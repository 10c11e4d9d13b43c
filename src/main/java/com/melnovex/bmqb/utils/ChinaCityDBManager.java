/*
 * Lazily created singleton that owns one read-only SQLite handle to the bundled city database.
 * openDatabase copies the asset into the app's database directory when no copy exists yet, then
 * opens it. getDatabase returns the handle, and closeDatabase closes and clears it.
 */
package com.melnovex.bmqb.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melnovex.bmqb.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区数据库，首次打开时从 assets 复制到应用数据库目录
 */
public class ChinaCityDBManager {

    private static final String DB_NAME = "china_city.db";
    private static ChinaCityDBManager sInstance;
    private SQLiteDatabase mDatabase;

    public static synchronized ChinaCityDBManager getInstance() {
        if (sInstance == null) {
            sInstance = new ChinaCityDBManager();
        }
        return sInstance;
    }

    public void openDatabase() {
        Context context = AppContext.INSTANCE;
        File dbFile = context.getDatabasePath(DB_NAME);
        try {
            // The copy happens only when no file exists yet; later opens reuse the file already in
            // place.
            if (!dbFile.exists()) {
                dbFile.getParentFile().mkdirs();
                // Writing to a .tmp file and then renaming it means an interrupted copy never
                // leaves a partial file under the real name, so the next open copies again.
                File tmpFile = new File(dbFile.getPath() + ".tmp");
                try (InputStream is = context.getAssets().open(DB_NAME);
                     FileOutputStream fos = new FileOutputStream(tmpFile)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                }
                if (!tmpFile.renameTo(dbFile)) {
                    tmpFile.delete();
                    throw new IOException("rename " + tmpFile.getPath() + " failed");
                }
            }
            mDatabase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (IOException e) {
            // Copy and rename failures are only logged. mDatabase keeps its previous value, so
            // getDatabase may return null.
            Logger.e("ChinaCityDBManager", "open database failed: " + e.getMessage());
        }
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }
}
