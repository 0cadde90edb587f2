/*
 * Analytics backend contract: init and start with an Activity, then report event maps.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public interface Analytics2 {
    void init(Activity context);
    void start(Activity context);
    void getDid();
    void onEvent(Map<String, Object> map);


}
