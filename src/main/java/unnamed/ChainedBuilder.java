/*
 * Declares one builder step whose append returns the builder again, so calls chain.
 */
package unnamed;

import java.util.ArrayList;

public interface ChainedBuilder extends BaseBuilder {
    ChainedBuilder append(AdDataType keyType, ArrayList keyList, AdDataType valueType, NodeParser saxParser);
}
