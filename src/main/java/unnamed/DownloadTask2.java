package unnamed;

import com.ixtafen.service.core.FileDownloader;

/**
 * A download waiting in FileDownloader.pendingTasks: the downloader that asked for it, the
 * address, the local path and the optional callback.
 */
public final class DownloadTask2 {
    public final FileDownloader downloader;
    public final String url;
    public final String path;
    public final BaseResultCallback callback;

    public DownloadTask2(FileDownloader downloader, String url, String path, BaseResultCallback callback) {
        this.downloader = downloader;
        this.url = url;
        this.path = path;
        this.callback = callback;
    }
}
