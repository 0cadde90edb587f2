/*
 * Supplies a raw HashMap of extras through its single getter.
 */
package unnamed;

import java.util.HashMap;

public interface ExtrasProvider {
    HashMap getExtras();
}
