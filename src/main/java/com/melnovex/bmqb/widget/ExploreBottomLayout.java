/*
 * Draws the footer shown while a list is pulled up: a row of images that fade, scale and rise with
 * the pull. In the surprise state it shows a text and a tappable image instead. The pull callbacks
 * getView, onPullingUp and startAnim drive it, and mSurpriseState, set from outside by
 * setSurpriseState, decides which of the two looks each of those calls produces. Taps on the bonus
 * image and on the surprise image are forwarded to the single BonusClickListener, if one is set.
 */
package com.melnovex.bmqb.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnovex.bmqb.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * 活动列表下拉底部头部view
 */
public class ExploreBottomLayout extends RelativeLayout implements IBottomView {

    private ImageView mLeftImage;
    private ImageView mRightImage;
    private ImageView mMidImage;
    private ImageView mBonusImage;
    private ImageView mStarImage;
    private ImageView mImage;
    private RelativeLayout mRLContent;
    private TextView mTvDes;
    /**
     * Read on every pull and animation call rather than applied at once, so a change takes effect
     * on the next onPullingUp or startAnim.
     */
    private boolean mSurpriseState;
    private BonusClickListener mListener;

    public ExploreBottomLayout(Context context) {
        this(context, null);
    }

    public ExploreBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExploreBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        View view = View.inflate(getContext(), R.layout.view_explore_bottom, null);
        mLeftImage = (ImageView) view.findViewById(R.id.iv_left);
        mRightImage = (ImageView) view.findViewById(R.id.iv_right);
        mMidImage = (ImageView) view.findViewById(R.id.iv_mid);
        mBonusImage = view.findViewById(R.id.iv_bonus);
        mStarImage = view.findViewById(R.id.iv_star);
        mImage = view.findViewById(R.id.iv_img);
        mRLContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        mTvDes = (TextView) view.findViewById(R.id.tv_des);
        // Both click handlers check mListener at tap time, so a listener set after construction is
        // still used and a null listener makes taps do nothing.
        mBonusImage.setOnClickListener(v -> {
            if (mListener != null)
                mListener.bonusClick();
        });
        mImage.setOnClickListener(v -> {
            if (mListener != null)
                mListener.feedbackClick();
        });
        addView(view);

    }

    public void setSurpriseState(boolean surprise) {
        mSurpriseState = surprise;
    }

    public void setBonusClickListener(BonusClickListener listener) {
        mListener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
        // In the surprise state only visibilities change; the images keep whatever scale, alpha
        // and offset the last normal pull left them with.
        if (mSurpriseState) {
            mRLContent.setVisibility(GONE);
            mTvDes.setVisibility(VISIBLE);
            mImage.setVisibility(VISIBLE);
        } else {
            mRLContent.setVisibility(VISIBLE);
            mTvDes.setVisibility(GONE);
            mImage.setVisibility(GONE);

            // The absolute value is used, so a negative fraction gives the same look as its
            // positive counterpart. Mid and bonus images are scaled by it directly, so a pull past
            // 1 enlarges them beyond natural size.
            float v = Math.abs(fraction);
            mMidImage.setScaleX(v);
            mMidImage.setScaleY(v);
            mBonusImage.setScaleX(v);
            mBonusImage.setScaleY(v);

            // The star only grows once past half way; at exactly 0.5 neither this block nor the v
            // < 0.5 block below touches the star, so it keeps its previous values.
            if (v > 0.5) {
                mStarImage.setScaleX(v);
                mStarImage.setScaleY(v);
                mStarImage.setAlpha(v);
            }

            if (v < 1f) {
                //alpha
                mLeftImage.setAlpha(v);
                mRightImage.setAlpha(v);
                mMidImage.setAlpha(v);
                mBonusImage.setAlpha(v);
                //translationY
                float tranY = mLeftImage.getHeight() / 1.2f - mLeftImage.getHeight() / 1.2f * v;
                // tranY shrinks linearly from height/1.2 to zero as v goes to 1; with a 120 px
                // image and v = 0.4 it is 100 - 40 = 60 px down. All three images use the left
                // image's height.
                mLeftImage.setTranslationY(tranY);
                mRightImage.setTranslationY(tranY);
                mMidImage.setTranslationY(tranY);
                if (v < 0.5) {
                    mStarImage.setAlpha(0);
                }
            } else {
                mLeftImage.setAlpha(1f);
                mRightImage.setAlpha(1f);
                mStarImage.setAlpha(1f);
                mMidImage.setAlpha(1f);
                mBonusImage.setAlpha(1f);
                //translationY
                mLeftImage.setTranslationY(0);
                mRightImage.setTranslationY(0);
                mMidImage.setTranslationY(0);
            }
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {
    }

    @Override
    public void startAnim(float maxBottomHeight, float animHeight) {
        // Only the normal layout bounces; in the surprise state nothing is animated.
        if (!mSurpriseState) {
            ElasticOutInterpolator elasticOutInterpolator = new ElasticOutInterpolator();
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(mMidImage, "scaleX", 1.1f, 1f);
            objectAnimatorX.setInterpolator(elasticOutInterpolator);

            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(mMidImage, "scaleY", 1.1f, 1f);
            objectAnimatorY.setInterpolator(elasticOutInterpolator);

            ObjectAnimator objectAnimatorStarX = ObjectAnimator.ofFloat(mStarImage, "scaleX", 1.1f, 1f);
            objectAnimatorStarX.setInterpolator(elasticOutInterpolator);

            ObjectAnimator objectAnimatorStarY = ObjectAnimator.ofFloat(mStarImage, "scaleY", 1.1f, 1f);
            objectAnimatorStarY.setInterpolator(elasticOutInterpolator);

            ObjectAnimator objectAnimatorBonusX = ObjectAnimator.ofFloat(mBonusImage, "scaleX", 1.1f, 1f);
            objectAnimatorBonusX.setInterpolator(elasticOutInterpolator);

            ObjectAnimator objectAnimatorBonusY = ObjectAnimator.ofFloat(mBonusImage, "scaleY", 1.1f, 1f);
            objectAnimatorBonusY.setInterpolator(elasticOutInterpolator);

            // Six animators on the mid, star and bonus images run together for 400 ms, each from
            // 1.1 down to 1 through the one shared interpolator, giving a single combined bounce.
            AnimatorSet group = new AnimatorSet();
            group.setDuration(400);
            group.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorStarX, objectAnimatorStarY, objectAnimatorBonusX, objectAnimatorBonusY);
            group.start();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }

    public interface BonusClickListener {
        void bonusClick();

        void feedbackClick();
    }
}
