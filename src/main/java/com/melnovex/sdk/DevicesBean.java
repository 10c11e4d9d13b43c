package com.melnovex.sdk;

import java.io.Serializable;

/**
 * Device information for the device report (MainModel.postDeviceInfo).
 */
public class DevicesBean implements Serializable {
    private static final long serialVersionUID = 6032467117845931702L;
}
