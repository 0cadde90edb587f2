// Stand-in: the ad SDK crash module's (npth) monitor task, named as unnamed/DatabaseInitTask names it; it
// keeps the monitor it is made for.
package unnamed;

public final class MonitorTask {
    public final Monitor monitor;

    public MonitorTask(Monitor monitor) {
        this.monitor = monitor;
    }
}
