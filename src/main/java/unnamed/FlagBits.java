package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagBits {

    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    /**
     * Makes at most five attempts; if all of them fail, it returns without setting the bits.
     */
    public static void addFlags(long value) {
        for (int i = 0; i < 5; i++) {
            Long oldVal = flags.get();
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
