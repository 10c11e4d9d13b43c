/*
 * Holds fifteen independent lists of strings, each under its own key and reached through a plain
 * getter/setter pair. There are no checks, defaults or derived values, and no method reads more
 * than one list, so every key can be set or replaced on its own.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;
import java.util.List;

public class BankLimitBean extends JsonModel implements Serializable {

    /**
     * Keeps the serialized form stable across builds; editing it breaks reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = -9197983891975373101L;

    /**
     * Each getter returns the stored reference itself, so changes a caller makes to the list show
     * up in this bean. A key that was never set returns null, not an empty list.
     */
    public List<String> getAbc() {
        return abc;
    }

    public void setAbc(List<String> abc) {
        this.abc = abc;
    }

    public List<String> getBc() {
        return bc;
    }

    public void setBc(List<String> bc) {
        this.bc = bc;
    }

    public List<String> getBoc() {
        return boc;
    }

    public void setBoc(List<String> boc) {
        this.boc = boc;
    }

    public List<String> getCb() {
        return cb;
    }

    public void setCb(List<String> cb) {
        this.cb = cb;
    }

    public List<String> getCcb() {
        return ccb;
    }

    public void setCcb(List<String> ccb) {
        this.ccb = ccb;
    }

    public List<String> getCeb() {
        return ceb;
    }

    public void setCeb(List<String> ceb) {
        this.ceb = ceb;
    }

    public List<String> getCmb() {
        return cmb;
    }

    public void setCmb(List<String> cmb) {
        this.cmb = cmb;
    }

    public List<String> getGdb() {
        return gdb;
    }

    public void setGdb(List<String> gdb) {
        this.gdb = gdb;
    }

    public List<String> getHb() {
        return hb;
    }

    public void setHb(List<String> hb) {
        this.hb = hb;
    }

    public List<String> getIb() {
        return ib;
    }

    public void setIb(List<String> ib) {
        this.ib = ib;
    }

    public List<String> getIcbc() {
        return icbc;
    }

    public void setIcbc(List<String> icbc) {
        this.icbc = icbc;
    }

    public List<String> getMb() {
        return mb;
    }

    public void setMb(List<String> mb) {
        this.mb = mb;
    }

    public List<String> getPsbc() {
        return psbc;
    }

    public void setPsbc(List<String> psbc) {
        this.psbc = psbc;
    }

    public List<String> getSpb() {
        return spb;
    }

    public void setSpb(List<String> spb) {
        this.spb = spb;
    }

    public List<String> getSpdb() {
        return spdb;
    }

    public void setSpdb(List<String> spdb) {
        this.spdb = spdb;
    }

    /**
     * All fifteen start as null. Serializing the bean also serializes each list, so the List
     * implementations assigned here must themselves be serializable.
     */
    private List<String> abc;
    private List<String> bc;
    private List<String> boc;
    private List<String> cb;
    private List<String> ccb;
    private List<String> ceb;
    private List<String> cmb;
    private List<String> gdb;
    private List<String> hb;
    private List<String> ib;
    private List<String> icbc;
    private List<String> mb;
    private List<String> psbc;
    private List<String> spb;
    private List<String> spdb;
}
