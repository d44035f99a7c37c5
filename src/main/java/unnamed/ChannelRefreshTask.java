package unnamed;

/**
 * Refreshes the TikTok SDK's event channel (BackgroundTask's case 27).
 */
public final class ChannelRefreshTask implements Runnable {
    @Override
    public void run() {
        ChannelFactory.refresh();
    }
}
