/*
 * Collects an ID number and a name, keeps the submit button enabled only while both fields are
 * non-empty, and sends them for verification. The activity registers itself as the TextWatcher on
 * both fields, and onTextChanged re-evaluates the button on every edit. A click builds a Retrofit
 * observable and hands it with a callback to RetrofitClient.getProgressNet; success shows a toast
 * and finishes the activity, while failure shows the returned message and keeps the form open.
 */
package mvp.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityIdcardBinding;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.TextUtil;

import io.reactivex.Observable;

import mvp.base.BaseActivity;
import mvp.base.ICallback;

@Route(path = "/app/verify")
public class IDCardActivityMvp extends BaseActivity implements TextWatcher {
    private ActivityIdcardBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_idcard);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void initEvent() {
        mBinding.tipPushBtn.setOnClickListener(v -> {
            String id = mBinding.etIdCard.getText().toString();
            // Lowercase x is turned into X before sending; other characters are passed exactly as
            // typed, and the name is sent unchanged.
            Observable<BaseBean> observable = RetrofitClient.getNetApi().rxidCard(id.replace("x", "X"), mBinding.etIdName.getText().toString());
            RetrofitClient.getProgressNet(new ICallback() {
                @Override
                public void onSuccess(JsonModel data) {
                    showToast("您已通过实名认证");
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                }
            }, observable);
        });
        // The same watcher is attached to both fields, so editing either one re-checks the button
        // state.
        mBinding.etIdCard.addTextChangedListener(this);
        mBinding.etIdName.addTextChangedListener(this);
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle(getString(R.string.identifier_title));
        mPageName = getString(R.string.identifier_title);
        // AllCaps uppercases input as it is entered, which works together with the x-to-X
        // replacement at submit time.
        mBinding.etIdCard.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        String content = getResources().getString(R.string.setting_tip_05);
        // Same highlighted span as the other tips page: from length minus 5 to length minus 1 of
        // the resource string.
        mBinding.tvIdTips.setText(TextUtil.getColorString(this, content, content.length() - 5, content.length() - 1, R.color.primary));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads both fields directly instead of using s, because s only holds the field that just
        // changed.
        if (TextUtils.isEmpty(mBinding.etIdCard.getText()) || TextUtils.isEmpty(mBinding.etIdName.getText())) {
            mBinding.tipPushBtn.setEnabled(false);
        } else {
            mBinding.tipPushBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
