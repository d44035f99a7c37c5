package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bakerystory.soulbox.gp.R;

import java.time.Duration;
import java.util.List;


import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.JsBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import servers.StandInServer;

/** The feedback dialog from the game's JS (SoulSdk.showFeedback -> SdkX.showFeedback, Analytics2 as the start injects it). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackDialog2Test {
    private StandInServer server;
    private FeedbackDialog2 dialog;

    @Before
    public void setUp() throws Exception {
        // the reasons (stubs/servers/data/apps/soulbox_gp/feedback.json) and the posts go to the stand-in
        server = StandInServer.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        JsBridge.call("jsb.reflection.callStaticMethod(\"com/cynevel/SoulSdk\", \"showFeedback\", \"()V\")");
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (FeedbackDialog2) ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the UI thread until the view with this id shows. */
    private View await(int id) throws Exception {
        for (int i = 0; i < 250; i++) {
            View view = dialog.findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) return view;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        throw new AssertionError("no view " + id);
    }

    /** The reason "An idea" takes free text: its main page opens on the form. */
    private void openIdeaForm() throws Exception {
        await(R.id.feedback_reason_2);
        Button idea = dialog.findViewById(R.id.feedback_reason_2);
        assertEquals("An idea", idea.getText().toString());
        idea.performClick();
        await(R.id.feedback_custom_layout);
    }

    @Test
    public void submitPostsTheDescriptionAndContactAfterAuth() throws Exception {
        openIdeaForm();
        ((EditText) dialog.findViewById(R.id.feedback_user_input)).setText("More levels please");
        ((EditText) dialog.findViewById(R.id.feedback_contact)).setText("me@example.com");
        dialog.findViewById(R.id.feedback_submit).performClick();

        // the finish page sends, and shows its button once the server took it
        await(R.id.feedback_finish_button);
        List<String> auth = server.posts("/v2/auth");
        assertEquals(1, auth.size());
        assertTrue(auth.get(0), auth.get(0).contains("\"app_id\": \"soulbox_gp\""));
        List<String> posts = server.posts("/v2/feedback");
        assertEquals(1, posts.size());
        String post = posts.get(0);
        assertTrue(post, post.contains("[feedback_type_id]\nadvice\n"));
        assertTrue(post, post.contains("[feedback_desc]\nMore levels please\n"));
        assertTrue(post, post.contains("[contact]\nme@example.com\n"));
    }

    @Test
    public void anEmptyDescriptionIsRefused() throws Exception {
        openIdeaForm();
        ((EditText) dialog.findViewById(R.id.feedback_contact)).setText("me@example.com");
        dialog.findViewById(R.id.feedback_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please describe the problem.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.feedback_custom_layout).getVisibility());
        assertTrue(server.posts("/v2/feedback").isEmpty());
    }
}
