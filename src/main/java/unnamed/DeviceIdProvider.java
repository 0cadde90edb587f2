/*
 * Supplies the telephony device id to DeviceIdentifiers, but only after the phone-state permission
 * check passes.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceIdProvider implements DeviceIdentifiers.Provider {
    public final Context context;

    @Override
    public final String getDeviceId() {
        Context context = this.context;
        if (!UdidUtils.hasPhoneStatePermission(context)) {
            return null;
        }
        LoggerFactory.getLogger().logDebugWithTags(UdidUtils.tags, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.");
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The method returns null when the permission is missing or a call throws, but an
            // empty string when no telephony service exists, so callers can tell these cases
            // apart.
            return telephonyManager == null ? "" : telephonyManager.getDeviceId();
        } catch (Throwable th) {
            LoggerFactory.getLogger().logErrorWithTagsThrowable(UdidUtils.tags, "Get device id failed", th);
            return null;
        }
    }

    public DeviceIdProvider(Context context) {
        this.context = context;
    }
}
