/*
 * One cell of the code entry: a text holding a single character above a line whose colour the
 * owner sets to mark the cell's state.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

/**
 * 验证码背景view
 */
public class IdentifyCodeView extends RelativeLayout {

    private TextView mTVNumber;
    private View mLineView;

    public IdentifyCodeView(Context context) {
        this(context, null);
    }

    public IdentifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflated straight into this view, so the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_identify_code, this);
        mTVNumber = (TextView) view.findViewById(R.id.tv_number);
        mLineView = view.findViewById(R.id.endline);
    }

    public void setNumber(String number) {
        mTVNumber.setText(number);
    }

    public void setLineColor(int color) {
        mLineView.setBackgroundColor(color);
    }

    public String getNumber() {
        // Trimmed, so a cell holding only whitespace reads as empty to the emptiness checks in
        // IdentifyingCodeLayout.
        return mTVNumber.getText().toString().trim();
    }
}
