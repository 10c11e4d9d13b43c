/*
 * Shows a tips page in one of two modes, chosen by the "type" string in the Intent's "bundle"
 * extra: an identity-verified notice or a wechat binding status page. onCreate sets the layout and
 * toolbar, then bindingData reads the bundle and sets text, images and visibility, then initEvent
 * wires the push button. If the bundle or its type is missing, only the layout and toolbar are set
 * up, with no title or mode-specific content. The button launches the app whose package id is
 * hard-coded, or opens its store listing when that app is not installed.
 */
package mvp.ui.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityCommonTipsBinding;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.mobile.utils.AppUtil;
import com.melnovex.mobile.utils.TextUtil;

import mvp.base.BaseActivity;

@Route(path = "/actions/new_user_welfare_wechat")
public class CommonTipsActivity extends BaseActivity {
    /**
     * Only an exact match to this value selects the ID mode; any other non-empty type falls
     * through to the wechat branch.
     */
    public static final String TYPE_ID = "id";
    public static final String TYPE_WECHAT = "wechat";

    private ActivityCommonTipsBinding mBinding;
    /**
     * Stays null when the Intent has no "bundle" extra, which skips all mode-specific setup.
     */
    private String mType;
    /**
     * May be null even in wechat mode; the status title, button and image are then left as the
     * layout defines them.
     */
    private BindWechatBean mBindBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_tips);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();

        bindingData();
        initEvent();
    }

    private void initEvent() {
        mBinding.btnPush.setOnClickListener(v -> {
            // When installed, the app's launch intent is started and a toast tells the user what
            // to do there; otherwise a toast is shown and the store page for the same package is
            // opened.
            if (AppUtil.isAppInstalled(mContext, "com.tencent.mm")) {
                startActivity(mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                showToast("请搜索微信公众号示例理财,进行关注和账号绑定");
            } else {
                showToast("没有找到微信,请去应用市场下载");
                AppUtil.toAppStore(mContext, "com.tencent.mm");
            }
        });
    }

    private void bindingData() {
        if (null != getIntent() && null != getIntent().getBundleExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            mType = bundle.getString("type");
            mBindBean = (BindWechatBean) bundle.getSerializable("wechat");
        }

        if (!TextUtils.isEmpty(mType)) {
            mToolbarBinding.setToolbarTitle(getString(R.string.prompt_title));
            if (mType.equals(TYPE_ID)) {
                mPageName = getString(R.string.identifier_title);
                String content = getResources().getString(R.string.setting_id_card_approve);
                // Colours the range from five characters before the end to one before the end, so
                // a 20-character string passes 15 and 19; the resource string must be at least
                // five characters long or the start index goes negative.
                mBinding.tvApproveTip.setText(TextUtil.getColorString(this, content, content.length() - 5, content.length() - 1, R.color.primary));

                mBinding.llBottom.setVisibility(View.GONE);
                mBinding.ivCommon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_common_id));
                mBinding.btnPush.setVisibility(View.GONE);

                mBinding.tvTipsTitle.setText(R.string.common_id_tips);
            } else {
                mPageName = getString(R.string.bind_wechat);
                mBinding.tvApproveTip.setText(getString(R.string.setting_wechat_tip));
                mBinding.tvInfoTip.setVisibility(View.GONE);
                mBinding.llBottom.setVisibility(View.VISIBLE);

                // The bound flag picks title, icon and the "how to" label; only the unbound case
                // shows the push button and the extra bind hint.
                if (mBindBean != null) {
                    if (!mBindBean.isHas_bind_wechat()) {
                        mBinding.tvTipsTitle.setText(R.string.common_wechat_unbind);
                        mBinding.btnPush.setVisibility(View.VISIBLE);
                        mBinding.tvBind.setText("如何绑定?");
                        mBinding.tvUnbind.setText(getString(R.string.setting_bind_tip));
                        mBinding.ivCommon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_common_wechat_unbind));
                    } else {
                        mBinding.tvTipsTitle.setText(R.string.common_wechat_bind);
                        mBinding.tvBind.setText("如何解绑?");
                        mBinding.btnPush.setVisibility(View.GONE);
                        mBinding.ivCommon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_common_wechat_bind));
                    }
                }
            }
        }
    }
}
