/*
 * Keeps a process-wide set of bit flags in a shared atomic reference and ORs new bits into it with
 * a compare-and-set loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagBits {

    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    /**
     * Retries until the bits are set.
     */
    public static void addFlags(long value) {
        for (;;) {
            Long oldVal = flags.get();
            // The OR unboxes and re-boxes, and compareAndSet compares references, not numeric
            // values.
            Long newVal = oldVal | value;
            // 仅当当前值仍是读取到的同一对象时重试，否则重新读取
            do {
                if (flags.compareAndSet(oldVal, newVal)) {
                    // 成功更新
                    return;
                }
            } while (flags.get() == oldVal);
        }
    }
}
