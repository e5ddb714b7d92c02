package com.valroto.massage.provider.models.map_model;

/**
 * An entry of a Directions reply's geocoded_waypoints; none of its keys is read.
 */
public class GeocodedWaypointsItem {
}
