/*
 * Collects three identity photos (front, back and hand-held) and submits their upload keys for
 * either a phone number change or a bank card change, as chosen by the type in the incoming
 * bundle. Each photo slot opens a chooser for camera or gallery, and the result is passed from
 * onActivityResult to the presenter's handleImg. Upload keys come back through uploadQiniuSuccess,
 * which stores one key per slot and enables submit only when all three are set. clickPush sends
 * the keys plus the bundle values through the presenter, and pushSucc or changeSucc then open a
 * shared result screen.
 */
package mvp.ui.photo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityCertPhotoBinding;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.CenterCropGlideRoundTransform;
import com.melnovex.bmqb.utils.CertPhotoUtils;
import com.melnovex.bmqb.utils.DialogManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.base.BaseActivity;

@Route(path = "/app/cert_photo")
public class CertPhotoActivity extends BaseActivity implements CertPhotoContract.View {

    /**
     * Request codes for the gallery pick and the camera capture; they are passed on to the
     * presenter with the result.
     */
    public static final int REQUEST_IMAGE = 2;
    public static final int REQUEST_CAMERA = 3;
    /**
     * Slot tags kept in mImgType and matched again in uploadQiniuSuccess.
     */
    public static final String TYPE_FRONT = "front";
    public static final String TYPE_BEHIND = "behind";
    public static final String TYPE_HAND = "hand";
    /**
     * Values of the bundle's type entry that choose which submit call runs.
     */
    public static final String CHANGE_MOBILE = "change_mobile";
    public static final String UNBIND_BANKCARD = "unbind_bankcard";
    /**
     * Bundle keys for the old and new bank card ids.
     */
    public static final String OLD_BANKCARD = "old_bankcard";
    public static final String NEW_BANKCARD = "new_bankcard";

    private ActivityCertPhotoBinding mBinding;
    private String mFromType;

    private String mMobile;
    private String mVcode;
    private String mOldBankcard;
    private String mNewBankcard;

    /**
     * Upload keys of the three photos; all must be non-empty before submit is enabled.
     */
    private String mFrontKey;
    private String mBehindKey;
    private String mHandKey;

    private CertPhotoPresenter mPresenter;

    /**
     * Slot that a pending camera or gallery result belongs to.
     */
    private String mImgType;

    /**
     * Capture target, kept so the camera result can be handed to the presenter together with
     * mMediaFile.
     */
    private Uri mFileUri;
    private File mMediaFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cert_photo);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        CertPhotoUtils.requestCertPerssion((Activity) mContext);
        bindingData();
    }

    private void bindingData() {
        // Without the bundle, every submit value and mFromType stays null, so neither submit
        // branch runs and the top text keeps its layout value.
        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            mMobile = bundle.getString("mobile");
            mVcode = bundle.getString("vcode");
            mOldBankcard = bundle.getString(OLD_BANKCARD);
            mNewBankcard = bundle.getString(NEW_BANKCARD);
            mFromType = bundle.getString("type");
        }
        mToolbarBinding.setToolbarTitle("提交材料");
        // The presenter must exist before the token request and the click handlers, all of which
        // call into it.
        mPresenter = new CertPhotoPresenter(this, CertPhotoModel.getInstance());
        mBinding.setHandler(this);
        // Requests the upload token as soon as the screen opens, before any photo is chosen.
        mPresenter.getQiniuToken();
        if (CHANGE_MOBILE.equals(mFromType)) {
            mBinding.tvTopDes.setText(R.string.cert_photo_mobile_top_des);
        } else if (UNBIND_BANKCARD.equals(mFromType)) {
            mBinding.tvTopDes.setText(R.string.cert_photo_top_des);
        }
    }

    @Override
    public void clickFront() {
        chooseImgAction(TYPE_FRONT);
    }

    @Override
    public void clickBehind() {
        chooseImgAction(TYPE_BEHIND);
    }

    @Override
    public void clickHand() {
        chooseImgAction(TYPE_HAND);
    }

    @Override
    public void clickPush() {
        // The key list is always in front, back, hand order.
        List<String> keys = new ArrayList<>();
        keys.add(mFrontKey);
        keys.add(mBehindKey);
        keys.add(mHandKey);
        if (CHANGE_MOBILE.equals(mFromType)) {
            mPresenter.changeMobileCertPhoto(mMobile, mVcode, keys);
        } else if (UNBIND_BANKCARD.equals(mFromType)) {
            mPresenter.changeBankcardCertPhoto(mOldBankcard, mNewBankcard, keys);
        }
    }

    @Override
    public String getPathFromUri(Uri contentURI, int requestCode) {
        return CertPhotoUtils.getPathFromURI(mContext, contentURI, requestCode);
    }


    @Override
    public void uploadQiniuSuccess(String type, String key, String path) {
        // Incomplete results are ignored, leaving the slots and the button state as they were.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(key) || TextUtils.isEmpty(path))
            return;

        RequestOptions requestOptions = new RequestOptions().transform(new CenterCropGlideRoundTransform(5));

        // An unknown type stores nothing but still recomputes the button state below.
        switch (type) {
            case TYPE_FRONT:
                mFrontKey = key;
                Glide.with(mContext)
                        .load(path)
                        .apply(requestOptions)
                        .into(mBinding.ivFront);
                mBinding.ivFrontMask.setVisibility(View.VISIBLE);
                break;
            case TYPE_BEHIND:
                mBehindKey = key;
                Glide.with(mContext)
                        .load(path)
                        .apply(requestOptions)
                        .into(mBinding.ivBehind);
                mBinding.ivBehindMask.setVisibility(View.VISIBLE);
                break;
            case TYPE_HAND:
                mHandKey = key;
                Glide.with(mContext)
                        .load(path)
                        .apply(requestOptions)
                        .into(mBinding.ivHand);
                mBinding.ivHandMask.setVisibility(View.VISIBLE);
                break;
        }

        // Recomputed after every upload. For example, with front and hand done but back missing,
        // the button stays disabled.
        if (!TextUtils.isEmpty(mFrontKey) && !TextUtils.isEmpty(mBehindKey) && !TextUtils.isEmpty(mHandKey)) {
            mBinding.btnPush.setEnabled(true);
        } else {
            mBinding.btnPush.setEnabled(false);
        }

    }

    @Override
    public void pushSucc() {
        // Opens the shared result screen with a back route to settings; this and changeSucc differ
        // only in the description text.
        Bundle bundle = new Bundle();
        bundle.putInt("drawable_id", R.drawable.number_setting_result);
        bundle.putString("title", getString(R.string.material_push_success));
        bundle.putString("des", getString(R.string.material_check_tip));
        bundle.putBoolean("is_show_mq", false);
        bundle.putString("back_router", "/app/settings");
        RouterUtils.startActivity(CertPhotoActivity.this, "/app/base_result", bundle, false);
    }

    @Override
    public void changeSucc() {
        Bundle bundle = new Bundle();
        bundle.putInt("drawable_id", R.drawable.number_setting_result);
        bundle.putString("title", getString(R.string.material_push_success));
        bundle.putString("des", getString(R.string.unbind_bankcard_tips));
        bundle.putBoolean("is_show_mq", false);
        bundle.putString("back_router", "/app/settings");
        RouterUtils.startActivity(CertPhotoActivity.this, "/app/base_result", bundle, false);
    }

    private void chooseImgAction(String type) {
        // Remembered so onActivityResult knows which slot the photo is for; opening the chooser
        // again overwrites it.
        mImgType = type;
        new MaterialDialog.Builder(this)
                .items(R.array.img_type)
                .itemsCallback((dialog, view, which, text) -> {
                    // Item 0 captures with the camera into a file from CertPhotoUtils, item 1
                    // picks from the gallery, and any other item does nothing.
                    switch (which) {
                        case 0:
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera starts only inside this callback, after the output uri
                            // and file are known, so the capture already has its target.
                            CertPhotoUtils.getOutputMediaUriForN(this, 1,
                                    (uri, file) -> {
                                        mFileUri = uri;
                                        mMediaFile = file;
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, mFileUri);
                                        startActivityForResult(intent, REQUEST_CAMERA);
                                    });
                            break;
                        case 1:
                            Intent intent1 = new Intent(Intent.ACTION_PICK);
                            intent1.setType("image/*");
                            startActivityForResult(intent1, REQUEST_IMAGE);
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The capture file is passed along because a camera result
        // written to EXTRA_OUTPUT may come back without data.
        if (resultCode == Activity.RESULT_OK) {
            // mImgType is null when no chooser was opened in this instance, for example after the
            // activity is recreated.
            if (mImgType != null) {
                mPresenter.handleImg(data, requestCode, mMediaFile, mImgType);
            } else {
                DialogManager.showToast(mContext, "获取照片失败");
            }
        }
    }
}
