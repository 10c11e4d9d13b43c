/*
 * Lists a user's bank cards in a RecyclerView. When the type is "withdraw", the list acts as a
 * single choice: a tap marks only that card as selected, rebinds every row so the colours follow
 * the selection, and reports the card to BankcardSelectListener if one is set. For any other type,
 * a tap opens the card's edit screen, or a result page when the card is pending deletion.
 * Selection is kept in each BankcardsBean's own selected flag, which both binding and clicks read.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.main.home.BaseRvAdapter;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class BankCardRvAdapter extends BaseRvAdapter<BanksBean.BankcardsBean> {

    private String mType;
    /**
     * Same list given to the base class; selection changes are written into these items
     * themselves.
     */
    private List<BanksBean.BankcardsBean> mDataList;
    private BankcardSelectListener mBankcardListener;

    public BankCardRvAdapter(Context context, List<BanksBean.BankcardsBean> dataList, String type) {
        super(context, dataList);
        this.mDataList = dataList;
        this.mType = type;
        // The first card starts selected, so the list must not be empty: get(0) on an empty list
        // throws.
        dataList.get(0).setSelected(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card_rv, parent, false);
        return new BankCardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolderData(((BankCardHolder) holder), mDataList.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the one bank card layout.
        return 0;
    }

    /**
     * 填充数据
     */
    private void bindHolderData(BankCardHolder holder, BanksBean.BankcardsBean bankcard, int position) {
        // Selection colours are applied only in "withdraw" mode; other types keep the layout's
        // card colour.
        if (mType.equals("withdraw")) {
            if (!bankcard.isSelected()) {
                holder.mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color
                        .red_lightest));
            } else {
                holder.mCardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color
                        .primary));
            }
        }
        // Both branches set alpha and badge because holders are reused, and a recycled dimmed card
        // would otherwise stay dimmed.
        if (bankcard.isPending_delete()) {
            holder.mCardView.setAlpha(0.6f);
            holder.mPendingTv.setVisibility(View.VISIBLE);
        } else {
            holder.mCardView.setAlpha(1f);
            holder.mPendingTv.setVisibility(View.GONE);
        }
        // Icon and background drawables are looked up by the bank value, with "_white" added for
        // the background.
        holder.mIconView.setImageResource(ImageUtil.getResId(bankcard.getBank(), R.drawable
                .class));
        holder.mBgView.setImageResource(ImageUtil.getResId(bankcard.getBank() +
                "_white", R.drawable.class));
        holder.mBankSiteTv.setText(bankcard.getDepbank());
        holder.mBankNumberTv.setText(mContext.getString(R.string.bank_card_number,
                bankcard.getNumber().substring(bankcard.getNumber().length() - 4, bankcard.getNumber().length())));
        holder.mBankLimitTv.setText(mContext.getString(R.string.bank_card_limit, NumberUtil
                .DoubleToMoney(Double.valueOf(bankcard.getWithdraw_limit()), 2)));
        holder.mBankNameTv.setText(bankcard.getCn_bank_name());
    }

    public interface BankcardSelectListener {
        void onClickBankcard(BanksBean.BankcardsBean bankcard);
    }

    public class BankCardHolder extends RecyclerView.ViewHolder {

        CardView mCardView;
        ImageView mIconView;
        TextView mPendingTv;
        ImageView mBgView;
        TextView mBankNameTv;
        TextView mBankLimitTv;
        TextView mBankNumberTv;
        TextView mBankSiteTv;

        public BankCardHolder(View itemView) {
            super(itemView);

            mCardView = (CardView) itemView.findViewById(R.id.bank_card_cardview);
            mIconView = (ImageView) itemView.findViewById(R.id.bank_card_icon);
            mBankNameTv = (TextView) itemView.findViewById(R.id.bank_card_name);
            mBankLimitTv = (TextView) itemView.findViewById(R.id.bank_card_limit);
            mBankNumberTv = (TextView) itemView.findViewById(R.id.bank_card_number);
            mBgView = (ImageView) itemView.findViewById(R.id.bank_card_bg);
            mBankSiteTv = (TextView) itemView.findViewById(R.id.bank_card_site);
            mPendingTv = (TextView) itemView.findViewById(R.id.tv_pending);

            mCardView.setOnClickListener(v -> {
                if (mType.equals("withdraw")) {
                    int position = getAdapterPosition();
                    // NO_POSITION is skipped, since the row may be mid-removal or mid-layout when
                    // the tap arrives.
                    if (position != RecyclerView.NO_POSITION) {
                        // Clears every other card so exactly one is selected after the loop.
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (i == position) {
                                mDataList.get(i).setSelected(true);
                            } else {
                                mDataList.get(i).setSelected(false);
                            }
                        }
                        // A full refresh is needed because the previously selected row, wherever
                        // it is, must be redrawn in the unselected colour.
                        notifyDataSetChanged();
                        if (mBankcardListener != null) {
                            mBankcardListener.onClickBankcard(mDataList.get(position));
                        }
                    }
                } else {
                    // Outside "withdraw" mode, a card pending deletion opens the shared result
                    // page instead of the editor.
                    if (mDataList.get(getAdapterPosition()).isPending_delete()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("drawable_id", R.drawable.number_setting_result);
                        bundle.putString("title", AppContext.INSTANCE.getString(R.string.cert_phont_pending));
                        bundle.putString("des", AppContext.INSTANCE.getString(R.string.unbind_bankcard_tips));
                        bundle.putBoolean("is_show_mq", true);
                        RouterUtils.startActivity((Activity) mContext, "/app/base_result", bundle, false);
                    } else {
                        Intent intent = new Intent(mContext, EditBankCardActivity.class);
                        // The tapped card is handed to EditBankCardActivity as a Serializable
                        // under "bank".
                        intent.putExtra("bank", (Serializable) mDataList.get(getAdapterPosition()));
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
