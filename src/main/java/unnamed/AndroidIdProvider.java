/*
 * IdSource provider that logs a debug line tagged "HardwareUtils" and then reads the device's
 * ANDROID_ID from secure settings through the held context's content resolver.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.Collections;

/**
 * AndroidId
 */
public final class AndroidIdProvider implements IdSource.Provider {
    public final Context mContext;

    public AndroidIdProvider(Context context) {
        mContext = context;
    }

    @Override
    public String getAndroidId() {
        LoggerFactory.getLogger().logDebugWithTags(
                Collections.singletonList("HardwareUtils"),
                "[DeviceMeta] Try to get android id by secure.getString");
        // Returns whatever Settings.Secure returns, which can be null.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
