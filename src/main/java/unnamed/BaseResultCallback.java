package unnamed;

/**
 * Callback of one FileDownloader download. It gets status 1 while bytes arrive (only when the
 * length is known), then once 2 or -1 when the download ends.
 */
public abstract class BaseResultCallback {
    public abstract void onResult(RequestInfo request, DownloadResult result);
}
