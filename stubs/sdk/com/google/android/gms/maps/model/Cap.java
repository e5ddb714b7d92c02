package com.google.android.gms.maps.model;

/** Stand-in for a Play services polyline end cap; not drawn. */
public class Cap {
}
