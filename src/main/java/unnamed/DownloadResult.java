package unnamed;

/**
 * State of a download reported to its callback: 1 in progress, 2 done (the file is at the
 * request's path), -1 failed with no file to use.
 */
public final class DownloadResult {
    public int status;

    public DownloadResult(int status) {
        this.status = status;
    }
}
