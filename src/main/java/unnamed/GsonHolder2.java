/*
 * Lazily creates one process-wide holder with two Gson instances, both with HTML escaping off. One
 * gives compact output and the other pretty-prints.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder2 {
    /**
     * volatile is needed for the double-checked lock in getInstance(), so a thread that reads it
     * outside the lock sees a fully built holder.
     */
    public static volatile GsonHolder2 instance;
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * For log output: indented, HTML escaping off.
     */
    public final Gson prettyGson = new GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create();

    public static GsonHolder2 getInstance() {
        if (instance == null) {
            synchronized (GsonHolder2.class) {
                if (instance == null) {
                    instance = new GsonHolder2();
                }
            }
        }
        return instance;
    }
}
