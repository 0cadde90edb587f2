package unnamed;

import android.widget.CompoundButton;

import com.dravator.common.data.WCoreData;

/**
 * The personalised-recommendation switch: its state is stored under "recommend", which the
 * settings list reads back when it binds the row.
 */
public final class RecommendSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        WCoreData.get().setBoolean("recommend", checked);
    }
}
