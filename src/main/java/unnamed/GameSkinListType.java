package unnamed;

import com.google.gson.reflect.TypeToken;
import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;

import java.util.List;

/**
 * Empty subclass that fixes TypeToken's type argument to List<GCGameSkinOfSkinV1>.
 */
class GameSkinListType extends TypeToken<List<GCGameSkinOfSkinV1>> {
}
