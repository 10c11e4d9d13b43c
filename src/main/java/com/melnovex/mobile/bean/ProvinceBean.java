/*
 * Serializable holder for one province row; ProSort comes from the table and ProNum is the row's
 * index in loadProvinces read order.
 */
package com.melnovex.mobile.bean;

import java.io.Serializable;

public class ProvinceBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -7941462069604435600L;
    private String ProName;
    private int ProSort;
    public int ProNum;

    public int getProSort() {
        return ProSort;
    }

    public void setProSort(int proSort) {
        ProSort = proSort;
    }

    public String getProName() {
        return ProName;
    }

    public void setProName(String proName) {
        ProName = proName;
    }
}
