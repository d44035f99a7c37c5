package unnamed;

/**
 * Shows the controller's app open ad (SwitchRunnable's kind 26).
 */
public final class AppOpenShowTask implements Runnable {
    public final AppOpenAdController controller;

    public AppOpenShowTask(AppOpenAdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.maxAppOpenAd.showAd();
    }
}
