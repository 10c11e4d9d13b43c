/*
 * Shows the signed-in user's investment summary as a multi-type list. The list holds a header item
 * with totals and a notice, then one card per product the user holds, or else an empty or
 * logged-out placeholder. The fragment is the view for InvestPresenter: onBaseRefresh fires
 * several presenter requests, and each answer arrives through a set* callback that edits the
 * shared mTopBean, mItems or card binder before notifying the adapter. setMyAssets rebuilds the
 * whole list, while the bonus, longterm and new-steady callbacks only tell the card binder whether
 * a card should jump straight to a single project. Amount masking is driven by InvestFragmentEvent
 * posts on RxBus, subscribed in onResume and dropped in onPause.
 */
package mvp.ui.home.invest;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.base.BaseFragment;
import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.EmptyBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.SteadyNoticeBean;
import com.melnovex.bmqb.model.TopBean;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.bmqb.utils.BmqbUtil;
import com.melnovex.bmqb.utils.ConfigManager;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.mobile.net.RxBus;
import com.melnovex.mobile.utils.DateUtil;
import com.bumptech.glide.Glide;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import mvp.ui.home.invest.widget.ViewBinderInvestCard;
import mvp.ui.home.invest.widget.ViewBinderInvestEmpty;
import mvp.ui.home.invest.widget.ViewBinderInvestHeader;
import mvp.ui.home.invest.widget.ViewBinderInvestLogin;

/**
 * 我的投资界面
 */
public class MyInvestFragment extends BaseFragment implements InvestHomeContract.View {

    /**
     * Header model shared by the list and by the asset and notice callbacks; the same instance is
     * re-added on each rebuild, so notice fields set earlier survive a later setMyAssets.
     */
    private TopBean mTopBean = new TopBean();
    /**
     * Holds the RxBus subscription made in onResume; it is cleared on pause so each resume holds
     * only one subscription, and disposed for good in onDestroy.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private ViewBinderInvestHeader mVBInvestHeader;
    private ViewBinderInvestCard mVBInvestCard;
    private InvestHomeContract.Presenter mPresenter;
    /**
     * True only when the fragment was created while logged out; the first logged-in refresh after
     * that shows a progress dialog once, and setMyAssets closes it.
     */
    private boolean mShowProgress;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mShowProgress = !ConfigManager.isLogin();
        // bindingData must run before the refresh so that mPresenter and the binders exist when
        // requests are sent.
        bindingData();
        onBaseRefresh();
    }

    /**
     * 绑定数据
     */
    private void bindingData() {
        // The presenter gets this fragment as its view, so its results come back through the set*
        // methods below.
        mPresenter = new InvestPresenter(this, InvestModel.getInstance());
        // Each registration maps an item class to the binder that draws it, so the class of every
        // object placed in mItems picks its row layout.
        mVBInvestHeader = new ViewBinderInvestHeader(mBaseActivity);
        mAdapter.register(TopBean.class, mVBInvestHeader);
        mVBInvestCard = new ViewBinderInvestCard();
        mAdapter.register(InvestCardData.class, mVBInvestCard);
        mAdapter.register(EmptyBean.class, new ViewBinderInvestEmpty(mBaseActivity));
        mAdapter.register(String.class, new ViewBinderInvestLogin());
        // Logged in: start with the header marked empty until setMyAssets fills it; logged out: a
        // single String item, drawn by the login binder.
        if (ConfigManager.isLogin()) {
            mItems.add(mTopBean);
            mVBInvestHeader.setEmpty(true);
        } else
            mItems.add("未登录");
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的投资");
        TCAgent.onPageStart(mBaseActivity, "我的投资页面");
        // Refreshes each time the page returns to the foreground; onBaseRefresh does nothing
        // unless the page is the visible one.
        onBaseRefresh();
        //用于隐藏资产数面额
        mDisposable.add(RxBus.getInstance().toFlowable(InvestFragmentEvent.class).subscribe(new Consumer<InvestFragmentEvent>() {
            @Override
            public void accept(InvestFragmentEvent event) throws Exception {
                // The null checks guard events that arrive before bindingData has run; the binders
                // read the hide flag only while binding, so notifyDataSetChanged is what actually
                // applies the mask.
                if (mVBInvestCard != null && mVBInvestHeader != null && mAdapter != null) {
                    mVBInvestCard.setHide(event.isHide);
                    mVBInvestHeader.setHide(event.isHide);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的投资");
        TCAgent.onPageEnd(mBaseActivity, "我的投资页面");
        // clear() disposes the subscription but keeps the container usable for the next onResume,
        // while dispose() in onDestroy makes any later addition be disposed at once.
        mDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    public void onBaseRefresh() {
        // Only the visible page loads, so off-screen pages send no requests; setUserVisibleHint
        // triggers the load when the page becomes visible.
        if (getUserVisibleHint()) {
            super.onBaseRefresh();
            // mPresenter stays null until bindingData has run, so an early call sends nothing.
            if (ConfigManager.isLogin() && mPresenter != null) {
                // Reset right away so later refreshes, including the one from onResume, show no
                // dialog.
                if (mShowProgress) {
                    showProgressDialog();
                    mShowProgress = false;
                }
                // The requests are independent; their results return through setBonusList,
                // setLongtermInvest, setNewSteadyInvest, setNotice and setMyAssets.
                mPresenter.getBonusInvestList();
                mPresenter.getLongtermInvestList();
                mPresenter.getNewSteadyInvestList();
                mPresenter.getNotice();
                mPresenter.getMyAssets();
                // The steady notice is requested only when BmqbUtil.isShowSteady allows it for
                // this activity.
                if (BmqbUtil.isShowSteady(mBaseActivity)) {
                    mPresenter.steadyNotice();
                }
            }
            // Logged out: nothing is requested, so finishRefresh is called here because no
            // response will end the refresh.
            if (!ConfigManager.isLogin()) {
                showToast("请先登录账号~");
                finishRefresh();
            }
        }
    }

    @Override
    public void setSteadyNotice(SteadyNoticeBean steadyNotice) {
        // Records today's date under steady_show_time before the notice dialog is built.
        ConfigManager.setStringValue(mBaseActivity, "steady_show_time", DateUtil.getCurrentDate());
        MaterialDialog dialog = DialogManager.showCustomDialog(mBaseActivity, getString(R.string.notice), getString(R
                        .string.confirm),
                getString(R.string.more_info), R.layout.dialog_steady);
        // Buttons and links are wired only when the custom layout is present; otherwise none of
        // the handlers below are set.
        if (dialog.getCustomView() != null) {
            ImageView imgView = dialog.getCustomView().findViewById(R.id.iv_advise);
            TextView contentTv = dialog.getCustomView().findViewById(R.id.tv_argee_content);
            TextView urlTv = dialog.getCustomView().findViewById(R.id.tv_agree_url);
            CheckBox checkBox = dialog.getCustomView().findViewById(R.id.cb_argee);
            Glide.with(mBaseActivity).load(steadyNotice.getAndroid_image_url()).into(imgView);
            // The agreement box starts ticked, so a plain confirm counts as agreement unless the
            // user unticks it.
            checkBox.setChecked(true);
            contentTv.setText(R.string.agree_new_version);
            urlTv.setText(R.string.steady_protocol);
            MDButton neutralAction = dialog.getActionButton(DialogAction.NEUTRAL);
            // The neutral button dismisses and opens the detail page; the protocol text opens the
            // agreement page without closing the dialog.
            neutralAction.setOnClickListener(v -> {
                dialog.dismiss();
                RouterUtils.startMobileActivity(getString(R.string.steady_new_version_detail), steadyNotice
                        .getDetail_url());
            });
            urlTv.setOnClickListener(v -> {
                RouterUtils.startMobileActivity(getString(R.string.steady_protocol), steadyNotice
                        .getAgreement_url());
            });
            MDButton confirmAction = dialog.getActionButton(DialogAction.POSITIVE);
            // Confirm always dismisses; steadyToNew(true) is sent only if the box is still ticked.
            confirmAction.setOnClickListener(v -> {
                dialog.dismiss();
                if (checkBox.isChecked()) {
                    mPresenter.steadyToNew(true);
                }
            });

        }

    }

    @Override
    public void setMyAssets(MyAssetsBean bean) {
        // Closes the dialog that the first logged-in refresh may have opened.
        closeProgressDialog();
        mTopBean.setAccumulative_interest(bean.getAccumulative_interest());
        mTopBean.setTotal_asset(bean.getAssets().getTotal());
        mTopBean.setYesterday_interest(bean.getYesterday_interest());
        mTopBean.setAccount_id(ConfigManager.getIntValue(mBaseActivity, "account_id"));
        // When both steady and new_steady are present, the new_steady flag overwrites the steady
        // one.
        if (bean.getSteady() != null)
            mTopBean.setIs_calculating_interest(bean.getSteady().is_calculating_interest());
        if (bean.getNew_steady() != null)
            mTopBean.setIs_calculating_interest(bean.getNew_steady().is_calculating_interest());
        // Rebuilds the list from scratch: header first, then one card per present product in the
        // fixed order bonus, steady, new_steady, longterm; the type strings must match the cases
        // in ViewBinderInvestCard.
        mItems.clear();
        mItems.add(mTopBean);
        if (bean.getBonus() != null) {
            InvestCardData bonus = new InvestCardData(bean.getBonus().getInvest_amount(),
                    bean.getBonus().getEstimate_interest(), "bonus");
            mItems.add(bonus);
        }
        if (bean.getSteady() != null) {
            InvestCardData steady = new InvestCardData(bean.getSteady().getInvest_amount(),
                    bean.getSteady().getEstimate_interest(), "steady");
            mItems.add(steady);
        }
        if (bean.getNew_steady() != null) {
            InvestCardData steady = new InvestCardData(bean.getNew_steady().getInvest_amount(),
                    bean.getNew_steady().getEstimate_interest(), "new_steady");
            mItems.add(steady);
        }
        if (bean.getLongterm() != null) {
            InvestCardData longterm = new InvestCardData(bean.getLongterm().getInvest_amount(),
                    bean.getLongterm().getEstimate_interest(), "longterm");
            mItems.add(longterm);
        }
        // Size 1 means only the header was added, e.g. a response with all four products null, so
        // an EmptyBean row is shown below it.
        if (mItems.size() == 1) {
            mItems.add(new EmptyBean());
        }
        // The header leaves its empty state now that real totals are set.
        mVBInvestHeader.setEmpty(false);
        finishRefresh();
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBonusList(BonusListsBean bean) {
        //投资列表中只有一项时，点击直接进详情
        if (mVBInvestCard != null) {
            // Exactly one bonus plan hands the bean over, and the card then opens that plan's
            // detail; zero plans, several plans or a null list clear it, and the card opens the
            // plan list. Only a binder field changes and the card reads it at click time, so no
            // rebind is needed and arrival order against setMyAssets doesn't matter.
            if (bean.getBonus_list() != null && bean.getBonus_list().size() == 1) {
                mVBInvestCard.setSingleBonus(bean);
            } else
                mVBInvestCard.setSingleBonus(null);
        }
    }

    @Override
    public void setLongtermInvest(LongtermInvestmentBean bean) {
        if (mVBInvestCard != null) {
            // Same rule as setBonusList, but the single entry itself is handed over.
            if (bean.getInvestment_list() != null && bean.getInvestment_list().size() == 1) {
                mVBInvestCard.setSingleLongterm(bean.getInvestment_list().get(0));
            } else {
                mVBInvestCard.setSingleLongterm(null);
            }
        }
    }

    @Override
    public void setNewSteadyInvest(NewSteadyListBean bean) {
        if (mVBInvestCard != null) {
            // Same rule again for new-steady plans, passing the only entry or null.
            if (bean.getSteady_list() != null && bean.getSteady_list().size() == 1) {
                mVBInvestCard.setSingleNewSteady(bean.getSteady_list().get(0));
            } else {
                mVBInvestCard.setSingleNewSteady(null);
            }
        }
    }

    @Override
    public void setNotice(NoticeBean notice) {
        // A notice without a link leaves the previous header notice in place; the adapter is
        // notified either way.
        if (!TextUtils.isEmpty(notice.getNotice_dashboard_link())) {
            mTopBean.setNotice_dashboard(notice.getNotice_dashboard());
            mTopBean.setNotice_dashboard_link(notice.getNotice_dashboard_link());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes when the page is swiped into view; mBaseActivity is checked because this
        // callback can arrive before the fragment is attached.
        if (isVisibleToUser
                && mBaseActivity != null
                && ConfigManager.isLogin()) {
            onBaseRefresh();
        }
    }

    /**
     * Posted on RxBus to mask or unmask amounts; the subscriber from onResume passes isHide to
     * both the header and card binders.
     */
    public static class InvestFragmentEvent {

        boolean isHide;

        public InvestFragmentEvent(boolean hide) {
            isHide = hide;
        }
    }
}
