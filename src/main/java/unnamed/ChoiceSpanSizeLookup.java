/*
 * Sizes grid cells for a question's choices: each choice's type and the question's space count
 * decide how many spans the choice occupies.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;

public final class ChoiceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final Question question;

    public ChoiceSpanSizeLookup(Question question) {
        this.question = question;
    }

    @Override
    public final int getSpanSize(int pos) {
        // Type 2 spans the whole space count. For other types with a count of 6, type 0 gets 6/2 =
        // 3 and every other type gets 2; a count of 1 or less gives 1.
        if (((Choice) this.question.getChoiceList().get(pos)).getType() == 2) {
            return this.question.getSpaceCount();
        } else {
            if (this.question.getSpaceCount() > 1) {
                if (((Choice) this.question.getChoiceList().get(pos)).getType() == 0) {
                    return this.question.getSpaceCount() / 2;
                }

                return 2;
            }

            return 1;
        }
    }
}
