/*
 * IOException that carries only a message, with no cause.
 */
package unnamed;

import java.io.IOException;

public final class IoMessageException extends IOException {
    public IoMessageException(String str) {
        super(str);
    }
}
