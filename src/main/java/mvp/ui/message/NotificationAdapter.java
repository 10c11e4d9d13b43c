package mvp.ui.message;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.GroupBean;
import com.melnovex.bmqb.model.NotificationBean;
import com.melnovex.bmqb.net.RetrofitClient;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import mvp.base.ICallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Expandable list of notification groups. A group switch sets every item of the group, a child
 * switch sets one item. Each request sends the names of the items that will be off after the
 * change.
 */
public class NotificationAdapter extends BaseExpandableListAdapter
{

    private LayoutInflater mChildInflater;
    private LayoutInflater mGroupInflater;
    private Context        mContext;
    private List<GroupBean> mGroups;
    private String[][] mJson;

    public NotificationAdapter(Context ctx, List<GroupBean> groups)
    {
        this.mContext = ctx;
        this.mGroups = groups;
        // The children of each group must be NotificationBean.ItemBean. The group switch of a
        // group sends the names of its own children.
        mJson = new String[getGroupCount()][];
        for (int g = 0; g < mJson.length; g++)
        {
            mJson[g] = new String[getChildrenCount(g)];
            for (int i = 0; i < mJson[g].length; i++)
            {
                mJson[g][i] = ((NotificationBean.ItemBean) mGroups.get(g).getChildren().get(i)).getName_en();
            }
        }
        mChildInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mGroupInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return mGroups.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {

        return mGroups.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        return mGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {

        return mGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup
                                     parent)
    {

        ExpandableListHolder holder;
        if (convertView == null)
        {
            convertView = mGroupInflater.inflate(R.layout.item_notification, null);
            holder = new ExpandableListHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_line_name);
            TextPaint paint = holder.tvName.getPaint();
            paint.setFakeBoldText(true);
            holder.switchCompat = (SwitchCompat) convertView.findViewById(R.id
                    .notification_switch);
            convertView.setTag(holder);

        }
        else
        {
            holder = (ExpandableListHolder) convertView.getTag();
        }
        final GroupBean group = mGroups.get(groupPosition);
        if (group == null)
            return convertView;

        holder.tvName.setText(group.getTitle());
        holder.switchCompat.setChecked(group.isStatus());

        holder.switchCompat.setTag(group);
        // A focusable switch would take focus from the row and stop the group row from expanding
        // and collapsing on tap.
        holder.switchCompat.setFocusable(false);
        holder.switchCompat.setClickable(true);
        holder.switchCompat.setOnClickListener((v) -> {
            String[] temp = new String[0];
            // If the group is on, every name is sent (all off). If it is off, an empty list is
            // sent (none off).
            notificationGroup((GroupBean) v.getTag(), group.getTitle(), group.isStatus() ? mJson[groupPosition] :
                    temp);
        });

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent)
    {
        ExpandableListHolder holder;
        if (convertView == null)
        {
            convertView = mChildInflater.inflate(R.layout.item_notification, null);
            holder = new ExpandableListHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_line_name);
            holder.switchCompat = (SwitchCompat) convertView.findViewById(R.id
                    .notification_switch);
            convertView.setTag(holder);

        }
        else
        {
            holder = (ExpandableListHolder) convertView.getTag();
        }
        final NotificationBean.ItemBean info = (NotificationBean.ItemBean) getChild(groupPosition,
                childPosition);
        if (info == null)
            return convertView;
        holder.tvName.setText(info.getName_zh());
        // Indents child rows by 48 pixels under their group.
        holder.tvName.setPadding(48, 0, 0, 0);
        holder.switchCompat.setChecked(info.isStatus());
        holder.switchCompat.setTag(info);
        holder.switchCompat.setOnClickListener((v) -> {
            ArrayList<String> jsonList = new ArrayList<>();
            // Builds the names that will be off after this toggle. Other items that are off stay
            // listed, and this item is added if it is on now. With children a, b, c and only b
            // off, tapping a sends ["b", "a"].
            for (int i = 0; i < getChildrenCount(groupPosition); i++)
            {
                if (i != childPosition)
                {
                    final NotificationBean.ItemBean infoTemp = (NotificationBean.ItemBean) getChild
                            (groupPosition, i);
                    if (!infoTemp.isStatus())
                    {
                        jsonList.add(infoTemp.getName_en());
                    }
                }
            }
            if (info.isStatus())
            {
                jsonList.add(info.getName_en());
            }
            String[] jsonStr = new String[jsonList.size()];
            // The tag carries the bean bound to this recycled view when it was last drawn.
            notificationSingle((NotificationBean.ItemBean) v.getTag(), mGroups.get(groupPosition)
                    .getTitle(), jsonList.toArray(jsonStr));
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // Ids are positions, which stay stable only while groups and children are not reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    static class ExpandableListHolder
    {
        TextView     tvName;
        SwitchCompat switchCompat;
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private RequestBody getRequestBody(String[] data)
    {
        // Builds the body by hand. For data {"x", "y"} it gives {"preference": ["x","y"]}, and for
        // an empty array {"preference": []}.
        StringBuilder json = new StringBuilder("{\"preference\": [");

        if (data.length > 0)
        {
            for (String item : data)
            {
                json.append("\"").append(item).append("\",");
            }
            // Drops the trailing comma after the last name.
            json.deleteCharAt(json.length() - 1);
        }
        json.append("]}");
        Logger.i("bmqb", "notification json =" + json.toString());

        return RequestBody.create(JSON, json.toString());
    }


    private void notificationGroup(GroupBean bean, String title, String[] str)
    {
        Observable<BaseBean> observable;
        // Only the group titled "短信" goes to preference; every other title goes to push. The title
        // must match the one set in NotificationSettingActivity.
        if (title.equals("短信"))
        {
            observable = RetrofitClient.getNetApi()
                    .preference(getRequestBody(str));
        }
        else
        {
            observable = RetrofitClient.getNetApi()
                    .push(getRequestBody(str));
        }
        RetrofitClient.getProgressNet(new ICallback()
        {
            @Override
            public void onSuccess(JsonModel data)
            {
                // Local state flips only after the server accepts the change; the list is then
                // redrawn.
                bean.setStatus(!bean.isStatus());
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg)
            {
                DialogManager.showToast(mContext, msg);
                // The tapped switch has already moved: redraw it from the unchanged state.
                notifyDataSetChanged();
            }
        }, observable);
    }

    private void notificationSingle(NotificationBean.ItemBean bean, String title, String[] str)
    {
        Observable<BaseBean> observable;
        if (title.equals("短信"))
        {
            observable = RetrofitClient.getNetApi()
                    .preference(getRequestBody(str));
        }
        else
        {
            observable = RetrofitClient.getNetApi()
                    .push(getRequestBody(str));
        }
        RetrofitClient.getProgressNet(new ICallback()
        {
            @Override
            public void onSuccess(JsonModel data)
            {
                // Same rule as notificationGroup: flip only after success.
                bean.setStatus(!bean.isStatus());
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg)
            {
                DialogManager.showToast(mContext, msg);
                // The tapped switch has already moved: redraw it from the unchanged state.
                notifyDataSetChanged();
            }
        }, observable);
    }
}
