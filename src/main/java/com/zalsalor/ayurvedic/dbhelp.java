/*
 * Wraps SQLiteOpenHelper around remedies.db at version 1. The constructor opens the database at
 * once, which on the first run makes onCreate load the assets script. After that, query_raw runs
 * caller SQL on that one open handle.
 */
package com.zalsalor.ayurvedic;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the app's remedies database. It is made once from assets/remedies.sql, which holds one
 * statement a line.
 */
public class dbhelp extends SQLiteOpenHelper {
    Context context;
    SQLiteDatabase myDataBase;

    public dbhelp(Context context) {
        super(context, "remedies.db", null, 1);
        this.context = context;
        // Opening here runs onCreate on first use, before any query. An IOException there comes
        // out of this constructor as a RuntimeException.
        myDataBase = getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open("remedies.sql"), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // Blank lines are skipped. Every other line goes to execSQL alone, so a statement
                // must not span lines.
                if (line.trim().length() > 0) {
                    db.execSQL(line);
                }
            }
            in.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    Cursor query_raw(String sql) {
        // Runs with no selection arguments, so any values must already be in sql. The caller owns
        // the returned Cursor and must close it.
        return myDataBase.rawQuery(sql, null);
    }
}
