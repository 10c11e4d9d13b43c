package com.melnovex.mobile.area;

import android.database.sqlite.SQLiteDatabase;

import com.melnovex.mobile.bean.CityBean;
import com.melnovex.mobile.bean.ProvinceBean;
import com.melnovex.mobile.db.DBUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市列表：名称给下拉框用，同序的 provinces / cities 给选中位置取值用。
 * The lists are DBUtils' own, so they change with every load.
 */
public class AreaUtils {

    public static List<ProvinceBean> provinces = DBUtils.mProvinceList;
    public static List<CityBean> cities = DBUtils.mCityList;

    /**
     * Loads all provinces from the area database into provinces and returns their names.
     */
    public static List<String> getProvinceNames(SQLiteDatabase db) {
        return toStrings(DBUtils.loadProvinces(db));
    }

    /**
     * Loads the cities of the province with the given sort number into cities and returns their
     * names.
     */
    public static List<String> getCityNames(SQLiteDatabase db, int proSort) {
        return toStrings(DBUtils.loadCities(db, proSort));
    }

    private static List<String> toStrings(List<CharSequence> names) {
        List<String> list = new ArrayList<>();
        for (CharSequence name : names) {
            list.add(name.toString());
        }
        return list;
    }
}
