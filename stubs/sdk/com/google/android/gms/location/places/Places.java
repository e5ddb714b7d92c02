package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/** Stand-in for the old Play services Places API token; place search goes through the web calls. */
public final class Places {
    public static final Api GEO_DATA_API = new Api();

    private Places() {
    }
}
