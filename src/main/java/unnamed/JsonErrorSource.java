/*
 * ValueProvider whose get never returns a value: each call throws a JsonIOException carrying the
 * message given at construction.
 */
package unnamed;

import com.google.gson.JsonIOException;

public final class JsonErrorSource implements ValueProvider {
    public final String message;

    public JsonErrorSource(String message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        throw new JsonIOException(message);
    }
}
