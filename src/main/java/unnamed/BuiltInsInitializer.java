/*
 * Sets a holder's module once when invoked as a Kotlin Function0; a later invocation, while a
 * module is already set, fails instead of overwriting it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BuiltInsInitializer implements Function0
{
    public final BuiltInsHolder builtIns;
    public final BuiltInsModule builtInsModule;
    
    public BuiltInsInitializer(final PlatformBuiltInsHolder builtIns, final BuiltInsModule builtInsModule) {
        this.builtIns = builtIns;
        this.builtInsModule = builtInsModule;
    }
    
    @Override
    public final Object invoke() {
        final BuiltInsHolder holder = this.builtIns;
        final BuiltInsModule builtInsModule = this.builtInsModule;
        // On the first call the module is null, so it is stored and null is returned as the
        // function result.
        if (holder.module == null) {
            holder.module = builtInsModule;
            return null;
        }
        // Later calls build a message naming both modules, e.g. "Built-ins module is already set:
        // A (attempting to reset to B)", and throw AssertionError.
        final StringBuilder sb = new StringBuilder();
        sb.append("Built-ins module is already set: ");
        sb.append(holder.module);
        sb.append(" (attempting to reset to ");
        sb.append(builtInsModule);
        sb.append(")");
        throw new AssertionError((Object)sb.toString());
    }
}
