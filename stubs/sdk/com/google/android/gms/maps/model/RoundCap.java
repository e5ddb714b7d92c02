package com.google.android.gms.maps.model;

/** Stand-in for the Play services round polyline cap. */
public final class RoundCap extends Cap {
}
