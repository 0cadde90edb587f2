/*
 * Each invoke() returns a fixed-size list of the four registry entries looked up under KEY_ONE
 * through KEY_FOUR, in that order. The registry is read at call time, so each list reflects its
 * current contents.
 */
package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class ProviderListSupplier implements Function0 {
    public final Type2 owner;

    public ProviderListSupplier(Type2 type2) {
        this.owner = type2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Type2 type2 = this.owner;
        return Arrays.asList(type2.getRegistry().get(CoroutineAnnotations.KEY_ONE), type2.getRegistry().get(CoroutineAnnotations.KEY_TWO), type2.getRegistry().get(CoroutineAnnotations.KEY_THREE), type2.getRegistry().get(CoroutineAnnotations.KEY_FOUR));
    }
}
