/*
 * Binds a list of UserSelectorView rows to an AccountNotificationBean: setNotification stores the
 * bean and flags a rebind, and executeBindings later reads its information entry and pushes four
 * strings into four rows through setUSDes. The withdraw row is only looked up by id and gets
 * nothing. mDirtyFlags, guarded by the instance lock, tracks whether the bean changed (flag 0) or
 * everything must be redone (flag 1).
 */
package com.melnovex.bmqb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melnovex.bmqb.R;
import com.melnovex.bmqb.model.AccountNotificationBean;
import com.melnovex.bmqb.widget.UserSelectorView;

public class ViewMyInfoListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the withdraw row is found by id; the root and the four bound rows carry layout tags
        // and fill slots 0 to 4.
        sViewsWithIds.put(R.id.us_withdraw, 5);
    }

    // views
    @NonNull
    public final LinearLayout llList;
    @NonNull
    public final UserSelectorView usAbout;
    @NonNull
    public final UserSelectorView usBroadcast;
    @NonNull
    public final UserSelectorView usChat;
    @NonNull
    public final UserSelectorView usFaq;
    @NonNull
    public final UserSelectorView usWithdraw;
    // variables
    @Nullable
    private AccountNotificationBean mNotification;

    public ViewMyInfoListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llList = (LinearLayout) bindings[0];
        // The layout tags on the root and the four bound rows are cleared once mapBindings has
        // read them; usWithdraw was found by id and is left as is.
        this.llList.setTag(null);
        this.usAbout = (UserSelectorView) bindings[4];
        this.usAbout.setTag(null);
        this.usBroadcast = (UserSelectorView) bindings[3];
        this.usBroadcast.setTag(null);
        this.usChat = (UserSelectorView) bindings[1];
        this.usChat.setTag(null);
        this.usFaq = (UserSelectorView) bindings[2];
        this.usFaq.setTag(null);
        this.usWithdraw = (UserSelectorView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the bean, then sets flag 0, reports property 12 and requests a rebind; null is
     * allowed and later clears the four descriptions.
     */
    public void setNotification(@Nullable AccountNotificationBean Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the notification variable; a value of another type fails the cast with
        // ClassCastException, and any other id returns false without storing anything.
        if (12 == variableId) {
            setNotification((AccountNotificationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationInformationQuestion = null;
        java.lang.String notificationInformationNotice = null;
        java.lang.String notificationInformationCustomerService = null;
        com.melnovex.bmqb.model.AccountNotificationBean.InformationBean notificationInformation = null;
        com.melnovex.bmqb.model.AccountNotificationBean notification = mNotification;
        java.lang.String notificationInformationAbout = null;

        // Mask 0x3 covers both flags, so a new bean (0x1) or invalidateAll (0x2) each lead to a
        // full read; for example flags 0x2 & 0x3 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (notification != null) {
                // read notification.information
                notificationInformation = notification.getInformation();
            }


            // A null bean or a null information entry leaves all four strings null, so each row
            // receives null rather than keeping its old text.
            if (notificationInformation != null) {
                // read notification.information.question
                notificationInformationQuestion = notificationInformation.getQuestion();
                // read notification.information.notice
                notificationInformationNotice = notificationInformation.getNotice();
                // read notification.information.customer_service
                notificationInformationCustomerService = notificationInformation.getCustomer_service();
                // read notification.information.about
                notificationInformationAbout = notificationInformation.getAbout();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs fields with rows as about to usAbout, notice to usBroadcast, customer_service
            // to usChat and question to usFaq.
            this.usAbout.setUSDes(notificationInformationAbout);
            this.usBroadcast.setUSDes(notificationInformationNotice);
            this.usChat.setUSDes(notificationInformationCustomerService);
            this.usFaq.setUSDes(notificationInformationQuestion);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ViewMyInfoListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this list layout; any other tag throws a RuntimeException
        // naming the tag found.
        if (!"layout/view_my_info_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMyInfoListBinding(bindingComponent, view);
    }
}
