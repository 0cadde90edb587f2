/*
 * Draws this span of dialog text as a link without an underline; a tap sends a newly built route
 * request for the privacy policy to Navigator.navigate, with null as the first argument.
 */
package com.dravator.app.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.RouteRequest;
import unnamed.Navigator;

/**
 * Clickable span that opens the privacy policy through a fresh route request.
 */
class WBindWeChatDialog$2 extends ClickableSpan {
    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(@NonNull TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The parent call sets the link colour and an underline, so clearing the underline
        // afterwards keeps only the colour.
        textPaint.setUnderlineText(false);
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        RouteRequest route = RouteRequest.newBuilder().request;
        route.route = "ROUTE_PRIVACY_POLICY";
        route.getClass();
        Navigator.navigate(null, route);
    }
}
