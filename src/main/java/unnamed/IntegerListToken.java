/*
 * Captures the generic type List<Integer> so Gson can build integer lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

class IntegerListToken extends TypeToken<List<Integer>> {
}
