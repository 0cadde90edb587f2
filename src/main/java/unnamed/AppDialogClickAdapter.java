/*
 * Forwards app-dialog button clicks to the init config's callback as one SparseArray of
 * parameters. A click is dropped when there is no config or no callback.
 */
package unnamed;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public final class AppDialogClickAdapter implements GDTAppDialogClickListener {
    public final InitHolder host;

    public AppDialogClickAdapter(InitHolder initHolder) {
        this.host = initHolder;
    }

    @Override // com.qq.e.ads.dfa.GDTAppDialogClickListener
    public final void onButtonClick(int buttonId) {
        InitHolder initHolder = this.host;
        MediationInitConfig config = initHolder.initConfig;
        if (config != null && config.getInitCallback() != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            // Fills the array with fixed entries through ReflectionUtils.putPair before the button
            // id goes in under key 8095, so the callback receives both in one array.
            ReflectionUtils.putPair(8212, sparseArray, -99999987, -99999985, Void.class);
            sparseArray.put(8095, buttonId);
            // The callback is fetched again from initHolder.initConfig, so the field must still
            // hold the config that was checked above.
            initHolder.initConfig.getInitCallback().apply(sparseArray);
        }
    }
}
