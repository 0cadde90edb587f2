// Stand-in for the ad SDK's security module (com.volcengine.mobsecBiz.matrix, not served by a registry; the
// SDK ships it under this short name): its report call. The module and its server can't be had here, so a
// report goes nowhere.
package com.volcengine.mobsecBiz.matrix;

public final class pgla {
    public static void a(int code, int flag, long id, String content, Object extra) {
    }
}
