package com.ixtafen.service.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtafen.lib.log.IxtafenLog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseResultCallback;
import unnamed.DownloadListener;
import unnamed.DownloadResult;
import unnamed.DownloadTask2;
import unnamed.FileNameFilter;
import unnamed.ListFactory;
import unnamed.RequestInfo;
import unnamed.ThreadFactoryImpl;

public class FileDownloader {
    /**
     * A Stack, so popping returns the most recently pushed task first.
     */
    public static final Stack<DownloadTask2> pendingTasks = new Stack<>();
    public static final ThreadPoolExecutor executor;
    public static String homePath;
    public static final List<String> runningUrls;

    static {
        ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(0);
        threadFactory.threadNumber = new AtomicInteger(1);
        // With zero core threads and an unbounded queue, the pool never grows past one worker, so
        // tasks run one at a time in submission order, and that worker exits after one idle
        // second.
        executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        homePath = "";
        runningUrls = ListFactory.newSyncList();
    }

    public FileDownloader.CacheHolder unusedPlaceholder;

    /**
     * Hears every download of this downloader after the download's own callback; by default it
     * does nothing.
     */
    public DownloadListener listener = new DownloadListener() {
    };
    /**
     * Set by stop: tasks of this downloader that have not started yet are dropped.
     */
    public volatile boolean released;
    /**
     * Decides whether a file already on disk must be fetched again (accept returns true). Without
     * one every download fetches the file.
     */
    public FileNameFilter cacheFilter;

    /**
     * Sets the home folder, where every downloaded file is kept, under the app's files folder.
     */
    public static void init(@NonNull Context context) {
        File home = new File(context.getFilesDir(), "ixtafen_download");
        if (!home.exists()) {
            home.mkdirs();
        }
        homePath = home.getAbsolutePath() + File.separator;
    }

    /**
     * The home folder with a trailing separator, or "" before init.
     */
    public static String getHomePath() {
        return homePath;
    }

    /**
     * The file a url is saved to: the MD5 of the url, plus the extension of its last path part,
     * so "https://a.example/b/c.json" gives "<md5>.json".
     */
    public static File getFile(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        return getFileByHash(md5(url), extension);
    }

    /**
     * The file named hash + extension in the home folder; the extension is taken as given, dot
     * included or not.
     */
    public static File getFileByHash(String hash, String extension) {
        return new File(homePath + hash + extension);
    }

    public static RequestInfo createRequestInfo(String url, String path) {
        return new RequestInfo(url, path);
    }

    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            IxtafenLog.e("md5", e);
            return String.valueOf(text.hashCode());
        }
    }

    public void setCacheFactory(FileNameFilter cacheFilter) {
        this.cacheFilter = cacheFilter;
    }

    public void download(String url) {
        download(url, null);
    }

    /**
     * A file on disk that the cache filter lets stand is reported done at once. Otherwise the
     * download waits in pendingTasks for the worker; the callback, when given, hears its end.
     */
    public void download(String url, @Nullable BaseResultCallback callback) {
        File file = getFile(url);
        String path = file.getAbsolutePath();
        if (cacheFilter != null && file.exists() && !cacheFilter.accept(file, url)) {
            IxtafenLog.i("使用缓存文件:" + url);
            RequestInfo requestInfo = createRequestInfo(url, path);
            DownloadResult result = new DownloadResult(2);
            if (callback != null) {
                callback.onResult(requestInfo, result);
            }
            listener.onComplete(requestInfo, result);
            return;
        }
        // A download asked after stop makes the downloader work again.
        released = false;
        pendingTasks.push(new DownloadTask2(this, url, path, callback));
        startNext();
    }

    /**
     * One download runs at a time. When none is running, the most recently pushed task is handed
     * to the worker.
     */
    public void startNext() {
        DownloadTask2 task;
        synchronized (pendingTasks) {
            if (!runningUrls.isEmpty() || pendingTasks.isEmpty()) {
                return;
            }
            task = pendingTasks.pop();
            runningUrls.add(task.url);
        }
        executor.execute(() -> task.downloader.runTask(task));
    }

    /**
     * Drops this downloader's waiting tasks; a download already running still ends normally.
     */
    public void stop() {
        released = true;
        synchronized (pendingTasks) {
            pendingTasks.removeIf(task -> task.downloader == this);
        }
    }

    /**
     * The download worker, run on the executor's thread.
     */
    public void runTask(DownloadTask2 task) {
        BaseResultCallback callback = task.callback;
        String url = task.url;
        DownloadListener downloadlistener = listener;
        String path = task.path;
        RequestInfo requestinfo = FileDownloader.createRequestInfo(url, path);
        // A released downloader drops the task without any callback and starts the next
        // pending task.
        if (released)
        {
            FileDownloader.runningUrls.remove(url);
            startNext();
            return;
        }
        boolean renamed;
        try
        {
            HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
            // Connect and read each time out after 8 seconds. A timeout throws and is
            // treated as a failed download.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestMethod("GET");
            int contentLength = connection.getContentLength();
            InputStream inputstream = connection.getInputStream();
            Objects.requireNonNull(path);
            // The old file is replaced only once the new one is whole; if connecting or
            // reading fails, it survives and the reuse branch below reports it.
            File file = new File(path);
            // Bytes go to path + ".cache", for example "/d/a.png" becomes
            // "/d/a.png.cache", and are renamed at the end so the target path never holds
            // a partial download.
            String cachepath = path + ".cache";
            File cachefile = new File(cachepath);
            if (cachefile.exists())
            {
                cachefile.delete();
            }
            FileOutputStream outputstream = new FileOutputStream(cachepath);
            BufferedInputStream bufferedinputstream = new BufferedInputStream(inputstream);
            try
            {
                // 262144 bytes is a 256 KiB read buffer.
                byte[] buffer = new byte[262144];
                int total = 0;
                while (true)
                {
                    int read = bufferedinputstream.read(buffer);
                    if (read == -1)
                    {
                        break;
                    }
                    outputstream.write(buffer, 0, read);
                    total += read;
                    long length = contentLength;
                    long downloaded = total;
                    float progress = (float)downloaded / length;
                    // getContentLength returns -1 when the length is unknown. In that case,
                    // and once the byte count reaches the length, no progress event is sent.
                    boolean finished = length == downloaded || length == -1L;
                    if (callback != null && !finished)
                    {
                        RequestInfo progressinfo = FileDownloader.createRequestInfo(url, path);
                        DownloadResult progressstate = new DownloadResult(1);
                        callback.onResult(progressinfo, progressstate);
                        downloadlistener.onProgress(progressinfo, progress);
                    }
                }
            }
            finally
            {
                outputstream.close();
                bufferedinputstream.close();
                inputstream.close();
                connection.disconnect();
            }
            if (file.exists())
            {
                file.delete();
            }
            // The outcome below depends on whether this rename succeeded.
            renamed = cachefile.renameTo(file);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            renamed = false;
        }
        DownloadResult downloadstate;
        if (renamed)
        {
            downloadstate = new DownloadResult(2);
            IxtafenLog.i("\u4e0b\u8f7d\u6587\u4ef6\u6210\u529f:" + url);
        } else if (new File(path).exists())
        {
            downloadstate = new DownloadResult(2);
            IxtafenLog.i("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25\uff0c\u590d\u7528\u7f13\u5b58\u6587\u4ef6:" + url);
        } else
        {
            downloadstate = new DownloadResult(-1);
            IxtafenLog.i("\u4e0b\u8f7d\u6587\u4ef6\u5931\u8d25:" + url);
        }
        if (callback != null)
        {
            callback.onResult(requestinfo, downloadstate);
        }
        // The optional callback is notified first, then the listener. On every path past
        // the released check, the task is removed from runningUrls and the next one is
        // started.
        downloadlistener.onComplete(requestinfo, downloadstate);
        FileDownloader.runningUrls.remove(url);
        startNext();
    }

    /**
     * Nothing in the app reads the field of this type.
     */
    public static final class CacheHolder {
    }
}
