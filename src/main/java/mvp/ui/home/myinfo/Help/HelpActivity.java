/*
 * Shows the help and feedback screen and sends its buttons to the feedback, FAQ, chat and phone
 * screens. onCreate inflates the data-bound layout, sets the title, builds a HelpPresenter over
 * the shared HelpModel and registers itself as the layout's click handler. Each onResume asks the
 * presenter for survey data. The data comes back through setSurveyData, which sets the survey
 * banner.
 */
package mvp.ui.home.myinfo.Help;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityHelpBinding;
import com.melnovex.bmqb.model.SurveyBean;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.bumptech.glide.Glide;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import mvp.base.BaseActivity;

@Route(path = "/app/help")
public class HelpActivity extends BaseActivity implements HelpContract.View {

    private ActivityHelpBinding mActivityBinding;
    private HelpContract.Presenter mPresenter;
    private String mSurveyURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        mToolbarBinding = mActivityBinding.toolbar;
        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData() {
        mToolbarBinding.setToolbarTitle("帮助与反馈");
        mSnackAttach = mActivityBinding.mainContent;
        mPresenter = new HelpPresenter(this, HelpModel.getInstance());
        // The layout's bindings call the click methods on this handler, so it must be set before
        // the buttons can react.
        mActivityBinding.setHandler(this);
    }

    private void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Survey data is fetched on every resume, not once, so returning from the survey page can
        // switch the banner to the thank-you image.
        mPresenter.getSurvey();
    }

    @Override
    public void clickFeedBack() {
        //意见反馈
        ARouter.getInstance().build("/app/feedback")
                .withString("forms", "帮助与反馈").greenChannel().navigation();
    }

    @Override
    public void clickFaq() {
        //常见问题
        ReactNativePreLoader.gotoRN(mContext, "Faq");
    }

    @Override
    public void clickChat() {
        //加载聊天窗口
        BmqbUtil.settingMq(mContext);
        startActivity(new Intent(HelpActivity.this, MQConversationActivity.class));
    }

    @Override
    public void clickPhone() {
        DialogManager.showCallPhoneDialog(this);
    }

    @Override
    public void setSurveyData(SurveyBean bean) {
        // Only the exact string "Y" counts as submitted. Any other value, including null, shows
        // the invitation image and makes it clickable.
        if ("Y".equals(bean.getCommit())) {//是否已经提交问卷
            //已填写
            Glide.with(mContext).load(bean.getThank_image_url()).into(mActivityBinding.ivSurvey);
            mActivityBinding.ivSurvey.setOnClickListener(null);
        } else {
            Glide.with(mContext).load(bean.getShow_image_url()).into(mActivityBinding.ivSurvey);
            // The listener reads this field when tapped, so it opens the URL from the most recent
            // fetch.
            mSurveyURL = bean.getRedirect_url();
            mActivityBinding.ivSurvey.setOnClickListener(v -> {
                RouterUtils.startMobileActivity(getString(R.string.help_question), mSurveyURL);
            });
        }
    }
}
