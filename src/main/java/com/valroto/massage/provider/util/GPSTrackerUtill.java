/*
 * Reads a cached device location on request. getLastKnownLocation() gets the LocationManager from
 * the context passed to the constructor and returns null when the GPS provider is off. Otherwise
 * it scans the last fix of every enabled provider.
 */
package com.valroto.massage.provider.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

public class GPSTrackerUtill extends Service  {

	private static final String TAG = "GPSTrackerUtill";
	boolean isGPSEnabled = false;
    protected LocationManager locationManager;
    private Context mContext;

    /**
     * System services are looked up through this supplied context, not through the service's own
     * context.
     */
    public GPSTrackerUtill(Context context){
    	this.mContext = context;
    }
    
    /**
     * Returning null means no client can bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
 
    /**
     * Opens the system location-settings screen, where the user can switch GPS on; this method
     * cannot enable it itself.
     */
    private void turnGPSOn(Context context) {
        Log.d(TAG, "turnGPSOn: ");
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Needs location permission at run time, or the platform throws SecurityException. Returns
     * null when no enabled provider has a cached fix.
     */
    public Location getLastKnownLocation(){
        locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        Location bestLocation = null;

        Log.d(TAG, "getLastKnownLocation: "+isGPSEnabled);
        if(!isGPSEnabled){
            return null;
        }
        // Passing true limits the list to enabled providers, so disabled ones are never queried.
        List<String> providers = locationManager.getProviders(true);
        Log.d(TAG, "getLastKnownLocation: "+providers);
        // Keeps the last non-null location of the enabled providers
        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            Log.d(TAG, "getLastKnownLocation: "+location);
            if (location == null) {
                continue;
            }
            bestLocation = location;
        }
        return bestLocation;
    }


}
