/*
 * Process-wide facade over the XX_DB store for three records (user, car and park), each mapped to
 * a fixed table name. Save methods wrap the domain object in its DB bean before inserting it, read
 * methods fetch one row typed by that bean class, and clear methods empty the table.
 */
package com.fenveto.db;

import android.content.Context;

import com.fenveto.callback.bean.data.CarInfo;
import com.fenveto.callback.bean.data.ParkInfo;
import com.fenveto.callback.bean.data.UserInfo;
import com.fenveto.db.bean.CarInfoDB;
import com.fenveto.db.bean.MemberInfoDB;
import com.fenveto.db.bean.ParkInfoDB;

/**
 * 数据库操作单例类
 */

public class DBUtils {
	private XX_DB dbUtils;

	private static DBUtils instance;

	/**
	 * Synchronized lazy creation: the first caller's context is kept for the life of the process,
	 * and contexts passed later are ignored.
	 */
	public static synchronized DBUtils getInstance(Context context) {
		if (instance == null) {
			instance = new DBUtils(context);
		}
		return instance;
	}

	/**
	 * The constructor is public, so calling new directly bypasses the shared instance.
	 */
	public DBUtils(Context context) {
		dbUtils = XX_DB.getInstance(context);
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public UserInfo getUserInfoFromDB() {
		return dbUtils.getSingleData("memberInfo", MemberInfoDB.class);
	}

	/**
	 * @param userInfo
	 * @return
	 */
	public long saveUserInfo(UserInfo userInfo) {
		// A null argument returns -1 without touching the store; otherwise the store's insert
		// result is returned unchanged.
		long reslut = -1;
		if (userInfo != null) {
			reslut = dbUtils.insertData("memberInfo", new MemberInfoDB(userInfo));
		}
		return reslut;
	}

	public void clearUserInfo() {
		dbUtils.clearData("memberInfo");
	}

	/**
	 * 获取车辆信息
	 * 
	 * @return
	 */
	public CarInfo getCarInfo() {
		return dbUtils.getSingleData("carInfo", CarInfoDB.class);
	}

	/**
	 * 保存车辆信息
	 * 
	 * @param carInfo
	 * @return
	 */
	public long saveCarInfo(CarInfo carInfo) {
		long reslut = -1;
		if (carInfo != null) {
			reslut = dbUtils.insertData("carInfo", new CarInfoDB(carInfo));
		}
		return reslut;
	}

	public void clearCarInfo() {
		dbUtils.clearData("carInfo");
	}

	/**
	 * 获取停车场信息
	 * 
	 * @return
	 */
	public ParkInfo getParkInfo() {
		return dbUtils.getSingleData("parkInfo", ParkInfoDB.class);
	}

	/**
	 * 保存停车场信息
	 * 
	 * @param parkInfo
	 * @return
	 */
	public long saveParkInfo(ParkInfo parkInfo) {
		long reslut = -1;
		if (parkInfo != null) {
			reslut = dbUtils.insertData("parkInfo", new ParkInfoDB(parkInfo));
		}
		return reslut;
	}

	public void clearParkInfo() {
		dbUtils.clearData("parkInfo");
	}
}
