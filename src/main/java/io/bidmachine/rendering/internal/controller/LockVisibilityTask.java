/*
 * Runs on the UI thread to set an AdForm's visibility and then set its visibilityLocked flag; the
 * element must be an AdForm or the cast fails.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.adform.AdForm;

public final class LockVisibilityTask implements io.bidmachine.rendering.internal.UiTask {
    public final Object element;
    public final boolean visible;

    public LockVisibilityTask(Object element, boolean visible) {
        this.element = element;
        this.visible = visible;
    }

    @Override
    public final void run() {
        AdForm adView = (AdForm) element;
        adView.setVisible(visible);
        adView.visibilityLocked = true;
    }
}
