package unnamed;

import com.dravator.app.graphql.gen.types.GCGameSkinOfSkinV1;

import java.util.List;

/**
 * Empty subclass that fixes TypeCarrier's type argument to List<GCGameSkinOfSkinV1>.
 */
class GameSkinListType extends TypeCarrier<List<GCGameSkinOfSkinV1>> {
}
