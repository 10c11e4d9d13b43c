/*
 * A tab header view that inflates its own layout into itself and shows a title and a tips image.
 * Selecting it recolors the title and hides the tips image. Deselecting only recolors the title,
 * so tips hidden by selection stay hidden until showTips is called again.
 */
package mvp.ui.message.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ViewMessageTabBinding;

/**
 * 消息Tab
 */

public class MessageTabView extends LinearLayout {

    /**
     * Kept for the color lookups in setSelected.
     */
    private Context context;
    ViewMessageTabBinding mBinding;

    public MessageTabView(Context context) {
        this(context, null);
    }

    public MessageTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // LinearLayout. mBinding must exist before any setter is called.
        mBinding = ViewMessageTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void showTips() {
        mBinding.image.setVisibility(VISIBLE);
    }

    public void hideTips() {
        mBinding.image.setVisibility(GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.primary));
            mBinding.image.setVisibility(GONE);
        } else {
            mBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_lightest));
        }
    }
}
