/*
 * Shows the user's SMS and push notification settings as two expanded groups. onCreate lays out
 * the view, shows a progress dialog and requests the settings. The callback stores the result,
 * builds the groups and adapter, and dismisses the dialog.
 */
package com.melnovex.bmqb.myinfo.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseActivity;
import com.melnovex.bmqb.model.GroupBean;
import com.melnovex.bmqb.model.NotificationBean;
import com.melnovex.bmqb.net.ApiClient;
import com.melnovex.bmqb.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import mvp.ui.message.NotificationAdapter;

public class NotificationActivity extends BaseActivity{

    private NotificationBean mNotification=new NotificationBean();
    private ExpandableListView mListview;
    private List<GroupBean> groups=new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // initView must run before the request so that mListview exists when the callback binds
        // data.
        initView();
        DialogUtils.show(this);
        ApiClient.getNotifications(this, notificationBean -> {
                        mNotification = (NotificationBean) notificationBean;
                        bindingData();
                        initEvents();
                        DialogUtils.dismiss();
                });
    }

    @Override
    protected void initView() {
        super.initView();
        initToolbar();
        mPageName =getString(R.string.notification_title);
        mTitleText.setText(R.string.notification_title);
        mListview= (ExpandableListView) findViewById(R.id.el_list);
    }

    @Override
    protected void bindingData() {
        GroupBean groupOne = new GroupBean("短信", mNotification.getPreference());
        GroupBean groupTwo = new GroupBean("推送", mNotification.getPush());
        // Add order fixes the positions: SMS is group 0 and push is group 1.
        groups.add(groupOne);
        groups.add(groupTwo);
        NotificationAdapter adapter = new NotificationAdapter(this, groups);
        mListview.setAdapter(adapter);
        // Every group is expanded up front so all settings show without tapping a header.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mListview.expandGroup(i);
        }
    }

    @Override
    protected void initEvents() {

    }


    @Override
    public void onClick(View v) {

    }
}
