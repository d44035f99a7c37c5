package org.cocos2dx.javascript;

import org.junit.runner.JUnitCore;
import servers.StandInServer;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main() of the start (exec:java): runs AppLauncher under Robolectric with the lines of args[0], or of stdin.
 */
public class AppMain {
    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("app.input", args[0]);
        // the servers the code names, up before the app's start so that its startup reaches them too
        System.out.println("SERVER " + StandInServer.start().url());
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        // Robolectric leaves a non-daemon "SDK 35 Main Thread" behind, which exec:java would wait for forever
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
