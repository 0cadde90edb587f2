/*
 * Either queues a fresh copy of this task on the host while the host has no range yet, or maps its
 * fraction into that range and applies the result.
 */
package unnamed;

/**
 * 存储一个float值，当target为null时存入pending队列稍后执行，否则进行插值并调用applyValue。
 */
public final class DeferredValueTask implements DeferredHost.DeferredTask {
    public final DeferredHost owner;
    public final float value;

    public DeferredValueTask(DeferredHost owner, float value) { this.owner = owner; this.value = value; }
    @Override
    public void run() {
        DeferredHost host = owner;
        ValueRange target = host.target;
        if (target == null) {
            host.pending.add(new DeferredValueTask(host, value));
        } else {
            // lerp returns from plus (to minus from) times value, so from 0, to 100 and value 0.25
            // give 25, and the int cast truncates toward zero.
            host.applyValue((int) com.airbnb.lottie.utils.MiscUtils.lerp(target.from, target.to, value));
        }
    }
}
