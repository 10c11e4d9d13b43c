/*
 * Adapts the shared UpdateDialog to AppUpdateBean and returns one lazily created instance.
 * setDialogData copies the image URL, download URL, force-upgrade flag and the given layout id
 * into the inherited fields, and sets the main activity class as the target.
 */
package com.melnovex.bmqb.widget.MaterialDialog;

import com.melnovex.bmqb.model.AppUpdateBean;
import com.melnovex.mobile.view.UpdateDialog;

import mvp.ui.main.MainMvpActivity;

public class BmqbUpdateDialog extends UpdateDialog<AppUpdateBean,MainMvpActivity> {
    private static class DialogLoader {
        private static final BmqbUpdateDialog DIALOG = new BmqbUpdateDialog();
    }

    public static BmqbUpdateDialog getInstance() {
        return DialogLoader.DIALOG;
    }


    @Override
    public void setDialogData(AppUpdateBean bean,int id) {
        this.mClassName = MainMvpActivity.class;
        this.mLayoutID = id;
        this.mImgUrl = bean.getImg_url();
        this.mLoadUrl = bean.getDownload_url();
        this.mIsforce = bean.isIs_force_upgrade();
    }

}
