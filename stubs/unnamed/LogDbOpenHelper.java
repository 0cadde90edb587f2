// Stand-in: the ad SDK crash module's (npth) log database, named as unnamed/DatabaseInitTask names it; it
// opens the database file and defines no tables of its own.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LogDbOpenHelper extends SQLiteOpenHelper {
    public LogDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
