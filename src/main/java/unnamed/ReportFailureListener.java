/*
 * Task failure listener whose onFailure discards each exception it receives.
 */
package unnamed;

import com.huawei.hmf.tasks.OnFailureListener;

public final class ReportFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
        // failures are ignored
    }
}
