/*
 * Continuation whose public fields hold a view, an AnimationType, a callback, start/end runnables
 * and a started flag across suspension. When resumed, it stores the result, sets the top bit of
 * suspendFlags, and calls host.r again with null arguments, two false flags and itself.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import com.facebook.login.p;

import io.bidmachine.rendering.model.AnimationType;

import unnamed.BaseContinuation;

public final class SlideContinuation extends BaseContinuation {

    public final p host;
    public int suspendFlags;
    public Object result;

    public View view;
    public AnimationType animationType;
    public AnimationCallback callback;
    public Runnable onStart;
    public Runnable onEnd;
    public boolean started;

    public SlideContinuation(p host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; lower bits already in suspendFlags are kept.
        suspendFlags |= Integer.MIN_VALUE;
        return host.r(null, null, false, false, null, null, this);
    }
}
