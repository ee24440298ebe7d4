/*
 * SQLite helper for a prebuilt database shipped in the app's assets. On construction it computes
 * the databases directory, copies the asset file there if no copy exists yet, and then opens the
 * database for reading. onCreate is empty because the copied file already holds the data. A
 * version bump only raises needsUpgrade, which callers check.
 */
package app.garvavan.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import wellalin.bek.tj.yigirmahikmat.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BarcaDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and overwritten by every constructor, so all instances share the directory of the
     * last one built.
     */
    public static String databasePath = "";
    public boolean needsUpgrade;
    public final MainActivity activity;

    public BarcaDatabaseHelper(MainActivity activity) {
        super(activity, "barca_zikrlar.db", null, 1);
        this.needsUpgrade = false;
        // Must be set before checkDatabase runs, because that method builds the file path from it.
        databasePath = activity.getApplicationInfo().dataDir + "/databases/";
        this.activity = activity;
        checkDatabase();
        getReadableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            needsUpgrade = true;
        }
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream input = activity.getAssets().open("barca_zikrlar.db");
        OutputStream output = new FileOutputStream(databasePath + "barca_zikrlar.db");

        // Copies in 1024-byte chunks: a 2500-byte asset is written as 1024, 1024 and 452 bytes,
        // and read returns -1 at the end to stop the loop.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) > 0) {
            output.write(buffer, 0, bytesRead);
        }

        output.flush();
        output.close();
        input.close();
    }

    // Copies the bundled database from the assets on first use.
    public final void checkDatabase() {
        File dbFile = new File(databasePath + "barca_zikrlar.db");
        if (!dbFile.exists()) {
            // Opening and closing first lets SQLite create the databases directory and an empty
            // file. The FileOutputStream then has a directory to write into, and the copy
            // overwrites the empty file.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy becomes an Error, which ordinary Exception handlers do not catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public final synchronized void close() {
        super.close();
    }
}
