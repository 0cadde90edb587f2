/*
 * Forwards reported text to a reporting call, attaching values from the configuration object given
 * at construction.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

public final class StatsReporter implements n0.pgla {
    public final m0 config;

    public StatsReporter(m0 config) {
        this.config = config;
    }

    @Override
    public final void O8〇oO8〇88(String content) {
        m0 config = this.config;
        // Nothing is sent when the config's long value is -1 or the content is empty; otherwise
        // that value and another config field go out with the text.
        if (config.O8〇oO8〇88 != -1L && !TextUtils.isEmpty(content)) {
            SparseArray<pbly.pgla> array = pbly.O8〇oO8〇88;
            pgla.a(33554433, 0, config.O8〇oO8〇88, content, config.〇Ooo);
        }
    }
}
