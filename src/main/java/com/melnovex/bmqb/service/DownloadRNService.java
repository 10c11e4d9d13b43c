/*
 * Downloads a zipped React Native patch on the IntentService worker thread, unpacks it into the
 * app's external RNPatch folder and sets rn_bundle_flag. It then rebuilds the React host and
 * preloads the BmqbAppRN root view on the main thread. startDownloadRNService packs the URL and
 * patch version into the two extras that onHandleIntent reads back, and intents are handled one at
 * a time. The patch version is saved only after a download returned a file, without waiting for
 * the main-thread reload, and it is saved even when that reload fails.
 */
package com.melnovex.bmqb.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.react.ReactUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.FileUtils;
import com.facebook.react.ReactApplication;

import io.bugtags.agent.instrumentation.HttpInstrumentation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.sentry.Sentry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRNService extends IntentService {

  /**
   * Patch version of the intent being handled; a missing extra reads as 0.
   */
  private int mPatchVersion;

  public static void startDownloadRNService(Context context, String url, int patchVer) {
    Intent intent = new Intent(context, DownloadRNService.class);
    intent.putExtra("RN_BUNDLE_URL", url);
    intent.putExtra("rn_patch_version", patchVer);
    context.startService(intent);
  }

  public DownloadRNService() {
    super("DownloadRNService");
  }

  @Override protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      String url = intent.getStringExtra("RN_BUNDLE_URL");
      mPatchVersion = intent.getIntExtra("rn_patch_version", 0);
      if (!TextUtils.isEmpty(url)) {
        File file = downloadFile(url);
        if (file != null) {
          String rnPatch = getApplicationContext().getExternalFilesDir("RNPatch").getAbsolutePath();
          ReactUtil.mergeImage();
          FileUtils.decompression(file.getAbsolutePath(), rnPatch);
          ConfigManager.setBooleanValue(AppContext.INSTANCE, "rn_bundle_flag", true);

          // React Native objects must be touched on the main thread, so a single dummy item is
          // used to hop there while the worker thread carries on at once.
          Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            try {
              ((ReactApplication) getApplication()).getReactNativeHost().clear();
              ReactNativePreLoader.removeReactRootView("BmqbAppRN");
              ReactNativePreLoader.preLoad(getApplicationContext(), "BmqbAppRN");
            } catch (Exception e) {
              Sentry.capture(e);
              // A failed reload turns is_react off; inside the lambda this is still the service.
              ConfigManager.setBooleanValue(this, "is_react", false);
            }
          });
          ConfigManager.setIntValue(AppContext.INSTANCE, "rn_patch_version", mPatchVersion);
        }
      }
    }
  }

  /**
   * Streams the response body into wan.zip in the app's external Downloads folder, overwriting any
   * earlier file of that name, and returns that file. Any exception, including a 10-second connect
   * or read timeout, yields null. Both streams are closed in finally and close errors are ignored.
   */
  private File downloadFile(String urlStr) {
    FileOutputStream out = null;//输出流
    InputStream in = null;//输入流
    File patchZip = null;
    try {
      URL url = new URL(urlStr);
      HttpURLConnection urlConnection = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
      urlConnection.setRequestMethod("GET");
      urlConnection.setDoOutput(false);
      urlConnection.setConnectTimeout(10 * 1000);
      urlConnection.setReadTimeout(10 * 1000);
      urlConnection.setRequestProperty("Connection", "Keep-Alive");
      urlConnection.setRequestProperty("Charset", "UTF-8");
      urlConnection.setRequestProperty("Accept-Encoding", "gzip, deflate");
      urlConnection.connect();
      in = urlConnection.getInputStream();
      File download =
          getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
      patchZip = new File(download, "wan.zip");
      out = new FileOutputStream(patchZip);
      byte[] buffer = new byte[1024 * 10];
      int byteread;
      while ((byteread = in.read(buffer)) != -1) {
        out.write(buffer, 0, byteread);
      }
    } catch (Exception e) {
      // Null tells onHandleIntent to skip unpacking, even if part of the file was written.
      patchZip = null;
      e.printStackTrace();
    } finally {
      try {
        if (out != null) {
          out.close();
        }
      } catch (IOException e) {
      }
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
      }
    }
    return patchZip;
  }
}
