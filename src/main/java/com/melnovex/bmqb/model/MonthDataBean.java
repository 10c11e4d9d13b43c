/*
 * Holds a list of monthly entries, each with a month label, accumulated interest and total asset.
 * Two max_ values are stored alongside the list and are never computed from it here. Each entry
 * also carries two selection flags that only its own setters change. Several accessor names differ
 * from their fields, which matters when a mapper binds by field name rather than by property name.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class MonthDataBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = -8680983771886057113L;

    private double max_total_asset;
    private double max_accumulative_interest;
    private List<DataBean> data;

    /**
     * Reads and writes max_total_asset, while the accessor names use max_total_assets. A mapper
     * that binds by field name therefore uses the singular form.
     */
    public double getMax_total_assets() {
        return max_total_asset;
    }

    public void setMax_total_assets(double max_total_assets) {
        this.max_total_asset = max_total_assets;
    }

    public double getMax_accumulative_interest() {
        return max_accumulative_interest;
    }

    public void setMax_accumulative_interest(double max_accumulative_interest) {
        this.max_accumulative_interest = max_accumulative_interest;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = -3724777999696408428L;

        private String month;
        private double accumulative_interest;
        private double total_asset;
        /**
         * The two selection flags default to false and are independent of the data values and of
         * each other.
         */
        private boolean isAssetSelect;
        private boolean isAccumulateSelect;

        public boolean isAssetSelect() {
            return isAssetSelect;
        }

        public void setAssetSelect(boolean assetSelect) {
            isAssetSelect = assetSelect;
        }

        public boolean isAccumulateSelect() {
            return isAccumulateSelect;
        }

        public void setAccumulateSelect(boolean accumulateSelect) {
            isAccumulateSelect = accumulateSelect;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        /**
         * Accessor names differ from the backing fields: this pair uses accumulative_interest, and
         * the next pair uses total_asset.
         */
        public double getMonthly_accumulative_interest() {
            return accumulative_interest;
        }

        public void setMonthly_accumulative_interest(double monthly_accumulative_interest) {
            this.accumulative_interest = monthly_accumulative_interest;
        }

        public double getTotal_assets() {
            return total_asset;
        }

        public void setTotal_assets(double total_assets) {
            this.total_asset = total_assets;
        }
    }
}
