/*
 * Opens the region database file and, on first open, fills it in one transaction. It creates the
 * table through DaoMaster, parses the CSV asset with readRows, bulk-inserts the rows through a DAO
 * session and then stamps the schema version. The version is only committed together with the
 * rows, so a failed load leaves version 0 and the next call tries again.
 */
package com.hh.zstseller.db.external;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the region database. On first open the table is created and filled from
 * assets/region.csv (lines "code,name,parent code,grade"); the database version then marks it
 * as loaded.
 */
public class DBUtils {
    private static final String DB_NAME = "region.db";
    private static final String ASSET = "region.csv";

    public static SQLiteDatabase openDatabase(Context context) {
        File file = context.getDatabasePath(DB_NAME);
        // openOrCreateDatabase does not create missing directories, so the databases folder is
        // made first.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        if (db.getVersion() == 0) {
            db.beginTransaction();
            try {
                DaoMaster.createAllTables(new StandardDatabase(db), true);
                new DaoMaster(db).newSession().getRegionCodeBeanDao().insertInTx(readRows(context));
                db.setVersion(DaoMaster.SCHEMA_VERSION);
                db.setTransactionSuccessful();
            } catch (IOException e) {
                Log.e("DBUtils", "region data not loaded", e);
            } finally {
                db.endTransaction();
            }
        }
        return db;
    }

    private static List<regionCodeBean> readRows(Context context) throws IOException {
        List<regionCodeBean> rows = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(ASSET), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // trim drops a trailing carriage return. split discards trailing empty fields, so
                // "a,b,c," gives 3 fields and is skipped, like any line without exactly 4.
                String[] f = line.trim().split(",");
                if (f.length == 4) {
                    // A null id lets SQLite assign the row key; area_code and areanum stay null.
                    rows.add(new regionCodeBean(null, f[0], f[1], f[2], f[3], null, null));
                }
            }
        } finally {
            reader.close();
        }
        return rows;
    }
}
