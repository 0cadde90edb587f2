/*
 * Handler callback that calls dispatch on the held target, passing the stored method name, only
 * for messages whose what is 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
  public final MessageTarget service;
  public final String method;

  public MessageCallback(MessageTarget service, String method) {
    this.service = service;
    this.method = method;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        service.dispatch(method);
      default:
    }
    // Every message is reported as handled, whatever its what value, so no later handler step sees
    // it.
    return true;
  }
}
