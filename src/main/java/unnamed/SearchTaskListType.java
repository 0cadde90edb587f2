/*
 * Gson type token that keeps the List<WSearchTask> element type that erasure would drop.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dravator.app.graphql.gen.types.WSearchTask;

import java.util.List;

class SearchTaskListType extends TypeToken<List<WSearchTask>> {
}
