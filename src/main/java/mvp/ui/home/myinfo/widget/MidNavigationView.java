/*
 * A tile on the personal-info screen that shows an icon, a title and an optional tip, and opens a
 * destination when tapped. Its first icon and title come from XML attributes, and setData can
 * replace them with server data. On a tap, a user who is not logged in goes to the account screen.
 * Otherwise a non-empty Android route from the server bean is used. Without one, the shown title
 * is compared with known string resources to pick a built-in destination.
 */
package mvp.ui.home.myinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ViewMyinfoMidNavigationBinding;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;
import com.bumptech.glide.Glide;

public class MidNavigationView extends RelativeLayout {

    private ViewMyinfoMidNavigationBinding mBinding;
    private Context mCtx;
    /**
     * Server data for the tile. It stays null until setData gets a non-null bean, and while it is
     * null taps use the title-based local links.
     */
    private MyInfoTilesBean.TilesBean mBean;

    public MidNavigationView(Context context) {
        this(context, null);
    }

    public MidNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mCtx = context;
        mBinding = ViewMyinfoMidNavigationBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MidNavigationView);
            // Index 0 of the styleable is read as the icon and index 1 as the title. The -1
            // default and the greater-than-zero check skip the icon when the attribute is absent.
            int resId = typedArray.getResourceId(0, -1);
            if (resId > 0) {
                mBinding.ivIcon.setImageResource(resId);
            }
            String title = typedArray.getString(1);
            if (!TextUtils.isEmpty(title)) {
                mBinding.tvTitle.setText(title);
            }
            // Returns the typed array to the framework once both values have been read.
            typedArray.recycle();
        }

        initEvent();
    }

    private void initEvent() {

        mBinding.rlContent.setOnClickListener(v -> {
            if (!ConfigManager.isLogin()) {
                RouterUtils.startActivity("/app/account");
                return;
            } else {
                // Without a bean or a route, the destination is chosen from the title text alone.
                if (mBean == null || TextUtils.isEmpty(mBean.getAndroidRoute())) {
                    //本地跳转
                    goLocalLink();
                } else {
                    RouterUtils.startWebOrNative(mCtx, mBean.getAndroidRoute());
                }
            }
        });
    }

    private void goLocalLink() {
        // The title may be the XML text or the server text from setData. A server title that
        // matches none of these strings makes the tap do nothing.
        String title = mBinding.tvTitle.getText().toString();
        if (mCtx.getString(R.string.my_lab).equals(title)) {
            //我的实验室
            RouterUtils.startMobileActivity(title, DataModel.getMobileUrl("/a/lab"));
        } else if (mCtx.getString(R.string.my_task).equals(title)) {
            //任务中心
            RouterUtils.startMobileActivity(title, DataModel.getMobileUrl("/financial/task_centre"));
        } else if (mCtx.getString(R.string.my_store).equals(title)) {
            //积分小店
            RouterUtils.startMobileActivity(title, DataModel.getMobileUrl("/points/record"));
        } else if (mCtx.getString(R.string.my_calendar).equals(title)) {
            //日历
            ReactNativePreLoader.gotoRN(mCtx, "Calendar");
        } else if (mCtx.getString(R.string.my_invite).equals(title)) {
            //邀请朋友
            RouterUtils.startMobileActivity(title, DataModel.getMobileUrl("/invite"));
        } else if (mCtx.getString(R.string.my_coupons).equals(title)) {
            //优惠券
            RouterUtils.startActivity("/app/coupons");
        } else if (mCtx.getString(R.string.my_black_card).equals(title)) {
            //黑卡
            RouterUtils.startMobileActivity(title, DataModel.getMobileUrl("/reward-card/landing"));
        } else if (mCtx.getString(R.string.my_records).equals(title)) {
            //交易记录
            RouterUtils.startActivity("/app/transaction_record");
        }
    }

    public void setData(MyInfoTilesBean.TilesBean bean) {
        if (bean == null) {
            return;
        }
        this.mBean = bean;

        if (!TextUtils.isEmpty(bean.getIcon())) {
            Glide.with(mCtx).load(bean.getIcon()).into(mBinding.ivIcon);
        }

        // An empty tip leaves the tip view's visibility as it already was.
        if (!TextUtils.isEmpty(bean.getTip())) {
            mBinding.tvTips.setVisibility(VISIBLE);
            mBinding.tvTips.setText(bean.getTip());
        }

        if (!TextUtils.isEmpty(bean.getText())) {
            mBinding.tvTitle.setText(bean.getText());
        }
    }
}
