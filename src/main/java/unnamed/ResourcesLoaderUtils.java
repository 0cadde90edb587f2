/*
 * Wrappers for API 30 calls: the SDK extension version for R, and a ResourcesProvider loaded from
 * a resources table file descriptor with no AssetsProvider.
 */
package unnamed;

import android.content.res.loader.ResourcesProvider;
import android.os.Build.VERSION_CODES;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;

import java.io.IOException;

public final class ResourcesLoaderUtils {

    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(VERSION_CODES.R);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor resourcesFd) throws IOException {
        return ResourcesProvider.loadFromTable(resourcesFd, null);
    }
}
