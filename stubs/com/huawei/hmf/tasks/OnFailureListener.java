// Stand-in for Huawei's task failure listener (not served here), which unnamed/ReportFailureListener
// implements; only its member.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
