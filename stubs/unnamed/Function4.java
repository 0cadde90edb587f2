// Stand-in: the AppLog SDK's value function of a given arity, named as unnamed/DeviceIdProvider2 names it.
package unnamed;

public abstract class Function4 {
    public final int arity;

    public Function4(int arity) {
        this.arity = arity;
    }

    public abstract Object compute(Object[] args);
}
