/*
 * Listener for URL load tasks; both callbacks default to no-ops.
 */
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public interface TaskCallback {

    default void onUriResolved(UrlLoadTask task, Uri uri) {
    }

    default void onTaskCompleted(UrlLoadTask task) {
    }
}
