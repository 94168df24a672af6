/*
 * Stand-in for LitePal's LitePalSupport (not served here): a model that saves itself as a row of its table
 * (see the LitePal stand-in).
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    /**
     * Private with no getter, unlike the library's getBaseObjId().
     */
    private long id;

    /** Inserts the model, or updates its row once saved; false when the database refuses it. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                LitePal.write(values, f.getName(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SQLiteDatabase db = LitePal.database(getClass());
        String table = getClass().getSimpleName();
        if (id > 0) {
            return db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        long row = db.insert(table, null, values);
        if (row == -1) {
            return false;
        }
        id = row;
        return true;
    }
}
