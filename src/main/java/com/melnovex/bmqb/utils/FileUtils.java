/*
 * File helpers for React Native patch packages: writing a stream to a file and unpacking a zip
 * into a directory. Both create missing directories with createOrExistsDir and copy through the
 * shared 8 KB copy loop. Both log a failure and return false, and both close their streams with
 * closeQuietly.
 */
package com.melnovex.bmqb.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类（RN 补丁包的写入与解压）
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * 目录存在或创建成功时返回 true
     */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        // An existing path that is a plain file gives false rather than being treated as a
        // directory.
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }

    /**
     * 把输入流写入文件，写完后关闭输入流
     */
    public static boolean writeFileFromIS(File file, InputStream is, boolean append) {
        if (file == null || is == null) {
            return false;
        }
        // A bare file name has no parent, so no directory is created for it.
        if (file.getParentFile() != null && !createOrExistsDir(file.getParent())) {
            return false;
        }
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file, append));
            copy(is, os);
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "write " + file + " failed: " + e.getMessage());
            return false;
        } finally {
            // The input stream is closed on every path, including failure, so callers must not
            // reuse it.
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * 把 zip 文件解压到目录 dir，已存在的同名文件被覆盖
     */
    public static boolean decompression(String zipPath, String dir) {
        if (!createOrExistsDir(dir)) {
            return false;
        }
        ZipInputStream zis = null;
        try {
            // The trailing separator keeps the prefix check exact. With root patch/, an entry that
            // resolves to patch2/a does not match.
            String root = new File(dir).getCanonicalPath() + File.separator;
            zis = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // 不解压到目标目录以外
                if (!out.getCanonicalPath().startsWith(root)) {
                    // Entries that resolve outside root are skipped, and the method still returns
                    // true for the rest.
                    continue;
                }
                if (entry.isDirectory()) {
                    createOrExistsDir(out.getPath());
                } else {
                    if (out.getParentFile() != null) {
                        createOrExistsDir(out.getParent());
                    }
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                    try {
                        // copy reads only to the end of the current entry. Only the per-file
                        // output stream is closed here, which leaves the zip stream open for the
                        // next entry.
                        copy(zis, os);
                    } finally {
                        closeQuietly(os);
                    }
                }
                zis.closeEntry();
            }
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "unzip " + zipPath + " failed: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(zis);
        }
    }

    private static void copy(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        // Flushes but does not close either stream; closing is left to the caller.
        os.flush();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
