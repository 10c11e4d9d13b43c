/*
 * Carries either an unread message count or a text message; the field that is not set stays 0 or
 * null.
 */
package mvp.ui.main;

public class MainEvent{

    private int mUnreadMessageNumber  ;
    private String msg ;
    public MainEvent(int number){
        mUnreadMessageNumber = number ;
    }

    public MainEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getUnreadMessageNumber(){
        return mUnreadMessageNumber ;
    }
}
