// Stand-in for the Meiqia SDK's MQImage (com.meiqia.meiqiasdk.imageloader, not served here): holds the image loader.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {
    private static MQImageLoader sImageLoader;

    public static void setImageLoader(MQImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }
}
