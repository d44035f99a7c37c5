package unnamed;

/**
 * A host's own look for the question pages (IxtafenQuestionnaire.setCustomQuestionUiCreator):
 * overrides createView and bindView of QuestionUiCreator.
 */
public abstract class CustomQuestionUiCreator extends QuestionUiCreator {
}
