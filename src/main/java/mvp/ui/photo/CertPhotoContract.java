/*
 * Declares the view side of the photo submit screen: click handlers, a uri-to-path helper, and
 * callbacks for upload and submit results.
 */
package mvp.ui.photo;

import android.net.Uri;

import mvp.base.IBaseView;

public interface CertPhotoContract {

    interface View extends IBaseView {
        void clickFront();

        void clickBehind();

        void clickHand();

        void clickPush();

        String getPathFromUri(Uri contentURI, int requestCode);

        void uploadQiniuSuccess(String type, String key, String path);

        void pushSucc();

        void changeSucc();
    }

}
