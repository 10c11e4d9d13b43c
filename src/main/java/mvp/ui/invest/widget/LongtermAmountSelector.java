/*
 * Row of six amount buttons that reports the chosen amount through an AmountSelectorListener.
 * initView registers this view as the click handler of every button. onClick maps the tapped
 * button's id to a fixed amount and forwards it, and clickNotAllow greys out and detaches the
 * buttons whose amounts are too large for a given total.
 */
package mvp.ui.invest.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ViewLongtermAmountSelectorBinding;
import com.melnovex.mobile.view.TypepaceTextView;

public class LongtermAmountSelector extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    private ViewLongtermAmountSelectorBinding mBinding;
    /**
     * May stay null, in which case onClick ignores every tap.
     */
    private AmountSelectorListener mSelectorListener;

    public LongtermAmountSelector(Context context) {
        this(context, null);
    }

    public LongtermAmountSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setSelectorListener(AmountSelectorListener selectorListener) {
        mSelectorListener = selectorListener;
    }

    private void initView(Context context, AttributeSet attrs) {
        mBinding = ViewLongtermAmountSelectorBinding.inflate(LayoutInflater.from(context), this, true);
        mContext = context;
        mBinding.btn5K.setOnClickListener(this);
        mBinding.btn10K.setOnClickListener(this);
        mBinding.btn20K.setOnClickListener(this);
        mBinding.btn50K.setOnClickListener(this);
        mBinding.btn100K.setOnClickListener(this);
        mBinding.btn200K.setOnClickListener(this);
    }

    /**
     * Picks the highest threshold the total reaches and disables every button above the amount it
     * allows. At 100000 or more only 200K is disabled, and below 10000 only 5K stays active. For
     * totalAmount 30000 the >= 20000 branch disables 200K, 100K and 50K, leaving 5K, 10K and 20K.
     * The 5K button is never disabled, and no method here re-enables a button, so a later call
     * with a larger total cannot restore one.
     */
    public void clickNotAllow(double totalAmount) {

        if (totalAmount >= 100000) {
            setViewDisable(mBinding.btn200K);
        } else if (totalAmount >= 50000) {
            setViewDisable(mBinding.btn200K);
            setViewDisable(mBinding.btn100K);
        } else if (totalAmount >= 20000) {
            setViewDisable(mBinding.btn200K);
            setViewDisable(mBinding.btn100K);
            setViewDisable(mBinding.btn50K);
        } else if (totalAmount >= 10000) {
            setViewDisable(mBinding.btn200K);
            setViewDisable(mBinding.btn100K);
            setViewDisable(mBinding.btn50K);
            setViewDisable(mBinding.btn20K);
        } else {
            setViewDisable(mBinding.btn200K);
            setViewDisable(mBinding.btn100K);
            setViewDisable(mBinding.btn50K);
            setViewDisable(mBinding.btn20K);
            setViewDisable(mBinding.btn10K);
        }
    }

    /**
     * Removing the click listener is what actually blocks selection; the background and text
     * colour only show it. The first child of each button must be a TypepaceTextView, or the cast
     * fails.
     */
    private void setViewDisable(LinearLayout view) {
        view.setOnClickListener(null);
        view.setBackgroundResource(R.drawable.shape_longterm_selector_disable_bk);
        ((TypepaceTextView) view.getChildAt(0)).setTextColor(ContextCompat.getColor(mContext, R.color.gray_light_hint));
    }

    @Override
    public void onClick(View view) {
        if (mSelectorListener != null) {
            switch (view.getId()) {
                case R.id.btn_5K:
                    mSelectorListener.selectorCallBack(5000);
                    break;
                case R.id.btn_10K:
                    mSelectorListener.selectorCallBack(10000);
                    break;
                case R.id.btn_20K:
                    mSelectorListener.selectorCallBack(20000);
                    break;
                case R.id.btn_50K:
                    mSelectorListener.selectorCallBack(50000);
                    break;
                case R.id.btn_100K:
                    mSelectorListener.selectorCallBack(100000);
                    break;
                case R.id.btn_200K:
                    mSelectorListener.selectorCallBack(200000);
                    break;
                default:
                    break;
            }
        }
    }

    public interface AmountSelectorListener {
        /**
         * Receives 5000, 10000, 20000, 50000, 100000 or 200000, depending on which button was
         * tapped.
         */
        void selectorCallBack(int averageAmount);
    }

}
