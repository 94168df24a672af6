/*
 * Stand-in for LitePal (not served here): an SQLite database of the application in which each LitePalSupport
 * class gets a table of its fields (an "id" key, Strings as TEXT, longs and Dates as numbers),
 * made on first use. Queries take their values as parameters.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static Context context;
    private static SQLiteDatabase db;
    private static final Set<Class<?>> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        db = null;
        tables.clear();
    }

    /**
     * Only the class's own String, Date and long fields can be read back, so an int or boolean
     * field would fail in f.set; the library maps those types as well.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field f : fields(modelClass)) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    if (!cursor.isNull(i)) {
                        f.set(model, read(cursor, i, f.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** conditions: a WHERE clause with ? and its values, e.g. ("name = ?", "a"); none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions.length == 0) {
            return database(modelClass).delete(modelClass.getSimpleName(), null, null);
        }
        return database(modelClass).delete(modelClass.getSimpleName(), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** The database, with the table of modelClass made if missing. */
    public static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (tables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + modelClass.getSimpleName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(modelClass)) {
                Column column = f.getAnnotation(Column.class);
                sql.append(", ").append(f.getName()).append(f.getType() == String.class ? " TEXT" : " INTEGER")
                        .append(column != null && !column.nullable() ? " NOT NULL" : "");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The stored fields of a model: its own non-static ones. */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field f : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** Puts a field's value into a row. */
    public static void write(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).longValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        }
        return type == Date.class ? new Date(cursor.getLong(i)) : (Object) cursor.getLong(i);
    }
}
