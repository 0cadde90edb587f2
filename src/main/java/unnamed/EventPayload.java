/*
 * Exposes a payload through seven accessors that return strings, maps and a string list.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface EventPayload {

    String a();

    String dl();

    Map<String, Object> e();

    String g();

    Map<String, Integer> gc();

    List<String> m();

    Map<String, Object> z();
}
