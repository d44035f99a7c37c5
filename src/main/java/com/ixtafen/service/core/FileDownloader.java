package com.ixtafen.service.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtafen.lib.log.IxtafenLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AbstractRequestEncoder;
import unnamed.DownloadCallback;
import unnamed.DownloadListener;
import unnamed.DownloadResult;
import unnamed.DownloadTask;
import unnamed.EmptyResponseBody;
import unnamed.ExecutorHolder;
import unnamed.FileNameFilter;
import unnamed.ListFactory;
import unnamed.RequestInfo;
import unnamed.TaskRunnable;
import unnamed.ThreadFactoryImpl;

public class FileDownloader {
    /**
     * A Stack, so popping returns the most recently pushed task first.
     */
    public static final Stack<DownloadTask> pendingTasks = new Stack<>();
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
}
