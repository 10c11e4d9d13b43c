/*
 * Shows a progress dialog while downloading an APK from a URL into the app's external Downloads
 * directory, then starts its install. Showing the dialog starts a DownLoadAsyncTask, which the
 * shared instance keeps so cancelling the dialog can cancel it. The task streams the response in
 * 10 KB chunks and publishes whole-percent progress to the dialog. On completion it installs the
 * file or shows a failure toast, then dismisses the dialog either way.
 */
package com.melnovex.mobile.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.mobile.R;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.view.PromptManager;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadDialog {
    /**
     * Task started by the most recent update call, replaced each time a dialog is shown.
     */
    DownLoadAsyncTask mTask;

    /**
     * Holder idiom: DIALOG is created once, when DialogLoader is first initialised by this call,
     * with class initialisation making that creation thread-safe.
     */
    public static DownLoadDialog getInstance(){
        return DialogLoader.DIALOG;
    }

    public void update(Context context, String url, Boolean isForce){
        // A forced update makes the dialog non-cancelable, so back cannot stop the download, and
        // outside touches never cancel. The progress bar is determinate with a maximum of 100,
        // matching the task's percentages.
        new MaterialDialog.Builder(context)
                .title(R.string.loading_apk)
                .content(R.string.isLoading)
                .contentGravity(GravityEnum.CENTER)
                .progress(false, 100, false)
                .cancelable(!isForce)
                .canceledOnTouchOutside(false)
                .showListener(dialogInterface -> {
                    MaterialDialog myDialog = (MaterialDialog) dialogInterface;
                    // Started from the show listener, so the task always gets the dialog that is
                    // already on screen.
                    mTask = new DownLoadAsyncTask(context, myDialog);
                    mTask.execute(url);
                })
                .cancelListener(dialogInterface -> {
                    // The isCancelled check avoids cancelling twice; cancel(true) also interrupts
                    // the background thread.
                    if (!mTask.isCancelled()){
                        mTask.cancel(true);
                    }
                }).show();

    }

    private static class DialogLoader{
        private static final DownLoadDialog DIALOG = new DownLoadDialog();
    }

    class DownLoadAsyncTask extends AsyncTask<String, Integer, File> {

        private Context mContext;
        private final MaterialDialog mDialog;

        public DownLoadAsyncTask(Context context, MaterialDialog dialog){
            this.mContext = context;
            this.mDialog = dialog;
        }

        @Override
        protected File doInBackground(String... params) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                String urlStr = params[0];
                URL url = new URL(urlStr);
                // The opened connection goes through HttpInstrumentation before use.
                HttpURLConnection httpcon = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                httpcon.setRequestMethod("GET");
                httpcon.setDoOutput(false);
                httpcon.setConnectTimeout(10000);
                httpcon.setReadTimeout(10000);
                httpcon.setRequestProperty("Connection", "Keep-Alive");
                httpcon.setRequestProperty("Charset", "UTF-8");
                // Identity encoding asks the server not to compress, so Content-Length counts the
                // same bytes the loop reads and the percentage stays right.
                httpcon.setRequestProperty("Accept-Encoding", "identity");
                httpcon.connect();
                // getContentLength gives -1 when the length is unknown, in which case progress
                // stays 0.
                long bytetotal = httpcon.getContentLength();
                long bytesum = 0;
                in = httpcon.getInputStream();
                File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // The file is named after the URL text following the last slash; a URL ending in
                // /app.apk saves app.apk.
                String apkName = urlStr.substring(urlStr.lastIndexOf("/") + 1, urlStr.length());
                File apkFile = new File(dir, apkName);

                out = new FileOutputStream(apkFile);
                byte byt[] = new byte[1024*10];
                int byteread = 0;
                int oldProgress = 0;
                while ((byteread = in.read(byt)) != -1) {
                    bytesum += byteread;
                    out.write(byt, 0, byteread);
                    // Multiplying before dividing, in long, keeps precision: 512,000 of 2,000,000
                    // bytes gives 51,200,000 / 2,000,000 = 25.
                    int progress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : 0;
                    // 如果进度与之前进度相等，则不更新
                    if (progress != oldProgress){
                        publishProgress(progress);
                    }
                    oldProgress = progress;
                }
                return apkFile;
            } catch (Exception e) {
                mDialog.dismiss();
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            // Reached only after an exception; the null result makes onPostExecute show the
            // failure toast.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Once the dialog is cancelled, later progress values are ignored.
            if (mDialog != null && !mDialog.isCancelled()){
                mDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means the download failed.
            if (file != null){
                AppUtil.installAPk(mContext, file);
            } else {
                PromptManager.showToast(mContext, mContext.getString(R.string.down_fail));
            }
            if (mDialog != null){
                mDialog.dismiss();
            }
        }
    }

}
