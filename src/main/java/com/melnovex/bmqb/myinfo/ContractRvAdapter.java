/*
 * Binds contract rows for ContractActivity. Each row shows a title and a divider that is hidden on
 * the final row, and a tap opens the contract's link in BmqbWebActivity. mDataList, mInflater and
 * mContext come from BaseRvAdapter. setData swaps in a fresh copy of the caller's list and
 * refreshes every row.
 */
package com.melnovex.bmqb.myinfo;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.bmqb.net.BmqbWebActivity;

import java.util.ArrayList;
import java.util.List;

public class ContractRvAdapter extends BaseRvAdapter<ContractsBean.ContractBean> {


    public ContractRvAdapter(Context context, List<ContractsBean.ContractBean> list) {
        super(context, list);
    }


    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every holder is a ContractViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContractViewHolder cHolder = (ContractViewHolder) holder;
        ContractsBean.ContractBean bean = (ContractsBean.ContractBean) mDataList.get(position);

        bindItem(cHolder,bean,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_contract_rv, parent, false);
        return new ContractViewHolder(view);
    }

    private void bindItem(ContractViewHolder holder, ContractsBean.ContractBean bean, int position) {
        holder.titleView.setText(bean.getTitle());
        // The divider depends on the current size: with 10 rows only position 9 hides it. After
        // new rows arrive and are rebound, the old last row shows its divider again.
        if (position == mDataList.size() -1) {
            holder.lineView.setVisibility(View.GONE);
        }else{
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // The listener captures this row's bean, so a recycled holder gets a fresh listener on
        // each bind.
        holder.layout.setOnClickListener(e -> {
           onItemClick(bean,e);
        });
    }

    void onItemClick(ContractsBean.ContractBean data, View e) {
        Intent intent = new Intent(mContext, BmqbWebActivity.class);
        intent.putExtra("url", data.getLink());
        intent.putExtra("title", data.getTitle());
        mContext.startActivity(intent);
    }


    public void setData(List list) {
        // Copies the list, so later additions by the caller stay invisible until the next setData.
        List list1 = new ArrayList();
        list1.addAll(list);

        mDataList = list1;

        notifyDataSetChanged();
    }


    public class ContractViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView titleView;
        public View lineView;
        public ContractViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.contract_layout);
            titleView = (TextView) itemView.findViewById(R.id.contract_tv);
            lineView = itemView.findViewById(R.id.contract_line);
        }
    }
}
