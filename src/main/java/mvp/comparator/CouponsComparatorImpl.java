package mvp.comparator;

/**
 * 卡券排序
 */
public interface CouponsComparatorImpl {
    int getMinusAmount();//满减

    int getFullAmount();//起投金额

    long getExpiredTime();//到期日

    double getRate();//加息比例
}
