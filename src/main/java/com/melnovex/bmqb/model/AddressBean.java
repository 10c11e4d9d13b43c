/*
 * Holds an address response: a flag saying whether an address has been set, plus the address
 * record with its id, contact and location parts. Outside code can only read the values, through
 * getters.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

/**
 * 收货地址。Passed whole to AddressDetailActivity as the "edit" extra, so the nested data is
 * Serializable too.
 */
public class AddressBean extends JsonModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable when the bean is passed between
     * screens.
     */
    private static final long serialVersionUID = 7806171390803537929L;
    private boolean has_set;//是否已设置地址
    private DataBean data;

    public boolean isHas_set() {
        return has_set;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int id, so the value read is 0 whenever the field was never assigned.
         */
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

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getDetail() {
            return detail;
        }
    }
}
