package com.fenveto.callback.bean.data;

/**
 * A charge station. dis is not sent by the server: the list sorting stores the distance there.
 * equals is not overridden; the map markers match stations by identity.
 */
public class SelectStationData {
    private String id;
    private String name;
    private String lng;
    private String lat;
    private int ndc; // 直流桩数
    private int nac; // 交流桩数
    private double price; // 元/度
    private String dis;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public int getNdc() {
        return ndc;
    }

    public void setNdc(int ndc) {
        this.ndc = ndc;
    }

    public int getNac() {
        return nac;
    }

    public void setNac(int nac) {
        this.nac = nac;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }
}
