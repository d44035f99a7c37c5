package com.ixtafen.questionnaire.info;

/**
 * One answer of a question. type tells the kind: 0 text (TextChoice), 1 image with text
 * (ImageTextChoice), 2 free input (InputChoice). Subclasses may override the selected state.
 */
public class Choice {
   private final int type;
   private boolean selected;

   public Choice(int type) {
      this.type = type;
   }

   public final int getType() {
      return this.type;
   }

   public boolean isSelected() {
      return this.selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }
}
