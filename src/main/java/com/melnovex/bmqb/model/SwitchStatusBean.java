/*
 * Bundles three on/off switches, for withdraw, points and reward cards, each with a plain getter
 * and setter.
 */
package com.melnovex.bmqb.model;

import com.melnovex.mobile.bean.JsonModel;

import java.io.Serializable;

public class SwitchStatusBean extends JsonModel implements Serializable {
    private static final long serialVersionUID = -3115752355322101183L;
    /**
     * All three are declared in one statement and start false, so any switch that is never set
     * reads as off.
     */
    private boolean withdraw_on,point_on,reward_card_on;

    public boolean isWithdraw_on() {
        return withdraw_on;
    }

    public void setWithdraw_on(boolean withdraw_on) {
        this.withdraw_on = withdraw_on;
    }

    public boolean isPoint_on() {
        return point_on;
    }

    public void setPoint_on(boolean point_on) {
        this.point_on = point_on;
    }

    public boolean isReward_card_on() {
        return reward_card_on;
    }

    public void setReward_card_on(boolean reward_card_on) {
        this.reward_card_on = reward_card_on;
    }
}
