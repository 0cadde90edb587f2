package com.dravator.app.ui.dialog;

import android.view.View;

import unnamed.NavRoute;
import unnamed.Navigator;

class WProtoHintDialog$3 implements View.OnClickListener {
    public WProtoHintDialog$3() {
        throw null;
    }

    /**
     * Opens the privacy policy by setting the path on the route from NavRoute.getInstance().
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavRoute route = NavRoute.getInstance().route;
        route.path = "ROUTE_PRIVACY_POLICY";
        Navigator.navigate(null, route);
    }
}
