/*
 * Maps page paths to full addresses through DataModel, forwards server switching to it, and
 * downloads files with an AsyncTask that reports through DownloadCallback. It keeps no state of
 * its own.
 */
package com.melnovex.bmqb.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Web addresses of the older screens. The pages live on the mobile-web host of DataModel, so
 * "/about/faq" becomes DataModel.getMobileUrl("/about/faq").
 */
public class ApiUrls {

    /**
     * getUrl, buildUrl and getWebUrl behave the same: each returns DataModel.getMobileUrl(path)
     * unchanged.
     */
    public static String getUrl(String path) {
        return DataModel.getMobileUrl(path);
    }

    public static String buildUrl(String path) {
        return DataModel.getMobileUrl(path);
    }

    public static String getWebUrl(String path) {
        return DataModel.getMobileUrl(path);
    }

    /** Stores the server set ("production", "staging" or "alpha"), as DataModel.setDomain does. */
    public static void switchServer(String domain, Context context) {
        DataModel.setDomain(domain, context);
    }

    public interface DownloadCallback {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailure();
    }

    /**
     * Downloads the file into the app's download folder on a background thread. onProgress and
     * onSuccess run on the main thread; onFailure runs on the download thread.
     */
    public static AsyncTask downloadApk(final Context context, String url, final DownloadCallback callback) {
        // The started task is returned so the caller can cancel it; cancelling stops the copy loop
        // at the next buffer.
        return new AsyncTask<String, Integer, File>() {
            @Override
            protected File doInBackground(String... params) {
                String urlStr = params[0];
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
                    connection.connect();
                    // getContentLength gives -1 when the server sends no length, and then no
                    // progress is published.
                    long total = connection.getContentLength();
                    File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    // The file name is the part of the URL after the last slash, so
                    // ".../pkg/app.apk" saves as "app.apk" and replaces an earlier file of that
                    // name.
                    File apkFile = new File(dir, urlStr.substring(urlStr.lastIndexOf("/") + 1));
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[1024 * 10];
                        long sum = 0;
                        int read;
                        // isCancelled is checked on each round. A cancelled task still returns the
                        // file, but AsyncTask then calls onCancelled instead of onPostExecute, so
                        // onSuccess is not reached.
                        while ((read = in.read(buffer)) != -1 && !isCancelled()) {
                            out.write(buffer, 0, read);
                            sum += read;
                            if (total > 0) {
                                // Percent of bytes read: 5120 of 20480 bytes gives 25. The long
                                // arithmetic keeps sum * 100 from overflowing for large files.
                                publishProgress((int) (sum * 100L / total));
                            }
                        }
                    }
                    return apkFile;
                } catch (Exception e) {
                    // Any exception, from connecting, opening the file or writing, lands here and
                    // returns null, so onPostExecute skips onSuccess.
                    callback.onFailure();
                    return null;
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                callback.onProgress(values[0]);
            }

            @Override
            protected void onPostExecute(File file) {
                if (file != null) {
                    callback.onSuccess(file);
                }
            }
        }.execute(url);
    }
}
