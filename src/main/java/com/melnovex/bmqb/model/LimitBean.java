/*
 * Wraps a list of payment limits, one entry per payment method, each with single, daily and
 * monthly caps held as doubles. The nested entries turn their raw values into display text on
 * demand: the method code becomes a Chinese label, and each cap becomes a money string. This text
 * is computed afresh from the numeric fields on every call.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;
import com.melnovex.mobile.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

public class LimitBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 3684979437035901345L;

    private List<LimitsBean> limits;

    public List<LimitsBean> getLimits() {
        return limits;
    }

    public void setLimits(List<LimitsBean> limits) {
        this.limits = limits;
    }

    public static class LimitsBean implements Serializable {

        private static final long serialVersionUID = -7716318802135920073L;

        private String method;
        private double single;
        private double daily;
        private double monthly;

        // 返回中文的支付方式
        private String cnMethod;

        /**
         * Maps the raw method code to its Chinese label by exact, case-sensitive match against
         * four known codes. A null code, or any other value such as an upper-case variant, gets
         * the generic placeholder label.
         */
        public String getCnMethod() {
            if (this.method == null) {
                return "**支付";
            } else if (this.method.equals("llpay")) {
                return "连连支付";
            } else if (this.method.equals("kuaiqian")) {
                return "快钱支付";
            } else if (this.method.equals("fuiou")) {
                return "富友支付";
            } else if (this.method.equals("baofoo")) {
                return "宝付支付";
            } else {
                return "**支付";
            }
        }

        public void setCnMethod(String cnMethod) {
            this.cnMethod = cnMethod;
        }

        private String singleStr, dailyStr, monthlyStr;

        /**
         * Formatted from the numeric single cap through NumberUtil.DoubleToMoney with 0 as the
         * second argument. The daily and monthly getters below do the same with their own caps.
         */
        public String getSingleStr() {
            return NumberUtil.DoubleToMoney(single, 0);
        }

        public void setSingleStr(String singleStr) {
            this.singleStr = singleStr;
        }

        public String getDailyStr() {
            return NumberUtil.DoubleToMoney(daily, 0);
        }

        public void setDailyStr(String dailyStr) {
            this.dailyStr = dailyStr;
        }

        public String getMonthlyStr() {
            return NumberUtil.DoubleToMoney(monthly, 0);
        }

        public void setMonthlyStr(String monthlyStr) {
            this.monthlyStr = monthlyStr;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public double getMonthly() {
            return monthly;
        }

        public void setMonthly(double monthly) {
            this.monthly = monthly;
        }

        public double getDaily() {
            return daily;
        }

        public void setDaily(double daily) {
            this.daily = daily;
        }

        public double getSingle() {
            return single;
        }

        public void setSingle(double single) {
            this.single = single;
        }
    }
}
