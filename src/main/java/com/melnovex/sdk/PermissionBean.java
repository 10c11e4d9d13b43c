package com.melnovex.sdk;

/**
 * One checked permission: its Chinese display name, its app-op number and its app-op string.
 */
class PermissionBean {
    private String zh;
    private int op;
    private String opString;

    PermissionBean(String zh, int op, String opString) {
        this.zh = zh;
        this.op = op;
        this.opString = opString;
    }

    String getZh() {
        return zh;
    }

    int getOp() {
        return op;
    }

    String getOpString() {
        return opString;
    }
}
