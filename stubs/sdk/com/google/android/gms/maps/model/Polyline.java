package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for a Play services map polyline: keeps its points; remove() takes it off its map. Its style is not drawn. */
public final class Polyline {
    private final List<Polyline> mapPolylines;
    private final List<LatLng> points;

    public Polyline(List<Polyline> mapPolylines, PolylineOptions options) {
        this.mapPolylines = mapPolylines;
        points = options.points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        mapPolylines.remove(this);
    }

    public void setEndCap(Cap cap) {
    }

    public void setWidth(float width) {
    }

    public void setColor(int color) {
    }

    public void setJointType(int jointType) {
    }
}
