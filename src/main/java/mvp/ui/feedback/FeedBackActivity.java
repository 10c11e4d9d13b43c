/*
 * Collects feedback text of at most 200 characters and up to three picked pictures, then hands
 * them to the presenter for submission. A picked picture is decoded and saved again as a PNG file
 * under the app's external "Image" directory. Its path is then added to mImagePaths and shown as a
 * ShowImageView thumbnail, whose delete button calls back clickDel. Submitting builds a
 * FeedbackFormsBean from the text and the path list, opens a progress dialog and calls the
 * presenter, which later answers with pushSuccess or pushFail. The "forms" intent extra read in
 * onCreate is passed unchanged to the presenter.
 */
package mvp.ui.feedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityFeedBackBinding;
import com.melnovex.bmqb.model.FeedbackFormsBean;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.utils.ImageUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.sentry.Sentry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import mvp.base.BaseActivity;

/**
 * 意见反馈界面
 */
@Route(path = "/app/feedback")
public class FeedBackActivity extends BaseActivity implements FeedBackContract.View, ShowImageView.ClickDelListener {

    /**
     * Request code for the picture picker; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int REQUEST_IMAGE = 2;
    /**
     * Maximum feedback length; tvLimit shows what is left, e.g. 150 typed characters show 50.
     */
    private static final int MAX_COUNT = 200;
    private final static String JSJ_FORMS_ID = "vHxlRq";
    public static final String FORMS = "forms";
    /**
     * Paths of the saved copies in the order they were added; a size of 3 hides the add button and
     * blocks the picker.
     */
    private List<String> mImagePaths = new ArrayList<>();
    private ActivityFeedBackBinding mActivityBinding;
    private FeedBackContract.Presenter mPresenter;
    /**
     * Set by onTextChanged, which runs before afterTextChanged reads its length.
     */
    private CharSequence mText;
    private String mforms;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter is refreshed on every change. Past 200 characters the character before
            // the cursor (with any selection) is deleted and the text is set back on the field.
            // Both changes run this watcher again, so typing a 201st character at the end leaves
            // 200 and a counter of 0.
            int editStart = mActivityBinding.etFeedback.getSelectionStart();
            int editEnd = mActivityBinding.etFeedback.getSelectionEnd();
            mActivityBinding.tvLimit.setText(String.valueOf(MAX_COUNT - (mText.length())));
            if (mText.length() > MAX_COUNT) {
                s.delete(editStart - 1, editEnd);
                mActivityBinding.etFeedback.setText(s.toString());
                DialogManager.showToast(mContext, "字数超过限制");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before bindingData and the toolbar setup, which read
        // mActivityBinding.
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        mToolbarBinding = mActivityBinding.toolbar;
        mforms = getIntent().getStringExtra(FORMS);
        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.feedback_title));
        mSnackAttach = mActivityBinding.mainContent;
        // The presenter calls back this activity and shares the single FeedBackModel instance.
        mPresenter = new FeedBackPresenter(this, FeedBackModel.getInstance());
        mActivityBinding.setHandler(this);
        // From here on every edit goes through the length check in textWatcher.
        mActivityBinding.etFeedback.addTextChangedListener(textWatcher);
    }

    private void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                Uri fileUri = data.getData();
                // Null when MediaStore has no file path, which sends decoding through the content
                // resolver below.
                String localPath = getRealPathFromURI(fileUri);
                Logger.i("bmqb", "localPath -> " + localPath);
                String filePath;
                try {
                    // The current time in the name gives each pick its own file, e.g.
                    // feedback_<millis>.png, so the paths in mImagePaths stay distinct.
                    filePath = AppContext.INSTANCE.getExternalFilesDir("Image").getPath() + File.separator + "feedback_" + System.currentTimeMillis() + ".png";
                    Logger.i("bmqb", filePath);
                    // Without a file path the picture is read through its uri.
                    Bitmap bitmap;
                    if (localPath != null) {
                        bitmap = ImageUtil.getBitmapByFile(new File(localPath));
                    } else {
                        try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                    }
                    // A picture that cannot be decoded is turned into an IOException so it takes
                    // the same toast path as a failed save.
                    if (bitmap == null) {
                        throw new IOException("no picture at " + fileUri);
                    }
                    // The path is recorded and a thumbnail added only after the copy is written; a
                    // failure leaves the list unchanged.
                    ImageUtil.saveImageToSD(mContext, filePath, bitmap, 50);
                    mImagePaths.add(filePath);
                    ShowImageView showImageView = new ShowImageView(mContext, filePath);
                    showImageView.setClickDelListener(this);
                    mActivityBinding.llImgList.addView(showImageView);
                    if (!mActivityBinding.llImgList.isShown()) {
                        mActivityBinding.llImgList.setVisibility(View.VISIBLE);
                    }
                    // At the third picture the add button is hidden and the tip changes; clickDel
                    // restores both.
                    if (mImagePaths.size() == 3) {
                        mActivityBinding.ivAddImage.setVisibility(View.GONE);
                        mActivityBinding.tvTips.setText(getString(R.string.feedback_limit_tips));
                    }
                } catch (IOException e) {
                    // The error is reported to Sentry and the user sees a save-failed toast; no
                    // thumbnail is added.
                    Sentry.capture(e);
                    e.printStackTrace();
                    DialogManager.showToast(mContext, "图片保存失败");
                }
            }
        }
    }

    /**
     * Resolves a picked content URI to a file path through the MediaStore DATA column; with no
     * cursor, falls back to the URI's own path; null when the cursor holds no path.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                // An empty cursor or a missing DATA column (index -1) yields null instead of a
                // path.
                result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 点击图片添加
     */
    @Override
    public void addImageClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage permission is requested on every tap; if it is refused, nothing happens.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                // With three pictures already saved, the limit tip is shown instead of opening the
                // picker.
                if (mImagePaths.size() == 3) {
                    DialogManager.showToast(mContext, getString(R.string.feedback_limit_tips));
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // The chosen picture comes back through onActivityResult with REQUEST_IMAGE.
                    startActivityForResult(intent, REQUEST_IMAGE);
                }
            }
        });
    }

    /**
     * 点击反馈
     */
    @Override
    public void feedbackPushClick() {
        String text = mActivityBinding.etFeedback.getText().toString();
        // Empty text shows a prompt and sends nothing; pictures alone are not enough, but text
        // without pictures is.
        if (!TextUtils.isEmpty(text)) {
            FeedbackFormsBean bean = new FeedbackFormsBean();
            bean.setText(text);
            bean.setImages(mImagePaths);
            // The presenter closes this dialog in both its success and failure callbacks.
            DialogManager.showProgressDialog(mContext);
            mPresenter.postJsjForms(JSJ_FORMS_ID, bean, mforms);
        } else {
            DialogManager.showToast(this, getString(R.string.feedback_push_tips));
        }
    }

    /**
     * 提交反馈成功
     */
    @Override
    public void pushSuccess() {
        DialogManager.showToast(mContext, getString(R.string.feedback_push_success));
        // The screen closes only on success.
        finish();
    }

    @Override
    public void pushFail() {
        // On failure the screen stays open with its text and pictures, so the user can send again.
        DialogManager.showToast(mContext, getString(R.string.feedback_push_fail));
    }

    @Override
    public void clickDel(String path) {
        // The thumbnail has already hidden itself; here only the path is dropped and the add
        // button and tip are restored, whatever the remaining count.
        if (!mImagePaths.isEmpty()) {
            mImagePaths.remove(path);
            mActivityBinding.ivAddImage.setVisibility(View.VISIBLE);
            mActivityBinding.tvTips.setText(getString(R.string.feedback_add_image));
        }
    }
}
