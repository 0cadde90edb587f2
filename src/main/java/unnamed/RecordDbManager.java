package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravator.common.data.WCoreData;

/**
 * The ad-record database: table _record_v1, one row per ad shown (when it was shown, closed and its
 * reward verified; createDate is DateUtil.getCurrentDate() of the show). Callers lock on dbHelper
 * while they use its database.
 */
public final class RecordDbManager {
    private static volatile RecordDbManager instance;
    public final RecordDbHelper dbHelper;

    private RecordDbManager(Context context) {
        dbHelper = new RecordDbHelper(context);
    }

    public static RecordDbManager getInstance() {
        if (instance == null) {
            synchronized (RecordDbManager.class) {
                if (instance == null) {
                    instance = new RecordDbManager(WCoreData.get().getContext().getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static final class RecordDbHelper extends SQLiteOpenHelper {
        public final SQLiteDatabase database;

        RecordDbHelper(Context context) {
            super(context, "w_record.db", null, 1);
            database = getWritableDatabase();
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS _record_v1 (adType TEXT, adTrackingId TEXT, show INTEGER,"
                    + " createDate INTEGER, close INTEGER, verify INTEGER, channelId TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
