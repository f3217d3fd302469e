/*
 * Manages one SQLite database, stored either in a given directory or in app storage. initDB picks
 * the helper and stores the create statements, and getDatabaseConn opens the database lazily. When
 * a helper's onUpgrade fires, it goes through the singleton's upgradeDB, which can snapshot every
 * user table, then drops them all, recreates the schema and writes the snapshot back. Which
 * columns survive is decided by parsing the create statements into per-table column-type maps, so
 * initDB must run before getDatabaseConn.
 */
package com.fenveto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 必须使用{@link #getInstance()}初始化对象
 */
public class NDDatabaseUtil extends SDDatabaseAttrs {
	private SysDatabaseUtil sysDatabaseUtil;
	private SDDatabaseUtil sdDatabaseUtil;

	private static NDDatabaseUtil instance;

	public static NDDatabaseUtil getInstance() {
		if (instance == null)
			instance = new NDDatabaseUtil();
		return instance;
	}

	/**
	 * @param context
	 * @param dbPath
	 *            db文件路径
	 * @param dbName
	 *            db文件名称
	 * @param createDBSql
	 *            创建表等语句数据
	 * @param factory
	 * @param version
	 *            数据库版本号
	 * @param isSDcardDB
	 *            true: 初始化{@link SDSQLiteOpenHelper}; false: 初始化{@link SQLiteOpenHelper}
	 */
	public void initDB(Context context, String dbPath, String dbName, String[] createDBSql,
			SQLiteDatabase.CursorFactory factory, int version, boolean isSDcardDB) {
		// Mode and create statements are stored before the helper is built because the helper's
		// onCreate and onUpgrade read createDBSql later; clearing mDB makes the next
		// getDatabaseConn open through the new helper.
		this.isSDcardDB = isSDcardDB;
		this.createDBSql = createDBSql;
		mDB = null;
		if (this.isSDcardDB) {
			File dbFilePath = new File(dbPath);
			if (dbFilePath != null) {
				if (!dbFilePath.exists()) {
					dbFilePath.mkdirs();
				}
			}
			sdDatabaseUtil = new SDDatabaseUtil(context, dbPath, dbName, factory, version);
		} else {
			sysDatabaseUtil = new SysDatabaseUtil(context, dbName, factory, version);
		}
	}

	/**
	 * 获取数据库
	 *
	 * @return
	 */
	public SQLiteDatabase getDatabaseConn() {
		// Returns the cached connection while it is open, and reopens it through the active helper
		// when it is null or closed. If opening throws, the trace is printed and the previous mDB
		// is returned, which may be null or closed.
		if (isSDcardDB) {
			if (mDB == null || !mDB.isOpen()) {
				try {
					mDB = sdDatabaseUtil.getWritableDatabase();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			if (mDB == null || !mDB.isOpen()) {
				try {
					mDB = sysDatabaseUtil.getWritableDatabase();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return mDB;
	}

	/**
	 * 升级数据库，删除原表，创建新表
	 *
	 * @param db
	 * @param oldVsersion
	 * @param newVsersion
	 */
	public void upgradeDB(SQLiteDatabase db, int oldVsersion, int newVsersion) {
		// Example: with minSaveDataVersion 3, upgrading from 2 skips the snapshot and leaves every
		// recreated table empty, while upgrading from 3 copies the rows across; with the default
		// 0, rows are kept for any non-negative old version.
		try {
			if (mListener != null) {
				mListener.onDBUpgrade(db, oldVsersion, newVsersion);
			}
			// 获取所有表信息
			Cursor tabCursor = db.query("sqlite_master", null, "type=? AND name NOT LIKE ?",
					new String[]{"table", "sqlite_%"}, null, null, null);
			ArrayList<String> tableNames = new ArrayList<String>();
			if (tabCursor.moveToFirst()) {
				do {
					String tabName = tabCursor.getString(tabCursor.getColumnIndex("name"));
					// 获取表名，排除系统自带的表
					if (!tabName.contains("sqlite_autoindex_") && !tabName.equalsIgnoreCase("android_metadata")) {
						tableNames.add(tabName);
					}
				} while (tabCursor.moveToNext());
			}
			tabCursor.close();
			if (oldVsersion >= minSaveDataVersion) {
				initNewTableColumns();
				newTablesValues = new HashMap<String, ArrayList<ContentValues>>();
				Cursor cursor;
				for (String string : tableNames) {
					cursor = db.query(string, null, null, null, null, null, null);
					if (cursor != null) {
						// A table missing from the new schema gets a null column map, so
						// initContentValues returns null and that table's rows are not kept.
						newTablesValues.put(string, initContentValues(string, cursor, newTables.get(string)));
					}
					cursor.close();
				}
			}
			// 删表, 先删表，再创建表
			for (String tabName : tableNames) {
				db.execSQL("DROP TABLE IF EXISTS " + tabName);
			}
			createTable(db);
			// 插入数据
			if (oldVsersion >= minSaveDataVersion) {
				Set<String> tablesSet = newTables.keySet();
				// Restores only tables present in the new schema whose snapshot is non-null; a
				// failed snapshot means that table starts empty.
				for (String table : tablesSet) {
					if (newTablesValues.containsKey(table) && newTablesValues.get(table) != null) {
						insetListValuesToDB(db, table, null, newTablesValues.get(table));
					}
				}
			}
		} catch (SQLException ex) {
			ex.printStackTrace();
			// Rethrown so the failure reaches the helper and the open call; other exception types
			// are not caught here.
			throw ex;
		}
	}

	/**
	 * 保存表的ContentValues到数据库
	 *
	 * @param db
	 * @param table
	 * @param nullColumnHack
	 * @param initialValues
	 */
	private void insetListValuesToDB(SQLiteDatabase db, String table, String nullColumnHack,
			List<ContentValues> initialValues) {
		// Inserts row by row with CONFLICT_REPLACE, so a row whose key matches one already
		// inserted replaces it. Because the try wraps the whole loop, the first failing insert
		// skips the remaining rows of that table, and the error is only printed.
		try {
			if (initialValues != null && initialValues.size() > 0) {
				for (ContentValues contentValues : initialValues) {
					db.insertWithOnConflict(table, nullColumnHack, contentValues,
							SQLiteDatabase.CONFLICT_REPLACE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取新表
	 */
	private void initNewTableColumns() {
		// Builds newTables from createDBSql. Example: "CREATE TABLE IF NOT EXISTS carInfo (id
		// INTEGER PRIMARY KEY, name TEXT)" gives table carInfo with id→INTEGER and name→TEXT. The
		// name is the text before the first '(', with spaces and the CREATE TABLE and IF NOT
		// EXISTS keywords removed case-insensitively; the column list is the text up to the last
		// ')'.
		newTables = new HashMap<String, HashMap<String, String>>();
		if (createDBSql != null) {
			int length = createDBSql.length;
			if (length > 0) {
				String[] column;
				// 表名
				String tabName = "";
				// 字段名
				String tempString = "", columnName = "";
				for (int i = 0; i < length; i++) {
					HashMap<String, String> table = new HashMap<String, String>();
					tempString = trimOthers(createDBSql[i]);
					tempString = tempString.substring(tempString.indexOf("(") + 1, tempString.lastIndexOf(")"));
					tabName = trimOthers(createDBSql[i]);
					tabName = tabName.substring(0, tabName.indexOf("("));
					tabName = tabName.replaceAll(" ", "");
					tabName = tabName.replaceAll("(?i)CREATETABLE", "");
					tabName = tabName.replaceAll("(?i)IFNOTEXISTS", "");
					// For each comma-separated part, the first non-empty token becomes the column
					// name and the second its type; a part with a single token is not recorded,
					// and runs of spaces give empty tokens, which are skipped.
					column = tempString.split(",");
					boolean isNameOk;
					boolean isTypeOK;
					for (String string : column) {
						isNameOk = isTypeOK = false;
						string = trimSpace(string);
						if (!tempString.contains("(?i)AUTOINCREMENT")) {
							String[] name = string.split(" ");
							for (int j = 0, nameLength = name.length; j < nameLength; j++) {
								String namestring = name[j].replace(" ", "");
								if (!isNameOk && !namestring.equalsIgnoreCase(""))
								{
									columnName = namestring;
									isNameOk = true;
									continue;
								}
								if (isNameOk && !isTypeOK && !namestring.equalsIgnoreCase("")) {
									table.put(columnName, namestring);
									isTypeOK = true;
									break;
								}
							}
						}
					}
					newTables.put(tabName, table);
				}
			}
		}
	}

	/**
	 * 创建表
	 *
	 * @param db
	 */
	private void createTable(SQLiteDatabase db) {
		if (isSDcardDB && sdDatabaseUtil != null) {
			sdDatabaseUtil.onCreate(db);
		} else if (!isSDcardDB && sysDatabaseUtil != null) {
			sysDatabaseUtil.onCreate(db);
		}
	}

	/**
	 * 去除字符串首尾的空白部分
	 *
	 * @param str
	 * @return
	 */
	private String trimSpace(String str) {
		// Strips characters at or below the space character from both ends, as String.trim does;
		// off is always 0. Example: "  name TEXT " becomes "name TEXT".
		int len = str.length();
		int st = 0;
		int off = 0;
		char[] val = str.toCharArray();
		while ((st < len) && (val[off + st] <= ' ')) {
			st++;
		}
		while ((st < len) && (val[off + len - 1] <= ' ')) {
			len--;
		}
		return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;
	}

	/**
	 * 去除字符串中的特殊字符部分
	 *
	 * @param str
	 * @return
	 */
	private String trimOthers(String str) {
		// Removes every single quote and square bracket, so quoted or bracketed identifiers such
		// as [carInfo] parse as plain names.
		return str.replaceAll("'", "").replaceAll("\\[", "").replaceAll("\\]", "");
	}

	/**
	 * 设置ContentValues的值
	 *
	 * @param tableName
	 * @param cursor
	 * @param newTable
	 * @return
	 */
	private ArrayList<ContentValues> initContentValues(String tableName,Cursor cursor, HashMap<String, String> newTable) {
		// For each old row, copies only the new-schema columns that also exist in the old table,
		// reading each by its declared type; new columns are left out and take their defaults on
		// insert. Type names must match apart from case, so a column declared INT or BOOLEAN is
		// not copied. Any exception discards the whole table's list by returning null.
		ArrayList<ContentValues> initialValues = null;
		if (cursor != null && newTable != null) {
			initialValues = new ArrayList<ContentValues>();
			try {
				if (cursor.moveToFirst()) {
					do {
						ContentValues values = new ContentValues();
						Set<String> keySet = newTable.keySet();
						int index;
						for (String key : keySet) {
							index = cursor.getColumnIndex(key);
							String type = newTable.get(key);
							if (index >= 0) {
								if (type.equalsIgnoreCase("LONG")) {
									values.put(key, cursor.getLong(index));
								} else if (type.equalsIgnoreCase("TEXT")|| type.equalsIgnoreCase("VARCHAR")) {
									values.put(key, cursor.getString(index));
								} else if (type.equalsIgnoreCase("INTEGER")) {
									// Only INTEGER checks isNull, so a SQL NULL stays null instead
									// of being read as a number.
									values.put(key, cursor.isNull(index) ? null : cursor.getLong(index));
								} else if (type.equalsIgnoreCase("FLOAT")|| type.equalsIgnoreCase("REAL")) {
									values.put(key, cursor.getDouble(index));
								} else if (type.equalsIgnoreCase("BLOB") || type.equalsIgnoreCase("NULL")) {
									values.put(key, cursor.getBlob(index));
								} else if (type.equalsIgnoreCase("DOUBLE")) {
									values.put(key, cursor.getDouble(index));
								} else if (type.equalsIgnoreCase("SMALLINT")) {
									values.put(key, cursor.getShort(index));
								}
							}
						}
						initialValues.add(values);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
				initialValues = null;
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return initialValues;
	}

	/**
	 * 系统数据库操作类
	 */
	class SysDatabaseUtil extends SQLiteOpenHelper {

		public SysDatabaseUtil(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs every create statement in array order; with a null or empty array, the database
			// is left without tables.
			if (createDBSql != null) {
				int length = createDBSql.length;
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						db.execSQL(createDBSql[i]);
					}
				}
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVsersion, int newVsersion) {
			// Goes through getInstance rather than the enclosing instance, so the upgrade uses the
			// singleton's createDBSql, listener and minSaveDataVersion.
			NDDatabaseUtil.getInstance().upgradeDB(db,oldVsersion, newVsersion);
		}
	}

	/**
	 * SdCard数据库操作类
	 */
	class SDDatabaseUtil extends SDSQLiteOpenHelper {

		public SDDatabaseUtil(Context context, String dir, String name, SQLiteDatabase.CursorFactory factory,
				int version) {
			super(context, dir, name, factory, version);
		}

		public SDDatabaseUtil(Context context, String dir, String name, SQLiteDatabase.CursorFactory factory,
				int version, boolean isDelayed) {
			super(context, dir, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			if (createDBSql != null) {
				int length = createDBSql.length;
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						db.execSQL(createDBSql[i]);
					}
				}
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVsersion, int newVsersion) {
			NDDatabaseUtil.getInstance().upgradeDB(db,oldVsersion, newVsersion);
		}
	}

	private DBListener mListener;

	/**
	 * 数据库操作监听
	 *
	 */
	public interface DBListener {
		/**
		 * 数据库版本更新
		 * @param db
		 * @param oldVsersion
		 * @param newVsersion
		 */
		void onDBUpgrade(SQLiteDatabase db, int oldVsersion, int newVsersion);
	}

	/**
	 * @return the mListener
	 */
	public DBListener getDBListener() {
		return mListener;
	}

	/**
	 * @param mListener
	 *            the mListener to set
	 */
	public void setDBListener(DBListener mListener) {
		// Must be set before the first getDatabaseConn after a version change, since the upgrade
		// runs while the database is being opened.
		this.mListener = mListener;
	}

}
