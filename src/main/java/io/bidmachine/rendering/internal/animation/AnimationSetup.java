/*
 * Pairs a host object with an AnimationController and exposes clickTriggers, a shared one-element
 * list holding AnimationTrigger.OnClick.
 */
package io.bidmachine.rendering.internal.animation;

import com.facebook.login.p;

import io.bidmachine.rendering.internal.controller.AnimationController;
import io.bidmachine.rendering.model.AnimationTrigger;

import java.util.List;

import unnamed.CollectionHelper;

public final class AnimationSetup {

    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final List clickTriggers = CollectionHelper.listOf(
            AnimationTrigger.OnClick
    );

    public final p host;
    public final AnimationController controller;

    public AnimationSetup(p host, AnimationController controller) {
        this.host = host;
        this.controller = controller;
    }
}
