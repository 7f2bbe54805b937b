// Replaces the notifications plug-in's store of primitive values (awesome_notifications), which no registry serves: binds one value into a row's value column.
package me.carda.awesome_notifications.core.databases;

import android.content.ContentValues;

public final class SQLitePrimitivesDB {
    // A row is (key, value); readers take the value from column 1.
    public static final String VALUE = "value";

    public static void c(ContentValues values, Boolean value) {
        values.put(VALUE, value);
    }

    public static void j(ContentValues values, Float value) {
        values.put(VALUE, value);
    }

    public static void i(ContentValues values, String value) {
        values.put(VALUE, value);
    }
}
