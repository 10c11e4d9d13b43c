// Stand-in for the old WeChat SDK's WXWebpageObject (com.tencent.mm.sdk, libammsdk, not served here).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
