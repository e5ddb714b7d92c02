package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Play services FusedLocationApi: a request delivers the last known location
 * (see LocationServices), if there is one, once to the listener, posted on the main looper, unless
 * the listener was removed before then. The request's interval and priority are not used.
 */
public class FusedLocationProviderApi {
    private final Set<LocationListener> listeners = new HashSet<>();

    FusedLocationProviderApi() {
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            Location location = LocationServices.lastKnownLocation(client.context);
            if (listeners.remove(listener) && location != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        listeners.remove(listener);
    }
}
