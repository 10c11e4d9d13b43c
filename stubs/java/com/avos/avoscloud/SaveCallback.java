// Stand-in for the LeanCloud SDK's SaveCallback (com.avos.avoscloud, not served here).
package com.avos.avoscloud;

public abstract class SaveCallback {
    public abstract void done(AVException e);
}
