/*
 * Supplies, on each get(), the object returned by Utf8Old.O8〇oO8〇88(), so that call can be passed
 * wherever a Supplier is expected.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8Supplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        return Utf8Old.O8〇oO8〇88();
    }
}
