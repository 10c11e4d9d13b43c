/*
 * A full-screen, non-cancelable guide overlay walks the user through three steps keyed by type
 * strings: explore, profile and setting. show stores the type in the arguments and adds the shared
 * fragment, and onActivityCreated then passes that type to setType. setType swaps the visible
 * panels and starts looping hint animations. The click handlers and a horizontal swipe end those
 * animations and save the finished step as a boolean in ConfigManager. They then either move from
 * profile to setting or dismiss. The animator fields and mType are the state that setType shares
 * with the handlers.
 */
package mvp.ui.main;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.melnovex.bmqb.AppContext;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.DialogGuideBinding;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.ConfigManager;

import mvp.ui.profile.SelectedAvatarDialog;

public class GuideDialog extends DialogFragment implements View.OnClickListener {

    /**
     * The type strings are also the ConfigManager keys that record each step as completed.
     */
    public static final String GUIDE_EXPLORE = "guide_explore";
    public static final String GUIDE_PROFILE = "guide_profile";
    public static final String GUIDE_SETTING = "guide_setting";

    private DialogGuideBinding mBinding;
    private String   mType;
    private ObjectAnimator mExploreAnimator;
    private ObjectAnimator mProfileAnimatorX;
    private ObjectAnimator mProfileAnimatorY;
    /**
     * X position of the last ACTION_DOWN on the explore panel, used to measure swipe distance.
     */
    private float          mMoveX;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_skip:
                // On the profile step, skip records profile as done and moves to the setting step
                // without opening the avatar picker. On the setting step, skip records setting as
                // done and closes the dialog.
                if (GUIDE_PROFILE.equals(mType)) {
                    // These animators stay null until setType(GUIDE_PROFILE) has run, so the check
                    // avoids ending animators that were never created.
                    if (mProfileAnimatorY != null && mProfileAnimatorX != null) {
                        mProfileAnimatorX.end();
                        mProfileAnimatorY.end();
                    }
                    ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_PROFILE, true);
                    setType(GUIDE_SETTING);
                } else if (GUIDE_SETTING.equals(mType)) {
                    ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_SETTING, true);
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.iv_know:
                if (mExploreAnimator != null)
                    mExploreAnimator.end();
                dismissAllowingStateLoss();
                ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_EXPLORE, true);
                break;
            case R.id.iv_profile:
                if (mProfileAnimatorY != null && mProfileAnimatorX != null) {
                    mProfileAnimatorX.end();
                    mProfileAnimatorY.end();
                }
                ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_PROFILE, true);
                // The guide stays open behind the avatar picker and moves to the setting step only
                // when an avatar is saved. The profile flag is already written above, so the step
                // counts as done even if no avatar is chosen.
                SelectedAvatarDialog dialog = SelectedAvatarDialog.getInstance();
                dialog.show(getFragmentManager());
                dialog.setAvatarSuccessCallBack(url -> setType(GUIDE_SETTING));
                break;
            case R.id.iv_setting:
                RouterUtils.startActivity("/app/settings");
                dismissAllowingStateLoss();
                ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_SETTING, true);
                break;
            default:
                break;
        }
    }

    /**
     * Every caller gets the same lazily created fragment, so mType and the animators carry over
     * between shows.
     */
    public static GuideDialog getInstance() {
        return GuideDialog.DialogLoader.DIALOG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and the swipe listener is attached before the
        // root is handed back.
        mBinding = DialogGuideBinding.inflate(inflater,null,false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.rlExplore.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mMoveX = event.getX();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // A move more than 400 px sideways from the down point counts as a swipe. For
                // example, down at x=100 and a move at x=550 gives 450, which closes the guide. A
                // move at x=450 gives 350, which does not.
                if (Math.abs(mMoveX -event.getX()) > 400) {
                    if (mExploreAnimator != null)
                        mExploreAnimator.end();
                    ConfigManager.setBooleanValue(AppContext.INSTANCE, GUIDE_EXPLORE, true);
                    dismissAllowingStateLoss();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The listener returns true for every event and consumes them all, so it calls
                // performClick on release itself.
                mBinding.rlExplore.performClick();
            }
            return true;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to come before super.onActivityCreated, because DialogFragment sets
        // the dialog's content there, and a window feature cannot be requested once content is
        // set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent background and a match-parent layout let the overlay cover the whole
        // screen. Making it non-cancelable means the back key and outside touches cannot close it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getDialog().setCancelable(false);
        // Without arguments no type is applied, so the panels keep whatever state they last had.
        Bundle bundle = getArguments();
        if (bundle != null) {
            setType(bundle.getString("type"));
        }
        initEvents();
    }

    private void initEvents(){
        mBinding.ivKnow.setOnClickListener(this);
        mBinding.ivProfile.setOnClickListener(this);
        mBinding.ivSetting.setOnClickListener(this);
        mBinding.ivSkip.setOnClickListener(this);
    }

    /**
     * A null or empty type is ignored. A non-empty type that is none of the three keys is stored
     * but changes no views. Explore slides the hand from -100 to 100 and back over 1500 ms on
     * repeat. Profile pulses the avatar's scale from 1 to 1.1 and back every 800 ms on both axes.
     * Setting only swaps the panels and starts no animation.
     */
    public void setType(String type) {
        if (TextUtils.isEmpty(type))
            return;
        mType = type;
        if (GUIDE_EXPLORE.equals(type)) {
            mBinding.rlExplore.setVisibility(View.VISIBLE);
            mBinding.rlMy.setVisibility(View.GONE);
            mExploreAnimator =  ObjectAnimator.ofFloat(mBinding.ivHand,"translationX", -100 ,100, 100, -100);
            mExploreAnimator.setDuration(1500).setInterpolator(new LinearInterpolator());
            mExploreAnimator.setRepeatCount(Animation.INFINITE);
            mExploreAnimator.start();
        } else if (GUIDE_PROFILE.equals(type)) {
            mBinding.rlExplore.setVisibility(View.GONE);
            mBinding.rlMy.setVisibility(View.VISIBLE);
            mBinding.rlProfile.setVisibility(View.VISIBLE);
            mBinding.rlSetting.setVisibility(View.GONE);
            mProfileAnimatorX =  ObjectAnimator.ofFloat(mBinding.ivProfile,"scaleX", 1 ,1.1f, 1);
            mProfileAnimatorX.setInterpolator(new LinearInterpolator());
            mProfileAnimatorX.setDuration(800);
            mProfileAnimatorX.setRepeatCount(Animation.INFINITE);
            mProfileAnimatorX.start();
            mProfileAnimatorY =  ObjectAnimator.ofFloat(mBinding.ivProfile,"scaleY", 1 ,1.1f, 1);
            mProfileAnimatorY.setInterpolator(new LinearInterpolator());
            mProfileAnimatorY.setDuration(800);
            mProfileAnimatorY.setRepeatCount(Animation.INFINITE);
            mProfileAnimatorY.start();
        } else if (GUIDE_SETTING.equals(type)) {
            mBinding.rlExplore.setVisibility(View.GONE);
            mBinding.rlMy.setVisibility(View.VISIBLE);
            mBinding.rlProfile.setVisibility(View.GONE);
            mBinding.rlSetting.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns the last non-empty type passed to setType, or null before any.
     */
    public String getType() {
        return mType;
    }

    /**
     * Nothing happens while the fragment is already added. The remove and add share one
     * transaction under the tag "GuideDialog", and committing with state loss allowed avoids an
     * exception if the host has already saved its state.
     */
    public void show(FragmentManager fragmentManager, Bundle bundle) {
        if (!isAdded()) {
            setArguments(bundle);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(this);
            ft.add(this, "GuideDialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * The JVM initialises this holder only on the first getInstance call, which creates the single
     * instance lazily and without locking.
     */
    private static class DialogLoader{
        private static final GuideDialog DIALOG = new GuideDialog();
    }
}
