/*
 * Settings-style row with an icon, a title, a red-dot badge, a description and an optional bottom
 * line. It is configured from XML attributes at inflation and adjusted afterwards through the
 * setters.
 */
package com.melnovex.bmqb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;

public class UserSelectorView extends RelativeLayout {


    private ImageView ivIcon;
    private TextView tvTitle;
    private ImageView ivRedPoint;
    private TextView tvDes;
    private View endLine;

    public UserSelectorView(Context context) {
        this(context, null);
    }

    public UserSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_selector, this);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvTitle = view.findViewById(R.id.tv_title);
        ivRedPoint = view.findViewById(R.id.iv_red_point);
        tvDes = view.findViewById(R.id.tv_des);
        endLine = view.findViewById(R.id.end_line);

        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserSelectorView);
            // The icon uses index 0; the -1 default and the > 0 check keep the layout's own image
            // when no icon is given.
            int resId = typedArray.getResourceId(0, -1);
            if(resId > 0){
                ivIcon.setImageResource(resId);
            }

            // The title is index 3, the description index 1, the description colour index 2
            // (defaulting to R.color.primary) and the bottom-line flag index 5, which stays hidden
            // unless set true.
            String title = typedArray.getString(3);

            if(!TextUtils.isEmpty(title)){
                tvTitle.setText(title);
            }

            String des = typedArray.getString(1);
            // Here an empty description leaves the view visible with its layout text, unlike
            // setUSDes, which hides it.
            if(!TextUtils.isEmpty(des)){
                tvDes.setText(des);
            }
            //des color
            int color = typedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.primary));
            tvDes.setTextColor(color);
            boolean isShowEndLine = typedArray.getBoolean(5, false);
            if(isShowEndLine){
                endLine.setVisibility(VISIBLE);
            }else {
                endLine.setVisibility(GONE);
            }

            typedArray.recycle();

        }

    }

    /**
     * Null or empty text hides the description entirely rather than showing a blank.
     */
    public void setUSDes(String des){
        if(!TextUtils.isEmpty(des)){
            tvDes.setVisibility(VISIBLE);
            tvDes.setText(des);
        }else {
            tvDes.setVisibility(GONE);
        }
    }

    public void setRedPointStatus(boolean isShowRedPoint){
        if(isShowRedPoint){
            ivRedPoint.setVisibility(VISIBLE);
        }else {
            ivRedPoint.setVisibility(GONE);
        }
    }

    public void setIconResource(int resId){
        // Ignores ids of zero or less, keeping the current icon.
        if(resId > 0){
            ivIcon.setImageResource(resId);
        }
    }
}
