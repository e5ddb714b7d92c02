/*
 * Top-level Gson target holding a list of RoutesItem, a list of GeocodedWaypointsItem and a status
 * string. Each is exposed through plain setters and getters, and toString prints the lists through
 * their own toString.
 */
package com.valroto.massage.provider.models.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class MapDataModel {

	@SerializedName("routes")
	private List<RoutesItem> routes;

	@SerializedName("geocoded_waypoints")
	private List<GeocodedWaypointsItem> geocodedWaypoints;

	/**
	 * Status is kept as the raw string, and an absent key gives null. Nothing here checks it
	 * before the routes are read.
	 */
	@SerializedName("status")
	private String status;

	public void setGeocodedWaypoints(List<GeocodedWaypointsItem> geocodedWaypoints){
		this.geocodedWaypoints = geocodedWaypoints;
	}

	public void setRoutes(List<RoutesItem> routes){
		this.routes = routes;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public List<RoutesItem> getRoutes(){
		return routes;
	}

	public List<GeocodedWaypointsItem> getGeocodedWaypoints(){
		return geocodedWaypoints;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"MapDataModel(" +
			"routes=" + getRoutes() +
			", geocodedWaypoints=" + getGeocodedWaypoints() + 
			", status=" + getStatus() + 
			")";
		}
}
