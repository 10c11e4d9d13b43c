/*
 * Builds the plan page's list of product cards and decides which pop-up dialog to show when the
 * page becomes visible. bindingData registers view binders for section titles (strings), cards
 * (PlanCardData) and the sold-out marker, then fills the list from preloaded data or placeholders.
 * Each visible refresh reloads all projects through the presenter and takes one dialog path: the
 * upgrade check, the anniversary or red-packet dialogs for logged-in users, or the ad. Presenter
 * callbacks rebuild the list in refreshAllProjects, and the dialogs go through a shared
 * remove-then-add transaction.
 */
package mvp.ui.home.plan;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnovex.bmqb.PreloadMainDataManager;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.RedPacketBean;
import com.melnovex.bmqb.net.ErrorHandler;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.widget.MaterialDialog.AdviseDialog;
import com.melnovex.bmqb.widget.MaterialDialog.BmqbUpdateDialog;
import com.melnovex.bmqb.widget.MaterialDialog.CommemorationDialog;
import com.melnovex.bmqb.widget.MaterialDialog.RedPacketDialog;
import com.melnovex.mobile.utils.DateUtil;
import com.melnovex.mobile.utils.NumberUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

public class PlanFragment extends BaseFragment implements PlanContract.View {

    private PlanContract.Presenter mPresenter;

    private MaterialDialog mBalanceDialog;
    private ViewBinderPlanTitle mVBPlanTitle;

    //登陆弹窗判断条件  生日  纪念日
    private String mDialogType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindingData();
    }

    private void bindingData() {
        mPresenter = new PlanPresenter(this, PlanModel.getInstance());
        mVBPlanTitle = new ViewBinderPlanTitle();
        // Section titles are plain String items, so each header in mItems is a bare string such as
        // "bonus" or "steady".
        mAdapter.register(String.class, mVBPlanTitle);
        mAdapter.register(PlanCardData.class, new ViewBinderPlanCard());
        mAdapter.register(LongtermSellout.class, new ViewBinderPlanSellout());
        // Preloaded project data is used once and then cleared, so later refreshes come from the
        // presenter.
        if (PreloadMainDataManager.getInstance().getProjectsData() != null) {
            refreshAllProjects(PreloadMainDataManager.getInstance().getProjectsData());
            PreloadMainDataManager.getInstance().clearAllProjectsData();
        } else {
            // Without preloaded data, placeholder headers and empty cards with project id 0 fill
            // the list until the first project response arrives.
            mItems.add("bonus");
            mItems.add(new PlanCardData(0, "bonus"));
            mItems.add("steady");
            mItems.add(new PlanCardData(0, "steady"));
            mAdapter.setItems(mItems);
        }
        mAdapter.notifyDataSetChanged();

    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("贝米计划");
        TCAgent.onPageStart(mBaseActivity, "贝米计划页面");
        onBaseRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("贝米计划");
        TCAgent.onPageEnd(mBaseActivity, "贝米计划页面");
    }


    @Override
    public void onBaseRefresh() {
        // Runs only while the fragment is shown to the user. onResume and setUserVisibleHint both
        // call this, so a hidden page does no loading.
        if (getUserVisibleHint()) {
            super.onBaseRefresh();
            //登录状态
            boolean isLogin = false;
            // The stored token is read with "mobile" as its default, so a missing token counts as
            // logged out.
            if (!ConfigManager.getStringValue(mBaseActivity, "token", "mobile").equals("mobile")) {
                isLogin = true;
            }
            if (mPresenter != null) {
                mPresenter.getAllProjects();
            }
            if (mBaseActivity != null) {
                // Dialog priority is the upgrade check first, then the login-only anniversary and
                // red-packet dialogs, and otherwise the ad for logged-out users.
                if (BmqbUtil.isCheckUpdate(mBaseActivity)) {
                    mPresenter.checkUpgrade();
                } else if (isLogin) {
                    showDialog();
                } else {
                    mPresenter.ad();
                }
            }
        }
    }

    private void showDialog() {
        // zip waits for both requests before deciding, so the commemoration dialog can take
        // priority over the red packet. If either request fails, the error handler's message is
        // shown as a toast and no ad is requested.
        Observable.
                zip(mPresenter.commemoration(), mPresenter.newUserRedPacket(), (commemorationBean, redPacketBean) -> {
                    Boolean isShow = false;
                    if (BmqbUtil.isShowCommemoration(mBaseActivity) && isShowCommemoration(commemorationBean)) {
                        showCommemorationDialog(commemorationBean, mDialogType);
                        isShow = true;
                    } else if (BmqbUtil.isShowRedPacket(mBaseActivity) && redPacketBean.isIsShowNewUserRedPacket()) {
                        showNewUserRedPacket(redPacketBean);
                        isShow = true;
                    }
                    return isShow;
                }).subscribe(isShow -> {
            // The ad is requested only when neither dialog was shown.
            if (!isShow) {
                mPresenter.ad();
            }
        }, throwable -> {
            showToast(ErrorHandler.handle(throwable));
        });
    }

    /**
     * 生日和纪念日判断
     *
     * @param commemoration 接口返回值bean类
     * @return 是否弹窗
     */
    private boolean isShowCommemoration(CommemorationBean commemoration) {
        boolean show = false;
        boolean isDouble = false;
        // Cleared on every call, so a result with no birthday and no anniversaries leaves no stale
        // type from an earlier call.
        mDialogType = "";
        //根据条件类型选择生日/纪念日/无
        if (commemoration.getBirthday() != null && commemoration.getBirthday().isIs_birth()
                && commemoration.getOther() != null && commemoration.getOther().size() > 0) {
            show = true;
            isDouble = true;

        }
        // When both a birthday and anniversaries exist, the static ConstantUtil.sDialogShow flag
        // alternates the choice between calls. With the flag true, this call picks "birth" and
        // sets the flag false, so the next such call picks "comme" and sets it true again.
        if (isDouble) {
            if (ConstantUtil.sDialogShow) {
                ConstantUtil.sDialogShow = false;
                mDialogType = "birth";
            } else {
                ConstantUtil.sDialogShow = true;
                mDialogType = "comme";
            }
        } else {
            if (commemoration.getBirthday() != null && commemoration.getBirthday().isIs_birth()) {
                show = true;
                mDialogType = "birth";
            } else if (commemoration.getOther() != null && commemoration.getOther().size() > 0) {
                //有纪念日
                show = true;
                mDialogType = "comme";
            }
        }
        return show;
    }

    /**
     * 生日和纪念日弹窗
     *
     * @param commemoration 接口返回值bean类
     */
    private void showCommemorationDialog(CommemorationBean commemoration, String type) {
        //记录弹窗日期 设置弹窗类型和数据
        ConfigManager.setStringValue(mBaseActivity, "commemoration", DateUtil.getCurrentDate());
        CommemorationDialog commemorationDialog = CommemorationDialog.getInstance();
        commemorationDialog.setDialogData(commemoration, type);
        // The dialog is a shared instance from getInstance, so it is committed only when it is not
        // already visible.
        if (!commemorationDialog.isVisible()) {
            commitDialog(commemorationDialog, "commemoration");
        }
    }

    private void showNewUserRedPacket(RedPacketBean redPacketBean) {
        ConfigManager.setStringValue(mBaseActivity, "red_packet_time", DateUtil.getCurrentDate());
        RedPacketDialog dialog = RedPacketDialog.getInstance();
        dialog.setDialogData(redPacketBean.getAmount(), redPacketBean.getImg_url());
        if (!dialog.isVisible()) {
            commitDialog(dialog, "red_packet");
        }
    }

    @Override
    public void adShow(AdviseBean bean) {
        if (BmqbUtil.isListNotEmpty(bean.getAd())) {
            int value = bean.getAd().get(0).getId();
            // The ad dialog shows when the first ad's id differs from the stored agree_id or when
            // BmqbUtil.isShowAdvise returns true. The id and today's date are saved before it
            // shows.
            if (value != ConfigManager.getIntValue(mBaseActivity, "agree_id") || BmqbUtil.isShowAdvise(mBaseActivity)) {
                ConfigManager.setIntValue(mBaseActivity, "agree_id", value);
                ConfigManager.setStringValue(mBaseActivity, "agree_time", DateUtil.getCurrentDate());
                adDialog(bean);
            }
        }

    }

    private void adDialog(AdviseBean bean) {
        AdviseDialog adviseDialog = AdviseDialog.getInstance();
        adviseDialog.setDialogData(bean);
        if (!adviseDialog.isVisible()) {
            commitDialog(adviseDialog, "advise");
        }
    }

    private void commitDialog(DialogFragment dialog, String tag) {
        // Dialogs are added to the host activity's support fragment manager, so mBaseActivity must
        // be a FragmentActivity.
        FragmentManager fragmentManager = ((FragmentActivity) mBaseActivity).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Removing before adding in the same transaction lets the shared dialog instance be added
        // again under its tag if it was attached before.
        transaction.remove(dialog);
        transaction.add(dialog, tag);
        // commitAllowingStateLoss does not throw after the activity state has been saved, but the
        // change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showUpgradeDialog(AppUpdateBean updateBean) {
        // A missing bean or image URL shows no upgrade dialog.
        if (updateBean == null || TextUtils.isEmpty(updateBean.getImg_url())) {
            return;
        }
        BmqbUpdateDialog updateDialog = BmqbUpdateDialog.getInstance();
        updateDialog.setDialogData(updateBean, R.layout.dialog_update);
        if (!updateDialog.isVisible()) {
            // Unlike commitDialog, this uses the fragment's own manager and adds the dialog
            // without removing it first.
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(updateDialog, "update");
            transaction.commitAllowingStateLoss();
        }
    }

    //刷新卡片列表
    @Override
    public void refreshAllProjects(AllProjectsBean bean) {
        // The list is rebuilt from scratch in a fixed order: the bonus header; the customized,
        // step-up and new bonus cards; the optional steady and new_steady sections; then the
        // longterm header and its cards.
        mItems.clear();
        mItems.add("bonus");
        mVBPlanTitle.setLongtermMoreIsShow(bean.is_show_longterm_history_list());
        //定制计划
        if (bean.getCustomized_bonus() != null && bean.getCustomized_bonus().size() != 0) {
            PlanCardData cardData;
            for (AllProjectsBean.CustomizedBonusBean customizedBonus : bean.getCustomized_bonus()) {
                cardData = new PlanCardData(customizedBonus.getProject_id(), "bonus");
                cardData.mRate = customizedBonus.getRate();
                cardData.mCustomTag = customizedBonus.getNote();
                cardData.mSurplus = customizedBonus.getAvailable_amount();
                cardData.mPeriod = customizedBonus.getPeriod();
                cardData.mExpiredDays = customizedBonus.getExpired_days();
                mItems.add(cardData);
            }
        }
        if (bean.getStepup_bonus() != null) {
            mItems.add(parseStepup(bean.getStepup_bonus()));
        }
        if (bean.getNew_bonus() != null) {
            PlanCardData cardData = new PlanCardData(bean.getNew_bonus().getProject_id(), "bonus");
            cardData.mRate = bean.getNew_bonus().getRate();
            cardData.mCustomTag = bean.getNew_bonus().getNote();
            cardData.mSurplus = bean.getNew_bonus().getAvailable_amount();
            cardData.mPeriod = bean.getNew_bonus().getPeriod();
            mItems.add(cardData);
        }
        if (bean.getSteady() != null) {
            mItems.add("steady");
            PlanCardData cardData = new PlanCardData(0, "steady");
            cardData.mRate = bean.getSteady().getRate();
            cardData.mSteadyStatus = bean.getSteady().getStatus();
            mItems.add(cardData);
        }
        if (bean.getNew_steady() != null) {
            mItems.add("new_steady");
            PlanCardData cardData = new PlanCardData(bean.getNew_steady().getProject_id(), "new_steady");
            cardData.mRate = bean.getNew_steady().getRate();
            cardData.mPeriod = bean.getNew_steady().getPeriod();
            mItems.add(cardData);
        }
        mItems.add("longterm");
        // This is the size just after the longterm header. If no card is added past it, the
        // sold-out marker goes in. For example, two longterm projects whose status is neither
        // "collecting" nor "ready" add no cards, so the size stays equal and LongtermSellout is
        // appended.
        int size = mItems.size();
        if (bean.getLongterm() != null) {
            PlanCardData cardData;
            for (LongTermProjectBean longterm : bean.getLongterm()) {
                // getStatus is dereferenced for every longterm entry, so each entry needs a
                // non-null status.
                if (longterm.getStatus().equals("collecting") || longterm.getStatus().equals("ready")) {
                    cardData = new PlanCardData(longterm.getProject_id(), "longterm");
                    cardData.mRate = longterm.getRate();
                    cardData.mSurplus = longterm.getAvailable_amount();
                    cardData.mLongtermStart = longterm.getCollect_start_at();
                    cardData.mLongTermStatus = longterm.getStatus();
                    cardData.mPeriod = longterm.getPeriod();
                    cardData.mCustomTag = longterm.getNote();
                    mItems.add(cardData);
                }
            }
        }
        if (mItems.size() == size) {
            mItems.add(new LongtermSellout());
        }
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
        finishRefresh();
    }

    private PlanCardData parseStepup(AllProjectsBean.StepupBonus setupBonus) {
        // Step-up cards carry a rate range instead of a single rate. The minimum is formatted with
        // DoubleFormat and the maximum with DoubleToRateStr, and both are passed 1 as the
        // precision.
        PlanCardData cardData = new PlanCardData(setupBonus.getProject_id(), "stepup");
        cardData.mMinRate = NumberUtil.DoubleFormat(setupBonus.getMin_interest_rate(), 1);
        cardData.mMaxRate = NumberUtil.DoubleToRateStr(setupBonus.getMax_interest_rate(), 1);
        cardData.mCustomTag = setupBonus.getNote();
        cardData.mPeriod = setupBonus.getPeriod();
        cardData.mSurplus = setupBonus.getAvailable_amount();
        return cardData;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers a refresh, but only once mBaseActivity is set.
        if (isVisibleToUser && mBaseActivity != null) {
            onBaseRefresh();
        }
    }

    /**
     * Empty marker type. Its instance stands in the list for a sold-out longterm section and is
     * bound by ViewBinderPlanSellout.
     */
    class LongtermSellout {
    }
}
