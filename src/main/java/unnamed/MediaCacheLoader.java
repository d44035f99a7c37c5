/*
 * Finds a cached media file and opens it. loadCachedMedia first tries a named file, localFileName
 * when mediaType is 1 and fallbackFileName otherwise. It then tries a file located by hash, with
 * an extension derived from mimeType. buildMediaFromFile opens the file it finds and returns the
 * descriptor, size, file URI and open stream. Both methods return null when no file exists or the
 * file cannot be opened.
 */
package unnamed;

import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.service.core.FileDownloader;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public final class MediaCacheLoader {
    public int state;
    public boolean allowCache;
    public String sourceTag;
    public String downloadTag;
    public String previewUrl;
    public String thumbnailUrl;
    public String cacheLabel;
    public int mediaType;
    public String cacheName;
    public String title;
    public String description;
    public String sourceUrl;
    public String localFileName;

    public String mimeType;

    public String hash;

    public String fallbackFileName;

    public String thumbnailName;

    public final MediaSourceInfo loadCachedMedia() {
        File mediaFile = FileDownloader.getFile(mediaType == 1 ? localFileName : fallbackFileName);
        if (mediaFile.exists()) return buildMediaFromFile(mediaFile);

        IxtafenLog.i("缓存不存在,尝试找默认缓存:" + mediaFile.getName());
        String extension;
        // Common types get a fixed extension with a leading dot; any other type uses the text
        // after the slash with no dot, so "image/gif" gives "gif". A mimeType with no slash throws
        // ArrayIndexOutOfBoundsException, and a null mimeType throws NullPointerException.
        switch (mimeType) {
            case "image/jpeg":
                extension = ".jpg";
                break;
            case "image/png":
                extension = ".png";
                break;
            case "video/mp4":
                extension = ".mp4";
                break;
            default:
                extension = mimeType.split("/")[1];
        }
        // Second attempt: a file found by content hash and the derived extension.
        File defaultFile2 = FileDownloader.getFileByHash(hash, extension);
        if (defaultFile2.exists()) return buildMediaFromFile(defaultFile2);

        IxtafenLog.i("尝试找默认缓存（不存在）:" + defaultFile2.getName());
        return null;
    }

    public final MediaSourceInfo buildMediaFromFile(File file) {
        if (!file.exists()) return null;

        // cacheLabel is set before the file is opened, so it changes even if opening then fails.
        cacheLabel = mediaType == 1 ? "img_online" : "vid_online";
        try {
            // The stream stays open and is returned in info.inputStream, which keeps the
            // descriptor valid; closing it is up to the caller.
            FileInputStream fis = new FileInputStream(file);
            FileDescriptor fd = fis.getFD();
            long length = file.length();
            String absolutePath = file.getAbsolutePath();
            MediaSourceInfo info = new MediaSourceInfo();
            info.inputStream = null;
            info.fileDescriptor = fd;
            info.size = length;
            info.uri = "file://" + absolutePath;
            info.inputStream = fis;
            return info;
        } catch (IOException ex) {
            // Open failures are printed and turned into a null result.
            ex.printStackTrace();
            return null;
        }
    }

}
