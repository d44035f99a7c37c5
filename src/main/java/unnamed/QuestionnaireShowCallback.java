package unnamed;

import com.ixtafen.questionnaire.IxtafenQuestionnaire;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;

import org.cocos2dx.javascript.SDKWrapper;

/**
 * Tells the game how the questionnaire it opened (SoulSdk.showQuestionnaire) ended:
 * SOUl_SDK_QUESTIONNAIRE_SUBMIT with the questionnaire's id once the answers are sent, or
 * SOUl_SDK_QUESTIONNAIRE_EXIT when it is left without them.
 */
public final class QuestionnaireShowCallback implements IxtafenQuestionnaire.QuestionnaireListener {

    @Override
    public void onSubmit(QuestionnaireConfig config) {
        SDKWrapper.getInstance().event("SOUl_SDK_QUESTIONNAIRE_SUBMIT", config.getId());
    }

    @Override
    public void onExit() {
        SDKWrapper.getInstance().event("SOUl_SDK_QUESTIONNAIRE_EXIT", "");
    }
}
