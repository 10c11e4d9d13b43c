/*
 * Wraps the list of long-term projects so the whole list can pass between Android components as a
 * Parcelable or be Java-serialized. Parceling is delegated to the item type. The list is written
 * as a typed list and rebuilt with LongTermProjectBean.CREATOR, so each element's own field order
 * governs the stream.
 */
package com.melnovex.bmqb.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

/**
 * 长期项目投资列表字段
 */
public class LongTermProjectListBean extends JsonModel implements Parcelable, Serializable {


    private static final long serialVersionUID = 4092856445695398357L;
    private List<LongTermProjectBean> longterm;

    public List<LongTermProjectBean> getLongterm() {
        return longterm;
    }

    public void setLongterm(List<LongTermProjectBean> longterm) {
        this.longterm = longterm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count and then each element. A null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(this.longterm);
    }

    public LongTermProjectListBean() {
    }

    protected LongTermProjectListBean(Parcel in) {
        this.longterm = in.createTypedArrayList(LongTermProjectBean.CREATOR);
    }

    public static final Parcelable.Creator<LongTermProjectListBean> CREATOR = new Parcelable.Creator<LongTermProjectListBean>() {
        @Override
        public LongTermProjectListBean createFromParcel(Parcel source) {
            return new LongTermProjectListBean(source);
        }

        @Override
        public LongTermProjectListBean[] newArray(int size) {
            return new LongTermProjectListBean[size];
        }
    };
}
