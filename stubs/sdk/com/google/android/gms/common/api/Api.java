package com.google.android.gms.common.api;

/** Stand-in for a Play services API token (LocationServices.API, Places.GEO_DATA_API); it carries nothing. */
public final class Api {
}
