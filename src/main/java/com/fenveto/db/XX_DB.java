/*
 * Keeps one SQLite connection for three local tables of members, cars and parking points, and
 * copies plain objects in and out of them by reflection. The constructor builds the storage path,
 * checks whether external storage has more than 100 KB free, and hands the three CREATE statements
 * and the version to NDDatabaseUtil before fetching the connection through open(). Inserts and
 * updates flatten an object's fields, superclasses included, into the shared mValues keyed by
 * field name, so field names must match column names. getSingleData walks the same field chain
 * back from a cursor, and every operation reopens the connection first if it is null or closed.
 */
package com.fenveto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class XX_DB {
    /**
     * 数据库地址
     */
    private final String DB_PATH;
    /**
     * 数据库版本号
     */
    private static final int VERSION_BDD = 11;
    /**
     * 单例
     */
    private static volatile XX_DB instance = null;
    /**
     * 数据库实体对象
     */
    private SQLiteDatabase db;

    /**
     * 用户信息表
     */
    public static final String TABLE_USER_INFO = "memberInfo";

    /**
     * UUID is the primary key column of all three tables, and parkId, longitude and latitude are
     * also shared across table definitions.
     */
    public static final String COL_UU_ID = "UUID";

    public static final String COL_PHONE = "phone";
    public static final String COL_ID = "id";
    public static final String COL_NAME = "name";
    public static final String COL_SEX = "sex";
    public static final String COL_ID_CARD = "idcard";
    public static final String COL_DRIVER_ID_CARD = "driverIdcard";
    public static final String COL_EMAIL = "email";
    public static final String COL_USER_MONEY = "userMoney";
    public static final String COL_ACCOUNT_STATUS = "accoutStatus";
    public static final String COL_INTEGRAL = "integral";
    public static final String COL_COUPONS_NUMS = "couponsNums";
    public static final String COL_ID_CARD_PHOTO_URL = "idcardPhotoUrl";
    public static final String COL_DRIVER_ID_CARD_PHOTO_URL = "driverIdcardPhotoUrl";
    public static final String COL_DEPOSIT = "deposit";
    public static final String COL_HEAD_PHOTO_URL = "headPhotoUrl";
    public static final String COL_BALANCE = "balance";
    public static final String COL_STATUS = "status";
    public static final String COL_PARK_ID = "parkId";
    public static final String COL_TOKEN = "token";
    public static final String COL_MEMBER_LEVEL = "memberLevel";
    public static final String COL_REMARK = "remark";
    /**
     * 汽车信息表
     */
    public static final String TABLE_CAR_INFO = "carInfo";

    public static final String COL_LPN = "lpn";
    public static final String COL_CAR_BRAND = "carBrand";
    public static final String COL_MODELS_ID = "modelsId";
    public static final String COL_CAR_COLOR = "carColor";
    public static final String COL_MILEAGE = "mileage";
    public static final String COL_BATTERY_RESIDUAL = "batteryResidual";
    public static final String COL_COST_4_KM = "cost4km";
    public static final String COL_COST_4_TIME = "cost4time";
    public static final String COL_TIME_UNIT = "timeUnit";
    public static final String COL_CAR_BLUTOOTH_ADDRESS = "carBluetoothAddress";
    public static final String COL_ELPN = "elpn";
    public static final String COL_LONGITUDE = "longitude";
    public static final String COL_LATITUDE = "latitude";
    public static final String COL_ORDER_NO = "orderNo";
    public static final String COL_CAR_ORDER_JSON = "carOrderJson";
    public static final String COL_CAR_IMG_URI = "carImgUri";
    public static final String COL_CAR_SETS_NUMS = "carSetsNums";
    public static final String COL_MODELS = "models";
    public static final String COL_ONLINE_STATUS = "onLineStatus";
    public static final String COL_POWE_RRAPE_TYPE = "powerRapeType";
    public static final String COL_STARLEVEL = "starLevel";
    public static final String COL_ISCALL = "isCall";
    public static final String COL_ISNAV = "isNav";
    public static final String COL_ISTRIPRECORD = "isTripRecord";
    public static final String COL_SPEED = "speed";
    public static final String COL_SYSTEMTIME = "systemTime";
    public static final String COL_ORDERTIME = "orderTime";
    /**
     * 泊位信息表
     */
    public static final String TABLE_PARK_POINT_INFO = "parkInfo";

    /**
     * Besides these, the parking table reuses UUID, parkId, longitude and latitude from the
     * constants above.
     */
    public static final String COL_PARK_TYPE = "parkType";
    public static final String COL_PARK_NAME = "parkName";
    public static final String COL_CAR_SPACE_RESIDUAL = "carSpaceResidual";
    public static final String COL_ADDRESS = "address";
    public static final String COL_TOTALPARKSPACE = "totalParkSpace";


    /**
     * 建表sql语句 用户
     */
    private final String CREATE_TABLE_USER_INFO_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_USER_INFO + " ("
            + COL_UU_ID + " TEXT NOT NULL ON CONFLICT REPLACE,"
            + COL_PHONE + " TEXT NOT NULL,"
            + COL_ID + " TEXT NOT NULL,"
            + COL_NAME + " TEXT,"
            + COL_SEX + " TEXT,"
            + COL_ID_CARD + " TEXT,"
            + COL_DRIVER_ID_CARD + " TEXT,"
            + COL_EMAIL + " TEXT,"
            + COL_USER_MONEY + " TEXT,"
            + COL_ACCOUNT_STATUS + " TEXT,"
            + COL_INTEGRAL + " TEXT,"
            + COL_COUPONS_NUMS + " TEXT,"
            + COL_ID_CARD_PHOTO_URL + " TEXT,"
            + COL_DRIVER_ID_CARD_PHOTO_URL + " TEXT,"
            + COL_DEPOSIT + " TEXT,"
            + COL_HEAD_PHOTO_URL + " TEXT,"
            + COL_BALANCE + " TEXT,"
            + COL_STATUS + " TEXT NOT NULL,"
            + COL_PARK_ID + " TEXT,"
            + COL_TOKEN + " TEXT,"
            + COL_MEMBER_LEVEL + " TEXT NOT NULL,"
            + COL_REMARK + " TEXT,"
            + "PRIMARY KEY (" + COL_UU_ID + ")" + ");";
    /**
     * 建表sql语句 汽车信息
     */
    private final String CREATE_TABLE_CAR_INFO_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CAR_INFO + " ("
            + COL_UU_ID + " TEXT NOT NULL ON CONFLICT REPLACE,"
            + COL_LPN + " TEXT NOT NULL,"
            + COL_CAR_BRAND + " TEXT,"
            + COL_MODELS_ID + " TEXT,"
            + COL_CAR_COLOR + " TEXT,"
            + COL_MILEAGE + " REAL,"
            + COL_BATTERY_RESIDUAL + " REAL,"
            + COL_COST_4_KM + " TEXT,"
            + COL_COST_4_TIME + " TEXT,"
            + COL_TIME_UNIT + " TEXT,"
            + COL_CAR_BLUTOOTH_ADDRESS + " TEXT,"
            + COL_ELPN + " TEXT,"
            + COL_LONGITUDE + " TEXT,"
            + COL_LATITUDE + " TEXT,"
            + COL_ORDER_NO + " TEXT NOT NULL,"
            + COL_CAR_ORDER_JSON + " TEXT,"
            + COL_CAR_IMG_URI + " TEXT,"
            + COL_CAR_SETS_NUMS + " TEXT,"
            + COL_MODELS + " TEXT,"
            + COL_ONLINE_STATUS + " TEXT,"
            + COL_POWE_RRAPE_TYPE + " TEXT,"
            + COL_STARLEVEL + " TEXT,"
            + COL_ISCALL + " TEXT,"
            + COL_ISNAV + " TEXT,"
            + COL_ISTRIPRECORD + " TEXT,"
            + COL_SPEED + " TEXT,"
            + COL_SYSTEMTIME + " TEXT,"
            + COL_ORDERTIME + " TEXT,"
            + COL_PARK_ID + " TEXT,"
            + "PRIMARY KEY (" + COL_UU_ID + ")"
            + ");";
    /**
     * 建表sql语句 泊位信息
     */
    private final String CREATE_TABLE_PARK_POINT_INFO_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_PARK_POINT_INFO + " ("
            + COL_UU_ID + " TEXT NOT NULL ON CONFLICT REPLACE,"
            + COL_PARK_ID + " TEXT NOT NULL,"
            + COL_PARK_TYPE + " TEXT NOT NULL,"
            + COL_PARK_NAME + " TEXT,"
            + COL_CAR_SPACE_RESIDUAL + " INTEGER,"
            + COL_ADDRESS + " TEXT,"
            + COL_TOTALPARKSPACE + " TEXT,"
            + COL_LONGITUDE + " TEXT,"
            + COL_LATITUDE + " TEXT,"
            + "PRIMARY KEY (" + COL_UU_ID + ")"
            + ");";

    /**
     * Scratch values rebuilt for each insert or update inside synchronized(this), and filled only
     * by the two-argument parserClass.
     */
    private ContentValues mValues;

    /**
     * 获取单利对象
     *
     * @param context 上下文对象
     * @return 对象
     */
    public static XX_DB getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first caller's context builds the
        // instance, and the contexts of later calls are ignored.
        if (instance == null) {
            synchronized (XX_DB.class) {
                if (instance == null) {
                    instance = new XX_DB(context);
                }
            }
        }
        return instance;
    }

    public XX_DB(Context context) {
        // The database folder lives under the app's internal files directory, in the xix/db2
        // subfolder.
        DB_PATH = context.getFilesDir().getAbsolutePath() + "/xix"
                + "/db2";
        boolean isSDCardAvaliable = false;
        // When external storage is not mounted the free-space check is skipped and the flag stays
        // false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File SDCardDir = Environment.getExternalStorageDirectory();//取得sdcard文件路径
            StatFs sf = new StatFs(SDCardDir.getPath());
            long blockSize;
            long availCount;
            // From API 18 the long getters are used, and older releases use the int getters
            // widened to long. The product is compared with 1024 * 100 = 102400 bytes: with
            // 4096-byte blocks, 25 free blocks give exactly 102400, which is not greater, so the
            // flag is false, while 26 give 106496 and set it true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = sf.getBlockSizeLong();
                availCount = sf.getAvailableBlocksLong();

            } else {
                blockSize = sf.getBlockSize();
                availCount = sf.getAvailableBlocks();
            }

            // 可用空间

            if (availCount * blockSize > 1024 * 100)
                isSDCardAvaliable = true;
            else
                isSDCardAvaliable = false;
        }
        // Create statements for users, cars and parking points, passed together so the helper
        // receives all three table definitions.
        String sql_CreateDB[] = new String[]{CREATE_TABLE_USER_INFO_SQL
                , CREATE_TABLE_CAR_INFO_SQL
                , CREATE_TABLE_PARK_POINT_INFO_SQL};
        // Database file xiex.db is set up in DB_PATH with VERSION_BDD and the storage flag, and
        // this must finish before open() asks the helper for a connection.
        NDDatabaseUtil.getInstance().initDB(context, DB_PATH, "xiex.db",
                sql_CreateDB, null, VERSION_BDD, isSDCardAvaliable);
        open();
    }

    /**
     * 当前数据库是否已打开
     *
     * @return 是否已打开
     */
    public boolean isOpen() {
        // A connection that was never obtained counts as not open.
        if (db != null) {
            return db.isOpen();
        }
        return false;
    }

    /**
     * 打开数据库
     */
    public void open() {
        // Replaces the held reference with whatever connection the helper returns, and every data
        // method calls this when db is null or closed.
        db = NDDatabaseUtil.getInstance().getDatabaseConn();
    }

    /**
     * 关闭数据库
     */
    public void close() {
        // Closing twice is harmless, because an already closed or missing connection is left
        // alone.
        if (db != null && db.isOpen())
            db.close();
    }

    public long insertData(String title, Object t) {
        // Null arguments return -1 without touching the database, matching the value insert
        // reports on failure.
        if (t == null || title == null) {
            return -1;
        }
        long state = -1;
        synchronized (this) {
            if (db == null || !db.isOpen()) {
                open();
            }
            mValues = new ContentValues();
            parserClass(t.getClass(), t);
            // With CONFLICT_REPLACE, a row that has the same UUID primary key is replaced by the
            // new one, and the call returns the new row ID or -1.
            state = db.insertWithOnConflict(title, null, mValues, SQLiteDatabase.CONFLICT_REPLACE);
            // The connection is closed after every insert, so the next call reopens it through the
            // check above.
            db.close();
        }
        return state;
    }

    /**
     * 把对象(含父类)的字段值写入 mValues，名称含 "$" 的字段跳过
     */
    private void parserClass(Class c, Object t2) {
        // Every declared field of this class is read, whatever its modifiers, and the recursion
        // below adds superclass fields.
        Field[] fields = c.getDeclaredFields();
        if (fields != null && fields.length > 0) {

            for (Field field : fields) {
                field.getName();
                field.setAccessible(true);
                boolean connect = false;
                Object o = null;
                try {
                    // If reading fails, o stays null and the field is written as an empty string.
                    o = field.get(t2);
                } catch (IllegalArgumentException | IllegalAccessException e) {
                    e.printStackTrace();
                } finally {
                    // Fields whose names contain "$" are skipped here and also when reading back
                    // in getSingleData.
                    if (!field.getName().contains("$")) {
                        if (connect) {
                            mValues.put(field.getName(), "");
                        } else if (o == null) {
                            // Null values become empty strings, so NOT NULL columns still receive
                            // a value.
                            mValues.put(field.getName(), "");
                        } else {
                            // Every value is stored as its toString text, and SQLite type affinity
                            // turns numeric text into numbers in REAL or INTEGER columns.
                            mValues.put(field.getName(), o.toString());
                        }
                    }

                }
            }
        }

        // Subclass fields are put first, so a superclass field with the same name overwrites that
        // key in mValues. The recursion stops when getSuperclass returns null.
        if (c.getSuperclass() != null) {
            parserClass(c.getSuperclass(), t2);
        }
    }

    /**
     * 更新数据
     *
     * @param title 表名称
     * @param t     对象数据
     * @return 大于0说明更新成功
     */
    public long updateData(String title, String whereClause,
                           String[] whereArgs, Object t) {
        // Null arguments return -1 before the connection is opened.
        if (t == null || title == null) {
            return -1;
        }
        long state;
        synchronized (this) {
            if (db == null || !db.isOpen()) {
                open();
            }

            mValues = new ContentValues();
            parserClass(t.getClass(), t);
            // All mapped fields are written, so matching rows get every column overwritten, with
            // null fields becoming empty strings. The call returns the number of rows changed.
            state = db.updateWithOnConflict(title, mValues, whereClause,
                    whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
            // Like insert, the update closes the connection afterwards.
            db.close();
        }
        return state;
    }

    /**
     * One array of declared fields per class, from the requested class up its superclass chain,
     * cleared and refilled on each getSingleData call.
     */
    List<Field[]> mFields = new ArrayList<Field[]>();

    /**
     * Collects field arrays without reading values, skipping classes that declare no fields.
     */
    private void parserClass(Class c) {
        Field[] fields = c.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            mFields.add(fields);
        }

        if (c.getSuperclass() != null) {
            parserClass(c.getSuperclass());
        }
    }

    /**
     * All rows are read into a single instance, so the last row the cursor returns supplies the
     * final values. A NULL column leaves the value from an earlier row, or the default, in place.
     */
    public synchronized <T> T getSingleData(String title, Class<T> cls) {
        if (db == null || !db.isOpen()) {
            open();
        }
        T t = null;
        if (db != null) {
            // The query asks for all columns and all rows with no ORDER BY, so row order is
            // whatever SQLite returns.
            Cursor mCursor = db.query(title, null, null, null, null, null, null);
            if (mCursor != null) {

                try {
                    // This needs an accessible no-argument constructor; if it fails, t stays null
                    // and the method returns null after closing the cursor.
                    t = cls.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (t != null) {
                    mFields.clear();
                    parserClass(cls);
                    while (mCursor.moveToNext()) {
                        if (mFields != null && mFields.size() > 0) {

                            for (int i = 0; i < mFields.size(); i++) {
                                Field[] f = mFields.get(i);
                                if (f != null && f.length > 0) {
                                    for (Field field : f) {
                                        try {
                                            field.setAccessible(true);
                                            if (field.getName().contains("$")) {
                                                continue;
                                            }
                                            // Each column is found by field name, and its stored
                                            // type picks the getter; NULL columns match no case
                                            // and are left unset.
                                            int colType = mCursor.getType(mCursor.getColumnIndex(field.getName()));
                                            switch (colType) {
                                                case Cursor.FIELD_TYPE_STRING:
                                                    field.set(t, mCursor.getString(mCursor.getColumnIndex(field.getName())));
                                                    break;
                                                case Cursor.FIELD_TYPE_BLOB:
                                                    field.set(t, mCursor.getBlob(mCursor.getColumnIndex(field.getName())));
                                                    break;
                                                case Cursor.FIELD_TYPE_FLOAT:
                                                    // The value is boxed as a Float, so assigning it to
                                                    // a field of another type throws
                                                    // IllegalArgumentException, which is caught below
                                                    // and only printed.
                                                    field.set(t, mCursor.getFloat(mCursor.getColumnIndex(field.getName())));
                                                    break;
                                                case Cursor.FIELD_TYPE_INTEGER:
                                                    // getInt yields an Integer, so the receiving field
                                                    // must accept an int.
                                                    field.set(t, mCursor.getInt(mCursor.getColumnIndex(field.getName())));
                                                    break;
                                            }

                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        } catch (IllegalAccessException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the cursor is closed here; unlike insert and update, the connection stays
                // open.
                mCursor.close();

            }
        }
        return t;
    }

    public synchronized void clearData(String title) {
        if (db == null || !db.isOpen()) {
            open();
        }
        // The title is joined straight into the SQL as the table name, every row is deleted, and
        // the connection is left open.
        db.execSQL("delete from " + title);
    }

}
