package com.dravator.app.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.NavRoute;
import unnamed.Navigator;

/**
 * Clickable span that opens the privacy policy. Each click overwrites the path on the route held
 * by NavRoute.getInstance() and navigates.
 */
class WBindWeChatDialog$2 extends ClickableSpan {
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        throw null;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        NavRoute route = NavRoute.getInstance().route;
        route.path = "ROUTE_PRIVACY_POLICY";
        // Throws NullPointerException here if the route is null, before navigating.
        route.getClass();
        Navigator.navigate(null, route);
    }
}
