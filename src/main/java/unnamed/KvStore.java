package unnamed;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * WCoreData's two stores: MMKV first, SharedPreferences as the mirror that reads fall back to.
 */
public final class KvStore {
    public MMKV mmkv;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
}
