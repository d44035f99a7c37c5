/*
 * Continuation whose public fields hold a view, an AnimationType and a callback across suspension.
 * When resumed, it stores the incoming result, sets the top bit of suspendFlags, and calls host.q
 * again with null arguments, false and itself.
 */
package io.bidmachine.rendering.internal.animation;

import android.view.View;

import com.facebook.login.p;

import io.bidmachine.rendering.model.AnimationType;

import unnamed.BaseContinuation;

public final class FadeInContinuation extends BaseContinuation {

    public final p host;
    public int suspendFlags;
    public Object result;

    public View view;
    public AnimationType animationType;
    public AnimationCallback callback;

    public FadeInContinuation(p host, BaseContinuation completion) {
        super(completion);
        this.host = host;
    }
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; lower bits already in suspendFlags are kept.
        suspendFlags |= Integer.MIN_VALUE;
        return host.q(null, null, null, false, this);
    }
}
