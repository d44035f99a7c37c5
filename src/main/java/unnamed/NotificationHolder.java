/*
 * Immutable pair of a NotificationCompat.Builder and the channel ID string to use with it.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

public final class NotificationHolder {
    public final NotificationCompat.Builder builder;
    public final String channelId;

    public NotificationHolder(NotificationCompat.Builder builder, String str) {
        this.builder = builder;
        this.channelId = str;
    }
}
