// Stand-in for com.azhon.appupdate.view.UpdateDialogActivity of the AppUpdate library (not served
// by any registry here). UpdateActivity only names it for the library's own dialog, a branch its
// settings never reach; the stand-in starts the same download the direct branch starts.
package com.azhon.appupdate.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.azhon.appupdate.service.DownloadService;

public class UpdateDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, DownloadService.class));
        finish();
    }
}
