package com.google.android.gms.location;

/** Stand-in for the Play services location listener. */
public interface LocationListener {
    void onLocationChanged(android.location.Location location);
}
