/*
 * Holds seven untyped slots whose meaning depends on kind, so one class serves several unrelated
 * components, and each method casts the slots to whatever its own role stored there. Kind 2 wraps
 * a delegate ServiceRegistry and answers only for dependency keys declared in a ComponentSpec,
 * sorted into direct, provider, deferred, set and set-provider buckets. Kind 0 lays out a
 * crash-report directory tree under the app files directory. Kind 8 gathers native-ad download
 * tasks in a list and reports load success or failure once the list drains. Kind 7 hands one
 * auction outcome to a weakly held callback at most once, and kind 9 filters rendering tasks by
 * group and runs them by action code. The other constructors and get() and createStore build a
 * feedback page, a disk cache session, or services assembled from seven providers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import androidx.datastore.core.DataStore;

import com.explorestack.protobuf.openrtb.Response;
import com.ixtafen.feedback.view.FeedbackAnimView;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequestParameters;
import io.bidmachine.AdResponse;
import io.bidmachine.ImageData;
import io.bidmachine.ImageDataImpl;
import io.bidmachine.MediaAssetType;
import io.bidmachine.NetworkAdUnitManager;
import io.bidmachine.UrlProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/**
 * Each interface belongs to a different role, so an overridden method only works on an instance
 * whose slots were filled by the constructor for that role.
 */
public final class ComponentContainer implements ServiceRegistry, InstanceProvider, ConfigProvider, ProviderSource, io.bidmachine.core.b, io.bidmachine.core.c {

    // Selects which role this instance plays; the meaning of the slots below depends on it.
    public final int kind;
    /**
     * Kind 2 keeps the keys allowed through getServiceByKey and getService here, kind 0 the
     * process identifier, and kind 8 the object passed to every download task.
     */
    public Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final Object senary;
    /**
     * Kind 2 keeps the delegate registry here, kind 8 the pending task list, kind 7 the finished
     * flag, kind 0 the native-reports directory and kind 5 a marked reference. cancelPending reads
     * this slot as a Future and sets it to null, which is why it is not final.
     */
    public Object septenary;

    /**
     * Builds the kind 2 registry view that admits only the keys declared by spec; every bucket is
     * wrapped unmodifiable so the lookup methods test membership against fixed sets.
     */
    public ComponentContainer(ComponentSpec spec, ServiceRegistry delegate) {
        this.kind = 2;
        HashSet directInjections = new HashSet<>();
        HashSet providerInjections = new HashSet<>();
        HashSet deferredInjections = new HashSet<>();
        HashSet setInjections = new HashSet<>();
        HashSet setProviderInjections = new HashSet<>();
        Set dependencies = spec.dependencies;
        Set publishedEvents = spec.publishedEvents;
        // Sort every declared dependency by how it is injected and whether it is a set.
        for (DependencySpec dependency : (Set<DependencySpec>) dependencies) {
            // Injection 0 means direct, 2 means deferred and anything else means provider; type 2
            // marks a set. For example, injection 0 with type 2 goes to setInjections, injection 1
            // with type 2 to setProviderInjections, and injection 2 goes to deferredInjections
            // whatever its type.
            int injection = dependency.injection;
            int type = dependency.type;
            DependencyKey key = dependency.key;
            if (injection == 0) {
                if (type == 2) {
                    setInjections.add(key);
                    continue;
                }
                directInjections.add(key);
                continue;
            }
            if (injection == 2) {
                deferredInjections.add(key);
                continue;
            }
            if (type == 2) {
                setProviderInjections.add(key);
                continue;
            }
            providerInjections.add(key);
        }
        // A component that publishes events must be able to reach the EventPublisher, so its key
        // is admitted even if undeclared; getService later narrows it to publishedEvents.
        if (!publishedEvents.isEmpty()) {
            directInjections.add(DependencyKey.of(EventPublisher.class));
        }
        this.primary = Collections.unmodifiableSet(directInjections);
        this.secondary = Collections.unmodifiableSet(providerInjections);
        this.tertiary = Collections.unmodifiableSet(deferredInjections);
        this.quaternary = Collections.unmodifiableSet(setInjections);
        this.quinary = Collections.unmodifiableSet(setProviderInjections);
        // The spec's own set is stored, not a wrapped copy; getService hands it to each
        // ScopedPublisher it creates.
        this.senary = publishedEvents;
        this.septenary = delegate;
    }

    /**
     * Stores the slots exactly as given with no checks; get() relies on this layout for kind 3 and
     * for its default branch.
     */
    public ComponentContainer(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, Object senary, Object septenary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }

    public ComponentContainer(Context context, Object sampleSequenceQuery, io.bidmachine.nativead.h nativeAdInfo, AdProcessCallback adProcessCallback, io.bidmachine.nativead.m nativeLoadConfig, io.bidmachine.nativead.g videoData) {
        this.kind = 8;
        // Each getClass() call throws NullPointerException on null, so context and the next three
        // arguments are rejected up front; nativeLoadConfig and videoData are not checked here.
        context.getClass();
        sampleSequenceQuery.getClass();
        nativeAdInfo.getClass();
        adProcessCallback.getClass();
        this.primary = sampleSequenceQuery;
        this.secondary = nativeAdInfo;
        this.tertiary = adProcessCallback;
        this.quaternary = nativeLoadConfig;
        this.quinary = videoData;
        // The LazyValue defers building this object until loadImage first needs it for a download
        // task.
        senary = new LazyValue(new io.bidmachine.t0(context, 2));
        // Pending download tasks; checkCompletion reports only once this list is empty, and the
        // copy-on-write list lets worker threads remove entries while others iterate.
        septenary = new CopyOnWriteArrayList<>();
    }

    public ComponentContainer(String tag, io.bidmachine.media3.exoplayer.drm.j groupHolder, io.bidmachine.rendering.internal.animation.b animationSetup, io.bidmachine.rendering.internal.controller.y adLogger, io.bidmachine.rendering.internal.state.b stateCoroutineScope, io.bidmachine.rendering.internal.f adSession, Map map) {
        this.kind = 9;
        // tag, stateCoroutineScope and adSession are null-checked here; groupHolder,
        // animationSetup and adLogger are not.
        tag.getClass();
        stateCoroutineScope.getClass();
        adSession.getClass();
        this.primary = tag;
        this.secondary = groupHolder;
        this.tertiary = animationSetup;
        this.quaternary = adLogger;
        this.quinary = stateCoroutineScope;
        this.senary = adSession;
        // A null map is replaced by an empty EnumMap keyed by the z enum, so septenary is never
        // null for this kind.
        if (map == null) {
            map = new EnumMap(io.bidmachine.rendering.model.z.class);
        }
        septenary = map;
    }

    public ComponentContainer(String str, String str2, AdRequestParameters adRequestParameters, NetworkAdUnitManager networkAdUnitManager, io.bidmachine.g request) {
        this.kind = 7;
        this.primary = str;
        this.secondary = str2;
        this.tertiary = adRequestParameters;
        this.quaternary = networkAdUnitManager;
        // Held weakly so this container does not keep the request reachable; takeCallback returns
        // null once it has been collected.
        this.quinary = new WeakReference<>(request);
        // senary records that the callback was already taken, septenary that the exchange is
        // finished; both start false.
        senary = new AtomicBoolean(false);
        septenary = new AtomicBoolean(false);
    }

    public ComponentContainer(String name, ComponentContainer fileStore, ResultCallback2 callbacks) {
        this.kind = 5;
        // Two sessions over this owner that differ only in their boolean flag; runOnce works on
        // the second one.
        quaternary = new DiskCacheSession(this, false);
        quinary = new DiskCacheSession(this, true);
        senary = new BoundedList(1);
        // Starts unmarked with a null reference.
        septenary = new AtomicMarkableReference<>(null, false);
        this.primary = name;
        this.secondary = new MetadataStore(fileStore);
        this.tertiary = callbacks;
    }

    public ComponentContainer(Context context) {
        this.kind = 0;
        // This identifier decides the per-process directory name below.
        String identifier = ((ContextDetails) EmptyResponseBody.INSTANCE.describe(context)).name;
        this.primary = identifier;
        this.secondary = context.getFilesDir();
        // Used unchanged when the identifier is empty.
        String directoryName = ".com.google.firebase.crashlytics.files.v1";
        if (!identifier.isEmpty()) {
            String str = identifier;
            // Long identifiers are hashed, others only lose characters unsafe in file names.
            if (identifier.length() > 40) {
                str = VerifyView.hash(str);
            } else {
                str = str.replaceAll("[^a-zA-Z0-9.]", "_");
            }

            // Yields ".crashlytics.v3" followed by the separator and the sanitized name, for
            // example ".crashlytics.v3/my.app_remote" where the separator is a slash.
            directoryName = (new StringBuilder(".crashlytics.v3")).append(File.separator).append(str).toString();
        }

        // tertiary becomes the root, and the four report directories beneath it are each created,
        // or repaired, before being stored.
        File file = new File((File) this.secondary, directoryName);
        ensureDirectory(file);
        this.tertiary = file;
        File directory = new File((File) this.tertiary, "open-sessions");
        ensureDirectory(directory);
        this.quaternary = directory;
        directory = new File((File) this.tertiary, "reports");
        ensureDirectory(directory);
        this.quinary = directory;
        directory = new File((File) this.tertiary, "priority-reports");
        ensureDirectory(directory);
        this.senary = directory;
        file = new File((File) this.tertiary, "native-reports");
        ensureDirectory(file);
        this.septenary = file;
    }

    public ComponentContainer(FeedbackPageSpec feedbackPageSpec, String name, FeedbackState feedbackState) {
        this.kind = 1;
        this.secondary = new FeedbackPageSpec(15);
        this.tertiary = new BoundedLinkedMap();
        HttpClientHolder clientHolder = new HttpClientHolder();
        // Every timeout (write, read and connect) is 30 seconds.
        clientHolder.client = new OkHttpClient.Builder().writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).connectTimeout(30L, TimeUnit.SECONDS).build();
        this.senary = clientHolder;
        this.quaternary = feedbackPageSpec;
        this.primary = name;
        this.quinary = feedbackState;
        // Throws NullPointerException when feedbackPageSpec is null, but only after all slots have
        // been assigned.
        feedbackPageSpec.getClass();
    }

    /**
     * Static synchronized, so concurrent callers serialize on the class; a plain file at the path
     * is deleted and replaced by a directory.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            String message = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            // Level 3 is Log.DEBUG, so the message is only built into a log entry when debug
            // logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }

            file.delete();
        }

        // A failed mkdirs is only logged; callers keep the File and may hit errors later when
        // writing into it.
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }

    }

    /**
     * Deletes depth-first; listFiles returns null for a plain file or on an I/O error, and then
     * only the file itself is deleted. The result reports only whether the top entry was removed,
     * and failures on children are ignored.
     */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * A null array gives an immutable empty list; otherwise the list is a fixed-size view backed
     * by the array.
     */
    public static List asList(Object[] objArr) {
        if (objArr == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(objArr);
    }

    /**
     * Each required asset type must be usable. Icon and image need a local URI or an already
     * loaded image, and video depends on the load config's j flag. For example, a required icon
     * with no local URI and no image gives false, and any exception on the way also gives false.
     */
    public boolean hasValidAssets() {
        io.bidmachine.nativead.g assets = (io.bidmachine.nativead.g) quinary;
        io.bidmachine.nativead.h adInfo = (io.bidmachine.nativead.h) secondary;
        try {
            if (adInfo.a(MediaAssetType.Icon)) {
                ImageDataImpl imageDataImpl = assets.m;
                Drawable image = null;
                Uri localUri = imageDataImpl == null ? null : imageDataImpl.getLocalUri();
                if (localUri == null) {
                    ImageDataImpl imageDataImpl2 = assets.m;
                    if (imageDataImpl2 != null) {
                        image = imageDataImpl2.getImage();
                    }
                    if (image == null) {
                        return false;
                    }
                }
            }
            if (adInfo.a(MediaAssetType.Image)) {
                ImageDataImpl imageDataImpl3 = assets.n;
                Uri localUri2 = imageDataImpl3 == null ? null : imageDataImpl3.getLocalUri();
                if (localUri2 == null) {
                    ImageDataImpl imageDataImpl4 = assets.n;
                    Drawable image2 = null;
                    if (imageDataImpl4 != null) {
                        image2 = imageDataImpl4.getImage();
                    }
                    if (image2 == null) {
                        return false;
                    }
                }
            }
            // Passes when video is not required; otherwise the result is the j flag of the load
            // config in quaternary.
            return !adInfo.a(MediaAssetType.Video) || ((io.bidmachine.nativead.m) quaternary).j;
        } catch (Exception e) {
            io.bidmachine.core.a.i(e);
            return false;
        }
    }

    /**
     * Called as each download task ends; removing the task first is what lets checkCompletion see
     * an empty list after the last one.
     */
    public void onTaskFinished(Runnable runnable) {
        ((CopyOnWriteArrayList) septenary).remove(runnable);
        checkCompletion();
    }

    /**
     * Does nothing while any task is pending; the synchronized block keeps two reports from
     * running at the same time.
     */
    public void checkCompletion() {
        if (((CopyOnWriteArrayList) septenary).isEmpty()) {
            synchronized (this) {
                // Assets are validated only when the ad info's b flag is set; when it is clear,
                // success is reported without any check.
                if (((io.bidmachine.nativead.h) secondary).b && !hasValidAssets()) {
                    ((AdProcessCallback) tertiary).processLoadFail(io.bidmachine.utils.a.c("Native assets are invalid"));
                } else {
                    ((AdProcessCallback) tertiary).processLoadSuccess();
                }
            }
        }
    }

    /**
     * For kind 1: cancels the stored Future, interrupting it if it is running, and optionally
     * stops the feedback executor.
     */
    public void cancelPending(boolean forceNonCommitted) {
        Future future = (Future) septenary;
        if (future != null) {
            // The slot is cleared before cancelling, so a second call finds null and does nothing.
            septenary = null;
            future.cancel(true);
        }
        if (forceNonCommitted) {
            ThreadPoolExecutor threadPoolExecutor = (io.bidmachine.i1) ((FeedbackPageSpec) secondary).executor;
            if (!threadPoolExecutor.isShutdown()) {
                // shutdownNow cannot be undone, so this executor will not start later work handed
                // to it, such as the task queued by showAfterAnimation.
                threadPoolExecutor.shutdownNow();
            }
            FeedbackState feedbackState = (FeedbackState) quinary;
            // The shared pending callback is cleared only when the feedback state has no owner, is
            // disabled, or has no current item and an empty queue.
            if (feedbackState.owner == null || !feedbackState.enabled || (feedbackState.current == null && feedbackState.queue.isEmpty())) {
                FeedbackRegistry.INSTANCE.pendingCallback = null;
            }
        }
    }

    @Override
    public Object createStore() {
        // Reads the seven slots as providers in order; quaternary must hold a MultiTaskHolder
        // whose delegate is a ContextHolder.
        String childPath = (String) ((ValueProvider2) primary).value();
        Object config = ((ValueProvider2) secondary).value();
        Object index = ((ValueProvider2) tertiary).value();
        Context context = ((ContextHolder) ((MultiTaskHolder) quaternary).delegate).context;
        Object versionCache = ((ValueProvider2) quinary).value();
        ValueProvider2 wrapped = new ValueProvider2(new GenericWrapper((ValueProvider2) senary));
        Object listener = ((ValueProvider2) septenary).value();
        Object defaults = FileStoreHandle.DEFAULTS;
        StoreConfig storeConfig = (StoreConfig) config;
        StoreIndex storeIndex = (StoreIndex) index;
        PackageVersionCache packageVersionCache = (PackageVersionCache) versionCache;
        StoreListener storeListener = (StoreListener) listener;
        File directory;
        // getExternalFilesDir returns null when shared storage is unavailable; new File with a
        // null parent then resolves childPath as a relative path.
        if (childPath != null) {
            directory = new File(context.getExternalFilesDir(null), childPath);
        } else {
            directory = context.getExternalFilesDir(null);
        }
        return new FileStoreHandle(directory, storeConfig, context, packageVersionCache, wrapped);
    }

    /**
     * Removes a named entry under the app files directory (secondary); the debug message is logged
     * only when the whole tree was deleted.
     */
    public void deleteOldFile(String file) {
        File current = new File((File) secondary, file);
        if (current.exists() && deleteRecursively(current)) {
            String log = "Deleted previous Crashlytics file system: " + current.getPath();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", log, null);
            }
        }
    }

    /**
     * Places the file in a per-session subdirectory of open-sessions (quaternary); the directory
     * is created if needed, but the file itself is not.
     */
    public File ensureFile(String directoryName, String fileName) {
        File file = new File((File) quaternary, directoryName);
        file.mkdirs();
        return new File(file, fileName);
    }

    /**
     * Builds a new object on each call with no caching; kind 3 reads its slots as
     * InstanceProviders, and every other kind falls to the default branch.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 3:
                return new SessionCoordinator((AppInfoSource) ((InstanceProvider) this.primary).get(), (SettingsSource) ((InstanceProvider) this.secondary).get(), (EventSink) ((InstanceProvider) this.tertiary).get(), (TimeSource) ((InstanceProvider) this.quaternary).get(), (DataStore) ((InstanceProvider) this.quinary).get(), (ContextScope) ((InstanceProvider) this.senary).get(), (DispatchContext) ((InstanceProvider) this.septenary).get());
            default:
                // SdkConfig and FailureHandler are created fresh here rather than taken from
                // slots, and quaternary must be a ResultCallback2 in this branch.
                return new UploaderService((Context) ((ConfigProvider) this.primary).get(), (ScheduleStore) ((ConfigProvider) this.secondary).get(), (EventStore) ((ConfigProvider) this.tertiary).get(), (ResultCallback2) ((ResultCallback2) this.quaternary).get(), (Executor) ((ConfigProvider) this.quinary).get(), (WorkScheduler) ((ConfigProvider) this.senary).get(), new SdkConfig(), new FailureHandler(), (SyncGuard) ((ConfigProvider) this.septenary).get());
        }
    }

    /**
     * Each lookup checks its own bucket, then forwards to the delegate. For example, a key
     * declared with injection 1 and type 0 sits only in secondary, so getServiceByKey returns null
     * for it even though the delegate could supply it.
     */
    @Override
    public ProvidedValue getSetProvider(DependencyKey key) {
        if (((Set) this.quinary).contains(key)) {
            return ((ServiceRegistry) this.septenary).getSetProvider(key);
        }
        // An undeclared request is reported and answered with null instead of reaching the
        // delegate.
        LogUtils.report("Attempting to request an undeclared dependency Provider<Set<", key, ">>.");
        return null;
    }

    @Override
    public ProvidedValue getProvider(DependencyKey key) {
        if (((Set) this.secondary).contains(key)) {
            return ((ServiceRegistry) this.septenary).getProvider(key);
        }
        LogUtils.report("Attempting to request an undeclared dependency Provider<", key, ">.");
        return null;
    }

    @Override
    public Object getServiceByKey(DependencyKey key) {
        if (((Set) this.primary).contains(key)) {
            return ((ServiceRegistry) this.septenary).getServiceByKey(key);
        }
        LogUtils.report("Attempting to request an undeclared dependency ", key, ".");
        return null;
    }

    @Override
    public Set getSet(DependencyKey key) {
        if (((Set) this.quaternary).contains(key)) {
            return ((ServiceRegistry) this.septenary).getSet(key);
        }
        LogUtils.report("Attempting to request an undeclared dependency Set<", key, ">.");
        return null;
    }

    /**
     * Failure path of the kind 7 exchange. It clears the network auction state, then looks for a
     * response held for these request parameters before reporting the error.
     */
    @Override
    public void c(Object obj) {
        io.bidmachine.utils.a error = (io.bidmachine.utils.a) obj;
        io.bidmachine.m2.a().d((String) primary);
        NetworkAdUnitManager networkAdUnitManager = (NetworkAdUnitManager) quaternary;
        networkAdUnitManager.notifyNetworkAuctionResult(null);
        networkAdUnitManager.notifyNetworkClearAuction();
        // If such a response exists, it is delivered as a success despite the failure; with no
        // callback left, its status is set to Idle instead.
        AdResponse adResponse = io.bidmachine.l1.a().e((AdRequestParameters) tertiary);
        if (adResponse != null) {
            io.bidmachine.j1 callback = takeCallback();
            if (callback != null) {
                io.bidmachine.g request = (io.bidmachine.g) callback;
                // The auction URL is taken from the request's own a field before the response is
                // passed on.
                request.c.setAuctionUrl(request.a);
                request.c.processApiRequestSuccess(adResponse);
            } else {
                adResponse.setStatus(io.bidmachine.m1.Idle);
            }
            // Each exit calls resetState, so later callbacks from the same exchange find no
            // callback.
            resetState();
            return;
        }
        io.bidmachine.j1 callback2 = takeCallback();
        if (callback2 != null) {
            io.bidmachine.g request2 = (io.bidmachine.g) callback2;
            request2.c.processApiRequestLoadedFail(request2.b, error);
        }
        resetState();
    }

    /**
     * Clears the same auction state as the failure path and tells the callback, if one is still
     * available, that the request was cancelled.
     */
    @Override
    public void onCanceled() {
        io.bidmachine.m2.a().d((String) primary);
        ((NetworkAdUnitManager) quaternary).notifyNetworkClearAuction();
        io.bidmachine.j1 callback = takeCallback();
        if (callback != null) {
            ((io.bidmachine.g) callback).c.processApiRequestCancel();
        }
        resetState();
    }

    /**
     * Records secondary as the auction URL, then passes the parsed response to x.a together with a
     * callback built around this container; unlike the failure and cancel paths, resetState is not
     * called here.
     */
    @Override
    public void onSuccess(Object obj) {
        Response response = (Response) obj;
        io.bidmachine.m2.a().d((String) primary);
        UrlProvider.setAuctionUrlFromSuccessRequest((String) secondary);
        io.bidmachine.x.a((AdRequestParameters) tertiary, (NetworkAdUnitManager) quaternary, response, new com.facebook.ads.a(this, 14));
    }

    @Override
    public ProviderSlot getDeferred(DependencyKey key) {
        if (((Set) tertiary).contains(key)) {
            return ((ServiceRegistry) this.septenary).getDeferred(key);
        }
        LogUtils.report("Attempting to request an undeclared dependency Deferred<", key, ">.");
        return null;
    }

    @Override
    public ProvidedValue getProviderFor(Class cls) {
        return getProvider(DependencyKey.of(cls));
    }

    public ProviderSlot getDeferredFor(Class cls) {
        return getDeferred(DependencyKey.of(cls));
    }

    /**
     * Checks the class's key against the direct bucket, the same one getServiceByKey uses.
     */
    @Override
    public Object getService(Class serviceClass) {
        if (((Set) this.primary).contains(DependencyKey.of(serviceClass))) {
            Object service = ((ServiceRegistry) this.septenary).getService(serviceClass);
            if (!serviceClass.equals(EventPublisher.class)) {
                return service;
            }
            // The EventPublisher is returned wrapped in a ScopedPublisher bound to the component's
            // declared published events.
            Set publishedEvents = (Set) this.senary;
            EventPublisher publisher = (EventPublisher) service;
            return new ScopedPublisher(publishedEvents, publisher);
        }
        LogUtils.report("Attempting to request an undeclared dependency ", serviceClass, ".");
        return null;
    }

    /**
     * Queues a download only for data with no loaded image and a non-empty remote URL; otherwise
     * nothing is queued and the callback is not invoked here.
     */
    public void loadImage(ImageData data, Function1 callback) {
        if (data != null && data.getImage() == null) {
            String remoteUrl = data.getRemoteUrl();
            if (remoteUrl != null && remoteUrl.length() != 0) {
                // Built from the caller's callback and this container, and passed to the download
                // task as its listener.
                com.facebook.internal.d0 listener = new com.facebook.internal.d0(callback, this);
                ((CopyOnWriteArrayList) septenary).add(new io.bidmachine.nativead.tasks.d(primary, (io.bidmachine.rendering.d) ((LazyValue) senary).getValue(), listener, remoteUrl));
            }
        }
    }

    /**
     * Produces a local thumbnail for the video asset from its first-shown frame when only a local
     * file is available.
     */
    public void createVideoThumbnail(Context context, Uri uri) {
        ImageData videoImage = ((io.bidmachine.nativead.m) quaternary).f;
        Uri thumbnailUri = null;
        String remoteUrl;
        if (videoImage != null) {
            remoteUrl = videoImage.getRemoteUrl();
        } else {
            remoteUrl = null;
        }
        // A null uri returns before any work.
        if (uri == null) {
            return;
        }
        String path = uri.getPath();
        // Only local videos without a remote preview get a generated thumbnail.
        if (path != null && (remoteUrl == null || remoteUrl.length() == 0) && new File(path).exists()) {
            Handler handler = io.bidmachine.core.j.a_4;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            File file = null;
            try {
            retriever.setDataSource(context, uri);
            // Key 9 is METADATA_KEY_DURATION; without a duration no frame is taken.
            String duration = retriever.extractMetadata(9);
            if (duration != null) {
                // Option 2 is OPTION_CLOSEST_SYNC, so the sync frame nearest to the time given by
                // the duration value is used.
                Bitmap frame = retriever.getFrameAtTime(Long.parseLong(duration), 2);
                if (frame != null) {
                    FileOutputStream stream = null;
                    try {
                        File directory = new File(context.getCacheDir(), "native_video_thumb");
                        // If the directory cannot be created it becomes null, and the name alone
                        // is used as the path; a write that fails is caught and logged, leaving
                        // file null.
                        if (!directory.exists() && !directory.mkdirs()) {
                            directory = null;
                        }
                        File target = new File(directory, io.bidmachine.core.j.e(uri.toString()));
                        stream = new FileOutputStream(target);
                        // JPEG at quality 100, the highest setting.
                        frame.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // Set only after compress returns, so any exception leaves file null.
                        file = target;
                    } catch (Exception e) {
                        io.bidmachine.core.a.i(e);
                    } finally {
                        io.bidmachine.core.j.d(stream);
                        io.bidmachine.core.j.a(stream);
                    }
                }
            }
            } finally {
                try {
                    // The retriever is released even when extraction throws; a failure while
                    // releasing is logged and ignored.
                    retriever.release();
                } catch (Exception e) {
                    io.bidmachine.core.a.i(e);
                }
            }
            io.bidmachine.nativead.g assets = (io.bidmachine.nativead.g) quinary;
            // thumbnailUri stays null when no file was written, and that null is still applied
            // below, which clears any local URI the image asset had.
            if (file != null) {
                thumbnailUri = Uri.fromFile(file);
            }
            ImageDataImpl image = assets.n;
            if (image != null) {
                image.setLocalUri(thumbnailUri);
            }
        }
    }

    /**
     * Hides the button (4 is View.INVISIBLE), shows the animation view (0 is View.VISIBLE) and
     * runs a FeedbackTask on the feedback executor.
     */
    public void showAfterAnimation(Button button, FeedbackAnimView feedbackAnimView, Runnable runnable, boolean local) {
        button.setVisibility(4);
        feedbackAnimView.setVisibility(0);
        feedbackAnimView.b();
        // The task receives the application context rather than the view's own context.
        Context context = feedbackAnimView.getContext().getApplicationContext();
        FeedbackPageSpec feedbackPageSpec = (FeedbackPageSpec) this.secondary;
        FeedbackTask task = new FeedbackTask(this, local, context, feedbackAnimView, runnable, button);
        ((io.bidmachine.i1) feedbackPageSpec.executor).execute(task);
        // The shared pending callback is cleared right after submission, without waiting for the
        // task to finish.
        FeedbackRegistry.INSTANCE.pendingCallback = null;
    }

    /**
     * Null-checks the trigger, then launches the work in the coroutine scope held in quinary,
     * using the dispatcher from the ad session in senary, and returns at once.
     */
    public void executeAction(io.bidmachine.rendering.model.z animationTrigger, Object... args) {
        animationTrigger.getClass();
        CoroutineLauncher.launch((TaskScope) this.quinary, ((io.bidmachine.rendering.internal.f) this.senary).a(), null, new io.bidmachine.nativead.tasks.h(this, args, animationTrigger, null, 4), 2);
    }

    /**
     * Runs the tasks in list order, dispatching each one by ActionCodes.indexOf of its code; a
     * throw from one task is caught, so the later tasks still run.
     */
    public void executeTasks(ArrayList list, io.bidmachine.rendering.model.z animationTrigger, Object... args) {
        int size = list.size();
        int position = 0;
        while (position < size) {
            Object obj = list.get(position);
            position++;
            io.bidmachine.rendering.model.y taskModel = (io.bidmachine.rendering.model.y) obj;
            io.bidmachine.rendering.internal.controller.y adLogger = (io.bidmachine.rendering.internal.controller.y) quaternary;
            io.bidmachine.rendering.internal.controller.y controller = (io.bidmachine.rendering.internal.controller.y) adLogger.c_3;
            // Each task receives its own copies of args, so a handler cannot change the array seen
            // by the caller or by the next task.
            Object[] copyOfArgs = Arrays.copyOf(args, args.length);
            animationTrigger.getClass();
            taskModel.getClass();
            int code = taskModel.a_4;
            String tag = taskModel.b;
            Object property = taskModel.c;
            Object[] copyArgs = Arrays.copyOf(copyOfArgs, copyOfArgs.length);
            // adLogger's d_3 is read as a String here and null-checked by the URL cases before
            // use.
            String group = (String) adLogger.d_3;
            try {
                switch (ActionCodes.indexOf(code)) {
                    case 0:
                        adLogger.l(animationTrigger, code, property);
                        break;

                    // The URL comes from the task's property and falls back to the first argument
                    // when the property is null or empty. For example, property null with args
                    // ("x") gives "x". A blank result is reported through y.d and nothing is
                    // opened.
                    case 1: {
                        Object[] spreadArgs = Arrays.copyOf(copyArgs, copyArgs.length);
                        String openUrl = (property == null) ? null : property.toString();
                        if ((openUrl == null || openUrl.length() == 0) && spreadArgs.length != 0) {
                            Object first = spreadArgs[0];
                            openUrl = (first == null) ? null : first.toString();
                        }
                        if (openUrl != null && !StringUtils.isBlank(openUrl)) {
                            adLogger.j(animationTrigger, code, "%s", openUrl);
                            controller.getClass();
                            group.getClass();
                            // The listener's e() is called before the URL is handed to d.b
                            // together with a completion object built from the callback and group.
                            io.bidmachine.rendering.internal.controller.c0 callback = (io.bidmachine.rendering.internal.controller.c0) controller.d_3;
                            io.bidmachine.rendering.internal.controller.g listener = callback.i;
                            if (listener != null) {
                                listener.e();
                            }
                            io.bidmachine.rendering.utils.d.b((Context) controller.c_3, openUrl, new io.bidmachine.rendering.internal.controller.s(callback, group));
                            break;
                        }
                        io.bidmachine.rendering.internal.controller.y.d(animationTrigger, code, "open url");
                        break;
                    }

                    // Resolves the URL in the same way as the case above; a missing URL is
                    // reported under the label "notify open url".
                    case 2: {
                        Object[] spreadArgs = Arrays.copyOf(copyArgs, copyArgs.length);
                        String openUrl = (property == null) ? null : property.toString();
                        if ((openUrl == null || openUrl.length() == 0) && spreadArgs.length != 0) {
                            Object first = spreadArgs[0];
                            openUrl = (first == null) ? null : first.toString();
                        }
                        if (openUrl != null && !StringUtils.isBlank(openUrl)) {
                            adLogger.j(animationTrigger, code, "%s", openUrl);
                            controller.getClass();
                            group.getClass();
                            io.bidmachine.rendering.internal.controller.c0 callback = (io.bidmachine.rendering.internal.controller.c0) controller.d_3;
                            io.bidmachine.rendering.internal.controller.g listener = callback.i;
                            if (listener != null) {
                                listener.e();
                            }
                            io.bidmachine.rendering.utils.d.b((Context) controller.c_3, openUrl, new io.bidmachine.rendering.internal.controller.s(callback, group));
                            break;
                        }
                        io.bidmachine.rendering.internal.controller.y.d(animationTrigger, code, "notify open url");
                        break;
                    }

                    case 3:
                        adLogger.o(animationTrigger, code);
                        break;

                    case 4:
                        adLogger.c(animationTrigger, code);
                        break;

                    case 5:
                        adLogger.m(animationTrigger, code, tag, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    case 6:
                        adLogger.q(animationTrigger, code, tag, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    // Hands the target tag to a coroutine on the pending ad state's scope; case 14
                    // does the same with 1 as its last argument instead of 0.
                    case 7: {
                        adLogger.j(animationTrigger, code, "target - %s", tag);
                        controller.getClass();
                        io.bidmachine.rendering.internal.controller.c0 callback = (io.bidmachine.rendering.internal.controller.c0) controller.d_3;
                        io.bidmachine.rendering.internal.state.c pendingAdState = callback.c_3;
                        CoroutineLauncher.launch(pendingAdState.h(), pendingAdState.p.a(), null, new io.bidmachine.rendering.internal.controller.v(callback, tag, null, 0), 2);
                        break;
                    }

                    case 8:
                        adLogger.p(animationTrigger, code, tag, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    case 9:
                        adLogger.g(animationTrigger, code, tag, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    case 10:
                        adLogger.n(animationTrigger, code, tag, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    case 11:
                        adLogger.e(animationTrigger, code, tag, property);
                        break;

                    // Runs only when the task has a property; its string value and the tag are
                    // passed to the launched coroutine.
                    case 12:
                        if (property != null) {
                            String value = property.toString();
                            if (value == null) {
                                break;
                            }
                            adLogger.j(animationTrigger, code, "target - %s, value - %s", tag, value);
                            controller.getClass();
                            io.bidmachine.rendering.internal.controller.c0 callback = (io.bidmachine.rendering.internal.controller.c0) controller.d_3;
                            io.bidmachine.rendering.internal.state.c pendingAdState2 = callback.c_3;
                            CoroutineLauncher.launch(pendingAdState2.h(), pendingAdState2.p.a(), null, new io.bidmachine.nativead.tasks.h(callback, tag, null, value, 3), 2);
                        }
                        break;

                    case 13:
                        adLogger.f(animationTrigger, code, tag, property, Arrays.copyOf(copyArgs, copyArgs.length));
                        break;

                    case 14: {
                        adLogger.j(animationTrigger, code, "target - %s", tag);
                        controller.getClass();
                        io.bidmachine.rendering.internal.controller.c0 callback = (io.bidmachine.rendering.internal.controller.c0) controller.d_3;
                        io.bidmachine.rendering.internal.state.c pendingAdState7 = callback.c_3;
                        CoroutineLauncher.launch(pendingAdState7.h(), pendingAdState7.p.a(), null, new io.bidmachine.rendering.internal.controller.v(callback, tag, null, 1), 2);
                        break;
                    }

                    case 15:
                        adLogger.i(animationTrigger, code, tag, property);
                        break;

                    // The property must parse into click data through c.H; a blank or unparsable
                    // value is reported as "value" and the listener is not called.
                    case 16: {
                        String redirectUrl = (property == null) ? null : property.toString();
                        if (redirectUrl != null && !StringUtils.isBlank(redirectUrl)) {
                            io.bidmachine.rendering.model.t0 clickData = io.bidmachine.media3.common.audio.c.H(redirectUrl);
                            if (clickData == null) {
                                io.bidmachine.rendering.internal.controller.y.d(animationTrigger, code, "value");
                                break;
                            }

                            adLogger.j(animationTrigger, code, "%s", redirectUrl);
                            controller.getClass();

                            io.bidmachine.rendering.internal.controller.g listener = ((io.bidmachine.rendering.internal.controller.c0) controller.d_3).i;
                            if (listener != null) {
                                listener.A(clickData);
                            }

                            break;
                        }
                        io.bidmachine.rendering.internal.controller.y.d(animationTrigger, code, "value");
                        break;
                    }

                    case 17:
                        adLogger.h(animationTrigger, code, property);
                        break;

                    case 18: {
                        adLogger.j(animationTrigger, code, null);
                        io.bidmachine.rendering.internal.controller.g listener = ((io.bidmachine.rendering.internal.controller.c0) controller.d_3).i;
                        if (listener != null) {
                            listener.c();
                        }
                        break;
                    }

                    case 19: {
                        adLogger.j(animationTrigger, code, null);
                        io.bidmachine.rendering.internal.controller.g listener = ((io.bidmachine.rendering.internal.controller.c0) controller.d_3).i;
                        if (listener != null) {
                            listener.b();
                        }
                        break;
                    }

                    // Executes nothing; when the c.b_3 flag is set, it only logs that this task
                    // was mixed with others.
                    case 20:
                        if (!io.bidmachine.media3.common.audio.c.b_3) {
                            break;
                        }
                        io.bidmachine.media3.common.audio.c.b("Event", "RequestPermission task must not be executed with other tasks! Check integration!", true);
                        break;

                    // The first argument is passed on only if it is a util.j instance; otherwise
                    // the listener receives null.
                    case 21: {
                        Object component = ArrayUtils2.firstOrNull(Arrays.copyOf(copyArgs, copyArgs.length));

                        io.bidmachine.util.j component2 = null;
                        if (component instanceof io.bidmachine.util.j) {
                            component2 = (io.bidmachine.util.j) component;
                        }
                        adLogger.j(animationTrigger, code, "component name - %s", component2);

                        io.bidmachine.rendering.internal.controller.g listener = ((io.bidmachine.rendering.internal.controller.c0) controller.d_3).i;
                        if (listener != null) {
                            listener.B(component2);
                        }
                        break;
                    }

                    // Unknown action indexes are ignored without logging.
                    default:
                        break;
                }
            } catch (Throwable throwable) {
                io.bidmachine.media3.common.audio.c.c(throwable);
            }
        }
    }

    /**
     * Drops tasks whose groups are all inactive, then separates the first task with raw code 21.
     * For example, with [A in inactive group "x", B with no groups, C with code 21], the filter
     * keeps [B, C]; C's URL is requested and B runs later through nextEvents. Without a code 21
     * task, all kept tasks go straight to executeTasks.
     */
    public void processTasks(List list, io.bidmachine.rendering.model.z animationTrigger, Object... args) {
        ArrayList filtered = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object task = iterator.next();
            io.bidmachine.rendering.model.y taskModel = (io.bidmachine.rendering.model.y) task;
            io.bidmachine.media3.exoplayer.drm.j groupHolder = (io.bidmachine.media3.exoplayer.drm.j) this.secondary;
            List groups = taskModel.d;
            boolean inactive = false;
            // A task bound to groups runs only if one of them is "default" or currently active.
            if (!groups.isEmpty()) {
                ArrayList groupNames = new ArrayList<>(CollectionUtils.sizeOrDefault(groups, 10));
                Iterator groupIterator = groups.iterator();
                while (groupIterator.hasNext()) {
                    groupNames.add(groupIterator.next().toString());
                }
                io.bidmachine.rendering.internal.groups.a registry = (io.bidmachine.rendering.internal.groups.a) groupHolder.c;
                registry.getClass();
                // The registry's lock is taken again inside the loop; Java monitors are reentrant,
                // so the nested block does not deadlock.
                synchronized (registry.a) {
                    boolean active = groupNames.isEmpty();
                    int count = groupNames.size();
                    for (int index = 0; index < count && !active; index++) {
                        String groupName = (String) groupNames.get(index);
                        groupName.getClass();
                        synchronized (registry.a) {
                            // "default" counts as active without consulting the registry.
                            active = groupName.equals("default") || registry.a.contains(groupName);
                        }
                    }
                    inactive = !active;
                }
            }
            if (!inactive) {
                filtered.add(task);
            }
        }

        // A copy, so removing the request task leaves filtered unchanged; any further code 21
        // tasks stay in remaining and reach executeTasks.
        ArrayList remaining = new ArrayList<>(filtered);
        Object found = null;
        for (int index = 0; index < remaining.size(); index++) {
            Object candidate = remaining.get(index);
            if (((io.bidmachine.rendering.model.y) candidate).a_4 == 21) {
                found = candidate;
                break;
            }
        }
        if (found != null) {
            remaining.remove(found);
        }
        io.bidmachine.rendering.model.y requestTask = (io.bidmachine.rendering.model.y) found;
        if (requestTask != null) {
            io.bidmachine.rendering.internal.controller.y adLogger = (io.bidmachine.rendering.internal.controller.y) this.quaternary;
            // The first argument's string form, if any, is sent along with the request.
            Object firstArg = ArrayUtils2.firstOrNull(args);
            String permissionData = null;
            if (firstArg != null) {
                permissionData = firstArg.toString();
            }
            // Continues with the remaining tasks; it is invoked directly with null whenever the
            // request cannot be made.
            io.bidmachine.rendering.internal.event.a nextEvents = new io.bidmachine.rendering.internal.event.a(this, animationTrigger, remaining, Arrays.copyOf(args, args.length));

            Object object = requestTask.c;
            String requestUrl = null;
            if (object != null) {
                requestUrl = object.toString();
            }
            if (requestUrl != null && !StringUtils.isBlank(requestUrl)) {
                adLogger.j(animationTrigger, 21, "%s", requestUrl);
                io.bidmachine.rendering.internal.controller.y controller = (io.bidmachine.rendering.internal.controller.y) adLogger.c_3;
                String group = (String) adLogger.d_3;
                controller.getClass();
                group.getClass();
                // Without b.c no request is possible, so the failure is logged and the remaining
                // tasks run at once.
                if (io.bidmachine.rendering.b.c != null) {
                    HashMap parameters = new HashMap<>();
                    HashMap headers = new HashMap<>();
                    io.bidmachine.ads.networks.adaptiverendering.e requestListener = new io.bidmachine.ads.networks.adaptiverendering.e(animationTrigger, group, permissionData, remaining);
                    com.facebook.appevents.l policy = new com.facebook.appevents.l(4, false);
                    // On the network path, nextEvents is handed to this listener instead of being
                    // invoked here.
                    com.facebook.ads.a listener = new com.facebook.ads.a(nextEvents, 10);
                    new io.bidmachine.util.network.e(requestUrl, 2, parameters, headers, 3, null, requestListener, policy, listener, null).e(io.bidmachine.util.network.e.u);
                    return;
                }
                io.bidmachine.media3.common.audio.c.b(((io.bidmachine.rendering.internal.controller.c0) controller.d_3).b_3, "Can't request PermissionRequest. NetworkRequestBuilder is null", true);
                nextEvents.invoke(null);
                return;
            }
            // A missing or blank request URL is reported, and the remaining tasks still run.
            io.bidmachine.rendering.internal.controller.y.d(animationTrigger, 21, "request permission url");
            nextEvents.invoke(null);
            return;
        }
        executeTasks(remaining, animationTrigger, Arrays.copyOf(args, args.length));
    }

    /**
     * Marks the kind 7 exchange finished and drops the request, so every later takeCallback
     * returns null.
     */
    public void resetState() {
        ((AtomicBoolean) this.septenary).set(true);
        ((WeakReference) this.quinary).clear();
    }

    /**
     * Returns the request only while the exchange is neither finished nor already taken and the
     * referent is still reachable. The taken flag is then set, so a second call returns null; for
     * example, after c() has delivered a result, onCanceled finds no callback.
     */
    public io.bidmachine.j1 takeCallback() {
        WeakReference weakRef = (WeakReference) this.quinary;
        AtomicBoolean taken = (AtomicBoolean) this.senary;
        if (!((AtomicBoolean) this.septenary).get() && !taken.get() && weakRef.get() != null) {
            taken.set(true);
            return (io.bidmachine.j1) weakRef.get();
        }
        return null;
    }

    /**
     * Applies an update to the second disk session and schedules a write only when update reports
     * a change.
     */
    public void runOnce(String name) {
        DiskCacheSession session = (DiskCacheSession) this.quinary;
        synchronized (session) {
            if (!((KeyedValues) ((AtomicMarkableReference) session.entries).getReference()).update(name)) {
                return;
            }
            AtomicMarkableReference entries = (AtomicMarkableReference) session.entries;
            // Keeps the same KeyedValues but sets the mark to true, flagging unsaved changes for
            // the write task.
            entries.set((KeyedValues) entries.getReference(), true);
        }
        DispatchRunnable4 task = new DispatchRunnable4(session, 6);
        AtomicReference pending = (AtomicReference) session.pendingTask;
        // Schedule the write only if no other write is already queued.
        do {
            if (pending.compareAndSet(null, task)) {
                ((SettingsData) ((ResultCallback2) ((ComponentContainer) session.owner).tertiary).worker).submit(task);
                return;
            }
        } while (pending.get() == null);
    }
}
