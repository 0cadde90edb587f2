package unnamed;

import java.util.List;

/**
 * Empty subclass that fixes TypeCarrier's type argument to List<String>.
 */
class StringListType extends TypeCarrier<List<String>> {
}
