/*
 * Runs a deferred call on an AutoCloser, choosing one of two static helpers by id.
 */
package unnamed;

import androidx.room.AutoCloser;

public final class AutoCloseTask implements Runnable {
    public final int id;
    public final AutoCloser closer;
    public AutoCloseTask(final AutoCloser closer, final int id) {
        this.id = id;
        this.closer = closer;
    }
    
    @Override
    public final void run() {
        // Only id 0 takes the first helper, and every other id falls to the second.
        switch (id) {
            case 0: {
                AutoCloser.a(this.closer);
                break;
            }
            default: {
                AutoCloser.b(this.closer);
                break;
            }
        }
    }
}
