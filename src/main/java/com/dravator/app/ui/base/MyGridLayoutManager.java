package com.dravator.app.ui.base;

import android.content.Context;

import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;

/**
 * Grid for the skin lists: spanCount columns, with the trailing load-state row spanning the whole
 * width.
 */
public class MyGridLayoutManager extends QuickGridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
