/*
 * Declares a continuation-passing operation that collects background data for a view within a
 * context scope.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;

import unnamed.BaseContinuation;
import unnamed.ContextElementSet;

public interface BackgroundCollector {

    Object collectBackground(ContextElementSet scope, View target, BaseContinuation continuation);

}
