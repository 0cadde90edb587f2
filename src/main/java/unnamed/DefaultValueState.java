/*
 * State holder whose createState ignores the valid flag and always yields a State carrying
 * Defaults.DEFAULT_VALUE, with false as its second argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultValueState extends StateHolder.BaseState<Object> {
    public final Object defaultValue = Defaults.DEFAULT_VALUE;

    public DefaultValueState(StateHolder fBManager, Function0 function0) {
        super(fBManager, function0);
    }

    @Override
    public final StateHolder.State<Object> createState(boolean valid) {
        return new StateHolder.State<>(this.defaultValue, false);
    }
}
