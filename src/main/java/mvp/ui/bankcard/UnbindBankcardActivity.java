/*
 * Lets the user choose a replacement card before unbinding one. The card to remove arrives
 * serialized in the intent's "bundle" extra and is drawn in a fixed card view. Each onResume asks
 * the presenter for the card list, which comes back through setBankCardList. initViewPager filters
 * that list, appends an add-card placeholder page, and wires the pager so the page shown sets the
 * selected id and whether Next is enabled. Next routes to the photo certification screen with the
 * old and new card ids.
 */
package mvp.ui.bankcard;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.databinding.ActivityUnbindBankcardBinding;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.router.RouterUtils;
import com.melnovex.mobile.utils.ImageUtil;
import com.melnovex.mobile.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mvp.base.BaseActivity;
import mvp.ui.bankcard.widget.UnbindPagerAdapter;
import mvp.ui.bankcard.widget.UnbindTransformer;

@Route(path = "/app/unbind_cardbank")
public class UnbindBankcardActivity extends BaseActivity implements UnbindBankcardContract.View{

    private ActivityUnbindBankcardBinding mBinding;
    private UnbindBankcardPresenter mPresenter;
    /**
     * The card being unbound; stays null when the intent carries no bundle, and initViewPager and
     * the Next click both read it without a null check.
     */
    private BanksBean.BankcardsBean mUnbindCardbank;

    public static final String BANKCARD = "bankcard";
    private List<BanksBean.BankcardsBean> mBankList = new ArrayList<>();
    /**
     * Id of the replacement card passed as "new_bankcard"; set from the first remaining card and
     * then from each selected page.
     */
    private int mSelectBankcardId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unbind_bankcard);
        // mToolbarBinding must be set before initToolbar, and initView runs after it because it
        // sets the title through that binding.
        mToolbarBinding = mBinding.toolbar;
        initToolbar();
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the add-card screen rebuilds the pages with
        // the new list.
        mPresenter.getBankCards();
    }

    private void initEvent() {
        mBinding.btnNext.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Next is enabled only while a real card is selected, since the placeholder page
            // disables it, so mSelectBankcardId here is a real card's id.
            bundle.putString("old_bankcard",String.valueOf(mUnbindCardbank.getBankcard_id()));
            bundle.putString("new_bankcard", String.valueOf(mSelectBankcardId));
            bundle.putString("type", "unbind_bankcard");
            RouterUtils.startActivity((Activity) mContext, "/app/cert_photo", bundle,false);
        });
    }

    private void initView() {
        mToolbarBinding.setToolbarTitle("解绑银行卡");
        // Created in onCreate, which precedes onResume, so mPresenter is never null when onResume
        // uses it.
        mPresenter = new UnbindBankcardPresenter(this , UnbindBankcardModel.getInstance());

        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                mUnbindCardbank = (BanksBean.BankcardsBean) bundle.getSerializable(BANKCARD);
            }
        }

        if (mUnbindCardbank != null) {
            mBinding.bankCard.ivIcon.setImageResource(ImageUtil.getResId(mUnbindCardbank.getBank(), R.drawable.class));
            mBinding.bankCard.ivBankBg.setImageResource(ImageUtil.getResId(mUnbindCardbank.getBank() + "_white" ,
                    R.drawable.class));
            mBinding.bankCard.tvSite.setText(mUnbindCardbank.getDepbank());
            // Shows only the last four characters, e.g. "6222001234567890" gives substring(12, 16)
            // = "7890"; a number shorter than four characters would throw.
            mBinding.bankCard.tvBankNumber.setText(
                    mContext.getString(R.string.bank_card_number,
                    mUnbindCardbank.getNumber()
                            .substring(mUnbindCardbank.getNumber().length() - 4,
                                    mUnbindCardbank.getNumber().length())));
            mBinding.bankCard.tvLimit.setText(mContext.getString(R.string.bank_card_limit,
                    NumberUtil.DoubleToMoney(Double.valueOf(mUnbindCardbank.getWithdraw_limit()),2)));
            mBinding.bankCard.tvName.setText(mUnbindCardbank.getCn_bank_name());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mBinding.bankCard.cvCard.getLayoutParams();
            // Horizontal margins use standardx4 and vertical ones standard_padding.
            lp.setMargins((int)getResources().getDimension(R.dimen.standardx4) ,
                    (int)getResources().getDimension(R.dimen.standard_padding),
                    (int)getResources().getDimension(R.dimen.standardx4),
                    (int)getResources().getDimension(R.dimen.standard_padding));
            mBinding.bankCard.cvCard.setLayoutParams(lp);
        }
    }

    private void initViewPager() {
        // An explicit iterator is used because removing inside a for-each loop throws
        // ConcurrentModificationException; this edits the list received from the server in place.
        for (Iterator<BanksBean.BankcardsBean> iterator = mBankList.iterator();
             iterator.hasNext();) {
            BanksBean.BankcardsBean bean = iterator.next();
            // Drops the card being unbound and any card already pending deletion, so neither can
            // be chosen as the replacement.
            if (bean.getBankcard_id() == mUnbindCardbank.getBankcard_id() || bean.isPending_delete()) {
                iterator.remove();
            }
        }

        // E.g. three cards where one is being unbound and one is pending deletion leave one card,
        // whose id becomes the selection and Next is enabled.
        if (mBankList.size() > 0) {
            mSelectBankcardId = mBankList.get(0).getBankcard_id();
            mBinding.btnNext.setEnabled(true);
        } else {
            // With no card left, only the hint text changes and Next keeps its current state.
            mBinding.tvUnbindDes.setText(R.string.unbind_mid_add);
        }
        // The placeholder is always the final page; both the adapter and the page listener
        // recognise it by its bank value "last".
        BanksBean.BankcardsBean last = new BanksBean.BankcardsBean();
        last.setBank("last");
        mBankList.add(last);
        UnbindPagerAdapter cardAdapter = new UnbindPagerAdapter(mBankList);
        // An earlier load's transformer and page listener are dropped, so each reload adds one of
        // each.
        mBinding.viewpager.clearOnPageChangeListeners();
        UnbindTransformer mCardTransformer = new UnbindTransformer(mBinding.viewpager,cardAdapter);
        mBinding.viewpager.setAdapter(cardAdapter);
        mBinding.viewpager.setPageTransformer(false, mCardTransformer);
        // Keeping every page alive keeps the adapter's cached card views filled, which the
        // transformer needs to rescale neighbouring cards.
        mBinding.viewpager.setOffscreenPageLimit(mBankList.size());
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if ("last".equals(mBankList.get(i).getBank())) {
                    mBinding.btnNext.setEnabled(false);//禁用下一步按钮
                } else {
                    mBinding.btnNext.setEnabled(true); //启用下一步按钮
                }
                // The placeholder's id is stored too, but Next is disabled on that page, so it is
                // never sent.
                mSelectBankcardId = mBankList.get(i).getBankcard_id();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Only the placeholder reacts to clicks, opening the card detail screen; clicks on real
        // cards do nothing.
        cardAdapter.setItemClickListener((BanksBean.BankcardsBean bean)-> {
            if ("last".equals(bean.getBank())) {
                startActivity(new Intent(mContext, BankCardDetailActivity.class));
            }
        } );
    }

    @Override
    public void setBankCardList(BanksBean banksBean) {
        // Replaces the field with the server's list; initViewPager then removes entries from and
        // appends to that same list.
        mBankList = banksBean.getBankcards();
        initViewPager();
    }
}
