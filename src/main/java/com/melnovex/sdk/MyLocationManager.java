/*
 * Fetches the device location once. startLocation registers a listener on the network provider, or
 * on GPS if network is off, but only when fine location is granted. The first fix writes the
 * longitude and latitude as strings into ACache and unregisters the listener, so repeated fixes
 * are not stored.
 */
package com.melnovex.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

class MyLocationManager {
    private Context mContext;
    private LocationManager mLocationManager;
    private MyLocationListener mLocationListener;

    MyLocationManager(Context context){
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new MyLocationListener();
    }

    void startLocation(){
        try {
            // Only fine location is checked; without it, or with neither provider enabled, nothing
            // is registered and no error is raised.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) { //基站
                    // A 0 ms interval and 0 m distance ask for updates as often as the provider
                    // sends them; the listener removes itself after the first one.
                    mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, mLocationListener);
                } else if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { //GPS
                    mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocationListener);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    void stopLocation(){
        // Removal is attempted only while fine location is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }



    private class MyLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            Log.d("permission","Latitude" + location.getLatitude() + " " + "Longitude" + location.getLongitude());
            ACache mCache = ACache.get(mContext);
            // Coordinates are stored as decimal strings, so readers must parse them back into
            // numbers.
            mCache.put("longitude",""+location.getLongitude());
            mCache.put("latitude",""+location.getLatitude());
            stopLocation();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}
