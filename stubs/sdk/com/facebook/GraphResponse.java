package com.facebook;

import org.json.JSONObject;

/** Stand-in for a Facebook Graph response: the answered JSON object. */
public class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "{Response: " + object + "}";
    }
}
