/*
 * Binder interface skeleton. Stub is the service-side Binder base, and Stub.Proxy is the client
 * side that returns its remote IBinder from asBinder(). A static initializer sets transactionBase
 * to 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {
    public static abstract class Stub extends Binder implements RemoteService {
        public static final int transactionBase;

        public static final class Proxy implements RemoteService {
            /**
             * Null until assigned, and asBinder() returns it as is.
             */
            public IBinder remote;

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }
        }

        static {
            transactionBase = 0;
        }
    }
}
