// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport): save, update and
// delete of one row, keyed by the row id kept in baseObjId.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.util.TableMapping;

public class LitePalSupport {

    long baseObjId;

    protected long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the object, or rewrites its row when it is already saved. Null fields are left out,
     * so their columns take the @Column default.
     */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = TableMapping.tableName(getClass());
        ContentValues values = TableMapping.values(this, false);
        if (baseObjId > 0) {
            if (values.size() == 0) {
                return true;
            }
            return db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0;
        }
        long id = db.insert(table, "id", values);
        if (id == -1) {
            return false;
        }
        baseObjId = id;
        return true;
    }

    /**
     * Writes the fields that differ from their Java default (non-null objects, non-zero and
     * non-false primitives) to the row with the given id. Returns the number of rows changed.
     */
    public int update(long id) {
        ContentValues values = TableMapping.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return LitePal.getDatabase().update(TableMapping.tableName(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /**
     * Deletes this object's row; afterwards the object counts as unsaved.
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        int rows = LitePal.getDatabase().delete(TableMapping.tableName(getClass()), "id = ?",
                new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }
}
