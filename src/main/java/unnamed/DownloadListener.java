package unnamed;

/**
 * Hears every download of one FileDownloader, after the download's own callback. Both methods do
 * nothing unless overridden.
 */
public interface DownloadListener {
    default void onProgress(RequestInfo request, float progress) {
    }

    default void onComplete(RequestInfo request, DownloadResult result) {
    }
}
