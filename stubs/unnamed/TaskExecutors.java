/*
 * Stand-in for the TikTok Business SDK's executors (renamed into unnamed by the app's build): its
 * one worker thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
