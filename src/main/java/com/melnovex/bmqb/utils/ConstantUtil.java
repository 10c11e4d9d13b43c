/*
 * Holds app-wide state as public static fields that screens and helpers read and write directly,
 * plus fixed lists of scheme names and the character set used by ticker animations.
 */
package com.melnovex.bmqb.utils;

import com.robinhood.ticker.TickerUtils;

/**
 * 静态变量
 *
 */
public class ConstantUtil {
    public static boolean sOpenAdWeb = false;
    public static String sAdWebUrl = "";
    public static String sAdWebTitle = "";
    /**
     * Set to true by SocialSharingUtils.shareNormal and shareWechat when they start a share.
     */
    public static boolean sWebNoLock = false;
    public static boolean sFromEmailLogin = false; // 从登录进入邮箱登录页面
    public static String sEmailInviteCode = ""; // 邮箱邀请码

    public static boolean sDialogShow = true;  // 记录是否是第一次登陆的提示
    public static String sFromInvestRecharge = ""; // 记录是否从投资进入充值

    public static final String[] MOBILE_SCHEME = {
            "app.goInvite",
            "new_user_welfare_invite", // 新手福利邀请好友
            "share_new_task", // 新手任务分享
            "app.point"  // 红包页面
    };
    public static final String[] MAIN_SCHEME = {
            "app.explore",
            "app.bmplan",
            "app.myAssets",
            "app.info"
    };
    //动画集合
    public static final char[] CURRENCY_LIST = TickerUtils.getDefaultListForUSCurrency();
}
