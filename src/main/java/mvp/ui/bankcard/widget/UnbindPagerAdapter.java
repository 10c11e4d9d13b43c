/*
 * Builds one card page per bean for the unbind ViewPager. A real card shows its bank, branch, last
 * four digits, limit and name; the bean whose bank is "last" shows an add-card panel instead. Each
 * inflated CardView is cached by position so UnbindTransformer can rescale neighbouring cards, and
 * destroyItem clears that slot. A card click passes that position's bean to the listener given to
 * setItemClickListener.
 */
package mvp.ui.bankcard.widget;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class UnbindPagerAdapter extends PagerAdapter {

    /**
     * Position to CardView cache read through getCardViewAt; a slot holds null for pages not
     * created yet or already destroyed.
     */
    private SparseArray<CardView> mViews;
    private List<BanksBean.BankcardsBean> mDataList;
    /**
     * Read once from the first inflated card; 0 means it has not been read yet.
     */
    private float mBaseElevation;
    public static final int MAX_ELEVATION_FACTOR = 2;

    private PagerItemClickListener mListener;

    public UnbindPagerAdapter(List<BanksBean.BankcardsBean> list) {
        mViews = new SparseArray<>();
        mDataList = new ArrayList<>();
        // Keeps the caller's list itself rather than a copy, so getCount follows any later changes
        // the activity makes to it.
        mDataList = list;
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated root view as the page key, so identity comparison
        // is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_unbind_bankcard, container, false);
        container.addView(view);
        CardView cardView = view.findViewById(R.id.cardview);
        initView(view, mDataList.get(position));

        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        // Every page except the first starts at 0.9 scale and alpha, matching how the transformer
        // draws cards that are not selected, because the pager opens on page 0.
        if (position != 0) {
            cardView.setScaleX(0.9f);
            cardView.setScaleY(0.9f);
            cardView.setAlpha(0.9f);
        }
        mViews.put(position, cardView);
        // The listener is looked up at click time, so setItemClickListener may be called after
        // pages already exist.
        cardView.setOnClickListener((View v) -> {
            if (mListener != null) {
                mListener.onItemClick(mDataList.get(position));
            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Storing null instead of removing gives the same null from getCardViewAt, which the
        // transformer checks before using a card.
        mViews.put(position, null);
    }

    /** item view 可以根据 list 的Bean类执行修改 */
    private void initView(View view, BanksBean.BankcardsBean bean) {
        CardView cardView = view.findViewById(R.id.cardview);
        // The placeholder hides the card body, shows the add icon and uses a white background;
        // real cards use red_light.
        if ("last".equals(bean.getBank())) {
            view.findViewById(R.id.fl_card).setVisibility(View.GONE);
            view.findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(
                    ContextCompat.getColor(AppContext.INSTANCE, R.color.white));
        } else {
            view.findViewById(R.id.fl_card).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_add).setVisibility(View.GONE);
            cardView.setCardBackgroundColor(
                    ContextCompat.getColor(AppContext.INSTANCE, R.color.red_light));

            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            ImageView ivBankBg = view.findViewById(R.id.iv_bank_bg);
            TextView tvSite = view.findViewById(R.id.tv_site);
            TextView tvBankNumber = view.findViewById(R.id.tv_bank_number);
            TextView tvLimit = view.findViewById(R.id.tv_limit);
            TextView tvName = view.findViewById(R.id.tv_name);

            // The icon resource is looked up by the bank code, and the background by the code plus
            // "_white".
            ivIcon.setImageResource(ImageUtil.getResId(bean.getBank(), R.drawable.class));
            ivBankBg.setImageResource(ImageUtil.getResId(bean.getBank() + "_white",
                    R.drawable.class));
            tvSite.setText(bean.getDepbank());
            // Same last-four-digit extraction as the activity, so the number needs at least four
            // characters.
            tvBankNumber.setText(AppContext.INSTANCE.getString(R.string.bank_card_number,
                    bean.getNumber()
                            .substring(bean.getNumber().length() - 4,
                                    bean.getNumber().length())));
            tvLimit.setText(AppContext.INSTANCE.getString(R.string.bank_card_limit,
                    NumberUtil.DoubleToMoney(Double.valueOf(bean.getWithdraw_limit()),2)));
            tvName.setText(bean.getCn_bank_name());
        }
    }

    public void setItemClickListener(PagerItemClickListener listener) {
        this.mListener = listener;
    }

    public interface PagerItemClickListener {
        void onItemClick(BanksBean.BankcardsBean bean);
    }
}
