// Stand-in: the mediation SDK's GDT adapter bidding records, named as unnamed/LossNotificationTask, LossNotifier, SupplierCallable, ValidityCallable and WinNotificationTask name them; only the members its copies call.
package unnamed;

import com.qq.e.comm.pi.LADI;

public final class BidManager {
    private BidManager() {
    }

    public abstract static class BidResult {
        public LADI manager;
        public LADI ad;

        public abstract Object compute();

        public abstract double getCpm();
    }

    public static class Source {
        public LADI notifier;
        public LADI ladi;
    }
}
