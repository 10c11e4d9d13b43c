/*
 * Binds one financial record row in a multi-type list, choosing a fill method by the record's
 * belong_to value, or by type for trial rewards, then setting the divider and date header from
 * neighbouring adapter items. Each fill method sets the type, time, amount, optional name, status
 * and fee views; the steady, longterm and bonus paths end by calling addDetailView, which builds a
 * collapsible list of RecordDetailView children and decides whether the row is clickable. The item
 * before each record other than the first must be a FinancialsBean, since it is cast without a
 * check.
 */
package mvp.ui.records.widget;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemRecordBinding;
import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.bmqb.model.FinancialsRecordsBean.FinancialsBean;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.List;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderRecords extends BindingBinder<FinancialsBean> {

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_record;
    }

    @Override
    protected void onBindViewHolder(@NonNull BindingViewHolder holder, @NonNull FinancialsBean item) {
        ItemRecordBinding binding = (ItemRecordBinding) holder.getBinding();

        // pos and itemCount are read from the adapter because divider and header depend on where
        // this row sits among its neighbours.
        int pos = getPosition(holder);
        int itemCount = getAdapter().getItemCount();

        // A belong_to value matching none of the cases, or an empty one whose type is not
        // reward_trial_amount, runs no fill method, so the row's texts and visibilities are not
        // set here.
        if (!TextUtils.isEmpty(item.getBelong_to())) {
            switch (item.getBelong_to()) {
                case "deposit": //余额账户
                    bindBalance(binding, item);
                    break;
                case "steady":
                    bindSteady(binding, item);
                    break;
                case "longterm": //长期账户
                    bindLongterm(binding, item);
                    break;
                case "bonus" : //奖励账户
                    bindBonus(binding, item);
                    break;
                case "withdraw" : //回款账户
                    bindWithdraw(binding, item);
                    break;
                case "trial_amount" : //领取体验金
                    bindTrialMoney(binding, item);
                    break;
            }
        } else {
            if (!TextUtils.isEmpty(item.getType()) && "reward_trial_amount".equals(item.getType())) {
                bindTrialMoney(binding, item);
            }
        }


        //倒数一条不加分割线
        if (pos == itemCount -1) {
            binding.line.setVisibility(View.GONE);
        } else if (getAdapter().getItems().get(pos + 1) instanceof FinancialsRecordsBean.FinancialsBean) {
            // 根据时间处理 相邻item 分割线
            FinancialsRecordsBean.FinancialsBean nextItem = (FinancialsRecordsBean.FinancialsBean) getAdapter().getItems().get(pos + 1);
            // A divider is drawn only between two records that DateUtil.isRecordsDateEquality
            // treats as different dates.
            if (DateUtil.isRecordsDateEquality(nextItem.getCreated_at(), item.getCreated_at())) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }

        //根据时间处理 回款记录分类
        if (pos == 0) { //添加第一个item布局
            // The first row always shows the header with the year and month of its own created_at.
            binding.llDate.setVisibility(View.VISIBLE);
            binding.tvDate.setText(DateUtil.getYearMonth(item.getCreated_at()));
        } else {
            // Requires the previous adapter item to be a FinancialsBean; any other type makes this
            // cast throw ClassCastException.
            FinancialsRecordsBean.FinancialsBean lastItem = (FinancialsRecordsBean.FinancialsBean) getAdapter().getItems().get(pos - 1);

            if (DateUtil.isRecordsDateEquality(item.getCreated_at(), lastItem.getCreated_at())) {
                binding.llDate.setVisibility(View.VISIBLE);
                binding.tvDate.setText(DateUtil.getYearMonth(item.getCreated_at()));
            } else {
                binding.llDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 领取体验金
     */
    private void bindTrialMoney(ItemRecordBinding binding, FinancialsBean item) {
        // Every view is set explicitly, including clearing the status text, so nothing left over
        // from an earlier bind of the same holder stays visible.
        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount_trial , NumberUtil.DoubleToMoney(item.getAmount(),2)));
        binding.tvRecordDetail.setVisibility(View.GONE);
        binding.tvRecordFee.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.rlRecord.setClickable(false);
        binding.llDetail.setVisibility(View.GONE);
        binding.tvStatus.setText("");
    }

    private void bindBalance(ItemRecordBinding binding, FinancialsBean item) {
        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount , NumberUtil.DoubleToMoney(item.getAmount(),2)));
        binding.tvRecordDetail.setVisibility(View.GONE);
        binding.tvRecordFee.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.rlRecord.setClickable(false);
        binding.llDetail.setVisibility(View.GONE);
        binding.tvStatus.setText("");

        // The bank line appears only when both the bank name and card number are non-empty; name
        // "N" and card "1234" give "N(尾号 1234)".
        if(!TextUtils.isEmpty(item.getBank_name()) && !TextUtils.isEmpty(item.getBankcard_no())) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(String.format("%s(尾号 %s)", item.getBank_name(), item.getBankcard_no()));
        }
    }

    /**
     * 长期账户
     */
    private void bindLongterm(ItemRecordBinding binding, FinancialsBean item) {
        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount , NumberUtil.DoubleToMoney(item.getAmount(),2)));

        if (!TextUtils.isEmpty(item.getSub_type_name())) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(item.getSub_type_name());
        } else {
            binding.tvName.setVisibility(View.GONE);
        }
        // Clearing the listener removes a toggle left by an earlier bind; addDetailView runs
        // afterwards and sets the final clickable state.
        binding.rlRecord.setOnClickListener(null);
        binding.tvRecordDetail.setVisibility(View.GONE);
        binding.tvRecordFee.setVisibility(View.GONE);

        // An operator of "system" outranks the status: operator "system" with status "success"
        // shows "(系统)", not "(成功)".
        if (!TextUtils.isEmpty(item.getOperator()) && item.getOperator().equals("system")) {
            binding.tvStatus.setText("(系统)");
        } else if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equals("success") ){
            binding.tvStatus.setText("(成功)");
        } else {
            binding.tvStatus.setText("");
        }

        // Only longterm_withdraw records with a non-zero fee show the fee line, formatted to two
        // decimals.
        if ("longterm_withdraw".equals(item.getType()) && item.getFee()!= 0) {
            binding.tvRecordFee.setVisibility(View.VISIBLE);
            binding.tvRecordFee.setText(String.format("手续费%s元",NumberUtil.DoubleFormat(item.getFee(),2)));
        } else {
            binding.tvRecordFee.setVisibility(View.GONE);
        }

        // Called last so its clickability and detail-panel settings override the ones made above.
        addDetailView(binding, item);
    }

    private void bindSteady(ItemRecordBinding binding, FinancialsBean item) {
        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount , NumberUtil.DoubleToMoney(item.getAmount(),2)));

        if (!TextUtils.isEmpty(item.getOperator()) && item.getOperator().equals("system")) {
            binding.tvStatus.setText("(系统)");
        } else {
            binding.tvStatus.setText("");
        }
        binding.tvRecordDetail.setVisibility(View.GONE);
        binding.tvRecordFee.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        // Starts non-clickable; addDetailView turns clickability back on only when the record has
        // detail entries.
        binding.rlRecord.setClickable(false);
        binding.llDetail.setVisibility(View.GONE);

        addDetailView(binding, item);
    }

    /**
     * 奖励账户
     */
    private void bindBonus(ItemRecordBinding binding, FinancialsBean item) {
        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.rlRecord.setOnClickListener(null);
        binding.tvRecordFee.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);

        if (TextUtils.isEmpty(item.getSub_type_name())) {
            binding.tvName.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(item.getSub_type_name());
        }

        if (!TextUtils.isEmpty(item.getOperator()) && item.getOperator().equals("system")) {
            binding.tvStatus.setText("(系统)");
        } else {
            binding.tvStatus.setText("");
        }

        // Exact equality decides the trial label: amount 20.0 with trial_amount 20.0 uses
        // records_amount_trial, while a zero amount always uses records_amount.
        if (item.getAmount() == item.getTrial_amount() && item.getAmount() != 0)
            binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount_trial
                    , NumberUtil.DoubleToMoney(item.getAmount(),2)));
        else
            binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount
                    , NumberUtil.DoubleToMoney(item.getAmount(),2)));

        addDetailView(binding, item);
    }

    /**
     * 回款账户
     */
    private void bindWithdraw(ItemRecordBinding binding, FinancialsBean item) {
        binding.tvRecordDetail.setVisibility(View.GONE);
        binding.tvName.setVisibility(View.GONE);
        binding.rlRecord.setClickable(false);
        binding.llDetail.setVisibility(View.GONE);

        // Visibility is set both ways here because this path can hide the status view, unlike the
        // other fill methods, which only change its text.
        if (!TextUtils.isEmpty(item.getStatusName())) {
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText(AppContext.INSTANCE.getString(R.string.records_status, item.getStatusName()));
        } else {
            binding.tvStatus.setVisibility(View.GONE);
        }

        binding.tvType.setText(item.getType_name());
        binding.tvCreate.setText(DateUtil.DateFormat(item.getCreated_at()));
        binding.tvAmount.setText(AppContext.INSTANCE.getString(R.string.records_amount , NumberUtil.DoubleToMoney(item.getAmount(),2)));

        // Reversal records get no fee line; all others show records_fee with the fee cast to int.
        if ("reversal".equals(item.getType())) {
            binding.tvRecordFee.setVisibility(View.GONE);
        } else {
            binding.tvRecordFee.setVisibility(View.VISIBLE);
            binding.tvRecordFee.setText(AppContext.INSTANCE.getString(R.string.records_fee, (int) item.getFee()));
        }
        if(!TextUtils.isEmpty(item.getBank_name()) && !TextUtils.isEmpty(item.getBankcard_no())) {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvName.setText(String.format("%s(尾号 %s)", item.getBank_name(), item.getBankcard_no()));
        }
    }


    /**
     * 处理明细
     */
    private void addDetailView(ItemRecordBinding binding, FinancialsBean bean) {
        List<FinancialsBean.DetailBean> list = bean.getDetail();
        // Each bind starts collapsed, whatever state the holder was left in.
        binding.llDetail.setVisibility(View.GONE);
        if (list == null || list.isEmpty()) {
            binding.tvRecordDetail.setVisibility(View.GONE);
            binding.rlRecord.setClickable(false);
        } else {
            // Old children are removed first so detail rows from an earlier bind of this holder do
            // not pile up.
            binding.llDetail.removeAllViews();
            binding.rlRecord.setClickable(true);
            binding.tvRecordDetail.setVisibility(View.VISIBLE);
            binding.tvRecordDetail.setText("+");
            for (final FinancialsBean.DetailBean data : list) {
                // The context comes from an existing child of the row, so each detail view is
                // inflated with the same context as the row.
                RecordDetailView detailView = new RecordDetailView(binding.tvAmount.getContext());
                detailView.setData(data);
                binding.llDetail.addView(detailView);
            }

            // The expand state lives in tvRecordDetail's text: "+" means collapsed, so a tap shows
            // the panel and switches to "-", and the next tap reverses it.
            binding.rlRecord.setOnClickListener(v -> {
                if ("+".equals(binding.tvRecordDetail.getText().toString())) {
                    binding.llDetail.setVisibility(View.VISIBLE);
                    binding.tvRecordDetail.setText("-");
                } else {
                    binding.llDetail.setVisibility(View.GONE);
                    binding.tvRecordDetail.setText("+");
                }
            });
        }
    }

}
