/*
 * Holds the state that NDDatabaseUtil reads and fills during setup and upgrade: storage mode,
 * connections, create statements, the parsed new-schema column map and the per-table row
 * snapshots.
 */
package com.fenveto.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据库表字段属性
 */
public class SDDatabaseAttrs {
	/*
	 * 是否已SDcard方式存储数据库
	 */
	protected boolean isSDcardDB = true;

	/*
	 * 数据库连接
	 */
	protected SQLiteDatabase mDB, mReadOnlyDB;

	/*
	 * 数据库最少保留数据的版本
	 */
	protected int minSaveDataVersion = 0;

	/*
	 * 创建表等语句
	 */
	protected String[] createDBSql = null;

	/*
	 * 升级后新表字段名称 Key(存储表名)- Value（存储字段名称）。其中会有一些信息如主键，非空等信息，暂时无法获取。
	 */
	protected HashMap<String, HashMap<String, String>> newTables;

	/**
	 * 升级后新表字段数据
	 */
	protected HashMap<String, ArrayList<ContentValues>> newTablesValues;

	/**
	 * 设置数据库最少保留数据版本号
	 *
	 * @param minSaveDataVersion
	 */
	public void setMinSaveDataVersion(int minSaveDataVersion) {
		// Upgrades from an old version below this value skip the row snapshot, so all data is
		// dropped; set it before the upgrade runs.
		this.minSaveDataVersion = minSaveDataVersion;
	}

}
