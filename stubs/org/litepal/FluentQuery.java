// Stand-in for LitePal's query builder (org.litepal.FluentQuery): the where clause with its ?
// arguments, and find() turning the matching rows into model objects.
package org.litepal;

import android.database.Cursor;

import org.litepal.util.TableMapping;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String where;
    private final String[] whereArgs;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        whereArgs = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(TableMapping.tableName(modelClass), null,
                where, whereArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(TableMapping.read(cursor, modelClass));
            }
        }
        return list;
    }
}
