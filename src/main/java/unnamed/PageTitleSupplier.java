package unnamed;

import android.widget.TextView;

import com.bakerystory.soulbox.gp.R;
import com.ixtafen.questionnaire.QuestionnairePage;

import kotlin.jvm.functions.Function0;

/**
 * The title view of a questionnaire page (once DelegatingInvoker case 2).
 */
public final class PageTitleSupplier implements Function0 {
   public final QuestionnairePage page;

   public PageTitleSupplier(QuestionnairePage page) {
      this.page = page;
   }

   @Override
   public Object invoke() {
      return (TextView) this.page.findViewById(R.id.tvTitle);
   }
}
