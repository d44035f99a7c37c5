package unnamed;

/**
 * How the host app wants the feedback dialogs to look. A null entry keeps the dialog's own look.
 */
public final class FeedbackPageSpec {
    public Object feedbackDefaultStyle;
    public Object feedbackCompactStyle;
    public Object phoneLayout;
    public Object tabletLayout;
}
