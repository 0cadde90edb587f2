// Stand-in for the mediation SDK's debug log (com.bytedance.msdk, not served by a registry; the SDK ships it
// under this short name): logs a line under a tag.
package com.bytedance.msdk.z.gc;

import android.util.Log;

public class dl {
    public static void z(String tag, String msg) {
        Log.d(tag, msg);
    }
}
