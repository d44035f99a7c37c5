package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixtafen.questionnaire.info.Choice;

/**
 * A host's own look for the choices (IxtafenQuestionnaire.setCustomChoiceUiCreator). Selection,
 * clicks and input stay with the questionnaire.
 */
public interface CustomChoiceUiCreator {
    /**
     * A view for choices of this type (Choice.getType); an input choice's view must be an
     * EditText.
     */
    View createView(ViewGroup parent, int type);

    void bindView(View view, Choice choice);
}
