/*
 * Narrows KCallable by redeclaring call with varargs, as does the nested generic twin interface.
 */
package unnamed

public interface VarargCallable<V> : kotlin.reflect.KCallable<V> {
    override fun call(vararg args: Any?): V

    public interface TypedVarargCallable<V> : kotlin.reflect.KCallable<V> {
        override fun call(vararg args: Any?): V
    }
}
