/*
 * Lazily created, process-wide holder for a SQLite database and a LogRecorder; getInstance never
 * assigns either field.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 持有 SQLite 数据库的单例
 */
public final class DatabaseHelper {
    public static volatile DatabaseHelper instance;
    public LogRecorder helper;
    public SQLiteDatabase database;

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;

    }

}
