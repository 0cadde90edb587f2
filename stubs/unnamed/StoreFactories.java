// Stand-in for the ocean-engine AppLog SDK (not served here): the factory of the key-value store the SDK
// keeps its ids in; DEFAULT opens a private SharedPreferences file.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreFactories {
    public static final StoreFactories DEFAULT = new StoreFactories();

    public SharedPreferences open(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
