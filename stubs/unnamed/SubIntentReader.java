// Stand-in for XXPermissions' reader of the intent nested in another (not served here), named as
// unnamed/IntentStarter names it; only the member it calls, on API 33 and later.
package unnamed;

import android.content.Intent;

public final class SubIntentReader {

    public static Intent read(Intent intent) {
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
