/*
 * Keeps one serial number in agreement across a chain of key-value stores linked through next.
 * getSerialNumber gives resolve a strategy that reads and writes this store's "serial_number" key
 * and merges by calling getSerialNumber on the next store, so the last store in the chain settles
 * the value first and each earlier store saves that result if it differs from its own. Subclasses
 * supply the string storage; attachHandler only passes the handler down the chain.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

public abstract class SerialNumberCache {
    public interface ValueStrategy<L> {
        L fetch();

        boolean isSame(L a0, L a1);

        boolean isValid(L v);

        L merge(L l, L r, SerialNumberCache p);

        void store(L v);
    }

    /**
     * Store consulted after this one; null marks the end of the chain.
     */
    public SerialNumberCache next;

    public SerialNumberCache() {
    }

    public abstract String[] getKeys();

    public abstract String getString(String s);

    public abstract void putString(String s0, String s1);

    public abstract void removeKeys(String[] arr_s);

    // Chooses between the given value, the stored one and the fallback, delegating to the
    // next store when there is one, and saves the result when it differs from the stored value.
    public final <L> L resolve(L main, L update, ValueStrategy<L> strategy) {
        SerialNumberCache next = this.next;
        L internal = strategy.fetch();
        boolean mainValid = strategy.isValid(main);
        boolean internalValid = strategy.isValid(internal);
        // An empty or "unknown" caller value gives way to this store's saved value before any
        // merging.
        if(!mainValid && internalValid) {
            main = internal;
        }

        if(next != null) {
            L merged = strategy.merge(main, update, next);
            // Writes only when the merged value differs from what this store already held, so
            // unchanged values cause no write.
            if(!strategy.isSame(merged, internal)) {
                strategy.store(merged);
            }
            return merged;
        }

        // Example: main "A", saved "B" returns and stores "A"; main "unknown", saved empty returns
        // update, stored only if valid.
        boolean mainGreater = !mainValid && !internalValid;
        L ret = mainGreater ? update : main;

        if(mainGreater && strategy.isValid(ret) || mainValid && !strategy.isSame(ret, internal)) {
            strategy.store(ret);
        }

        return ret;

    }

    public final String getSerialNumber(final String currVal, final String val) {
        return resolve(currVal, val, new ValueStrategy<String>() {
            public final String fetch() {
                return getString("serial_number");
            }

            public final boolean isValid(String s) {
                return !TextUtils.isEmpty(s) && !TextUtils.equals(s, "unknown");
            }

            public final boolean isSame(String val1, String val2) {
                return DeviceUtils.equalsOrBothEmpty(val1, val2);
            }

            public final void store(String storeVal) {
                String value = storeVal;
                String str = "serial_number";
                putString(str, value);
            }

            public final String merge(String currVal, String val, SerialNumberCache store) {
                return store.getSerialNumber(currVal, val);
            }
        });
    }

    public final void attachHandler(Handler handler) {
        if(next != null) {
            next.attachHandler(handler);
        }
    }
}
