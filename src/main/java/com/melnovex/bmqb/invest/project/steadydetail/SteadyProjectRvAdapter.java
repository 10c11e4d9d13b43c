/*
 * Binds one row per project of a SteadyDetailBean into item_steady_project_rv, showing the project
 * title after the plan label and the amount with a ¥ prefix. The list given to the constructor
 * goes to BaseRvAdapter and is also kept here, and both the item count and binding read this
 * field.
 */
package com.melnovex.bmqb.invest.project.steadydetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.mobile.utils.NumberUtil;
import com.melnovex.mobile.view.TypepaceTextView;

import java.util.List;

/**
 * 描述：投资项目adapter
 */

public class SteadyProjectRvAdapter extends BaseRvAdapter<SteadyDetailBean.ProjectListBean> {

    private List<SteadyDetailBean.ProjectListBean> mDataList;

    public SteadyProjectRvAdapter(Context context, List<SteadyDetailBean.ProjectListBean> list) {
        super(context, list);
        mDataList = list;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_steady_project_rv, parent, false);
        return new DetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SteadyDetailBean.ProjectListBean bean = mDataList.get(position);
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        // A null entry returns before any text is set, so the row keeps whatever its views already
        // hold.
        if (bean == null) {
             return ;
        }
        viewHolder.mTitleTv.setText("稳健计划 " + bean.getProject_title());
        // amountX goes through Double.valueOf and NumberUtil.DoubleToMoney with 2; unlike the
        // detail list, a space follows the ¥ sign.
        viewHolder.mAmountTv.setText("¥ " + NumberUtil.DoubleToMoney(Double.valueOf(bean.getAmountX()), 2));
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type, so every holder is a DetailViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitleTv;
        public TypepaceTextView mAmountTv;

        public DetailViewHolder(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.steady_title_tv);
            mAmountTv = (TypepaceTextView) itemView.findViewById(R.id.steady_amount_tv);
        }
    }
}
