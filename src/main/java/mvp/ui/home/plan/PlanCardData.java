/*
 * Plain data holder for one product card in the plan list. It is created with a project id and a
 * type string, then PlanFragment fills its fields one by one.
 */
package mvp.ui.home.plan;

public class PlanCardData {

    public String mType;
    public int mProjectId;
    //阶梯利率显示
    public String mMinRate;
    //阶梯利率显示
    public String mMaxRate;
    //年化收益率%
    public String mRate;
    //标签
    public String mCustomTag;
    //期限
    public int mPeriod;
    //剩余可投
    public double mSurplus;
    //限期结束倒计时
    public int mExpiredDays;
    //稳健项目状态
    public String mSteadyStatus;
    //募集开始时间
    public String mLongtermStart;
    //长期项目状态
    public String mLongTermStatus;

    public PlanCardData(int mProjectId, String mType) {
        this.mProjectId = mProjectId;
        this.mType = mType;
    }

}
