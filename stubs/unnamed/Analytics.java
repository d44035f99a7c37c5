/*
 * Stand-in for the TikTok Business SDK's static state (renamed into unnamed by the app's build),
 * which no registry serves: the running SDK, null until it has started.
 */
package unnamed;

public class Analytics {
    public static BusinessSdk instance;
}
