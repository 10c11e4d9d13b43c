/*
 * Reads province, city and zone rows from a SQLite database into beans. Each load method queries
 * one table (cities filtered by province ID, zones by city ID). It returns the display names in
 * cursor order and refills a shared static list with beans at the same indexes, so an index picked
 * from the returned names selects the matching bean. Each call replaces that table's static list,
 * discarding the earlier results. Errors are printed rather than thrown, and whatever rows were
 * read before the failure are returned.
 */
package com.melnovex.mobile.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melnovex.mobile.bean.CityBean;
import com.melnovex.mobile.bean.ProvinceBean;
import com.melnovex.mobile.bean.ZoneBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.Util;

public class DBUtils {
    /**
     * Rewritten by loadProvinces; index i matches the i-th name that call returned.
     */
    public static List<ProvinceBean> mProvinceList = new ArrayList<>();
    public static List<CityBean> mCityList = new ArrayList<>();
    public static List<ZoneBean> mZoneList = new ArrayList<>();


    public static List<CharSequence> loadProvinces(SQLiteDatabase db) {
        List<CharSequence> list = new ArrayList<CharSequence>();
        int i = 0;
        // Cleared before querying, so an empty table or a failed query leaves the list empty, and
        // a partial read leaves it matching the returned names.
        mProvinceList.clear();
        Cursor cursor = null;
        try {
            cursor = db.query("T_Province", null, null, null, null,
                    null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ProvinceBean bean = new ProvinceBean();
                    bean.setProSort(cursor.getInt(cursor.getColumnIndex("ProSort")));
                    bean.setProName(cursor.getString(cursor.getColumnIndex("ProName")));
                    // Zero-based read index, equal to the name's position in list.
                    bean.ProNum = i++;
                    list.add(cursor.getString(cursor.getColumnIndex("ProName")));
                    mProvinceList.add(bean);
                } while (cursor.moveToNext());
            }
            // Closes the cursor, ignoring any exception from close.
            Util.closeQuietly(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<CharSequence> loadCities(SQLiteDatabase db, int ProID) {
        List<CharSequence> list = new ArrayList<CharSequence>();
        int i = 0;
        mCityList.clear();
        Cursor cursor = null;
        try {
            String whereCase = "ProID = ?";
            // The ID is bound as a selection argument rather than written into the where clause.
            String[] params = new String[]{String.valueOf(ProID)};
            cursor = db.query("T_City", null, whereCase, params, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CityBean bean = new CityBean();
                    bean.setmCityName(cursor.getString(cursor.getColumnIndex("CityName")));
                    // Copied from the argument, since the query already filtered on it.
                    bean.setmProID(ProID);
                    bean.setmCitySort(cursor.getInt(cursor.getColumnIndex("CitySort")));
                    // Restarts at 0 on every call, so it indexes within this province's cities
                    // only.
                    bean.CityNum = i++;
                    list.add(cursor.getString(cursor.getColumnIndex("CityName")));
                    mCityList.add(bean);
                } while (cursor.moveToNext());
            }
            Util.closeQuietly(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<CharSequence> loadZone(SQLiteDatabase db, int cityID) {
        List<CharSequence> list = new ArrayList<>();
        int i = 0;
        mZoneList.clear();
        Cursor cursor = null;
        try {
            String whereCase = "CityID = ?";
            String[] params = new String[]{String.valueOf(cityID)};
            // An ID with no matching zones returns an empty list and leaves mZoneList empty.
            cursor = db.query("T_Zone", null, whereCase, params, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ZoneBean bean = new ZoneBean();
                    bean.setZoneId(cursor.getInt(cursor.getColumnIndex("ZoneID")));
                    bean.setZoneName(cursor.getString(cursor.getColumnIndex("ZoneName")));
                    bean.zoneNum = i++;
                    list.add(cursor.getString(cursor.getColumnIndex("ZoneName")));
                    mZoneList.add(bean);
                } while (cursor.moveToNext());
            }
            Util.closeQuietly(cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }
}
