package com.melnovex.mobile.bean;

import java.io.Serializable;

public class ZoneBean extends JsonModel implements Serializable {

    private static final long serialVersionUID = 2581634076914524093L;
    private int mZoneId;
    private String mZoneName;
    /**
     * Position of the zone in the list loaded for one city.
     */
    public int zoneNum;

    public int getZoneId() {
        return mZoneId;
    }

    public void setZoneId(int zoneId) {
        this.mZoneId = zoneId;
    }

    public String getZoneName() {
        return mZoneName;
    }

    public void setZoneName(String zoneName) {
        this.mZoneName = zoneName;
    }
}
