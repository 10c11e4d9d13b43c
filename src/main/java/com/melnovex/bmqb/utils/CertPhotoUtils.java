/*
 * Static helpers for certificate photos: turning a content URI into a file path, choosing where a
 * camera should write and the URI to hand it, compressing a picture with Luban, building an upload
 * key with a random suffix, and asking for storage and camera permissions. The methods share no
 * state; results that take time or need the main thread come back through callbacks.
 */
package com.melnovex.bmqb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.view.PromptManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Random;

import me.shaohui.advancedluban.Luban;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CertPhotoUtils {

    /**
     * 类说明：通过URI获取图片path
     */
    public static String getPathFromURI(Context context, Uri contentURI, int action) {
        String result;
        // The query result decides the path; a null cursor, an empty cursor or a missing column
        // each fall back to the URI's own path.
        Cursor cursor = context.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            try {
                int idx;
                // Actions 2 and 3 read the video data column; every other action reads the image
                // one.
                if (action == 2 || action == 3) {
                    idx = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                } else {
                    idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                }
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : contentURI.getPath();
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 类说明：7.0以上获取图片路径
     */
    public static void getOutputMediaUriForN(Context context, int type, CameraData cameraData) {
        File mediaStorageDir;
        // From N on, the folder sits at the external storage root; before N it sits under the
        // public Pictures folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "bmqb");
        } else {
            // 创建保存图片的文件夹
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bmqb");
        }
        // 如果创建失败，就换一个地址
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            // If the chosen folder neither exists nor can be made, the app's own Pictures folder
            // is used instead.
            mediaStorageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        String timeStamp = DateUtil.getCurrentDate();
        File mediaFile;
        Uri uri;
        if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".png");
        } else if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        } else {
            // Any other type hands back the folder itself rather than a new file.
            mediaFile = mediaStorageDir;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, a file URI given to another app throws FileUriExposedException, so a
            // FileProvider content URI is used; this authority must match a provider declared for
            // the app.
            uri = FileProvider.getUriForFile(context, "com.melnovex.bmqb.provider", mediaFile);
        } else {
            uri = Uri.fromFile(mediaFile);
        }
        // The callback runs on the caller's thread before this method returns.
        cameraData.callBack(uri, mediaFile);
    }

    public interface CameraData {
        void callBack(Uri uri, File file);
    }

    /**
     * 类说明：通过Luban工具压缩图片
     */
    public static void lubanImg(File source, Action1<File> onCompressed) {
        // The compressed file is delivered on the main thread, and any error is shown as a toast
        // of its message.
        Luban.get(AppContext.INSTANCE)
                .load(source)
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onCompressed, throwable -> PromptManager.showToast(AppContext.INSTANCE, throwable.getMessage()));
    }

    /**
     * 类说明：获取七牛存储key
     */
    public static String getQiniuKey(String type) {
        String accountId = ConfigManager.getIntValue(AppContext.INSTANCE, "account_id") + "";
        // %1s, %2s and %3s are plain string slots with a minimum width of 1, filled in order:
        // account 42 and type front give cert/42_front_ plus eight random characters and .png. An
        // unset account_id reads as 0.
        return String.format("cert/%1s_%2s_%3s.png", accountId, type, getRandomString(8));
    }

    public static String getRandomString(int length) {
        String str = AppContext.INSTANCE.getString(R.string.ocr_id_card_digits);
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Indexes run from 0 to 61, so the resource string must hold at least 62 characters; a
            // length of 0 returns an empty string.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    /**
     * 请求存储读取和相机权限
     */
    public static void requestCertPerssion(Activity activity) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // Nothing happens when both permissions are granted. A denial shows a dialog
                    // that cannot be cancelled: confirm asks again through a new call, and exit
                    // finishes the activity. The dialog therefore repeats until both permissions
                    // are granted or the activity closes.
                    if (!granted) {
                        MaterialDialog canAlertDialog =
                                new MaterialDialog.Builder(activity).title(R.string.prompt_title)
                                        .content("您必须获取相关权限才能进行后续操作")
                                        .canceledOnTouchOutside(false)
                                        .cancelable(false)
                                        .negativeText("退出")
                                        .negativeColorRes(R.color.gray_darker)
                                        .positiveText(R.string.confirm)
                                        .positiveColorRes(R.color.colorPrimary)
                                        .build();
                        canAlertDialog.show();
                        MDButton positiveBtn = canAlertDialog.getActionButton(DialogAction.POSITIVE);
                        MDButton negativeBtn = canAlertDialog.getActionButton(DialogAction.NEGATIVE);
                        positiveBtn.setOnClickListener(view -> {
                            canAlertDialog.dismiss();
                            requestCertPerssion(activity);
                        });
                        negativeBtn.setOnClickListener(v -> {
                            activity.finish();
                        });
                    }
                });
    }
}
