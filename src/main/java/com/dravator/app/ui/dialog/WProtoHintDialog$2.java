/*
 * Button listener that matches the agreement link span: a tap sets only the route name on a newly
 * built request and passes it to Navigator.navigate with null.
 */
package com.dravator.app.ui.dialog;

import android.view.View;

import unnamed.RouteRequest;
import unnamed.Navigator;

class WProtoHintDialog$2 implements View.OnClickListener {
    public WProtoHintDialog$2() {
        throw null;
    }

    /**
     * Opens the user agreement through a fresh route request.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RouteRequest route = RouteRequest.newBuilder().request;
        route.route = "ROUTE_USER_AGREEMENT";
        Navigator.navigate(null, route);
    }
}
