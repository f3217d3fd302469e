/*
 * Mutable search filter filled field by field through setters.
 */
package com.fenveto.request.bean.common;

/**
 * Body of selectStationList: stations within radius metres of lng,lat.
 */
public class S_SelectStationData {
    /**
     * Coordinates and radius are Strings, so the caller chooses their text format; nothing here
     * validates or converts them.
     */
    private String lng;
    private String lat;
    private String radius;
    /**
     * An int that stays 0 until setPage is called.
     */
    private int page;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
