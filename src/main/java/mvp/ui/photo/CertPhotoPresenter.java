/*
 * Uploads certification photos and submits certificate-change requests, passing results back to a
 * CertPhotoContract.View. getQiniuToken must succeed first: it stores the upload token in
 * qiniuToken, which handleImg checks before doing anything. handleImg finds a local file from
 * either a gallery result or a camera file. dealwithImg passes that file through
 * CertPhotoUtils.lubanImg and uploads the file it gets back with the stored token, and the view
 * receives the upload key. The two change methods forward to CertPhotoModel and turn its callback
 * into view calls.
 */
package mvp.ui.photo;

import android.content.Intent;
import android.text.TextUtils;

import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.model.QiniuTokenBean;
import com.melnovex.bmqb.utils.CertPhotoUtils;
import com.melnovex.mobile.bean.JsonModel;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.List;

import mvp.base.ICallback;

public class CertPhotoPresenter {
    private final CertPhotoContract.View mView;
    private final CertPhotoModel mModel;
    /**
     * Set only by a successful getQiniuToken response and null until then, so any handleImg call
     * before that shows a toast and uploads nothing.
     */
    private String qiniuToken;

    CertPhotoPresenter(CertPhotoContract.View view, CertPhotoModel model) {
        mView = view;
        mModel = model;
    }

    /**
     * For gallery results the view turns the Intent's Uri into a path; camera results use the file
     * the caller created and are ignored when it is null. Any other request code does nothing.
     */
    public void handleImg(Intent data, int requestCode, File file, final String type) {
        if (TextUtils.isEmpty(qiniuToken)) {
            mView.showToast("无法获取七牛token");
            return;
        }
        if (requestCode == CertPhotoActivity.REQUEST_IMAGE) {
            final String path = mView.getPathFromUri(data.getData(), requestCode);
            File sourceFile = new File(path);
            dealwithImg(sourceFile, type, path);
        } else if (requestCode == CertPhotoActivity.REQUEST_CAMERA) {
            if (file != null) {
                final String path = file.getAbsolutePath();
                dealwithImg(file, type, path);
            }
        }
    }

    private void dealwithImg(File sourceFile, final String type, final String path) {
        // The progress dialog is closed only in the upload completion handler, on success and on
        // failure alike.
        mView.showProgressDialog();
        final UploadManager uploadManager = DataModel.getUploadManager();
        CertPhotoUtils.lubanImg(sourceFile,
                file -> uploadManager.put(file, CertPhotoUtils.getQiniuKey(type),
                        qiniuToken,
                        (key, info, response) -> {
                            // A null or unsuccessful response info counts as failure. On success
                            // the view gets the type, the key the upload reports and the original
                            // local path, not the path of the processed file.
                            if (info != null && info.isOK()) {
                                mView.uploadQiniuSuccess(type, key, path);
                            } else {
                                mView.showToast("上传失败");
                            }
                            mView.closeProgressDialog();
                        }, new UploadOptions(null, null, false, (key, percent) -> {
                        }, null)));
    }

    public void getQiniuToken() {
        mModel.getQiniuToken(new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // A null payload leaves any earlier token in place.
                if (null != data) {
                    QiniuTokenBean bean = (QiniuTokenBean) data;
                    qiniuToken = bean.getUptoken();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });
    }

    public void changeMobileCertPhoto(String mobile, String vcode, List<String> idList) {
        mModel.changeMobileCertPhoto(mobile, vcode, idList, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                // The response payload is ignored; only success or failure matters here.
                mView.pushSucc();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });

    }

    public void changeBankcardCertPhoto(String bankcardId, String newBankcardId, List<String> idList) {
        mModel.changeBankcardCertPhoto(bankcardId, newBankcardId, idList, new ICallback() {
            @Override
            public void onSuccess(JsonModel data) {
                mView.changeSucc();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(msg);
            }
        });

    }
}
