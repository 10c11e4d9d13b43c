/*
 * Serializable holder for one city row: its name, owning province ID and sort value, plus CityNum,
 * the row's index in the order DBUtils.loadCities read it.
 */
package com.melnovex.mobile.bean;

import java.io.Serializable;

public class CityBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 4123118635626171317L;
    private String mCityName;
    private int mProID;
    private int mCitySort;
    public int CityNum;

    public String getmCityName() {
        return mCityName;
    }

    public void setmCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public int getmProID() {
        return mProID;
    }

    public void setmProID(int mProID) {
        this.mProID = mProID;
    }

    public int getmCitySort() {
        return mCitySort;
    }

    public void setmCitySort(int mCitySort) {
        this.mCitySort = mCitySort;
    }
}
