package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startsAndTalksToTheEngine() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, SDKWrapper.getInstance().getActivity());
        assertSame(activity, Cocos2dxHelper.getActivity());

        // a bridge call in the engine's form reaches the static method and returns its value
        JsBridge.call("jsb.reflection.callStaticMethod(\"org/cocos2dx/lib/Cocos2dxLocalStorage\", \"setItem\", \"(Ljava/lang/String;Ljava/lang/String;)V\", \"best\", \"12\")");
        assertEquals("12", JsBridge.call("jsb.reflection.callStaticMethod('org/cocos2dx/lib/Cocos2dxLocalStorage', 'getItem', '(Ljava/lang/String;)Ljava/lang/String;', 'best')"));

        // an event reaches evalString on the engine's thread, as a JS string with its payload quoted
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        String[] thread = new String[1];
        try {
            System.setOut(new PrintStream(printed, true));
            SDKWrapper.getInstance().event("SOUl_SDK_TEST", "a\"b");
            CountDownLatch done = new CountDownLatch(1);
            Cocos2dxHelper.runOnGLThread(() -> {
                thread[0] = Thread.currentThread().getName();
                done.countDown();
            });
            done.await();
        } finally {
            System.setOut(out);
        }
        assertEquals("GLThread", thread[0]);
        assertTrue(printed.toString(), printed.toString().contains("JS cc.game.emit(\"SOUl_SDK_TEST\",\"a\\\"b\");"));
    }
}
