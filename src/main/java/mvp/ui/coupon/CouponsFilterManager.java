/*
 * Holds the coupon lists for the three plans and hands the screen each list filtered by amount
 * bucket and sorted by the chosen order. parseData splits bonus and longterm coupons into four
 * buckets by full amount and keeps a copy of the steady list in arrival order. The filter and
 * order fields, set by the screen and by the set*Order toggles, then pick which list the get*List
 * methods return and how it is sorted. Sorting happens in place on the stored lists, so every
 * later call sees the order left by the previous one.
 */
package mvp.ui.coupon;

import com.melnovex.bmqb.model.AllCouponsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mvp.comparator.AmountAscendingComparator;
import mvp.comparator.AmountDescendingComparator;
import mvp.comparator.DateAscendingComparator;
import mvp.comparator.DefaultAmountComparator;
import mvp.comparator.RateAscendingComparator;
import mvp.comparator.RateDescendingComparator;

class CouponsFilterManager {

    /**
     * 筛选结果
     */
    int bonusFilter = 100;
    /**
     * Filter codes read by getBonusList and getLongtermList: 100 all, 10000 under 10,000, 50000
     * from 10,000 to 49,999, 100000 from 50,000 to 99,999, 100001 from 100,000 up; any other value
     * yields an empty list.
     */
    int longtermFilter = 100;

    /**
     * 排序结果
     */
    int bonusOrder = 1003;
    /**
     * Order codes: 1000 amount ascending, 1001 amount descending, 1002 date ascending, 1003
     * default, 1004 rate ascending and 1005 rate descending, the last two used only for steady.
     */
    int steadyOrder = 1003;
    int longtermOrder = 1003;

    /**
     * 按金额分组的数据
     */

    private List<AllCouponsBean.BonusBean> bonusLess10KList = new ArrayList<>();
    private List<AllCouponsBean.BonusBean> bonus10KTo50KList = new ArrayList<>();
    private List<AllCouponsBean.BonusBean> bonus50KTo100KList = new ArrayList<>();
    private List<AllCouponsBean.BonusBean> bonusMore100KList = new ArrayList<>();
    /**
     * Once parseData runs with bonus or longterm data, the all-lists are the very lists inside the
     * parsed bean, not copies.
     */
    List<AllCouponsBean.LongtermBean> longtermAllList = new ArrayList<>();
    private List<AllCouponsBean.LongtermBean> longtermLess10KList = new ArrayList<>();
    private List<AllCouponsBean.LongtermBean> longterm10KT050KList = new ArrayList<>();
    private List<AllCouponsBean.LongtermBean> longterm50KTo100KList = new ArrayList<>();
    private List<AllCouponsBean.LongtermBean> longtermMore100KList = new ArrayList<>();
    List<AllCouponsBean.SteadyBean> steadyList = new ArrayList<>();
    /**
     * Separate copy of the steady coupons in the order received; getSteadyList returns it for the
     * default order because sorting steadyList never touches it.
     */
    private List<AllCouponsBean.SteadyBean> steadyDefaultList = new ArrayList<>();

    List<AllCouponsBean.BonusBean> bonusAllList = new ArrayList<>();

    /**
     * Buckets are only appended to here, never cleared, and a null or empty plan list leaves that
     * plan's all-list and buckets as they were.
     */
    void parseData(AllCouponsBean allCouponsBean) {
        if (allCouponsBean != null) {
            if (allCouponsBean.getBonus() != null && !allCouponsBean.getBonus().isEmpty()) {
                bonusAllList = allCouponsBean.getBonus();

                for (AllCouponsBean.BonusBean bonusBean : allCouponsBean.getBonus()) {
                    int full_amount = bonusBean.getFull_amount();
                    // Ranges are half-open: a full amount of 9999 goes under 10K, while exactly
                    // 50000 falls into the 50K-to-100K bucket that filter code 100000 selects.
                    if (full_amount < 10000) {
                        bonusLess10KList.add(bonusBean);
                    } else if (full_amount < 50000) {
                        bonus10KTo50KList.add(bonusBean);
                    } else if (full_amount < 100000) {
                        bonus50KTo100KList.add(bonusBean);
                    } else {
                        bonusMore100KList.add(bonusBean);
                    }
                }
            }

            if (allCouponsBean.getLongterm() != null && !allCouponsBean.getLongterm().isEmpty()) {
                longtermAllList = allCouponsBean.getLongterm();

                for (AllCouponsBean.LongtermBean longtermBean : allCouponsBean.getLongterm()) {
                    int full_amount = longtermBean.getFull_amount();
                    if (full_amount < 10000) {
                        longtermLess10KList.add(longtermBean);
                    } else if (full_amount < 50000) {
                        longterm10KT050KList.add(longtermBean);
                    } else if (full_amount < 100000) {
                        longterm50KTo100KList.add(longtermBean);
                    } else {
                        longtermMore100KList.add(longtermBean);
                    }
                }
            }

            if (allCouponsBean.getSteady() != null && !allCouponsBean.getSteady().isEmpty()) {
                steadyList = allCouponsBean.getSteady();
                // Copied rather than aliased so the arrival order survives later in-place sorts of
                // steadyList.
                steadyDefaultList.addAll(allCouponsBean.getSteady());
            }
        }
    }

    /**
     * Replaces the steady coupons: steadyList takes the given list itself, while the default-order
     * copy is rebuilt from it.
     */
    void refreshSteadyCoupons(List<AllCouponsBean.SteadyBean> steadyBeans) {
        steadyList = steadyBeans;
        steadyDefaultList.clear();
        steadyDefaultList.addAll(steadyBeans);
    }

    /**
     * 切换金额排序（随心存为利率排序）
     * @param amount 哪个条目
     */
    void setAmountOrder(int plan) {
        // Each plan's amount order flips between its two directions; from any other order,
        // including date or default, it starts ascending. Steady toggles rate codes 1004 and 1005
        // instead of 1000 and 1001.
        switch (plan) {
            case MyCouponsActivity.BONUS:
                if (bonusOrder == 1000) {
                    bonusOrder = 1001;
                } else if (bonusOrder == 1001) {
                    bonusOrder = 1000;
                } else {
                    bonusOrder = 1000;
                }
                break;
            case MyCouponsActivity.LONGTERM:
                if (longtermOrder == 1000) {
                    longtermOrder = 1001;
                } else if (longtermOrder == 1001) {
                    longtermOrder = 1000;
                } else {
                    longtermOrder = 1000;
                }
                break;
            case MyCouponsActivity.STEADY:
                if (steadyOrder == 1004) {
                    steadyOrder = 1005;
                } else if (steadyOrder == 1005) {
                    steadyOrder = 1004;
                } else {
                    steadyOrder = 1004;
                }
                break;
        }
    }

    /**
     * Toggles between date ascending (1002) and the default order (1003), and moves to date
     * ascending from an amount or rate order; starting at 1003, two calls give 1002 and then 1003
     * again.
     */
    void setDateOrder(int plan) {
        switch (plan) {
            case MyCouponsActivity.BONUS:
                if (bonusOrder == 1002) {
                    bonusOrder = 1003;
                } else if (bonusOrder == 1003) {
                    bonusOrder = 1002;
                } else {
                    bonusOrder = 1002;
                }
                break;
            case MyCouponsActivity.LONGTERM:
                if (longtermOrder == 1002) {
                    longtermOrder = 1003;
                } else if (longtermOrder == 1003) {
                    longtermOrder = 1002;
                } else {
                    longtermOrder = 1002;
                }
                break;
            case MyCouponsActivity.STEADY:
                if (steadyOrder == 1002) {
                    steadyOrder = 1003;
                } else if (steadyOrder == 1003) {
                    steadyOrder = 1002;
                } else {
                    steadyOrder = 1002;
                }
                break;
        }
    }

    /**
     * Resets the plan to 1003, the same value the order fields start with.
     */
    void setDefaultOrder(int plan) {
        switch (plan) {
            case MyCouponsActivity.BONUS:
                bonusOrder = 1003;
                break;
            case MyCouponsActivity.LONGTERM:
                longtermOrder = 1003;
                break;
            case MyCouponsActivity.STEADY:
                steadyOrder = 1003;
                break;
        }
    }

    /**
     * Picks the list for bonusFilter and then sorts that same list in place by bonusOrder, so the
     * stored bucket or all-list keeps the new order and the caller receives the stored list
     * itself.
     */
    List<AllCouponsBean.BonusBean> getBonusList() {
        List<AllCouponsBean.BonusBean> bonusShowList;
        switch (bonusFilter) {
            case 100:
                bonusShowList = bonusAllList;
                break;
            case 10000:
                bonusShowList = bonusLess10KList;
                break;
            case 50000:
                bonusShowList = bonus10KTo50KList;
                break;
            case 100000:
                bonusShowList = bonus50KTo100KList;
                break;
            case 100001:
                bonusShowList = bonusMore100KList;
                break;
            default:
                bonusShowList = Collections.emptyList();
                break;
        }

        // An order code outside 1000 to 1003 leaves the list in whatever order the previous call
        // left it.
        switch (bonusOrder) {
            case 1000:
                Collections.sort(bonusShowList, new AmountAscendingComparator());
                break;
            case 1001:
                Collections.sort(bonusShowList, new AmountDescendingComparator());
                break;
            case 1002:
                Collections.sort(bonusShowList, new DateAscendingComparator());
                break;
            case 1003:
                Collections.sort(bonusShowList, new DefaultAmountComparator());
                break;
        }

        return bonusShowList;
    }

    /**
     * Mirrors getBonusList for the longterm plan, driven by longtermFilter and longtermOrder, and
     * likewise sorts the stored list in place.
     */
    List<AllCouponsBean.LongtermBean> getLongtermList() {
        List<AllCouponsBean.LongtermBean> longtermShowList;
        switch (longtermFilter) {
            case 100:
                longtermShowList = longtermAllList;
                break;
            case 10000:
                longtermShowList = longtermLess10KList;
                break;
            case 50000:
                longtermShowList = longterm10KT050KList;
                break;
            case 100000:
                longtermShowList = longterm50KTo100KList;
                break;
            case 100001:
                longtermShowList = longtermMore100KList;
                break;
            default:
                longtermShowList = Collections.emptyList();
                break;
        }

        switch (longtermOrder) {
            case 1000:
                Collections.sort(longtermShowList, new AmountAscendingComparator());
                break;
            case 1001:
                Collections.sort(longtermShowList, new AmountDescendingComparator());
                break;
            case 1002:
                Collections.sort(longtermShowList, new DateAscendingComparator());
                break;
            case 1003:
                Collections.sort(longtermShowList, new DefaultAmountComparator());
                break;

        }

        return longtermShowList;
    }

    /**
     * Steady has no amount filter; orders 1002, 1004 and 1005 sort steadyList in place and return
     * it, while 1003 returns the untouched arrival-order copy. Any other code returns steadyList
     * in its last order.
     */
    List<AllCouponsBean.SteadyBean> getSteadyList() {
        List<AllCouponsBean.SteadyBean> steadyShowList;
        switch (steadyOrder) {
            case 1002:
                Collections.sort(steadyList, new DateAscendingComparator());
                steadyShowList = steadyList;
                break;
            case 1004:
                Collections.sort(steadyList, new RateAscendingComparator());
                steadyShowList = steadyList;
                break;
            case 1005:
                Collections.sort(steadyList, new RateDescendingComparator());
                steadyShowList = steadyList;
                break;
            case 1003:
                steadyShowList = steadyDefaultList;
                break;
            default:
                steadyShowList = steadyList;
                break;
        }

        return steadyShowList;
    }

}
