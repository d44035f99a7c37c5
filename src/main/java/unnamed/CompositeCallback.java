/*
 * A single callback object whose integer type, fixed at construction, picks the behaviour behind
 * its many interfaces. These cover Firebase component factories, ExoPlayer bundle restoration and
 * listener events, activity results, object stream creation and Play services task continuations.
 * Most methods switch on type, and any unlisted value falls to a default branch, so an unexpected
 * type still gets a result instead of an error. Some methods ignore type entirely. The static
 * helpers let callers throw a formatted exception in one call.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;
import com.vungle.ads.internal.util.FileUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.concurrent.ScheduledExecutorService;

public final class CompositeCallback implements ComponentCreator, Bundleable.Creator, ListenerSet.Event, FileNameFilter, Continuation, ActivityResultCallback, FileUtility.ObjectInputStreamProvider, OnFailureListener, ResultHandler, SuccessContinuation {
    public final int type;
    public CompositeCallback(int type) {
        this.type = type;
    }

    /**
     * These four helpers never return normally; each builds its message by plain concatenation, or
     * with String.format, and throws.
     */
    public static void throwSecurity(String message) {
        throw new SecurityException(message);
    }

    public static void throwIllegalArgument(String message, double value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalState(String message, Object value1, Object value2) {
        throw new IllegalStateException(message + value1 + value2);
    }

    /**
     * String.format uses the default locale, and a placeholder with no matching argument throws an
     * IllegalFormatException, itself an IllegalArgumentException, before the intended exception is
     * built.
     */
    public static void throwFormatted(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    @Override
    public Object create(ServiceRegistry container) {
        // Type 0 returns the background scheduled executor from ExecutorsRegistrar.b, type 1
        // returns MainThreadExecutor.INSTANCE, 18 goes to FirebaseInstallationsRegistrar.a and 24
        // to FirebaseSessionsRegistrar.b. Every other type goes to FirebaseSessionsRegistrar.a.
        switch (this.type) {
            case 0:
                LazyValue backgroundScheduledExecutorService = ExecutorsRegistrar.b;
                return (ScheduledExecutorService) backgroundScheduledExecutorService.get();
            case 1:
                LazyValue mainExecutorInstance = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            case 18:
                return FirebaseInstallationsRegistrar.a((ComponentContainer) container);
            case 24:
                return FirebaseSessionsRegistrar.b((ComponentContainer) container);
            default:
                return FirebaseSessionsRegistrar.a((ComponentContainer) container);
        }
    }
    // True when the cached copy of the given url has to be fetched again (type 5, the cloud
    // config's cache filter, now ConfigCacheFilter)
    @Override
    public boolean accept(File file, String url) {
        // Ignores type; a new ConfigCacheFilter is built for every call.
        return new ConfigCacheFilter().accept(file, url);
    }
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Type 2 rebuilds an ExoPlaybackException from the bundle; any other type rebuilds a
        // Format.
        switch (this.type) {
            case 2:
                return ExoPlaybackException.a(bundle);
            default:
                return Format.a(bundle);
        }
    }
    @Override
    public void invoke(Object obj) {
        int type = this.type;
        // obj must be a Player.Listener, or the cast throws ClassCastException. Type 3 calls
        // onSeekProcessed, and any other type calls onRenderedFirstFrame.
        Player.Listener listener = (Player.Listener) obj;
        switch (type) {
            case 3:
                listener.onSeekProcessed();
                break;
            default:
                listener.onRenderedFirstFrame();
                break;
        }
    }
    @Override
    public void onActivityResult(Object result) {
        // Type 9 expects a Boolean result. Other types expect an ActivityResult and hand it to
        // FullScreenWebViewDisplay.g, so a mismatched result type throws ClassCastException.
        switch (this.type) {
            case 9:
                Boolean isGranted = (Boolean) result;
                break;
            default:
                ActivityResult activityResult = (ActivityResult) result;
                FullScreenWebViewDisplay.g(activityResult);
                break;
        }
    }
    @Override
    public void onFailure(Exception e) {
        // Ignores type; the failure is only logged and is not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }
    @Override
    public ObjectInputStream provideObjectInputStream(InputStream file) throws IOException {
        return FileUtility.a(file);
    }
    @Override
    public Object then(Task task) {
        String fid;
        int type = this.type;
        Bundle response;
        // Types 7 and 8 return the constants 403 and -1 without reading the task. Other types read
        // a Bundle result, and getResult rethrows an IOException the task failed with.
        switch (type) {
            case 7:
                return 403;
            case 8:
                return -1;
            default:
                String errorCode;
                response = (Bundle) task.getResult(IOException.class);
                // The bundle is checked in this order. A non-null registration_id is returned;
                // otherwise a non-null unregistered value is returned. Otherwise error RST maps to
                // INSTANCE_ID_RESET, and any other error string is passed through unchanged, so a
                // bundle holding error=TOO_MANY yields TOO_MANY. A bundle with none of the three
                // keys is logged and maps to SERVICE_NOT_AVAILABLE. Each mapped message goes to
                // TaggedFactory.throwIOExceptionMessage.
                if(response != null) {
                    errorCode = response.getString("registration_id");
                    if(errorCode == null) {
                        errorCode = response.getString("unregistered");
                        if(errorCode == null) {
                            fid = response.getString("error");
                            if("RST".equals(fid)) {
                                TaggedFactory.throwIOExceptionMessage("INSTANCE_ID_RESET");
                                return null;
                            }
                            if(fid != null) {
                                TaggedFactory.throwIOExceptionMessage(fid);
                                return null;
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + response, new Throwable());
                            TaggedFactory.throwIOExceptionMessage("SERVICE_NOT_AVAILABLE");
                            return null;
                        }
                    }
                }else {
                    TaggedFactory.throwIOExceptionMessage("SERVICE_NOT_AVAILABLE");
                    errorCode = null;
                }

                return errorCode;
        }
    }

    public CompositeCallback(Object fid, int type) {
        this.type = type;

    }
    @Override
    public Task then(Object response) {
        // Type 20 goes to FirebaseRemoteConfig.g and type 21 to FirebaseRemoteConfig.d, which
        // takes a ConfigContainer; any other type goes to FirebaseRemoteConfig.f. The response
        // must match the cast for its branch.
        switch (this.type) {
            case 20:
                return FirebaseRemoteConfig.g((ConfigFetchHandler.FetchResponse) response);
            case 21:
                return FirebaseRemoteConfig.d((ConfigContainer) response);
            default:
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) response);
        }
    }
}
