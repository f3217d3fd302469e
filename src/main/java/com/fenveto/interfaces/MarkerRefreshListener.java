/*
 * Single-method callback that receives an AMap 2D LatLng coordinate.
 */
package com.fenveto.interfaces;

import com.amap.api.maps2d.model.LatLng;

public interface MarkerRefreshListener {

	void execute(LatLng latLng);
}
