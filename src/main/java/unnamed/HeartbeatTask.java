package unnamed;

import com.dravator.common.data.WCoreData;

import java.util.Date;

/**
 * Counts, per day, the minutes the app spends in front (WCoreData.running); the count goes out as
 * "heartbeat" with the ad reports (WCoreData.getLocalHeartbeat).
 */
public final class HeartbeatTask implements Runnable {
    public static final long INTERVAL_MS = 60_000L;

    public final WCoreData data;

    public HeartbeatTask(WCoreData data) {
        this.data = data;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                Thread.sleep(INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            if (data.running) {
                String key = "w_local_heartbeat" + DateUtil.timeFormat.format(new Date());
                data.setInt(key, data.getStoredInt(key) + 1);
            }
        }
    }
}
