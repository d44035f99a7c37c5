package com.ixtafen.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.ConfigRuleEngine;
import com.ixtafen.service.core.IxtafenServiceConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import unnamed.QuestionnaireCheckCallback;
import unnamed.QuestionnaireShowCallback;

import servers.StandInServer;

@RunWith(RobolectricTestRunner.class)
// tall enough for all choices of a page
@Config(qualifiers = "h800dp")
public class IxtafenQuestionnaireTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;
    private StandInServer server;
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        // the cloud config and its survey (id 12: two required questions, one answer of two, then up
        // to two answers and a free text) come from the stand-in
        server = StandInServer.start();
        ConfigRuleEngine.parameters.clear();
        IxtafenServiceConfig.downloadState = 4;
        IxtafenServiceConfig.retryCount = 0;
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        out = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
        server.stop();
        ConfigRuleEngine.parameters.clear();
    }

    /** Runs the UI thread until the game got the event (printed on the engine's thread). */
    private void awaitJs(String js) throws Exception {
        for (int i = 0; i < 250 && !printed.toString().contains(js); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(printed.toString(), printed.toString().contains(js));
    }

    private static View choice(QuestionnaireActivity activity, int index) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        QuestionnairePage page = activity.getPageView();
        View question = page.recyclerView.findViewHolderForAdapterPosition(page.getNowQuestionPosition()).itemView;
        RecyclerView choices = question.findViewById(R.id.choiceRecyclerView);
        return choices.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void checkAnswersWithTheQuestionnaireOrNone() throws Exception {
        IxtafenQuestionnaire.checkQuestionnaire(game, new QuestionnaireCheckCallback());
        awaitJs("JS cc.game.emit(\"SOUl_SDK_QUESTIONNAIRE_CHECK\",\"12\");");

        // no survey_url in the cloud config: no questionnaire
        ConfigRuleEngine.parameters.clear();
        IxtafenQuestionnaire.checkQuestionnaire(game, new QuestionnaireCheckCallback());
        awaitJs("JS cc.game.emit(\"SOUl_SDK_QUESTIONNAIRE_CHECK\",\"\");");
    }

    @Test
    public void showAsksOneQuestionPerPageAndReportsTheAnswers() throws Exception {
        IxtafenQuestionnaire.show(game, new QuestionnaireShowCallback());
        // after the SDK's first init, which sets the log flag from the local config
        IxtafenLog.setDebug(true);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), intent.getComponent().getClassName());
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && activity.getConfig() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        TextView title = activity.getPageView().findViewById(R.id.tvTitle);
        assertEquals("1/2", title.getText().toString());
        // a required question unanswered: no way on
        assertEquals(View.GONE, activity.getSubmitButton().getVisibility());

        choice(activity, 0).performClick();
        assertEquals(View.VISIBLE, activity.getSubmitButton().getVisibility());
        assertEquals("Next", activity.getSubmitButton().getText().toString());
        activity.getSubmitButton().performClick();
        assertEquals("2/2", title.getText().toString());
        assertEquals("Submit", activity.getSubmitButton().getText().toString());

        // limit 2: a third answer is refused
        choice(activity, 0).performClick();
        choice(activity, 2).performClick();
        choice(activity, 1).performClick();
        ((EditText) choice(activity, 3)).setText("More levels");
        activity.getSubmitButton().performClick();

        assertTrue(activity.isFinishing());
        awaitJs("JS cc.game.emit(\"SOUl_SDK_QUESTIONNAIRE_SUBMIT\",\"12\");");
        String events = ShadowLog.getLogs().toString();
        assertTrue(events, events.contains("target_key======>submit_survey_12"));
        assertTrue(events, events.contains("target_id======>{\"1\":\"A\",\"2\":\"AC\"}"));
        assertTrue(events, events.contains("other======>{\"2th\":\"More levels\"}"));
    }

    @Test
    public void closingTellsTheGame() throws Exception {
        IxtafenQuestionnaire.show(game, new QuestionnaireShowCallback());
        Intent intent = shadowOf(game).getNextStartedActivity();
        QuestionnaireActivity activity = Robolectric.buildActivity(QuestionnaireActivity.class, intent).setup().get();
        activity.getCloseButton().performClick();
        assertTrue(activity.isFinishing());
        awaitJs("JS cc.game.emit(\"SOUl_SDK_QUESTIONNAIRE_EXIT\",\"\");");
    }
}
