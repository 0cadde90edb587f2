// Stand-in for the push SDK's binder holder (not served here), under the name unnamed/PushNotifications
// imports; only the member it calls.
package com.umeng.message.proguard;

import android.os.IBinder;

public final class r {

    public interface f {
        IBinder getBinder();
    }
}
