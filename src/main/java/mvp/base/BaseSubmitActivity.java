/*
 * Base for form-style submit screens. onCreate inflates the shared submit layout, exposes the
 * activity to it through the binding, and reads the optional extras Bundle and its "type" string.
 * It then runs initToolbar, initView and bindData in that order. The empty hooks and handlers are
 * for subclasses to override.
 */
package mvp.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBaseSubmitBinding;

/**
 * 提交基类
 */
public abstract class BaseSubmitActivity extends BaseActivity {
    protected ActivityBaseSubmitBinding mBinding;
    protected Bundle mBundle;
    protected String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_submit);
        mToolbarBinding = mBinding.toolbar;
        // Gives the layout's binding access to this activity and its public handlers such as
        // btnClick and tipClick.
        mBinding.setActivity(this);
        // The extras are read before the hooks run, so initView and bindData see mBundle and
        // mType; both stay null when no Bundle was passed.
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE) != null) {
            mBundle = getIntent().getBundleExtra(BUNDLE);
            mType = mBundle.getString("type");
        }
        initToolbar();
        initView();
        bindData();
    }

    protected void initView() {

    }

    /**
     * 绑定数据
     */
    protected void bindData() {

    }

    /**
     * Empty handler with the text-change signature, left for subclasses to override.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void btnClick() {

    }

    public void tipClick() {

    }

}
