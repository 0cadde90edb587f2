package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravator.app.ui.activity.ad.WAdActivity;

/**
 * A long press on the version text opens the list of today's ad records.
 */
public final class VersionLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), WAdActivity.class));
        return true;
    }
}
