/*
 * Clickable text span that routes to the privacy policy screen through Navigator, passing null as
 * the first argument. updateDrawState only defers to ClickableSpan, so the default link styling is
 * kept.
 */
package com.dravator.app.ui.dialog;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.Navigator;
import unnamed.RouteRequest;

class PrivacyPolicySpan extends ClickableSpan {

  @Override
  public final void onClick(View view) {
    RouteRequest request = RouteRequest.newBuilder().request;
    request.route = "ROUTE_PRIVACY_POLICY";
    Navigator.navigate(null, request);
  }

  @Override
  public final void updateDrawState(@NonNull TextPaint ds) {
    super.updateDrawState(ds);
  }

}
