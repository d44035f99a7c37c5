package com.cynevel.Soul;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.cocos2dx.javascript.SDKWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the system share sheet for the game: a text, an image file the game saved, or the game
 * itself (its installed APK). Files are handed over as content URIs of the app's FileProvider
 * (authority package + ".fileprovider", roots in res/xml/file_paths.xml), readable by the app the
 * player picks.
 */
public class SoulShare {
    private final static String TAG = "SoulShare";

    public static void ShareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startChooser(intent);
    }

    /**
     * path is an image the game wrote, e.g. a screenshot in its writable path. A missing file
     * throws before the share sheet opens.
     */
    public static void ShareImage(String path) throws FileNotFoundException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        startChooser(streamIntent(file, "image/*"));
    }

    /**
     * Shares the installed APK, copied to the cache as "package name.apk" so the receiver gets a
     * file it can install.
     */
    public static void sharegame() throws IOException {
        Activity activity = SDKWrapper.getInstance().getActivity();
        File apk = new File(activity.getApplicationInfo().sourceDir);
        File folder = new File(activity.getCacheDir(), "share");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File copy = new File(folder, activity.getPackageName() + ".apk");
        try (InputStream in = new FileInputStream(apk); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        startChooser(streamIntent(copy, "application/vnd.android.package-archive"));
    }

    private static Intent streamIntent(File file, String type) {
        Activity activity = SDKWrapper.getInstance().getActivity();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The bridge calls arrive on the engine's thread; the share sheet is started on the UI thread.
     */
    private static void startChooser(Intent intent) {
        Activity activity = SDKWrapper.getInstance().getActivity();
        Log.e(TAG, "share " + intent.getType());
        activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(intent, null)));
    }
}
