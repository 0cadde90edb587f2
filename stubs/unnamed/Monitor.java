// Stand-in: the ad SDK crash module's (npth) monitor, named as unnamed/DatabaseInitTask names it: whether its
// task was made.
package unnamed;

public final class Monitor {
    public boolean started;
}
