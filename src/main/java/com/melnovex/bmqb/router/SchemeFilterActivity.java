/*
 * Receives a deep-link uri, forwards it and then closes. The last path segment, or the host when
 * there is none, is matched against ConstantUtil.MOBILE_SCHEME, and a match opens a web page
 * through the mobile route. Every other uri becomes a router path built from its host and path.
 * That path is dispatched by query parameters and by name to native screens, React Native pages or
 * the main tabs. Most branches finish this activity, either directly or through RouterUtils once
 * the target arrives or is interrupted.
 */
package com.melnovex.bmqb.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.TaskWebBean;
import com.melnovex.bmqb.myinfo.bankcard.BankCardDetailActivity;
import com.melnovex.bmqb.net.DataModel;
import com.melnovex.bmqb.react.ReactNativePreLoader;
import com.melnovex.bmqb.utils.ConstantUtil;
import com.melnovex.bmqb.utils.DialogManager;
import com.melnovex.bmqb.utils.Logger;
import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.JsonUtil;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mvp.base.ICallback;
import mvp.ui.home.myinfo.MyInfoModel;
import mvp.ui.investdetail.bonus.BonusDetailActivity;

/**
 * scheme过滤类。
 */

public class SchemeFilterActivity extends Activity {
    /**
     * The incoming uri, kept so gotoMobileWeb can read its query and path.
     */
    private Uri mUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUri = getIntent().getData();
        Logger.d("arouter", "uri host=" + mUri.getHost());
        Logger.d("arouter", "uri LastPathSegment=" + mUri.getLastPathSegment());
        Logger.d("arouter", "uri string=" + mUri.toString());
        Logger.d("arouter", "uri scheme=" + mUri.getScheme());
        Logger.d("arouter", "uri schemeSpecificPart=" + mUri.getSchemeSpecificPart());
        Logger.d("arouter", "uri PathSegments=" + mUri.getPathSegments());
        Logger.d("arouter", "uri path=" + mUri.getPath());
        Logger.d("arouter", "uri autority=" + mUri.getAuthority());
        Logger.d("arouter", "uri host=" + mUri.getHost());
        List<String> stringList = Arrays.asList(ConstantUtil.MOBILE_SCHEME);
        if (stringList.contains(getRelativeUri(mUri))) {
            gotoMobileWeb(getRelativeUri(mUri));
        } else {
            gotoNative(mUri);
        }
    }

    /**
     * H5跳转
     *
     * @param scheme
     */
    private void gotoMobileWeb(String scheme) {
        switch (scheme) {
            case "new_user_welfare_invite":
            case "app.goInvite":
                // The trailing true finishes this activity once the page opens. Passing false
                // keeps the interceptors active, so LoginInterceptor sees the "/invite" address in
                // the url extra.
                RouterUtils.startMobileActivity(this, getString(R.string.my_invite), DataModel.getMobileUrl("/invite"),
                        false, null, null, true);
                break;
            case "app.point":
                RouterUtils.startMobileActivity(this, getString(R.string.my_store), DataModel.getMobileUrl("/api/point"),
                        false, null, null, true);
                break;
            case "share_new_task":
                // "info" carries URL-safe Base64 JSON for a TaskWebBean. A value that makes
                // decoding or parsing throw a RuntimeException is caught, so the toast below is
                // shown instead.
                String link = mUri.getQueryParameter("info");
                TaskWebBean taskWebBean = null;
                try {
                    String taskStr = new String(Base64.decode(link, Base64.URL_SAFE));
                    taskWebBean = JsonUtil.fromJson(taskStr, TaskWebBean.class);
                } catch (RuntimeException e) {
                    Logger.d("arouter", "decode info failed");
                }
                if (taskWebBean != null) {
                    // The green channel bypasses both interceptors, and the bean travels under
                    // "web_task". The page address is the newtask path with the task id appended.
                    RouterUtils.startMobileActivity(this, taskWebBean.getCaption(), DataModel.getMobileUrl("/financial/newtask/") + taskWebBean.getId(),
                            true, "web_task", taskWebBean, true);
                } else {
                    DialogManager.showToast(this, "解码错误，网页无法跳转");
                    finish();
                }
                break;
            default:
                // The overload without an activity is used here, so this activity is not finished
                // by it.
                RouterUtils.startMobileActivity("贝米钱包", DataModel.getMobileUrl(mUri.getPath()));
                break;
        }

    }

    /**
     * native跳转
     *
     * @param uri
     */
    private void gotoNative(Uri uri) {
        String path = (uri.getHost() + uri.getPath()).replace(".", "/");
        final String router = "/" + path;
        Logger.d("arouter", "schemefilter router=" + router);
        List<String> stringList = Arrays.asList(ConstantUtil.MAIN_SCHEME);
        Bundle bundle = new Bundle();
        // Both conditions are needed: a project_id in a uri without "invest" falls through to
        // later branches, such as the bonus-detail cases.
        if (uri.getQueryParameter("project_id") != null && uri.toString().contains("invest")) {
            // A non-numeric id closes the activity without navigating, so the parseInt below never
            // throws.
            if (!isInteger(uri.getQueryParameter("project_id"))) {
                finish();
                return;
            }
            int projectID = Integer.parseInt(uri.getQueryParameter("project_id"));
            RouterUtils.startActivity(this, router, projectID);
        } else if (uri.getQueryParameter("longterm_project_id") != null) {
            if (!isInteger(uri.getQueryParameter("longterm_project_id"))) {
                finish();
                return;
            }
            RouterUtils.startActivity(this, router, Integer.parseInt(uri.getQueryParameter("longterm_project_id")));
        } else if (uri.getQueryParameter("code") != null) {
            // Static fields carry the email invite code to the account screen, which opens
            // regardless of the uri's own path.
            ConstantUtil.sFromEmailLogin = true;
            ConstantUtil.sEmailInviteCode = uri.getQueryParameter("code");
            RouterUtils.startActivity(this, "/app/account", null, true);
        } else if (stringList.contains(uri.getHost())) {
            bundle.putString("tab", uri.getHost());
            RouterUtils.startActivity(this, "/app/main", bundle, true);
        } else if (uri.getQueryParameter("list") != null && uri.getQueryParameter("plantype") != null) {
            String idList = uri.getQueryParameter("list");
            String type = uri.getQueryParameter("plantype");
            // The comma-separated "list" becomes integers. This navigation has no callback, and
            // this activity closes right after starting it.
            ARouter.getInstance().build("/app/investmentPlanList")
                    .withString("type", type)
                    .withIntegerArrayList("list", stringToIntegerList(idList))
                    .navigation();
            finish();
        } else {
            // The remaining uris are dispatched by their last segment or host.
            switch (getRelativeUri(uri)) {
                case "new_user_welfare_verify":
                    RouterUtils.startActivity(this, "/app/verify", null, true);
                    break;
                case "new_user_welfare_coupon":
                    bundle.putString("url", DataModel.getMobileUrl("/financial/task_centre"));
                    // The task-centre address travels in the bundle beside the tab name at index 1
                    // of MAIN_SCHEME.
                    bundle.putString("tab", ConstantUtil.MAIN_SCHEME[1]);
                    RouterUtils.startActivity(this, "/app/main", bundle, true);
                    break;
                case "new_user_welfare_customized":
                    if (!isInteger(uri.getQueryParameter("project_id"))) {
                        finish();
                        break;
                    }
                    int projectID = Integer.parseInt(uri.getQueryParameter("project_id"));
                    ReactNativePreLoader.gotoPlanDetail(this, "PlanBonus", projectID);
                    finish();
                    break;
                case "new_user_welfare_wechat":
                    BindWechatBean bindWechatBean = new BindWechatBean();
                    bindWechatBean.setHas_bind_wechat(false);
                    bundle.putSerializable("wechat", bindWechatBean);
                    bundle.putString("type", "wechat");
                    RouterUtils.startActivity(this, "/actions/new_user_welfare_wechat", bundle, true);
                    break;
                case "help":
                case "app.verify":
                case "app.account":
                case "steady_invest":
                    RouterUtils.startActivity(this, router, null, true);
                    break;
                case "app.recharge":
                    final String finalRouter = router;
                    // The bank card list is fetched first. With at least one card the recharge
                    // route opens, otherwise the add-card screen opens. A failed request only
                    // closes this activity.
                    MyInfoModel.getInstance().getBankCards(this, new ICallback() {
                        @Override
                        public void onSuccess(JsonModel jsonModel) {
                            BanksBean bean = (BanksBean) jsonModel;
                            if (bean.getBankcards() != null && !bean.getBankcards().isEmpty()) {
                                RouterUtils.startActivity(SchemeFilterActivity.this, finalRouter, null, true);
                            } else {
                                BankCardDetailActivity.launch(SchemeFilterActivity.this, true, true);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            finish();
                        }
                    });
                    break;
                case "plan_bonus_detail":
                    if (!isInteger(uri.getQueryParameter("project_id"))) {
                        finish();
                        break;
                    }
                    Intent intent = new Intent(this, BonusDetailActivity.class);
                    intent.putExtra("project_id", Integer.parseInt(uri.getQueryParameter("project_id")));
                    intent.putExtra("single_plan", true);
                    startActivity(intent);
                    finish();
                    break;
                case "react_bonus_detail":
                    if (!isInteger(uri.getQueryParameter("project_id"))) {
                        finish();
                        break;
                    }
                    int id = Integer.parseInt(uri.getQueryParameter("project_id"));
                    // Opens the same "PlanBonus" React Native page with the project id as
                    // new_user_welfare_customized does.
                    ReactNativePreLoader.gotoPlanDetail(this, "PlanBonus", id);
                    finish();
                    break;
                case "app.addBankcard":
                    BankCardDetailActivity.launch(this, true, true);
                    finish();
                    break;
                case "app_faq":
                    ReactNativePreLoader.gotoRN(this, "Faq");
                    finish();
                    break;
                default:
                    // Unknown names fall back to the router path built from host and path, and
                    // this activity finishes on arrival.
                    RouterUtils.startActivity(this, router, null, true);
                    break;
            }
        }
    }

    /**
     * 根据不同的情况，获取末尾路径
     *
     * @param uri
     * @return
     */
    private String getRelativeUri(Uri uri) {
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : uri.getHost();
    }

    /**
     * Rejects null as well as non-numbers, since parseInt(null) throws NumberFormatException.
     */
    private boolean isInteger(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    /**
     * String 装换成 IntegerList
     */
    private ArrayList<Integer> stringToIntegerList(String string) {
        // Null or empty input gives an empty list.
        if (TextUtils.isEmpty(string)) {
            return new ArrayList<>();
        } else {
            List<String> stringList = Arrays.asList(string.split(","));
            ArrayList<Integer> integerList = new ArrayList<>(stringList.size());
            try {
                // Streams need API 24 (N), so older devices use the plain loop, which gives the
                // same result.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    integerList.addAll(stringList.stream().map(Integer::parseInt).collect(Collectors.toList()));
                } else {
                    for (int i = 0, j = stringList.size(); i < j; ++i) {
                        integerList.add(Integer.parseInt(stringList.get(i)));
                    }
                }
            } catch (Exception e) {
                // A bad element such as "1,x" stops the conversion and is reported to Sentry. The
                // loop keeps the values parsed before it, while the stream path adds none.
                Sentry.capture(e);
                e.printStackTrace();
            }

            return integerList;
        }
    }
}
