/*
 * Declares a Retrofit service interface for the app's backend: each abstract method describes one
 * HTTP call, and Retrofit's generated implementation builds the request from its annotations.
 * Paths begin with a slash, so they resolve against the host root of the base URL rather than any
 * path it carries. Form methods send their @Field values as url-encoded pairs, and @Body methods
 * hand the object to the registered converter. Every call returns an RxJava 2 Observable, so it
 * needs an RxJava 2 call adapter registered and no request goes out until something subscribes.
 * Several pairs of methods share one endpoint and differ only in which fields they send.
 */
package com.melnovex.bmqb.net;

import com.melnovex.bmqb.model.AccountAvatarBean;
import com.melnovex.bmqb.model.AccumulateBean;
import com.melnovex.bmqb.model.AddressBean;
import com.melnovex.bmqb.model.AdviseBean;
import com.melnovex.bmqb.model.AllCouponsBean;
import com.melnovex.bmqb.model.AllProjectsBean;
import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.bmqb.model.BankCardInfoBean;
import com.melnovex.bmqb.model.BankLimitBean;
import com.melnovex.bmqb.model.BanksBean;
import com.melnovex.bmqb.model.BaseBean;
import com.melnovex.bmqb.model.BindWechatBean;
import com.melnovex.bmqb.model.BindcardBean;
import com.melnovex.bmqb.model.BindcardVerifyBean;
import com.melnovex.bmqb.model.BonusInvestBean;
import com.melnovex.bmqb.model.BonusListsBean;
import com.melnovex.bmqb.model.CommemorationBean;
import com.melnovex.bmqb.model.CompanyEmailBean;
import com.melnovex.bmqb.model.ConfigBean;
import com.melnovex.bmqb.model.ContractsBean;
import com.melnovex.bmqb.model.CouponsBonusHistoryBean;
import com.melnovex.bmqb.model.CouponsLongtermHistoryBean;
import com.melnovex.bmqb.model.CouponsSteadyHistoryBean;
import com.melnovex.bmqb.model.DateBean;
import com.melnovex.bmqb.model.DrawBean;
import com.melnovex.bmqb.model.ExploreBean;
import com.melnovex.bmqb.model.FaqBean;
import com.melnovex.bmqb.model.FinancialsRecordsBean;
import com.melnovex.bmqb.model.FuiouBindBean;
import com.melnovex.bmqb.model.FuiouBindSuccessBean;
import com.melnovex.bmqb.model.HbContentBean;
import com.melnovex.bmqb.model.HbResultBean;
import com.melnovex.bmqb.model.InvalidDiscountCouponBean;
import com.melnovex.bmqb.model.InvestmentListsBean;
import com.melnovex.bmqb.model.LimitBean;
import com.melnovex.bmqb.model.LoginBean;
import com.melnovex.bmqb.model.LoginSettingBean;
import com.melnovex.bmqb.model.LongTermProjectBean;
import com.melnovex.bmqb.model.LongTermProjectListBean;
import com.melnovex.bmqb.model.LongtermDetailBean;
import com.melnovex.bmqb.model.LongtermInvestBean;
import com.melnovex.bmqb.model.LongtermInvestmentBean;
import com.melnovex.bmqb.model.MessageUnreadBean;
import com.melnovex.bmqb.model.MessagesBean;
import com.melnovex.bmqb.model.MobileRequestBean;
import com.melnovex.bmqb.model.MonthDataBean;
import com.melnovex.bmqb.model.MyAssetsBean;
import com.melnovex.bmqb.model.MyInfoTilesBean;
import com.melnovex.bmqb.model.NeedVerifyBean;
import com.melnovex.bmqb.model.NewAddressBean;
import com.melnovex.bmqb.model.NewBonusDetailBean;
import com.melnovex.bmqb.model.NewSteadyDetailBean;
import com.melnovex.bmqb.model.NewSteadyListBean;
import com.melnovex.bmqb.model.NoticeBean;
import com.melnovex.bmqb.model.NotificationBean;
import com.melnovex.bmqb.model.QiniuTokenBean;
import com.melnovex.bmqb.model.RechargeBackBean;
import com.melnovex.bmqb.model.RechargeBean;
import com.melnovex.bmqb.model.RechargeSuccessBean;
import com.melnovex.bmqb.model.RechargellpayBean;
import com.melnovex.bmqb.model.RedPacketBean;
import com.melnovex.bmqb.model.RedeemBean;
import com.melnovex.bmqb.model.ReferBankBean;
import com.melnovex.bmqb.model.SteadyDetailBean;
import com.melnovex.bmqb.model.SteadyInvestMvpBean;
import com.melnovex.bmqb.model.SteadyNoticeBean;
import com.melnovex.bmqb.model.SurveyBean;
import com.melnovex.bmqb.model.SwitchStatusBean;
import com.melnovex.bmqb.model.UserBean;
import com.melnovex.bmqb.model.VcodeBFBean;
import com.melnovex.bmqb.model.VcodeFYBean;
import com.melnovex.bmqb.model.VcodeKQBean;
import com.melnovex.bmqb.model.WithdrawBean;
import com.melnovex.bmqb.model.YesterdayBean;
import com.melnovex.bmqb.model.YesterdayInterestListsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 项目app api 接口
 */
public interface BmqbNetApi {

    @GET
    Observable<ResponseBody> downloadImg(@Url String url);

    //更新头像
    @FormUrlEncoded
    @PUT("/www/v1/account/profile_picture")
    Observable<BaseBean> putAvatar(@Field("profile_picture_id") int profilePictureId);

    //账户配置信息
    @FormUrlEncoded
    @PUT("/www/v1/account/config")
    Observable<BaseBean> putConfig(@Field("longterm_start_remind") boolean longterm_start_remind);

    /**
     * This reads the same resource that putConfig writes. putConfig sends longterm_start_remind as
     * a form field, and Retrofit turns the boolean into the text "true" or "false" with its
     * default string conversion. A caller that changes the setting and then wants to show it
     * should subscribe to getConfig only after the PUT completes. The two Observables are
     * independent, so if both are subscribed together the read can race the write and return the
     * old value.
     */
    @GET("/www/v1/account/config")
    Observable<ConfigBean> getConfig();

    //帮助
    @GET("/www/v1/about/faq.json")
    Observable<FaqBean> getFaq();

    //获取session
    @GET("/www/v1/account/session")
    Observable<UserBean> getSessions(@Header("X-Token") String token);

    //注册手机验证
    @FormUrlEncoded
    @PUT("/www/v1/account/register/verify")
    Observable<BaseBean> putVerify(@Field("mobile") String mobile, @Field("mobile_vcode") String mobile_vcode);

    //推荐信息
    @GET("/www/v1/event/ad")
    Observable<AdviseBean> ad();

    //检测升级
    @GET("/www/v1/event/check_upgrade")
    Observable<AppUpdateBean> checkUpgrade();

    //纪念日活动
    @GET("/www/v1/event/commemoration_days")
    Observable<CommemorationBean> commemoration();


    //用户地址
    @GET("/www/v1/address")
    Observable<AddressBean> address();

    /**
     * Deletion goes through POST on an id-specific path instead of an HTTP DELETE, and it sends no
     * body. The address id replaces {address_id} and is URL-encoded, so an id such as "a/b"
     * becomes "a%2Fb" and cannot add a path segment. newAddress and editAddress serialize
     * NewAddressBean with the converter. editAddress follows the same /edit/{address_id} pattern
     * as this delete call. A null id makes Retrofit throw when the request is built, because path
     * parameters cannot be null.
     */
    @POST("/www/v1/address/delete/{address_id}")
    Observable<BaseBean> deleteAddress(@Path("address_id") String addressId);

    //新建用户地址
    @POST("/www/v1/address")
    Observable<BaseBean> newAddress(@Body NewAddressBean newAddressMvpBean);

    //更新用户地址
    @POST("/www/v1/address/edit/{address_id}")
    Observable<BaseBean> editAddress(@Body NewAddressBean newAddressMvpBean, @Path("address_id") String addressId);

    //首页
    @GET("/www/v1/homepage")
    Observable<ExploreBean> homepage();

    //校验安全密码
    @FormUrlEncoded
    @POST("/www/v1/account/check_security_password")
    Observable<BaseBean> checkSecurityPassword(@Field("security_password") String security_password);

    //钱袋所有的银行
    @GET("/www/v1/account/all_bankcards.json")
    Observable<BanksBean> getAllBankCards();

    /**
     * getAllBankCards, newgetBankCards and getBankCards all declare the same GET on the same path
     * with no parameters and the same BanksBean result. The HTTP requests they send are therefore
     * identical, and swapping one for another changes nothing on the wire. A change to the
     * endpoint or to the response shape has to be made on all three declarations, or they will
     * drift apart without any compile error.
     */
    @GET("/www/v1/account/all_bankcards.json")
    Observable<BanksBean> newgetBankCards();

    //钱袋绑定的银行
    @GET("/www/v1/account/all_bankcards.json")
    Observable<BanksBean> getBankCards();

    //钱袋绑定的所有优惠券
    @GET("/www/v1/account/coupons")
    Observable<AllCouponsBean> getAllCoupons();

    //钱袋累计收益
    @GET("/www/v1/account/accumulative_interest")
    Observable<AccumulateBean> accumulate();

    //银行限额列表
    @GET("/www/v1/payment/deposit/banklist")
    Observable<BankLimitBean> getBanksLimit();

    //余额提现
    @FormUrlEncoded
    @POST("/www/v1/financials/withdraws")
    Observable<WithdrawBean> balanceWithdraw(@Field("amount") String amount, @Field("bankcard_id") String bankcard_id,
                                             @Field("city") String city, @Field("province") String province,
                                             @Field("depbank") String depbank, @Field("security_password") String security_password);

    //到账时间
    @GET("/www/v1/mobile/get_estimate_withdraw_time")
    Observable<DateBean> arriveTime(@Query("date") String date);

    //我的信息tiles
    @GET("/www/v1/kv/my_page.json")
    Observable<MyInfoTilesBean> getMyinfo();

    //新七牛token
    @GET("/www/v1/uptoken/private")
    Observable<QiniuTokenBean> getQiniuToken();

    //获取绑定的微信信息
    @GET("/www/v1/account/wechat_bind_info")
    Observable<BindWechatBean> newWechatBindinfo();

    //所有更新公告
    @GET("/www/v1/account/notice.json")
    Observable<NoticeBean> notice();

    //所有已发布的产品列表
    @GET("/www/v1/account/projects")
    Observable<AllProjectsBean> newproject();


    //全部投资
    @GET("/www/v1/financials/contracts")
    Observable<ContractsBean> contractFirstMvp();


    //全部投资分页
    @GET("/www/v1/financials/contracts")
    Observable<ContractsBean> contractsMvp(@Query("last_time") String last_time);


    /**
     * The field order does not matter to Retrofit. Because materials is a List, Retrofit repeats
     * the field name once for each element. For example, bankcard_id "1", new_bankcard_id "2" and
     * materials ["k1","k2"] encode as bankcard_id=1&new_bankcard_id=2&materials=k1&materials=k2.
     * An empty list sends no materials pair at all, and Retrofit leaves out any field whose value
     * is null. changeMobileCertPhoto below uses the same repeated-field encoding.
     * changeMobileRequset is a GET on the same change_mobile_request path and returns
     * MobileRequestBean.
     */
    @POST("/www/v1/v2/account/change_bankcard_request")
    @FormUrlEncoded
    Observable<BaseBean> changeBankcardCertPhoto(@Field("bankcard_id") String bankcard_id, @Field("new_bankcard_id") String
            new_bankcard_id, @Field("materials") List<String> materials);

    //更换手机号提交
    @POST("/www/v1/v2/account/change_mobile_request")
    @FormUrlEncoded
    Observable<BaseBean> changeMobileCertPhoto(@Field("new_mobile") String new_mobile, @Field("new_mobile_vcode") String
            new_mobile_vcode, @Field("materials") List<String> materials);

    //更换手机号轮询
    @GET("/www/v1/v2/account/change_mobile_request")
    Observable<MobileRequestBean> changeMobileRequset();

    //更换手机号验证码
    @FormUrlEncoded
    @POST("/www/v1/account/change_mobile_vcode")
    Observable<BaseBean> changeMobileVcode(@Field("mobile_vcode") String mobile_vcode, @Field("new_mobile") String
            new_mobile, @Field("method") String method);

    //资金记录
    @GET("/www/v1/financials/records")
    Observable<FinancialsRecordsBean> recordsMvp(@QueryMap Map<String, String> params);

    //充值
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/bankcard/fast")
    Observable<RechargeBean> recharge(@Field("amount") String amount, @Field("bankcard_id") String bankcard_id,
                                      @Field("created_from") String created_from, @Field("card_number") String card_number,
                                      @Field("pay_method") String paymethod);

    //充值
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/bankcard/v2/client")
    Observable<RechargeBean> rxRecharge(@Field("amount") String amount, @Field("bankcard_id") String bankcard_id,
                                        @Field("created_from") String created_from, @Field("card_number") String card_number,
                                        @Field("pay_method") String paymethod);

    //充值连连
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/bankcard/v2/client")
    Observable<RechargellpayBean> rxRechargeLLPay(@Field("amount") String amount, @Field("bankcard_id") String bankcard_id,
                                                  @Field("created_from") String created_from, @Field("card_number") String card_number,
                                                  @Field("pay_method") String paymethod);
    //充值回调
    @GET("/www/v1/payment/deposit/financial/{refNumber}.json")
    Observable<RechargeBackBean> rechargeCallbackMvp(@Path("refNumber") String refnumber);

    //充值回调
    @GET("/www/v1/payment/deposit/financial/{refNumber}.json")
    Observable<RechargeBackBean> rxRechargeCallback(@Path("refNumber") String refnumber);

    //代金券兑换
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/redeem_code")
    Observable<RedeemBean> redeemCode(@Field("code") String code);

    /**
     * The orderid string fills the {orderid} path segment and is URL-encoded, so reserved
     * characters cannot change the route. There is no form body or query, and the response is
     * converted to HbResultBean. A null orderid makes Retrofit fail while it builds the request,
     * before anything is sent. That failure reaches the subscriber as an onError event rather than
     * as an HTTP error.
     */
    @GET("/www/v1/financials/hongbao/{orderid}")
    Observable<HbResultBean> rxShare(@Path("orderid") String orderid);

    /**
     * Unlike rxShare, this call takes no arguments and carries no order id, so every subscription
     * sends the same GET to hongbao_content. The response is converted to HbContentBean. Callers
     * that need both results can subscribe to this and rxShare independently, since neither
     * request takes input from the other.
     */
    @GET("/www/v1/financials/hongbao_content")
    Observable<HbContentBean> rxShareContent();

    /**
     * 修改手机号
     *
     * @param mobile_vcode       收到的验证码
     * @param new_mobile         修改号码
     * @param new_mobile_vcode   新号码验证码
     * @param id_card_tail       用户身份证后六位
     */

    @FormUrlEncoded
    @POST("/www/v1/v2/account/change_mobile")
    Observable<BaseBean> rxupdateMobile(@Field("mobile_vcode") String mobile_vcode, @Field("new_mobile") String
            new_mobile, @Field("new_mobile_vcode") String new_mobile_vcode, @Field("id_card_tail") String id_card_tail);

    /**
     * 钱袋 修改登录密码--输入身份证
     *
     * @param password           原密码
     * @param new_password       输入的新密码
     * @param mobile_vcode       收到的验证码
     * @param id_card_tail       用户身份证后六位
     */

    @FormUrlEncoded
    @POST("/www/v1/v2/account/change_password")
    Observable<BaseBean> rxChangePassword( @Field("password") String password, @Field("new_password") String new_password,
                                                 @Field("mobile_vcode") String mobile_vcode, @Field("id_card_tail") String id_card_tail);


    /**
     * 钱袋 修改安全密码
     *
     * @param security_password  新的安全密码
     * @param id_card_tail       身份证后六位
     * @param mobile_vcode       收到的验证码
     * @param mobile             手机号
     */

    @FormUrlEncoded
    @POST("/www/v1/v2/account/change_security_password")
    Observable<BaseBean> rxsetSecurityPassword(@Field("security_password") String security_password, @Field("mobile_vcode") String
            mobile_vcode, @Field("mobile") String mobile, @Field("id_card_tail") String id_card_tail);

    /*
    修改手机号（安全密码 + 身份证）
     */
    @FormUrlEncoded
    @POST("/www/v1/v2/account/secure_change_mobile")
    Observable<BaseBean> secureChangeMobile(@Field("security_password") String security_password, @Field("id_card") String
            id_card, @Field("mobile_vcode") String mobile_vcode, @Field("new_mobile") String new_mobile,
                                            @Field("new_mobile_vcode") String new_mobile_vcode);



    /*
    获取session
     */
    @GET("/www/v1/account/session")
    Observable<UserBean> rxGetSession();
    /**
     * 消息开关
     */

    @GET("/www/v1/account/messages/switch")
    Observable<NotificationBean> rxgetSwitch();


    /*
    提交身份证和真实姓名
     */
    @FormUrlEncoded
    @PUT("/www/v1/account/id_card")
    Observable<BaseBean> rxidCard(@Field("id_card") String id_card, @Field("real_name") String real_name);



    /*
    设置邮箱
     */
    @FormUrlEncoded
    @PUT("/www/v1/account/email")
    Observable<BaseBean> rxsetEmail(@Field("email") String email, @Field("mobile_vcode") String mobile_vcode);



    /*
    企业邮箱状态检查
     */
    @GET("/www/v1/events/company_mail/check")
    Observable<CompanyEmailBean> newCompanyEmailStatus();



    /*
    新用户红包
     */
    @GET("/www/v1/event/new_user_red_packet")
    Observable<RedPacketBean> newUserRedPacket();


    //新版分红列表
    @GET("/www/v1/account/bonus/list")
    Observable<BonusListsBean> bonusList();

    /**
     * 分红 投资（使用优惠券）
     */
    @FormUrlEncoded
    @POST("/www/v1/account/bonus/{projectID}/invest")
    Observable<BonusInvestBean> newBonusInvest(@Path("projectID") int projectID, @Field("is_auto_invest") boolean is_auto_invest,
                                                @Field("amount") double amount, @Field("discount_coupon_id") String
                                                        discount_coupon_id);

    /**
     * 分红 投资
     */
    @FormUrlEncoded
    @POST("/www/v1/account/bonus/{projectID}/invest")
    Observable<BonusInvestBean> newBonusInvest(@Path("projectID") int projectID, @Field("is_auto_invest") boolean is_auto_invest,
                                               @Field("amount") double amount);


    /**
     * 分红 自动投资设置
     */
    @FormUrlEncoded
    @POST("/www/v1/account/bonus/{projectID}/auto_invest/setting")
    Observable<BaseBean> bonusAutoInvestMvp(@Path("projectID") int projectID, @Field("is_auto_invest") boolean
            isAutoInvest);



    /**
     * 分红详情
     */

    @GET("/www/v1/account/bonus/{projectID}/investment/details")
    Observable<NewBonusDetailBean> newBonusInvestmentMvp(@Path("projectID") int id);

    /**
     * 分红 安全密码提现
     */
    @FormUrlEncoded
    @POST("/www/v1/account/bonus/{projectID}/withdraw")
    Observable<DrawBean> newBonusWithdraw(@Path("projectID") int projectID, @Field("amount") Double amount,
                                          @Field("security_password") String security_password);


    //分红 免安全密码提现
    @FormUrlEncoded
    @POST("/www/v1/account/bonus/{projectID}/withdraw")
    Observable<DrawBean> newBonusWithdrawMvpFp(@Path("projectID") int projectID, @Field("amount") Double amount,
                                               @Field("skip_security_password") boolean check);

    //定期投资列表
    @GET("/www/v1/account/steady/list")
    Observable<NewSteadyListBean> newSteadyInvestList();

    //定期 免安全密码提现
    @FormUrlEncoded
    @POST("/www/v1/account/steady/{projectID}/withdraw")
    Observable<DrawBean> newSteadyWithdrawMvpFP(@Path("projectID") int projectID, @Field("amount") double amount,
                                                @Field("skip_security_password") boolean check);

    //定期 安全密码提现
    @FormUrlEncoded
    @POST("/www/v1/account/steady/{projectID}/withdraw")
    Observable<DrawBean> newSteadyWithdrawMvp(@Path("projectID") int projectID, @Field("amount") double amount,
                                              @Field("security_password") String security_password);

    //定期自动投资
    @FormUrlEncoded
    @POST("/www/v1/account/steady/{projectID}/auto_invest/setting")
    Observable<BaseBean> newSteadyAutoInvestSetting(@Path("projectID") int projectID, @Field("is_auto_invest") boolean
            is_auto_invest);


    //定期投资记录
    @GET("/www/v1/account/steady/{projectID}/investment/details")
    Observable<NewSteadyDetailBean> newSteadyInvestmentDetails(@Path("projectID") int projectID);

    //修改银行卡
    @FormUrlEncoded
    @PUT("/www/v1/account/bankcard/{bankID}")
    Observable<BaseBean> updateBankCard(@Path("bankID") String bankID, @Field("depbank") String depbank, @Field("province")
            String province, @Field("city") String city);

    //删除银行卡
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/www/v1/account/bankcard/{bankID}", hasBody = true)
    Observable<BaseBean> deleteBankCard(@Field("mobile_vcode") String mobile_vcode, @Path("bankID") int bankID);

    //  通知 ------------------------------------------------  1

    @FormUrlEncoded
    @PUT("/www/v1/account/notification")
    Observable<BaseBean> readNotification(@Field("read_task") boolean read_task, @Field("read_message") boolean
            read_message, @Field("read_balance_notification") boolean read_balance_notification);

    //  消息偏好设置  ------------------------------------------------  2
    @PUT("/www/v1/account/messages/preference")
    Observable<BaseBean> preference(@Body RequestBody body);


    //  消息推送  ------------------------------------------------  3
    @PUT("/www/v1/account/messages/push")
    Observable<BaseBean> push(@Body RequestBody body);

    //  已读未读  查询有没有未读数据  ------------------------------------------------  3.1

    @GET("/www/v1/account/messages/unread/list")
    Observable<MessageUnreadBean> getUnreadMessage();


    @GET("/www/v1/account/messages/query")
    Observable<List<MessagesBean>> mvpMessages(@Query("type") String type, @Query("message_id") String messageid);

    /**
     * This sends only the type query, for example ?type=t, and it decodes the same JSON array
     * shape as mvpMessages. The pair follows the same split as contractFirstMvp and contractsMvp.
     * One method omits the extra query, and the other adds a value, here message_id and there
     * last_time, that the caller obtains from earlier results.
     */
    @GET("/www/v1/account/messages/query")
    Observable<List<MessagesBean>> mvpMessageFirst(@Query("type") String type);

    //历史月统计结果
    @GET("/www/v1/account/history_stat_by_month")
    Observable<MonthDataBean> historyMonth();

    //昨日收益信息
    @GET("/www/v1/account/yesterday_interest_info")
    Observable<YesterdayBean> getYesterday();


    //我的资产信息
    @GET("/www/v1/account/my_assets")
    Observable<MyAssetsBean> myAssets();

    //发送本人手机验证码
    @FormUrlEncoded
    @POST("/www/v1/account/my_mobile_vcode")
    Observable<BaseBean> securityVcode(@Field("method") String method, @Field("is_contain_char") String is_contain_char);






    //长期产品列表
    @GET("/www/v1/longterm/projects")
    Observable<LongTermProjectListBean> rxlongTermProjects(@Query("pageIndex") int pageIndex,@Query("pageSize") int
            pageSize,@Query("status") String status);



    //银行卡绑定
    @FormUrlEncoded
    @POST("/www/v1/account/bankcards")
    Observable<ReferBankBean> addBankCard(@Field("account_id") String account_id, @Field("number") String
            number, @Field("bank") String bank, @Field("depbank") String depbank, @Field("province") String
                                                  province, @Field("city") String city);


    //新头像接口
    @GET("/www/v1/account/profile_picture_templates")
    Observable<AccountAvatarBean> newAvatar();


    //收益记录
    @GET("/www/v1/account/pool/yesterday_interest_list")
    Observable<YesterdayInterestListsBean> yesterdayInterestList();

    //开启自动投资
    @FormUrlEncoded
    @PUT("/www/v1/account/pool/preference")
    Observable<BaseBean> autoInvest(@Field("enabled") String enabled, @Field("amount") String
            amount);

    /**
     * 投资列表
     *
     * @param page 页数
     * @param size 每页显示的数量
     */
    @GET("/www/v1/account/pool/investment_list")
    Observable<InvestmentListsBean> investmentList(@Query("page_index") String page, @Query("page_size") String size);

    //定期投资公告
    @GET("/www/v1/account/steady/notice")
    Observable<SteadyNoticeBean> steadyNotice();

    //定期投资详情
    @GET("/www/v1/account/steady_investment")
    Observable<SteadyDetailBean> steadyInvestmentMvp();

    //旧定期转投新定期设置
    @FormUrlEncoded
    @POST("/www/v1/account/steady/old_into_new/setting")
    Observable<BaseBean> steadySettingToNew(@Field("invest_new_steady") boolean invest_new_steady);

    //安全密码提取
    @FormUrlEncoded
    @POST("/www/v1/account/pool/pull")
    Observable<BaseBean> steadyWithdraw(@Field("amount") String amount, @Field("security_password") String security_password);

    //免安全密码提取
    @FormUrlEncoded
    @POST("/www/v1/account/pool/pull")
    Observable<BaseBean> steadyWithdrawFP(@Field("amount") String amount, @Field("skip_security_password") boolean check);

    //问卷调查
    @GET("/www/v1/account/survey")
    Observable<SurveyBean> getSurvey();

    //长期投资列表
    @GET("/www/v1/longterm/investment_list")
    Observable<LongtermInvestmentBean> longtermInvestmentList();

    //长期投资记录
    @GET("/www/v1/account/longterm_investment/{project_id}")
    Observable<LongtermDetailBean> longtermInvestmentMvp(@Path("project_id") String id);


    //安全密码长期提现
    @FormUrlEncoded
    @POST("/www/v1/longterm/project/{longtermID}/withdraw")
    Observable<DrawBean> longtermWithdraw(@Path("longtermID") int projectID, @Field("security_password") String security_password);


    //长期自动投资
    @FormUrlEncoded
    @POST("/www/v1/longterm/{projectID}/auto_invest/setting")
    Observable<BaseBean> longtermAutoInvest(@Path("projectID") int projectID, @Field("is_auto_invest") boolean is_auto_invest);


    //免安全密码长期提现
    @FormUrlEncoded
    @POST("/www/v1/longterm/project/{longtermID}/withdraw")
    Observable<DrawBean> longtermWithdrawFPMvp(@Path("longtermID") int longtermID, @Field("skip_security_password") boolean skip_security_password);


    //开关状态
    @GET("/www/v1/switch_status")
    Observable<SwitchStatusBean> getSwitchStatus();

    //  - 银行卡信息
    @GET("/www/v1/payment/deposit/backcard_info")
    Observable<BankCardInfoBean> bankCardInfo(@Query("card_no") String no);

    //  - 身份确认
    @FormUrlEncoded
    @POST("/www/v1/account/check_id_card")
    Observable<BaseBean> checkIdCard(@Field("id_card") String id_card);


    //短信验证
    @FormUrlEncoded
    @POST("/www/v1/account/mobile_vcode")
    Observable<BaseBean> vcode(@Field("mobile") String mobile, @Field("method") String method);

    //银行卡限额
    @GET("/www/v1/v2/payment/bankcard/{bankcard_id}/limit")
    Observable<LimitBean> bankcardLimit(@Path("bankcard_id") String bankCardId, @Query("created_from") String created_from);


    //手机号 + 验证码登录
    @FormUrlEncoded
    @POST("/www/v1/account/login_vcode")
    Observable<LoginBean> postLoginVcode(@Field("mobile") String mobile, @Field("vcode") String vcode);


    //手机号 + 密码登录
    @FormUrlEncoded
    @POST("/www/v1/account/login")
    Observable<LoginBean> postLogin(@Field("mobile") String mobile, @Field("password") String password);

    //  - 密码重置
    @FormUrlEncoded
    @POST("/www/v1/account/reset_password_with_id_card_tail")
    Observable<BaseBean> postReset(@Field("mobile") String mobile, @Field("password") String password, @Field("vcode") String vcode, @Field("id_card_tail") String id_card_tail);

    //  短信验证
    @FormUrlEncoded
    @POST("/www/v1/account/verify_vcode")
    Observable<BaseBean> verifyVcode(@Field("mobile") String mobile, @Field("mobile_vcode") String mobile_vcode);

    //  登录设置
    @GET("/www/v1/login/setting")
    Observable<LoginSettingBean> loginSetting();

    //注册
    @FormUrlEncoded
    @POST("/www/v1/account/register")
    Observable<LoginBean> postRegister(@Field("mobile") String mobile, @Field("password") String password, @Field("mobile_vcode") String
            vcode, @Field("register_from") String registerFrom, @Field("referer_code") String referer_code, @Field("register_platform") String register_platform);

    //  忘记密码
    @FormUrlEncoded
    @POST("/www/v1/account/verify_reset_password_vcode")
    Observable<NeedVerifyBean> verifyResetVcode(@Field("mobile") String mobile, @Field("vcode") String vcode);


    //  身份信息验证
    @FormUrlEncoded
    @POST("/www/v1/account/verify_reset_password_id_card_tail")
    Observable<BaseBean> verifyIdCardTail(@Field("mobile") String mobile, @Field("vcode") String vcode, @Field("id_card_tail") String id_card_tail);


    //宝付获取验证码
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/baofoo/send_vcode")
    Observable<VcodeBFBean> rxBaofooVcode(@Field("financial_id") String financial_id, @Field("phone") String phone);

    //宝付验证码确认
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/baofoo/confirm_vcode")
    Observable<BaseBean> rxBaofooConfirm(@Field("vercd") String vercd, @Field("financial_id") String financial_id, @Field("business_no") String business_no);

    //富友协议支付发送验证码
    @FormUrlEncoded
    @POST("/www/v1/v2/payment/deposit/fuiou/send_vcode")
    Observable<BaseBean> agreePayVcode(@Field("financial_id") String financial_id);

    //富友协议支付确认
    @FormUrlEncoded
    @POST("/www/v1/v2/payment/deposit/fuiou/confirm_vcode")
    Observable<BaseBean> agreePayConfirm(@Field("sms_code") String smsCode, @Field("financial_id") String financial_id);


    //富友验证码确认
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/fuiou/confirm_vcode")
    Observable<BaseBean> rxFuiouConfirm(@Field("vercd") String vercd, @Field("financial_id") String financial_id, @Field("orderId") String orderId, @Field("signPay") String
            signPay);

    //快钱验证码确认
    @FormUrlEncoded
    @POST("/www/v1/v2/payment/deposit/kuaiqian/confirm_vcode")
    Observable<RechargeSuccessBean> rxKuaiqianConfirm(@Field("amount") Double amount, @Field("cardnumber") String cardnumber, @Field("kuaiqian_no") String
            kuaiqian_no, @Field("orderid") int orderid, @Field("phone") String phone, @Field("sms_token") String sms_token, @Field("vcode") String vcode);

    //快钱绑卡发送验证码
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/kuaiqian/bind_bankcard")
    Observable<BindcardBean> rxKuaiqianBindVcode( @Field("cardid") String cardid, @Field("cardnumber") String cardnumber,@Field("orderid") String orderid, @Field("phone") String phone);


    //快钱绑卡验证
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/kuaiqian/bind_bankcard_verify")
    Observable<BindcardVerifyBean> rxKuaiqianBind(@Field("bind_vcode") String bind_vcode,@Field("cardid") String cardid, @Field("cardnumber") String cardnumber, @Field("orderid") String orderid, @Field("phone") String phone, @Field("sms_token") String sms_token);



    //快钱发送验证码
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/kuaiqian/send_vcode")
    Observable<VcodeKQBean> rxKuaiqianVcode(@Field("amount") String amount,@Field("card_bank") String card_bank, @Field("cardnumber") String cardnumber, @Field("kuaiqian_no") String kuaiqian_no, @Field("orderid") String orderid, @Field("phone") String phone);


    //富友绑卡发送验证码
    @FormUrlEncoded
    @POST("/www/v1/v2/payment/deposit/fuiou/bind_bankcard")
    Observable<FuiouBindBean> rxFuiouBindVcode(@Field("mobile") String mobile, @Field("financial_id") String financial_id);

    //富友确认绑卡
    @FormUrlEncoded
    @POST("/www/v1/v2/payment/deposit/fuiou/confirm_bind_bankcard")
    Observable<FuiouBindSuccessBean> rxFuiouBind(@Field("request_number") String requestNumber, @Field("financial_id") String
            financial_id, @Field("sms_code") String sms_code, @Field("mobile") String mobile);


    //富友获取验证码
    @FormUrlEncoded
    @POST("/www/v1/payment/deposit/fuiou/send_vcode")
    Observable<VcodeFYBean> rxFuiouVcode(@Field("financial_id") String financial_id, @Field("phone") String phone);


    //优惠券 历史 龙钱包
    @GET("/www/v1/account/longterm_history_coupons")
    Observable<CouponsLongtermHistoryBean> getLongtermHistoryCoupons(@Query("pageIndex") int pageIndex, @Query
            ("pageSize") int pageSize);

    //优惠券 历史 定期理财
    @GET("/www/v1/account/steady_history_coupons")
    Observable<CouponsSteadyHistoryBean> getSteadyHistoryCoupons(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //优惠券 历史 分红事宜
    @GET("/www/v1/account/bonus_history_coupons")
    Observable<CouponsBonusHistoryBean> getBonusHistoryCoupons(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 分红提现后失效的优惠券列表
     *
     * @param projectID 产品id
     * @param amount    提现金额
     */
    @GET("/www/v1/account/bonus/{projectID}/withdraw/invalid_discount_coupons")
    Observable<InvalidDiscountCouponBean> getInvalidDiscountCoupons(@Path("projectID") int projectID, @Query("amount") Double amount);

    /**
     * 定期投资（使用加息券）
     */
    @FormUrlEncoded
    @POST("/www/v1/account/steady/{projectID}/invest")
    Observable<SteadyInvestMvpBean> steadyInvestMvp(@Path("projectID") int projectID, @Field("is_auto_invest") boolean
            is_auto_invest, @Field("amount") double amount, @Field("interest_coupon_id") int interest_coupon_id);


    /**
     * 定期投资
     */
    @FormUrlEncoded
    @POST("/www/v1/account/steady/{projectID}/invest")
    Observable<SteadyInvestMvpBean> steadyInvestMvp(@Path("projectID") int projectID, @Field("is_auto_invest") boolean
            is_auto_invest, @Field("amount") double amount);


    /**
     * 长期龙钱包投资
     *
     * @param id                 产品id
     * @param amount             投资金额
     * @param discount_coupon_id 优惠券id
     * @param is_auto_invest     是否自动投资
     */
    @FormUrlEncoded
    @POST("/www/v1/longterm/project/{projectID}/invest")
    Observable<LongtermInvestBean> longtermInvest(@Path("projectID") String id, @Field("amount") String
            amount, @Field("discount_coupon_id") String discount_coupon_id, @Field("is_auto_invest") boolean is_auto_invest);

    /*
     *长期龙钱包产品详情
     */
    @GET("/www/v1/longterm/project/{longtermID}")
    Observable<LongTermProjectBean> getLongtermMvp(@Path("longtermID") int id);


    //表单提交（带图片）
    @Headers("urlname:jsj")
    @Multipart
    @POST("/api/v1/forms/{forms_id}")
    Observable<BaseBean> jsjForms(@Header("Authorization") String auth,
                                                  @Part("field_1") String num,
                                                  @Part("field_5") String phone,
                                                  @Part("field_6") String benefit,
                                                  @Part("field_8") String name,
                                                  @Part List<MultipartBody.Part> imgs,
                                                  @Path("forms_id") String id);

}
