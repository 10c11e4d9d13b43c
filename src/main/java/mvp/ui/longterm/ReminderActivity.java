/*
 * Screen for the open-bid reminder: a switch that turns the reminder on or off, with an expandable
 * FAQ list below it. On creation it builds a ReminderPresenter, which loads the reminder setting
 * and the FAQ entries and calls back into setConfig and initFaq. Clicks on the switch, the expand
 * label and the more link go to the presenter, which either talks to the model or calls straight
 * back into this view. The text of the expand label doubles as the list's expanded or collapsed
 * state.
 */
package mvp.ui.longterm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityReminderBinding;
import com.melnovex.bmqb.model.FaqSimpleBean;
import com.melnovex.bmqb.react.ReactNativePreLoader;

import java.util.List;

import mvp.base.BaseActivity;

/**
 * 定期宝开标提醒
 */
public class ReminderActivity extends BaseActivity implements ReminderContract.IReminderView{

    private ReminderContract.IReminderPresenter mPresenter;
    private ActivityReminderBinding mActivityBinding;
    private ReminderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mToolbarBinding is taken from this layout's title include before initToolbar runs.
        // bindingData runs before initEvent, so mPresenter exists by the time any click listener
        // can fire.
        mActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_reminder);
        mToolbarBinding = mActivityBinding.titleLayout;
        initToolbar();
        bindingData();
        initEvent();
    }

    // 我的开标提醒
    private void bindingData() {
        mPageName = "开标提醒";
        mToolbarBinding.setToolbarTitle("开标提醒");
        // The label starts at 全部收起 because initFaq expands every group. changeExpand decides what
        // to do by reading this text back.
        mActivityBinding.setExpend("全部收起");
        mSnackAttach = mActivityBinding.tvExpand;
        mActivityBinding.elFaq.setDivider(null);
        // The presenter is created here, so loadingData and every later click go through this one
        // instance.
        mPresenter = new ReminderPresenter(this, new ReminderModel());
        mPresenter.loadingData();
    }

    private void initEvent(){
        mActivityBinding.tvMore.setOnClickListener(view -> {
            mPresenter.toAllFaq();
        });
        mActivityBinding.tvExpand.setOnClickListener(view -> {
            mPresenter.changeExpand();
        });
        mActivityBinding.switchReminder.setOnClickListener(view -> {
            // The click listener runs after the switch has toggled, so isChecked is the new state
            // the user asked for. The presenter sets the switch back through setConfig if the
            // request fails.
            mPresenter.setRemind(mActivityBinding.switchReminder.isChecked());
        });
    }

    // 列表适配器
    private static class ReminderAdapter extends BaseExpandableListAdapter {

        private Context mContext;
        private List<FaqSimpleBean> mGroups;
        private LayoutInflater mChildInflater;
        private LayoutInflater mGroupInflater;

        /**
         * Keeps the passed list itself; group and child positions index into it.
         */
        ReminderAdapter(Context activity, List<FaqSimpleBean> groups) {
            this.mContext = activity;
            this.mGroups = groups;
            mChildInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mGroupInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Each group's children list supplies its child entries, and the ids below are simply
            // the positions.
            return this.mGroups.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return this.mGroups.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                                 ViewGroup parent) {

            // View holder pattern: a row is inflated and its TextView cached in the tag only when
            // no recycled view is given. A recycled view reuses its cached holder.
            ExpandableListHolder groupHolder = null;
            if(convertView==null){
                convertView = mGroupInflater.inflate(R.layout.faq_title, null);
                groupHolder = new ExpandableListHolder();
                groupHolder.titleText = (TextView) convertView.findViewById(R.id.tv_line_name);
                convertView.setTag(groupHolder);
            }else{
                groupHolder = (ExpandableListHolder) convertView.getTag();
            }
            // Recycled views must be rebound to the current group
            groupHolder.titleText.setText(mGroups.get(groupPosition).getTitle());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            ExpandableListHolder itemHolder = null;
            if(convertView==null){
                convertView = mChildInflater.inflate(R.layout.faq_content, null);
                itemHolder = new ExpandableListHolder();
                itemHolder.contentText = (TextView) convertView.findViewById(R.id.tv_faq_content);
                convertView.setTag(itemHolder);
            }else{
                itemHolder = (ExpandableListHolder) convertView.getTag();
            }
            // Child text is parsed with Html.fromHtml, so markup in the FAQ content is shown as
            // styled text.
            itemHolder.contentText.setText(Html.fromHtml(mGroups.get(groupPosition).getChildren().get(0)));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * One holder class serves both row kinds. Group rows fill only titleText, and child rows
         * fill only contentText.
         */
        static class ExpandableListHolder {
            TextView titleText;
            TextView contentText;
        }
    }


    @Override
    public void setConfig(boolean isRemind) {
        // runOnUiThread runs the change at once when already on the UI thread and posts it there
        // otherwise. This lets it be called from any thread, including the presenter's onSave and
        // onFailure callbacks.
        runOnUiThread(() -> {
            mActivityBinding.switchReminder.setChecked(isRemind);
        });
    }

    @Override
    public void initFaq(List groups) {
        // A fresh adapter is made on each call, and every group is expanded to match the 全部收起
        // label set in bindingData.
        adapter = new ReminderAdapter(this, groups);
        mActivityBinding.elFaq.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mActivityBinding.elFaq.expandGroup(i);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeExpand() {
        // Before the FAQ has loaded there is no adapter, so a tap does nothing. Example: with the
        // label at 全部收起 and all groups open, a tap collapses each group and the label becomes
        // 全部展开; the next tap expands them again.
        if (adapter != null) {
            if(mActivityBinding.getExpend().equals("全部收起")){
                mActivityBinding.setExpend("全部展开");
                for(int i=0; i<adapter.getGroupCount(); i++){
                    mActivityBinding.elFaq.collapseGroup(i);
                }
            }else{
                mActivityBinding.setExpend("全部收起");
                for(int i=0; i<adapter.getGroupCount(); i++){
                    mActivityBinding.elFaq.expandGroup(i);
                }
            }
        }
    }

    @Override
    public void toAllFaq() {
        ReactNativePreLoader.gotoRN(this, "Faq");
    }
}
