/*
 * Reads and writes Ziliao rows in the ziliao table through one shared DBHelper. addZiliaos adds
 * only items whose (id, sub_id) pair is not stored yet. findZiliaosByTypeName returns one
 * subject's items for a type pattern in insertion order. addZiliao and findZiliaosByTypeName close
 * the database and the helper when they finish, and the next get*Database call opens them again.
 */
package cn.draravik.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.draravik.app.bean.Ziliao;

import java.util.ArrayList;
import java.util.List;

public class ZiliaoDao {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "ziliao";
    /**
     * 表列名
     */
    public static final String ROW_id_ = "_id";
    public static final String ROW_id = "id";
    public static final String ROW_title = "title";
    public static final String ROW_type_name = "type_name";
    public static final String ROW_sub_id = "sub_id";
    public static final String ROW_updated = "updated";

    /**
     * Static, so it is bound to the Context of the first getInstance call for the life of the
     * process.
     */
    private static DBHelper dbHelper;

    private static ZiliaoDao instance = null;

    private ZiliaoDao(Context context) {
        dbHelper = new DBHelper(context);
    }

    /**
     * 单利模式获取实例
     *
     * @param context
     * @return
     */
    public static ZiliaoDao getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            instance = new ZiliaoDao(context);
        }
        return instance;
    }

    /**
     * 插入一条资料
     *
     * @param ziliao
     */
    public void addZiliao(Ziliao ziliao) {
        // Each single insert opens and closes the database, so a batch through addZiliaos reopens
        // it once for each new item.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        //使用ContentValues对象的方式添加数据
        db.insert(TABLE_NAME, null, getContentValues(ziliao));
        //记得关闭数据库连接
        db.close();
        dbHelper.close();
    }
    
    public void addZiliaos(List<Ziliao> list) {
    	for (int i = 0; i < list.size(); i++) {
			// Duplicates are matched on the (id, sub_id) pair. Running the same list twice adds
			// nothing the second time. A pair repeated inside one list is inserted once, because
			// the later copy finds the row the earlier one just wrote.
			if (findZiliaoById(list.get(i).getId(), list.get(i).getSub_id()) == null) {
				addZiliao(list.get(i));
			}
		}
    }
    
    /**
     * Returns the first row with this id and sub_id, or null when there is none. "in (?)" with a
     * single value acts as "=". Only the cursor is closed here; the database stays open.
     */
    private Ziliao findZiliaoById(int id, int sub_id) {
    	Ziliao ziliao = null;
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 执行查询
        Cursor cursor = db.rawQuery("SELECT * FROM ziliao WHERE id in (?) AND sub_id in (?)", new String[]{String.valueOf(id), String.valueOf(sub_id)});
        if (cursor.moveToFirst()) {
        	ziliao = new Ziliao();
        	ziliao.setId(cursor.getInt(cursor.getColumnIndex(ROW_id)));
        	ziliao.setTitle(cursor.getString(cursor.getColumnIndex(ROW_title)));
        	ziliao.setType_name(cursor.getString(cursor.getColumnIndex(ROW_type_name)));
        	ziliao.setSub_id(cursor.getInt(cursor.getColumnIndex(ROW_sub_id)));
        	// updated is read as a string and parsed, so a stored value that is not a decimal
        	// number makes Long.valueOf throw NumberFormatException.
        	ziliao.setUpdated(Long.valueOf(cursor.getString(cursor.getColumnIndex(ROW_updated))));
        }
    	cursor.close();
    	return ziliao;
    }

    /**
     * typeName goes to LIKE, so "%" and "_" in it act as wildcards, and a value without them
     * matches that type_name exactly (SQLite's LIKE ignores ASCII case). Ordering by _id gives
     * rows in insertion order. No match yields an empty list, not null.
     */
    public ArrayList<Ziliao> findZiliaosByTypeName(String typeName, int subjectId) {
        ArrayList<Ziliao> list = new ArrayList<Ziliao>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // 执行查询
        Cursor cursor = db.rawQuery("SELECT * FROM ziliao WHERE type_name LIKE ? AND sub_id = ? order by _id", new String[]{typeName, String.valueOf(subjectId)});
        // 遍历查询的结果
        while (cursor.moveToNext()) {
            Ziliao ziliao = new Ziliao();
            ziliao.setId(cursor.getInt(cursor.getColumnIndex(ROW_id)));
            ziliao.setTitle(cursor.getString(cursor.getColumnIndex(ROW_title)));
            ziliao.setType_name(cursor.getString(cursor.getColumnIndex(ROW_type_name)));
            ziliao.setSub_id(cursor.getInt(cursor.getColumnIndex(ROW_sub_id)));
            ziliao.setUpdated(Long.valueOf(cursor.getString(cursor.getColumnIndex(ROW_updated))));
            list.add(ziliao);
        }
        cursor.close();
        db.close();
        dbHelper.close();
        return list;
    }

    /**
     * 将Ziliao对象中的数据转为ContentValues对象数据
     *
     * @param ziliao
     * @return
     */
    private ContentValues getContentValues(Ziliao ziliao) {
        // _id is left out so that SQLite assigns the next row key itself.
        ContentValues cv = new ContentValues();
        cv.put(ROW_id, ziliao.getId());
        cv.put(ROW_title, ziliao.getTitle());
        cv.put(ROW_type_name, ziliao.getType_name());
        cv.put(ROW_sub_id, ziliao.getSub_id());
        cv.put(ROW_updated, ziliao.getUpdated());
        return cv;
    }
}
