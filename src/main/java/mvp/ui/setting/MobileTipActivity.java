package mvp.ui.setting;

import android.os.Bundle;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;

/**
 * Shows a fixed page titled for changing the login mobile number, with no data or click handling.
 */
public class MobileTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_tip);
        // Called after setContentView so that the toolbar views exist in the layout when
        // initToolbar runs.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mTitleText.setText("修改登录手机");
    }

    @Override
    protected void bindingData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {

    }
}
