/*
 * Runs one action picked by type on an untyped target: 0 hides an ElementView, and 1 passes a
 * scheduled event to a ViewabilityCallback's AdView. Type 2 performs an Action, and 3 or any other
 * value dispatches an EventDispatcher.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.Action;
import io.bidmachine.rendering.internal.EventDispatcher;
import io.bidmachine.rendering.internal.Task;
import io.bidmachine.rendering.internal.view.ElementView;
import io.bidmachine.util.ViewUtils;

public final class ViewActionTask implements Task {

    public final Object target;
    public final int type;

    public ViewActionTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (type) {
            case 0:
                final ElementView element = (ElementView) target;
                ViewUtils.hide(element);
                break;
            case 1:
                final ViewabilityCallback callback = (ViewabilityCallback) target;
                // The callback holds its AdView weakly, so once the view is collected the
                // scheduled event is a no-op.
                final AdView adView = (AdView) callback.adViewRef.get();
                if (adView != null) {
                    adView.handleScheduledEvent();
                }
                break;
            case 2:
                ((Action) target).perform();
                break;
            case 3:
            default:
                ((EventDispatcher) target).dispatch();
                break;
        }
    }
}
