/*
 * Callback that receives a single result of any type, such as the Bitmap or null from downloadImg.
 */
package com.melnovex.bmqb.net;

public interface IObjectData {
    void onReturn(Object obj);
}
