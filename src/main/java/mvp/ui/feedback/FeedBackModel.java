/*
 * Builds and sends a feedback submission. Each image path becomes a multipart PNG part, and the
 * text, stored mobile value, "Android", forms value, parts and form id go to the network API's
 * jsjForms call with basic credentials. RetrofitClient.getNetResult delivers the outcome to the
 * given callback. One instance is shared through a holder class.
 */
package mvp.ui.feedback;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.FeedbackFormsBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.Logger;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.base.BaseModel;
import mvp.base.ICallback;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackModel extends BaseModel {
    private FeedBackModel() {
    }

    public static FeedBackModel getInstance() {
        return SingleTonHolder.INSTANCE;
    }

    void postJsjForms(String formId, FeedbackFormsBean bean, String forms, ICallback iCallback) {
        Logger.i("net", "postJsjForms");
        File file;
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts are named from field_2 upward in list order, e.g. three pictures give field_2,
        // field_3 and field_4; each part's file name is the full path.
        int index = 2;
        // A null or empty image list sends the form with no image parts.
        if (bean.getImages() != null && !bean.getImages().isEmpty()) {
            for (String filePath : bean.getImages()) {
                file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("field_" + (index++), filePath, requestBody);
                parts.add(part);
            }
        }
        // Reads the "mobile" setting, falling back to the literal "mobile" when nothing is stored.
        String mobile = ConfigManager.getStringValue(AppContext.INSTANCE, "mobile", "mobile");
        Observable<BaseBean> observable = RetrofitClient.getNetApi().jsjForms(Credentials.basic("YOUR_API_KEY", "YOUR_API_SECRET")
                , bean.getText()
                , mobile
                , "Android"
                , forms
                , parts
                , formId);
        RetrofitClient.getNetResult(iCallback, observable);
    }

    /**
     * The holder is initialised on the first getInstance call, and class initialisation creates
     * INSTANCE exactly once.
     */
    private static class SingleTonHolder {
        private static final FeedBackModel INSTANCE = new FeedBackModel();
    }

}
