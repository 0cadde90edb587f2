package unnamed;

import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Empty subclass that fixes TypeToken's type argument to List<String>.
 */
class StringListType extends TypeToken<List<String>> {
}
