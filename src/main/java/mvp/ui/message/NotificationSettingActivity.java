package mvp.ui.message;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityNotificationSettingBinding;
import com.melnovex.bmqb.model.GroupBean;
import com.melnovex.bmqb.model.NotificationBean;

import java.util.ArrayList;
import java.util.List;

import mvp.base.BaseActivity;

@Route(path = "/app/notification_setting")
public class NotificationSettingActivity extends BaseActivity implements NotificationSettingContract
        .View
{

    private NotificationSettingContract.Presenter mPresenter;
    private ActivityNotificationSettingBinding    mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar, since mToolbarBinding is taken from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_setting);
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        bindingData();
        initEvent();
    }

    private void bindingData()
    {
        mToolbarBinding.setToolbarTitle("通知设置");
        mSnackAttach = mBinding.mainContent;
        mPresenter = new NotificationSettingPresenter(this, NotificationSettingModel.getInstance
                ());
        // The adapter is built later, in setSwitch, when this request returns.
        mPresenter.getSwitch();
    }

    private void initEvent()
    {

    }


    /**
     * Builds a new adapter on each call.
     */
    @Override
    public void setSwitch(NotificationBean bean)
    {
        List<GroupBean> groups = new ArrayList<>();
        // "短信" must stay identical to the title NotificationAdapter compares against. This group
        // is first, so its children supply the names sent by group switches.
        groups.add(new GroupBean("短信", bean.getPreference()));
        groups.add(new GroupBean("推送", bean.getPush()));
        NotificationAdapter adapter = new NotificationAdapter(mContext, groups);
        mBinding.elList.setAdapter(adapter);
        // Expands every group so all child switches are visible without a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++)
        {
            mBinding.elList.expandGroup(i);
        }
    }
}
