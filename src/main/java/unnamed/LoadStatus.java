package unnamed;

/**
 * What FeedbackAnimView draws.
 */
public enum LoadStatus {
    Loading,
    LoadSuccess,
    LoadFailure,
    Stop
}
