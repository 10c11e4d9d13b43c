/*
 * Result screen reached through the /app/base_result route. The caller passes an image resource,
 * title, description, a flag for a support-chat tip and an optional back route inside the standard
 * extras Bundle. onCreate binds the layout, sets up the toolbar and fills the views from those
 * extras. Back navigation goes to the given route when one was supplied.
 */
package mvp.base;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityBaseResultBinding;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * 结果提示界面
 */
@Route(path = "/app/base_result")
public class BaseResultActivity extends BaseActivity {

    /**
     * Keys inside the extras Bundle (stored under BUNDLE) that initView reads.
     */
    public static final String DES = "des";
    public static final String TITLE = "title";
    public static final String DRAWABLE_ID = "drawable_id";
    public static final String IS_SHOW_MQ = "is_show_mq";
    public static final String BACK_ROUTER = "back_router";
    protected ActivityBaseResultBinding mBinding;
    private int drawableId;
    private String mTitle;
    private String mDes;
    private String mBackRouter;
    private boolean mIsShowMQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_result);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        initView();

    }


    public void initView() {
        // Without the extras Bundle all fields keep their defaults: the image is unchanged, title
        // and description are null, the tip stays hidden and back behaves normally.
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE) != null) {
            Bundle bundle = getIntent().getBundleExtra(BUNDLE);
            drawableId = bundle.getInt(DRAWABLE_ID);
            mTitle = bundle.getString(TITLE);
            mDes = bundle.getString(DES);
            mIsShowMQ = bundle.getBoolean(IS_SHOW_MQ);
            mBackRouter = bundle.getString(BACK_ROUTER);
        }
        // getInt returns 0 for a missing key, so only a positive id replaces the layout's image.
        if (drawableId > 0) {
            mBinding.ivNumber.setImageResource(drawableId);
        }
        mBinding.tvTitle.setText(mTitle);
        mBinding.tvContent.setText(mDes);

        mToolbarBinding.setToolbarTitle("提示");

        // The tip calls BmqbUtil.settingMq with this context, then opens the support conversation
        // screen.
        if (mIsShowMQ) {
            mBinding.tvTip.setVisibility(View.VISIBLE);
            mBinding.tvTip.setOnClickListener(v -> {
                BmqbUtil.settingMq(mContext);
                startActivity(new Intent(mContext, MQConversationActivity.class));
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With a back route set, back opens that route and closes this screen; with none,
        // BaseActivity's back handling runs.
        if (!TextUtils.isEmpty(mBackRouter)) {
            RouterUtils.startActivity(mBackRouter);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
