package com.google.android.gms.maps.model;

/** Stand-in for a Play services marker icon; nothing is drawn. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
