/*
 * Read-only view of an executable member with its signature, body and variadic flag.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface Executable extends Member {
    Type2 getReturnType();

    List<Bounded> getParameters();

    BaseListing getBody();

    Collection<AdDataType> getMembers();

    boolean isVariadic();
}
