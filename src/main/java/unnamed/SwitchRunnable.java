/*
 * Runnable whose action is picked by an int code, with each branch casting the held object to a
 * different type. 0 delivers a fetched value to a DeferredHost's sink, 1 clears a
 * LeadingLoadStateAdapter flag and passes it a fixed state, and any other code hands the object,
 * as a View, to a DateSelector static method.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter;
import com.google.android.material.datepicker.DateSelector;

import java.util.concurrent.Semaphore;

public final class SwitchRunnable implements Runnable {
  public final int switch_field;
  public final Object self;
  public SwitchRunnable(int switch_field, Object self) {
    this.switch_field = switch_field;
    this.self = self;
  }

  @Override
  public void run() {
    switch (this.switch_field) {
      case 0 -> {
        {
          DeferredHost s = (DeferredHost) self;
          Semaphore lock = s.lock;
          ResultSink sink = s.sink;
          // Nothing happens when the sink is null. The semaphore is held across fetch, accept and
          // posting, and it is released only if acquire succeeded. An interrupt while waiting
          // restores the thread's interrupt flag instead of delivering a value.
          if (sink != null) {
            boolean acquired = false;
            try {
              lock.acquire();
              acquired = true;
              sink.accept(s.source.fetch());
              if (DeferredHost.ENABLED && s.pending) {
                // The main-looper handler and its PostAction with code 2 are created once and
                // reused for later posts.
                if (s.handler == null) {
                  s.handler = new Handler(Looper.getMainLooper());
                  s.postAction = new PostAction(2, s);
                }
                s.handler.post(s.postAction);
              }
            } catch (InterruptedException ignored) {
              Thread.currentThread().interrupt();
            } finally {
              if (acquired) {
                lock.release();
              }
            }
          }
        }
      }
      case 1 -> {
        {
          LeadingLoadStateAdapter pager = (LeadingLoadStateAdapter) self;
          ParameterChecks.checkNotNull(pager, "this$0");
          pager.〇00oOOo = false;
          pager.〇oO(com.chad.library.adapter4.loadState.O8u3007oO8u300788.O8u3007oO8u300788_2.〇Ooo);
        }
      }
      default -> DateSelector.〇o0〇o0((View) self);
    }
  }
}
