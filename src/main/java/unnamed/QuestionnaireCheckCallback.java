package unnamed;

import com.ixtafen.questionnaire.IxtafenQuestionnaire;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;

import org.cocos2dx.javascript.SDKWrapper;

/**
 * Tells the game whether a questionnaire can be shown (SoulSdk.checkQuestionnaire):
 * SOUl_SDK_QUESTIONNAIRE_CHECK with the questionnaire's id, or "" when there is none.
 */
public final class QuestionnaireCheckCallback implements IxtafenQuestionnaire.CheckCallback {

    @Override
    public void onResult(QuestionnaireConfig config) {
        SDKWrapper.getInstance().event("SOUl_SDK_QUESTIONNAIRE_CHECK", config == null ? "" : config.getId());
    }
}
