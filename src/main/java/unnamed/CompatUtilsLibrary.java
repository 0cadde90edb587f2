package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.widget.LinearLayout;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.TreeMap;

/**
 * Library internals that were merged into CompatUtils: a coroutine library's service-provider
 * iterator. It names providers that no served library holds, so this file stays out of the build
 * (pom.xml out.of.build); the rest of CompatUtils compiles without it.
 */
abstract class CompatUtilsLibrary {

    public static Iterator<ServiceProvider> serviceIterator() {
        try {
            return Arrays.asList(new ServiceProvider[]{new DefaultServiceProvider2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
