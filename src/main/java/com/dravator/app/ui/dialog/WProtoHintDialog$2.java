package com.dravator.app.ui.dialog;

import android.view.View;

import unnamed.NavRoute;
import unnamed.Navigator;

class WProtoHintDialog$2 implements View.OnClickListener {
    public WProtoHintDialog$2() {
        throw null;
    }

    /**
     * Opens the user agreement by setting the path on the route from NavRoute.getInstance().
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavRoute route = NavRoute.getInstance().route;
        route.path = "ROUTE_USER_AGREEMENT";
        Navigator.navigate(null, route);
    }
}
