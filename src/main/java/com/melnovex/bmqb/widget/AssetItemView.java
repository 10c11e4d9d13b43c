/*
 * A RelativeLayout that inflates a row with a title, an amount and a colored line, and fills the
 * title and line color from XML attributes when they are present. After construction the setters
 * change the three views. This requires the layout to provide the tv_title, tv_amount and
 * line_view ids.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.melnovex.mobile.view.TypepaceTextView;

public class AssetItemView extends RelativeLayout {

    private TextView mTitleTv;

    private TypepaceTextView mAmountTv;

    private View mViewLine;

    public AssetItemView(Context context) {
        // Delegates with null attributes, so the title and the line keep whatever the inflated
        // layout gives them.
        this(context, null);
    }

    public AssetItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_asset_item, this);
        mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        mAmountTv = (TypepaceTextView) view.findViewById(R.id.tv_amount);
        mViewLine = view.findViewById(R.id.line_view);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AssetItemView);

            String title = array.getString(R.styleable.AssetItemView_title);
            // An empty or missing title attribute leaves the layout's text in place rather than
            // clearing it.
            if (!TextUtils.isEmpty(title)) {
                mTitleTv.setText(title);
            }
            // Without a lineColor attribute the line uses R.color.primary, so once attrs are given
            // the line color is always set.
            int lineColor = array.getColor(R.styleable.AssetItemView_lineColor, ContextCompat.getColor(getContext(), R.color.primary));
            mViewLine.setBackgroundColor(lineColor);

            // 用完后回收
            array.recycle();
        }
    }

    /**
     * 设置金额
     * @param amount
     */
    public void setViewAmount(String amount) {
        mAmountTv.setText(amount);
    }

    public void setViewTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * 设置下划线颜色
     * @param color
     */
    public void setLineColor(@ColorInt int color) {
        mViewLine.setBackgroundColor(color);
    }
}
