// Stand-in: kotlin-reflect's annotated type, as unnamed/Executable and ProviderListSupplier name it.
package unnamed;

import java.util.Map;

public interface Type2 {
    Map<Object, Object> getRegistry();
}
