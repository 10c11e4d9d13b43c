/*
 * Binds one bank card row in a data-binding multi-type list. It colours the card by the bean's
 * selected flag and fills in the bank icon, background, branch, masked number, withdraw limit and
 * name. On a tap it updates the selected flag of every item in the adapter, redraws the whole list
 * and then notifies the optional listener.
 */
package mvp.ui.money.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ItemBankCardBinding;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.NumberUtil;

import mvp.databindingMultiType.BindingBinder;
import mvp.databindingMultiType.BindingViewHolder;

public class ViewBinderBankCard extends BindingBinder<BanksBean.BankcardsBean> {

    /**
     * Optional callback for taps. If it stays null, a tap only changes the selection.
     */
    private BankcardSelectListener mBankcardListener;

    public void setOnBankcardListener(BankcardSelectListener listener) {
        mBankcardListener = listener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bank_card;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(@NonNull final BindingViewHolder holder, @NonNull final BanksBean.BankcardsBean item) {
        super.onBindViewHolder(holder, item);
        final ItemBankCardBinding binding = (ItemBankCardBinding) holder.getBinding();
        Context context = binding.cvCard.getContext();

        // Selection is read from the bean on every bind. The background therefore follows the flag
        // that the click handler sets before notifyDataSetChanged rebinds all rows.
        if (!item.isSelected()) {
            binding.cvCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.red_lightest));
        } else {
            binding.cvCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primary));
        }
        // Both drawables are resolved through ImageUtil.getResId from the bank code. The
        // background uses that code plus a _white suffix, so code abc gives abc and abc_white.
        binding.ivIcon.setImageResource(ImageUtil.getResId(item.getBank(), R.drawable.class));
        binding.ivBankBg.setImageResource(ImageUtil.getResId(item.getBank() + "_white", R.drawable.class));
        binding.tvSite.setText(item.getDepbank());
        // Only the last four characters of the card number are shown, so 6222001234 gives 1234.
        // The number is expected to be at least four characters long.
        binding.tvBankNumber.setText(context.getString(R.string.bank_card_number, item.getNumber().substring(item.getNumber().length() - 4, item.getNumber().length())));
        // The limit string is parsed with Double.valueOf and formatted to two decimals, so a
        // non-numeric limit throws NumberFormatException.
        binding.tvLimit.setText(context.getString(R.string.bank_card_limit, NumberUtil.DoubleToMoney(Double.valueOf(item.getWithdraw_limit()), 2)));
        binding.tvName.setText(item.getCn_bank_name());

        // A tap acts as a single-choice toggle: the tapped item flips, so a second tap deselects
        // it, and every other item is cleared. The listener still gets the item even when it was
        // just deselected.
        binding.cvCard.setOnClickListener((v) -> {
            // Position is read from the holder when tapped rather than captured at bind time.
            int currentPos = getPosition(holder);
            int length = getAdapter().getItemCount();
            for (int pos = 0; pos < length; pos++) {
                BanksBean.BankcardsBean bean = (BanksBean.BankcardsBean) getAdapter().getItems().get(pos);
                if (currentPos == pos) {
                    bean.setSelected(!bean.isSelected());
                } else {
                    bean.setSelected(false);
                }
            }
            getAdapter().notifyDataSetChanged();
            if (mBankcardListener != null)
                mBankcardListener.onClickBankcard(item);
        });
    }

    /**
     * Receives the tapped bean after its selected flag has already been updated.
     */
    public interface BankcardSelectListener {
        void onClickBankcard(BanksBean.BankcardsBean bankcard);
    }
}
