/*
 * Contract for a named source of an OAID: isSupported tells whether it applies for a context, and
 * fetchIdResult returns the id with a tracking-limit flag, or null. A result prints as
 * Result{oaid='abc', isTrackLimit=true}.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IdSupplier2 {
    class IdSupplierResult {
        public String oaid;

        public boolean isTrackLimit;

        /**
         * 转字符串
         *
         * @return 字符串
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result{oaid='").append(oaid).append('\'');
            sb.append(", isTrackLimit=");
            sb.append(isTrackLimit);
            sb.append('}');
            return sb.toString();
        }
    }

    String getName();

    @Nullable
    IdSupplierResult fetchIdResult(@NonNull Context context);

    boolean isSupported(Context context);
}
