package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 收货地址。Passed whole to AddressDetailActivity as the "edit" extra, so the nested data is
 * Serializable too.
 */
public class AddressBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 7806171390803537929L;
    private boolean has_set;//是否已设置地址
    private DataBean data;

    public boolean isHas_set() {
        return has_set;
    }

    public void setHas_set(boolean has_set) {
        this.has_set = has_set;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int address_id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String district;
        private String detail;

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
