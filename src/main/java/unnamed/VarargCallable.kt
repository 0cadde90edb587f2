package unnamed

/**
 * Redeclares the vararg call so that implementers return V.
 */
public interface VarargCallable<V> : BaseVarargCallable<V> {
    override fun call(vararg args: Any?): V

    public interface TypedVarargCallable<V> : BaseTypedVarargCallable<V> {
        override fun call(vararg args: Any?): V
    }
}
