/*
 * Holds three map markers (car, park, charge) in one process-wide instance that every caller of
 * getSingleton shares.
 */
package com.fenveto.view;

import com.amap.api.maps2d.model.Marker;

public class MarkerData {

	public Marker markerCar;// 车辆的位置坐标

	public Marker markerPark;// 停车场的位置坐标

	public Marker markerCharge;// 充电桩的位置坐标

	private MarkerData() {
	}

	// 单例
	private volatile static MarkerData singleton;

	/**
	 * Double-checked locking; volatile ensures other threads see a fully built instance.
	 */
	public static MarkerData getSingleton() {
		if (singleton == null) {
			synchronized (MarkerData.class) {
				if (singleton == null) {
					singleton = new MarkerData();
				}
			}
		}
		return singleton;
	}
}
