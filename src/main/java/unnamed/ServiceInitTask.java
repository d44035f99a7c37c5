package unnamed;

import android.content.Context;

import com.ixtafen.service.core.FileDownloader;
import com.ixtafen.service.core.IxtafenServiceConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The rest of IxtafenServiceConfig.init, run in the background (once SdkInitTask2 action 5).
 */
public final class ServiceInitTask implements Runnable {
    public final Context context;

    public ServiceInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        // Reading the field makes sure IxtafenServiceConfig is initialized.
        HashMap tmpCfgMap = IxtafenServiceConfig.adConfigCaches;
        // Copies each asset under "ads" to the home path unless a file with that name is
        // already there, so existing files are never overwritten. If listing the folder
        // throws, the remaining copies are skipped, but the config call below still runs.
        try {
            final String[] adFiles = context.getAssets().list("ads");
            if (adFiles != null) {
                for (String file : adFiles) {
                    String path = FileDownloader.getHomePath() + file;
                    boolean nonExists = true;
                    if (!path.equals("")) {
                        File f = new File(path);
                        nonExists = !f.exists();
                    }
                    if (nonExists) {
                        InputStream open = context.getAssets().open("ads/" + file);
                        if (open != null) {
                            FileOutputStream fileOutputStream = null;
                            try {
                                fileOutputStream = new FileOutputStream(path);
                                // Copies in 16 KiB chunks (16 * 1024 = 16384 bytes). The
                                // loop ends when read returns 0 or -1.
                                byte[] buf = new byte[16 * 1024];
                                int len;
                                while((len = open.read(buf)) > 0) {
                                    fileOutputStream.write(buf, 0, len);
                                }
                                fileOutputStream.flush();
                                open.close();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    open.close();
                                } catch (IOException ignored) {
                                }
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the copy loop finishes or is abandoned, whatever the copies did.
        IxtafenServiceConfig.fetchConfig();
    }
}
