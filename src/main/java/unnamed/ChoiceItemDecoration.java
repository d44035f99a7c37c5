/*
 * Adds item spacing to a RecyclerView of questionnaire choices. Every item gets a bottom gap equal
 * to the eq_dp_14 dimension. In grids with more than one span, the question's choice type and the
 * item's position also set left and right gaps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.info.Choice;
import com.ixtafen.questionnaire.info.Question;

public final class ChoiceItemDecoration extends RecyclerView.ItemDecoration {
    public final float spacing;
    public final Question question;
    public final int spanCount;

    public ChoiceItemDecoration(Context context, int spanCount, Question question) {
        this.spanCount = spanCount;
        this.question = question;
        this.spacing = context.getResources().getDimension(R.dimen.eq_dp_14);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        super.getItemOffsets(outRect, view, parent, state);
        float space = spacing;
        outRect.bottom = (int) space;
        // A third of the spacing, truncated: spacing 42 px gives 14, so outer edges get 28.
        int halfSpace = (int) (space / 3);
        int i = spanCount;
        if (i > 1) {
            Choice choice = (Choice) question.getChoiceList().get(position);
            if (choice.getType() == 1) {
                // For type 1, a row holds spanCount / 2 items. With spanCount 6, that is 3 per
                // row: position % 3 == 0 gets right 28, position % 3 == 2 gets left 28, and
                // position % 3 == 1 gets 14 on both sides. With spanCount 2 or 3 every mod is 0,
                // so only a right gap is set.
                int solfI = i / 2;
                int mod = position % solfI;
                if (mod == 0) {
                    outRect.right = halfSpace * 2;
                } else if (mod == solfI - 1) {
                    outRect.left = halfSpace * 2;
                } else {
                    outRect.left = halfSpace;
                    outRect.right = halfSpace;
                }
            } else if (choice.getType() == 0) {
                // Type 0 is laid out in two columns: even positions get a right gap and odd
                // positions a left gap. Other types keep only the bottom gap.
                if (position % 2 == 0) {
                    outRect.right = halfSpace * 2;
                } else {
                    outRect.left = halfSpace * 2;
                }
            }
        }
    }
}
