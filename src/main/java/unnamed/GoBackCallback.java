package unnamed;

/**
 * What QuestionnaireExitDialog's "go back" button runs before the dialog closes.
 */
public interface GoBackCallback {
    void invoke();
}
