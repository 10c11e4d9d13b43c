/*
 * Holds one public, mutable static string that serves as a developer code.
 */
package com.melnovex.bmqb.myinfo.bankcard.camera;

/**
 * 银行卡识别开发者码
 */
public class Devcode {

    public static String devCode = "YOUR_DEV_CODE";

}
