/*
 * Shows the outcome of a rewarded video: a coin amount that counts up, a close icon that unlocks
 * after a short countdown, and an action button that reports the reward through Listener. show()
 * builds the dialog, plays a sound when music is on, starts a background countdown that re-enables
 * the close icon on the main thread, and animates the amount. The static currentDialog keeps a
 * second call from stacking a dialog while one is visible, and both click handlers dismiss the
 * dialog before calling the listener.
 */
package com.dravator.app.ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlevan.mfpfdd.R;
import com.dravator.app.common.data.AppData;
import com.dravator.app.ui.base.BaseDialog;
import com.dravator.app.ui.base.OnFastClickListener;
import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import unnamed.SoundPlayer;
import unnamed.AppSettingsIntents;

/**
 * 展示激励视频结果
 */
public class RewardCoinResultDialog {

    /**
     * Last dialog built by show(); it stays referenced after dismissal, and only its isShowing()
     * state decides whether a new one may be built.
     */
    public static BaseDialog currentDialog;

    public static void show(Context context, int fromValue, int value, Listener callback) {
        if (currentDialog != null && currentDialog.isShowing()) return;
        View view = View.inflate(context, R.layout.dialog_reward_result, null);

        currentDialog = new BaseDialog(context, RewardCoinResultDialog.class);
        currentDialog.setCanceledOnTouchOutside(true);
        currentDialog.setContentView(view);
        currentDialog.setCancelable(true);

        WindowManager.LayoutParams layoutParams = currentDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentDialog.getWindow().setAttributes(layoutParams);

        currentDialog.show();

        // The sound is played only when the stored music setting is on.
        if (AppData.get().getMusic()) {
            SoundPlayer.play(R.raw.kspxkl).start();
        }

        TextView _TextViewExec = view.findViewById(R.id._TextViewExec1);
        ImageView _ImageViewAdTag = view.findViewById(R.id._ImageViewAdTag);
        RelativeLayout _RelativeLayoutExec = view.findViewById(R.id._RelativeLayoutExec);
        LinearLayout _LinearLayoutExec = view.findViewById(R.id._LinearLayoutExec);

        TextView _TextViewRewardValue = view.findViewById(R.id._TextViewRewardValue);
        ImageView _ImageViewClose = view.findViewById(R.id._ImageViewClose);

        // Dismisses first, then reports onCancel; a null callback only skips the report.
        _ImageViewClose.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onFastClick() {
                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        // Disabled at the start so the close icon cannot be pressed until the countdown below
        // reaches zero.
        _ImageViewClose.setEnabled(false);

        // Emits 3, 2 and 1 one second apart on an io thread, then 0, so the close icon turns on
        // after about three seconds; subscribeOn keeps the sleeps off the main thread, and
        // observeOn delivers each value back to the main thread, where views may be changed.
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Integer> emitter) throws Throwable {
                for (int i = 3; i > 0; i--) {
                    emitter.onNext(i);
                    Thread.sleep(1000);
                }
                emitter.onNext(0);
            }
        }, BackpressureStrategy.DROP)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Integer>() {
                @Override public void accept(Integer value) {
                    // Only the final 0 has an effect; the earlier counts arrive but change
                    // nothing.
                    if (value == 0) {
                        _ImageViewClose.setEnabled(true);
                    }
                }
            });

        if (fromValue == 0) {
            ValueAnimator anim;
            // Counts the shown amount from fromValue to value over one second, writing the integer
            // on each frame; for example, from 0 it climbs to 50 and stops there.
            anim = ValueAnimator.ofInt(fromValue, value);
            anim.setDuration(1000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    _TextViewRewardValue.setText("" + (int) animation.getAnimatedValue());
                }
            });
            anim.start();
        } else {
            ValueAnimator anim;
            anim = ValueAnimator.ofInt(fromValue, value);
            anim.setDuration(1000);
            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    _TextViewRewardValue.setText("" + (int) animation.getAnimatedValue());
                }
            });
            anim.start();
        }

        _TextViewExec.setOnClickListener(new OnFastClickListener() {
            @Override
            public void onFastClick() {
                // Seconds still left before another rewarded video may run; while this is above
                // zero the dialog stays open and a toast names the wait, so 12 gives a message
                // about 12 seconds.
                int adCloseWaitSeconds1 = WCoreData.get().getRemainingAdIntervalSeconds(AdType.REWARDED_VIDEO);
                if (adCloseWaitSeconds1 > 0) {
                    AppSettingsIntents.showToast("看的太快啦，" + adCloseWaitSeconds1 + "秒后再来看哦～");
                    return;
                }

                if (currentDialog != null && currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                // Passes the target value, not whatever number the animation happens to be
                // showing.
                if (callback != null) {
                    callback.onReward(value);
                }
            }
        });
    }

    /**
     * Receives onReward with the target amount from the action button, or onCancel from the close
     * icon.
     */
    public interface Listener {
        void onReward(int value);
        void onCancel();
    }

}
