/*
 * Computes the great-circle distance between two coordinates given as decimal strings and formats
 * it in metres or kilometres. Each string entry point parses its four values, calls GetDistance,
 * which returns metres on a sphere of radius 6378.137 km, and passes the result to one of the
 * formatters. Bad input is printed and yields null, or 0 from instanceStr.
 */
package com.fenveto.utils;

import java.text.DecimalFormat;

public class InstanceUtils {
	private static double EARTH_RADIUS = 6378.137;
	/**
	 * Shared by all formatters: always two decimals and at least one integer digit. DecimalFormat
	 * is not thread-safe.
	 */
	public static DecimalFormat decimalFormat=new DecimalFormat("##0.00");
	/**
	 * Arguments come longitude first but go to GetDistance latitude first.
	 */
	public static String instance(String longitude1, String latitude1,String longitude2, String latitude2) {
		try {
			double fromlatitude=Double.valueOf(latitude1).doubleValue();
			double fromlongitude=Double.valueOf(longitude1).doubleValue();
			double tolatitude=Double.valueOf(latitude2).doubleValue();
			double tolongitude=Double.valueOf(longitude2).doubleValue();
			double dis=GetDistance(fromlatitude, fromlongitude, tolatitude, tolongitude);
			return  getNumber(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String instanceEng(String longitude1, String latitude1,String longitude2, String latitude2) {
		try {

			double fromlatitude=Double.valueOf(latitude1).doubleValue();
			double fromlongitude=Double.valueOf(longitude1).doubleValue();
			double tolatitude=Double.valueOf(latitude2).doubleValue();
			double tolongitude=Double.valueOf(longitude2).doubleValue();
			double dis=GetDistance(fromlatitude, fromlongitude, tolatitude, tolongitude);
			return  getNumberEng(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String instanceEngInt(String longitude1, String latitude1,String longitude2, String latitude2) {
		try {
			double fromlatitude=Double.valueOf(latitude1).doubleValue();
			double fromlongitude=Double.valueOf(longitude1).doubleValue();
			double tolatitude=Double.valueOf(latitude2).doubleValue();
			double tolongitude=Double.valueOf(longitude2).doubleValue();
			double dis=GetDistance(fromlatitude, fromlongitude, tolatitude, tolongitude);
			return  getNumberEngInt(dis);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getNumber(double dis){
		// Above 900 m the unit becomes kilometres: 950 gives "0.95公里", 900 gives "900.00米".
		if (dis>900) {
			return decimalFormat.format(dis/1000)+"公里";
		}else
			return decimalFormat.format(dis)+"米";
	}
	public static String getNumberEng(double dis){
		if (dis>900) {
			return decimalFormat.format(dis/1000)+"km";
		}else
			return decimalFormat.format(dis)+"m";
	}
	public static String getNumberEngInt(double dis){
		if (dis>900) {
			// Truncates instead of rounding: 1999 m gives "1km", 899.9 m gives "899m".
			return (int)(dis/1000)+"km";
		}else
			return (int)(dis)+"m";
	}

	public static String instanceEN(String longitude1, String latitude1,String longitude2, String latitude2) {
		try {
			double fromlatitude=Double.valueOf(latitude1).doubleValue();
			double fromlongitude=Double.valueOf(longitude1).doubleValue();
			double tolatitude=Double.valueOf(latitude2).doubleValue();
			double tolongitude=Double.valueOf(longitude2).doubleValue();
			double dis=GetDistance(fromlatitude, fromlongitude, tolatitude, tolongitude);
			return getNumberEN(dis);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public static String getNumberEN(double dis){
		if (dis>900) {
			return decimalFormat.format(dis/1000)+"KM";
		}else
			return decimalFormat.format(dis)+"M";
	}
	
	/**
	 * Uses the same 900 threshold and division by 1000, labelled as minutes; anything up to 900
	 * reports one minute.
	 */
	public static String getMin(double dis){
		if (dis>900) {
			return decimalFormat.format(dis/1000)+"分钟";
		}else
			return "1分钟";
	}
	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	public static double GetDistance(double lat1, double lng1, double lat2,
			double lng2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lng1) - rad(lng2);
		// Haversine formula: s is the central angle in radians between the two points.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		// Rounds kilometres to four decimals before converting, so the result is in 0.1 m steps:
		// 1.23456 km becomes 1.2346, then 1234.6 m.
		s = Math.round(s * 10000) / 10000.0;
		s=s*1000;
		return s;
	}

	/**
	 * Returns raw metres; 0 on bad input looks the same as two identical points.
	 */
	public static double  instanceStr(String longitude1, String latitude1,String longitude2, String latitude2) {
		try {
			double fromlatitude=Double.valueOf(latitude1).doubleValue();
			double fromlongitude=Double.valueOf(longitude1).doubleValue();
			double tolatitude=Double.valueOf(latitude2).doubleValue();
			double tolongitude=Double.valueOf(longitude2).doubleValue();
			double dis=GetDistance(fromlatitude, fromlongitude, tolatitude, tolongitude);
			return  dis;
		} catch (Exception e) {
			e.printStackTrace();
			return  0;
		}
	}
}
