// Stand-in for LitePal (org.litepal.LitePal), the ORM over Android's SQLite: reads
// assets/litepal.xml, creates a table for each mapped class and starts where(...).find queries.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.util.TableMapping;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static SQLiteOpenHelper sHelper;

    /**
     * Reads assets/litepal.xml (dbname, version, mapped classes). The database is opened on first
     * use.
     */
    public static synchronized void initialize(Context context) {
        String dbName = null;
        int version = 1;
        final List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname":
                        dbName = value.endsWith(".db") ? value : value + ".db";
                        break;
                    case "version":
                        version = Integer.parseInt(value.trim());
                        break;
                    case "mapping":
                        mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("litepal.xml: " + e, e);
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Class<?> modelClass : mapped) {
                    TableMapping.createTable(db, modelClass);
                }
            }

            // Columns added to a class whose table already exists are not added here, because
            // create table if not exists skips that table; LitePal's own upgrade alters existing
            // tables to match the mapped fields.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables of newly mapped classes are added; existing rows stay.
                onCreate(db);
            }
        };
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return sHelper.getWritableDatabase();
    }
}
