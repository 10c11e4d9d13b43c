/*
 * Pull-to-refresh header that plays one animation while the list is pulled down and another once
 * the refresh animation starts, both loaded with Glide into a single image. startPull makes the
 * pull-down animation load only once per pull, and onFinish clears it so the next pull loads it
 * again.
 */
package com.melnovex.bmqb.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnovex.bmqb.R;
import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class RefershHeaderLayout extends FrameLayout implements IHeaderView {

    private View mHeadView;
    ImageView mGifImage;
    boolean startPull = false;

    public RefershHeaderLayout(Context context) {
        this(context, null);
    }

    public RefershHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefershHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        mHeadView = LayoutInflater.from(getContext()).inflate(R.layout.view_refresh_header, null);
        mGifImage = mHeadView.findViewById(R.id.iv_gif);

        int imgwidth = DensityUtil.dp2px(getContext(), 200);
        int imgHeight = DensityUtil.dp2px(getContext(), 120);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imgwidth, imgHeight);
        params.gravity = Gravity.CENTER;
        // These params are set on this header itself at 200 x 120 dp, centred; a parent that later
        // assigns its own params replaces them.
        setLayoutParams(params);

        addView(mHeadView);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // onPullingDown is called for each pull step; without this flag every call would restart
        // the load.
        if (!startPull) {
            startPull = true;
            Glide.with(getContext()).load(R.drawable.pulldown_gif).into(mGifImage);
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        if(getContext()==null) {
            return;
        }

        // On API 17 and above the context is cast to Activity, so the header must be created with
        // an Activity context there. Glide rejects loads for a destroyed Activity, hence the early
        // return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) getContext()).isDestroyed()) {
            return;
        }

        Glide.with(getContext()).load(R.drawable.pullrelease_gif).into(mGifImage);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        startPull = false;

        // The end listener is called at once, as nothing here animates on finish.
        animEndListener.onAnimEnd();
    }

    @Override
    public void reset() {

    }
}
