package unnamed;

/**
 * The host of a QuestionnairePage that follows its navigation (ActivityPageListener).
 */
public interface QuestionnairePageListener {
}
