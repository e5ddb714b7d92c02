package com.google.android.gms.maps.model;

/** Stand-in for the Play services polyline joint types. */
public final class JointType {
    public static final int ROUND = 2;

    private JointType() {
    }
}
