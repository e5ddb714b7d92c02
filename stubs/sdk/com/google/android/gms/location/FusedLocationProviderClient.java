package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.tasks.Task;

/** Stand-in for the Play services fused location client: the last known location (see LocationServices). */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        return Task.forResult(LocationServices.lastKnownLocation(context));
    }
}
