package com.melnovex.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service started with the app. It takes one location fix through MyLocationManager,
 * which keeps the coordinates in ACache on the device.
 */
public class Damocles extends Service {

    private MyLocationManager mLocationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = new MyLocationManager(this);
        mLocationManager.startLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mLocationManager.stopLocation();
        super.onDestroy();
    }
}
