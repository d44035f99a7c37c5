/*
 * Downloads a URL into a local file on an AsyncTask worker thread, then on the main thread hands
 * the file to the listener if the download succeeded. Each entry point first returns early when
 * ErrorReporter.ignoredClasses lists this task, and unexpected throwables go to
 * ErrorReporter.report instead of propagating.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;

public final class DownloadTask extends AsyncTask {
  public final String url;
  public final File destination;
  public final Listener callback;

  public DownloadTask(String url, File destination, Listener callback) {
    url.getClass();
    this.url = url;
    this.destination = destination;
    this.callback = callback;
  }

  /**
   * The varargs urls are only null-checked; the address comes from the url field set in the
   * constructor.
   */
  public final Boolean download(String... urls) {
    if (ErrorReporter.ignoredClasses.contains(this)) {
      return null;
    }
    // I/O errors give FALSE, while anything else thrown is reported and gives null.
    try {
      urls.getClass();
      try {
        URL url = new URL(this.url);
        // The array is sized from Content-Length; with an unknown length (-1) the whole stream is
        // read.
        int length = url.openConnection().getContentLength();
        DataInputStream dataInputStream = new DataInputStream(url.openStream());
        byte[] fileData;
        try {
          if (length < 0) {
            fileData = ConfigReader.readBytes(dataInputStream);
          } else {
            fileData = new byte[length];
            // readFully throws EOFException if the stream ends before length bytes, which lands in
            // the Exception catch and yields FALSE.
            dataInputStream.readFully(fileData);
          }
        } finally {
          dataInputStream.close();
        }
        DataOutputStream output = new DataOutputStream(new FileOutputStream(destination));
        // Stays false if write, flush or close throws, so the finally block closes the stream and
        // deletes the partly written file before the exception reaches the catch.
        boolean written = false;
        try {
          output.write(fileData);
          output.flush();
          output.close();
          written = true;
        } finally {
          if (!written) {
            try {
              output.close();
            } finally {
              destination.delete();
            }
          }
        }
        return Boolean.TRUE;
      }
      catch (Exception e) {
        return Boolean.FALSE;
      }
    }
    catch (Throwable th) {
      ErrorReporter.report(this, th);
      return null;
    }
  }

  @Override
  public final Object doInBackground(Object[] params) {
    if (ErrorReporter.ignoredClasses.contains(this)) {
      return null;
    }
    try {
      // AsyncTask passes an Object array, so it is copied into a String array to fit the varargs
      // parameter.
      return download(Arrays.copyOf(params, params.length, String[].class));
    } catch (Throwable th) {
      ErrorReporter.report(this, th);
      return null;
    }
  }

  @Override
  public final void onPostExecute(Object o) {
    if (ErrorReporter.ignoredClasses.contains(this)) {
      return;
    }
    try {
      // A null result makes this unboxing throw; the outer catch reports it and the listener is
      // not called.
      boolean success = (Boolean) o;
      if (ErrorReporter.ignoredClasses.contains(this)) {
        return;
      }
      if (success) {
        try {
          this.callback.onDownloaded(destination);
        } catch (Throwable th) {
          ErrorReporter.report(this, th);
        }
      }
    } catch (Throwable th2) {
      ErrorReporter.report(this, th2);
    }
  }
}
