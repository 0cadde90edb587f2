/*
 * Runs one of two deferred actions chosen by kind. Kind 0 quietly closes target as an InputStream,
 * and any other kind hands target to a MaterialTimePicker static method.
 */
package unnamed;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.io.InputStream;

public final class CloseOrDismissTask implements Runnable {
    public final int kind;
    public final Object target;

    public CloseOrDismissTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PathUtils.closeQuietly((InputStream) this.target);
                return;
            // Any kind except 0 casts target to MaterialTimePicker, so a different target type
            // throws ClassCastException.
            default:
                MaterialTimePicker.O8〇oO8〇88((MaterialTimePicker) this.target);
                return;
        }
    }
}
