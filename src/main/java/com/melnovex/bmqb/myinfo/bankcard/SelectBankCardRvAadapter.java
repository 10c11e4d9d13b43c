/*
 * Lists the banks present in a BankLimitBean with their icon, display name and limit text, and
 * reports the tapped bank's code to a listener. The constructor flattens the bean into four
 * parallel lists with one entry per bank that has a non-empty limit list, in a fixed bank order;
 * position n in every list refers to the same bank. Binding reads those lists by position, picks a
 * limit text that leaves out the monthly figure when it is -1, and hides the divider on the last
 * row. A null bean gives an empty list.
 */
package com.melnovex.bmqb.myinfo.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BankLimitBean;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.mobile.utils.ImageUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class SelectBankCardRvAadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Parallel lists indexed by adapter position: three limit values and the bank code used for
     * the drawable, display name and click callback. getItemCount uses the code list, so all four
     * must grow together.
     */
    private List<Double> mOneList = new ArrayList<>();
    private List<Double> mDayList = new ArrayList<>();
    private List<Double> mMonthList = new ArrayList<>();
    private List<String> mBankImg = new ArrayList<>();

    /**
     * Set through setOnItemClickListener. A row tap calls it with no null check, so it must be set
     * before rows can be clicked.
     */
    private OnItemClickListener mlistener;

    public SelectBankCardRvAadapter(Context context, BankLimitBean bankLimitBean) {
        mContext = context;
        if(bankLimitBean != null){
            setLimit(bankLimitBean);
        }
    }

    /**
     * For each bank, index 0 of its limit list goes to mOneList, 1 to mDayList and 2 to
     * mMonthList, parsed with Double.parseDouble. A present list therefore needs at least three
     * numeric strings, or this throws. Banks whose list is null or empty are skipped entirely,
     * which keeps the lists aligned. Example: abc null and bc ["50000", "200000", "-1"] give one
     * row, bc at position 0, with monthly value -1.
     */
    private void setLimit(BankLimitBean bankLimitBean) {
        if(bankLimitBean.getAbc() != null && !bankLimitBean.getAbc().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getAbc().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getAbc().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getAbc().get(2)));
            mBankImg.add("abc");
        }
        if(bankLimitBean.getBc() != null && !bankLimitBean.getBc().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getBc().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getBc().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getBc().get(2)));
            mBankImg.add("bc");
        }
        if(bankLimitBean.getBoc() != null && !bankLimitBean.getBoc().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getBoc().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getBoc().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getBoc().get(2)));
            mBankImg.add("boc");
        }
        if(bankLimitBean.getCb() != null && !bankLimitBean.getCb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getCb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getCb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getCb().get(2)));
            mBankImg.add("cb");
        }
        if(bankLimitBean.getCcb() != null && !bankLimitBean.getCcb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getCcb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getCcb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getCcb().get(2)));
            mBankImg.add("ccb");
        }
        if(bankLimitBean.getCeb() != null && !bankLimitBean.getCeb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getCeb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getCeb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getCeb().get(2)));
            mBankImg.add("ceb");
        }
        if(bankLimitBean.getCmb() != null && !bankLimitBean.getCmb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getCmb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getCmb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getCmb().get(2)));
            mBankImg.add("cmb");
        }
        if(bankLimitBean.getGdb() != null && !bankLimitBean.getGdb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getGdb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getGdb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getGdb().get(2)));
            mBankImg.add("gdb");
        }
        if(bankLimitBean.getHb() != null && !bankLimitBean.getHb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getHb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getHb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getHb().get(2)));
            mBankImg.add("hb");
        }
        if(bankLimitBean.getIb() != null && !bankLimitBean.getIb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getIb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getIb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getIb().get(2)));
            mBankImg.add("ib");
        }
        if(bankLimitBean.getIcbc() != null && !bankLimitBean.getIcbc().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getIcbc().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getIcbc().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getIcbc().get(2)));
            mBankImg.add("icbc");
        }
        if(bankLimitBean.getMb() != null && !bankLimitBean.getMb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getMb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getMb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getMb().get(2)));
            mBankImg.add("mb");
        }
        if(bankLimitBean.getPsbc() != null && !bankLimitBean.getPsbc().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getPsbc().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getPsbc().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getPsbc().get(2)));
            mBankImg.add("psbc");
        }
        if(bankLimitBean.getSpb() != null && !bankLimitBean.getSpb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getSpb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getSpb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getSpb().get(2)));
            mBankImg.add("spb");
        }
        if(bankLimitBean.getSpdb() != null && !bankLimitBean.getSpdb().isEmpty()){
            mOneList.add(Double.parseDouble(bankLimitBean.getSpdb().get(0)));
            mDayList.add(Double.parseDouble(bankLimitBean.getSpdb().get(1)));
            mMonthList.add(Double.parseDouble(bankLimitBean.getSpdb().get(2)));
            mBankImg.add("spdb");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only SelectBankCardHolder, so this cast holds for every row.
        bindHolderData((SelectBankCardHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return mBankImg.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_bank_card_rv, parent, false);
        return new SelectBankCardHolder(view);
    }

    private void bindHolderData(SelectBankCardHolder holder, int position) {

        holder.mImgView.setImageResource(ImageUtil.getResId(mBankImg.get(position), R.drawable.class));
        // Holders are recycled, so the divider is set both ways: it is hidden only on the last
        // row, such as position 2 of 3, and shown on the others.
        if(mBankImg.size() - 1 == position){
            holder.mLineView.setVisibility(View.GONE);
        }else {
            holder.mLineView.setVisibility(View.VISIBLE);
        }
        holder.mBankName.setText(BmqbUtil.convertBankName(mBankImg.get(position)));
        // The limit lists are filled together with the code list, so they are non-empty whenever a
        // row exists.
        if (mOneList.size() > 0) {
            // A monthly value of -1 selects the two-argument text with the single and daily
            // limits; any other value uses the three-argument text. Values go through the
            // default-locale NumberFormat, so 50000.0 shows as 50,000 in an English locale.
            if(mMonthList.get(position) == -1) {
                holder.mBankLimit.setText(mContext.getString(R.string.bank_detail_no_limit,
                        NumberFormat.getNumberInstance().format(mOneList.get(position)),
                        NumberFormat.getNumberInstance().format(mDayList.get(position))));
            } else  {
                holder.mBankLimit.setText(mContext.getString(R.string.bank_detail_limit,
                        NumberFormat.getNumberInstance().format(mOneList.get(position)),
                        NumberFormat.getNumberInstance().format(mDayList.get(position)),
                        NumberFormat.getNumberInstance().format(mMonthList.get(position))));
            }
        }
        // Passes the bank code, such as cmb, not the position.
        holder.itemView.setOnClickListener(view -> mlistener.onItemClick(mBankImg.get(position)));
    }

    public interface OnItemClickListener {
        void onItemClick(String bank);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mlistener = listener;
    }

    /**
     * Holds the row's icon, name, limit text and divider, looked up once when a row is inflated.
     */
    public class SelectBankCardHolder extends RecyclerView.ViewHolder{
        private ImageView mImgView;
        private TextView mBankName;
        private TextView mBankLimit;
        private View mLineView;

        public SelectBankCardHolder(View itemView) {
            super(itemView);

            mImgView = (ImageView) itemView.findViewById(R.id.iv_bankcard);
            mBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            mBankLimit = (TextView) itemView.findViewById(R.id.tv_bank_limit);
            mLineView = (View)itemView.findViewById(R.id.select_bank_card_line);
        }
    }
}
