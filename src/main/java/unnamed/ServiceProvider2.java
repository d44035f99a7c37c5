/*
 * Bundles several unrelated roles into one class: five Object slots (handler, activities,
 * viewInfos, matchedViews, cache) hold different types depending on which constructor ran and on
 * kind. Each method casts the slots to the types its role needs, so a method expects an instance
 * built for that role. provide, create and get assemble objects from the slot values; getOpenId,
 * fetchToken and dispatchTransformed pass data on through a binder, an RPC client or an executor;
 * addActivity, removeActivity and scanActivityViews track activities and their matched views on
 * the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.cloudmessaging.CloudMessaging;
import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuthRegistrar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ServiceProvider2 implements ConfigProvider, ValueSupplier, ProviderSource, ComponentCreator {
    public static ServiceProvider2 instance;
    public static final SharedState SHARED_STATE = new SharedState();
    /**
     * Role selector: the int constructor branches on 7, 9 and everything else, and get branches on
     * 2, 4 and everything else; the other constructors fix it at 1 or 3 or take it from the
     * caller.
     */
    public final int kind;
    public Object handler;
    public Object activities;
    public Object viewInfos;
    public Object matchedViews;
    public Object cache;

    /**
     * Never returns null: a task without a stored exception yields an ExecutionException wrapping
     * a generic RuntimeException, so callers always have something to throw.
     */
    public static Exception taskException(Task task) {
        if (task.getException() != null) {
            return task.getException();
        }
        return new ExecutionException(new RuntimeException("Unexpected Error"));
    }

    @Override
    public Object provide() {
        // Requires handler to be a MultiTaskHolder whose delegate is an AppContextHolder and the
        // other four slots to be ValueProvider2 instances, whose values are cast in slot order to
        // the ServiceBundle arguments.
        Context context = ((AppContextHolder) ((MultiTaskHolder) this.handler).delegate).context;
        Object storage = ((ValueProvider2) this.activities).value();
        Object loader = ((ValueProvider2) this.viewInfos).value();
        Object testingDirStore = ((ValueProvider2) this.matchedViews).value();
        Object callback = ((ValueProvider2) this.cache).value();
        return new ServiceBundle(context, (PackStorage) storage, (PackLoader) loader, (TestingDirStore) testingDirStore, (ResultCallback2) callback);
    }

    /**
     * Appends to the ArrayList in activities, while registerCallback uses the one in matchedViews;
     * instances from the int or Context constructors hold no such list there.
     */
    public void registerRequest(ServiceRequest serviceRequest, Class clazz) {
        ((ArrayList) this.activities).add(new Param(serviceRequest, clazz));
    }

    public void registerCallback(ServiceCallback serviceCallback, Class clazz) {
        ((ArrayList) this.matchedViews).add(new Param(serviceCallback, clazz));
    }

    @Override
    public Object create(ServiceRegistry serviceRegistry) {
        // Casts every slot to TypeKey and passes them in slot order, with the registry, to the
        // registrar's component factory.
        return FirebaseAuthRegistrar._lambda$getComponents$0((TypeKey) this.handler, (TypeKey) this.activities, (TypeKey) this.viewInfos, (TypeKey) this.matchedViews, (TypeKey) this.cache, serviceRegistry);
    }

    /**
     * Fills activities with the package name and viewInfos with the certificate fingerprint only
     * when they are empty, caching both for later calls, then sends them over the binder in
     * handler. A failed lookup or digest leaves the fingerprint null, and TextUtils.isEmpty treats
     * null as empty, so the next call tries again.
     */
    public String getOpenId(Context context) throws RemoteException {
        if (TextUtils.isEmpty((String) this.activities)) {
            this.activities = context.getPackageName();
        }
        if (TextUtils.isEmpty((String) this.viewInfos)) {
            String packageName = (String) this.activities;
            Signature[] signatures = null;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String fingerprint = null;
            if (signatures != null && signatures.length > 0) {
                byte[] certBytes = signatures[0].toByteArray();
                String hex = null;
                try {
                    // SHA-1 of the signing certificate as lowercase hex
                    MessageDigest instance = MessageDigest.getInstance("SHA1");
                    if (instance != null) {
                        byte[] digest = instance.digest(certBytes);
                        StringBuilder sb = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing 256 always gives three hex digits, so substring(1, 3) keeps
                            // two digits with any leading zero: byte 0x0A gives 266, hex 10a, kept
                            // 0a; byte -1 gives 511, hex 1ff, kept ff.
                            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                        }
                        hex = sb.toString();
                    }
                } catch (NoSuchAlgorithmException e2) {
                    e2.printStackTrace();
                }
                fingerprint = hex;
            }
            this.viewInfos = fingerprint;
        }
        BinderHolder service = (BinderHolder) this.handler;
        String pkg = (String) this.activities;
        String signature = (String) this.viewInfos;
        OpenIdProxy proxy = (OpenIdProxy) service;
        // Both parcels come from the shared pool, so the finally block recycles them even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Parcel contents are read back by position, so these four writes must keep this
            // order.
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkg);
            data.writeString(signature);
            data.writeString("OUID");
            proxy.binder.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote, so the id string is read only after a
            // successful call; an empty or null id becomes an empty string.
            reply.readException();
            String openId = reply.readString();
            if (TextUtils.isEmpty(openId)) {
                return "";
            }
            return openId;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Returns the boolean stored under the installation-id key in the app's manifest metadata; a
     * null PackageManager, a failed lookup, missing metadata or an absent key all give false.
     */
    public boolean isInstallationIdEnabled() {
        AppInstance app = (AppInstance) this.activities;
        app.checkState();
        Context context = app.context;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null && bundle.containsKey("firebase_messaging_installation_id_enabled")) {
                    return applicationInfo.metaData.getBoolean("firebase_messaging_installation_id_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return false;
    }

    @Override
    public Object get() {
        // kind 2 builds a TransportDispatcher from five ConfigProvider slots, and kind 4 builds a
        // ClientModule from five ValueSupplier slots. Any other kind builds a SessionModule whose
        // first argument is read directly from the InstanceHolder's instance field, not through
        // get.
        switch (this.kind) {
            case 2:
                return new TransportDispatcher((Executor) ((ConfigProvider) this.handler).get(), (SuspendOwner) ((ConfigProvider) this.activities).get(), (WorkScheduler) ((ConfigProvider) this.viewInfos).get(), (EventStore) ((ConfigProvider) this.matchedViews).get(), (Config) ((ConfigProvider) this.cache).get());
            case 4:
                return new ClientModule((ClientBackend) ((ValueSupplier) this.handler).get(), (FidStore) ((ValueSupplier) this.activities).get(), (ApplicationInfo3) ((ValueSupplier) this.viewInfos).get(), (ClientSettings) ((ValueSupplier) this.matchedViews).get(), (ClientClock) ((ValueSupplier) this.cache).get());
            default:
                return new SessionModule((AppInstance) ((InstanceHolder) this.handler).instance, (FidStore) ((ValueSupplier) this.activities).get(), (SessionStore) ((ValueSupplier) this.viewInfos).get(), (ContextElementSet) ((ValueSupplier) this.matchedViews).get(), (ConfigSource) ((ValueSupplier) this.cache).get());
        }
    }

    public void scanActivityViews() {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            for (Activity activity : (Set<Activity>) this.activities) {
                if (activity != null) {
                    View rootView = DeviceInfo2.getRootView(activity);
                    String simpleName = activity.getClass().getSimpleName();
                    ViewInfo viewInfo = new ViewInfo(rootView, (Handler) this.handler, (HashSet) this.matchedViews, simpleName);
                    ((LinkedHashSet) this.viewInfos).add(viewInfo);
                }
            }
        } catch (Throwable th) {
            ErrorReporter.report(this, th);
        }
    }

    public Task fetchToken() {
        final boolean isInstallationIdEnabled = isInstallationIdEnabled();
        // With installation IDs enabled and a metadata version code of at least 261200000, it
        // fetches the installation ID and chains FcmTokenContinuation variant 1, then variant 0,
        // on a new single-thread executor. Otherwise it prepares the extras through the RPC client
        // and sends them.
        if (isInstallationIdEnabled && ((MessagingMetadata) this.cache).versionCode() >= 261200000) {
            ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
            return ((FidStoreImpl) this.viewInfos).fetchId().continueWithTask(executor, new FcmTokenContinuation(this, executor, 1)).continueWithTask(executor, new FcmTokenContinuation(this, executor, 0));
        }
        final RpcClient rpcClient = (RpcClient) this.matchedViews;
        final String senderId = MessagingMetadata.senderId((AppInstance) rpcClient.app);
        final Bundle extras = new Bundle();
        Task task;
        try {
            rpcClient.prepareRequest(senderId, extras, isInstallationIdEnabled);
            task = ((Rpc) rpcClient.rpc).send(extras);
        }
        catch (InterruptedException | ExecutionException ex) {
            // A failed or interrupted preparation becomes an already-failed task, so the
            // ErrorCallback continuation below runs for it as well.
            task = Tasks.forException(ex);
        }
        return task.continueWith(new InlineExecutor(3), new ErrorCallback(rpcClient, 28));
    }

    /**
     * kind 7 leaves handler, activities and viewInfos null, and stores a bare Object in
     * matchedViews and a ServiceConnectionImpl tied to this instance in cache. kind 9 leaves every
     * slot null. Any other kind sets up the activity-tracking state.
     */
    public ServiceProvider2(int i) {
        this.kind = i;
        switch (i) {
            case 7:
                this.handler = null;
                this.activities = null;
                this.viewInfos = null;
                this.matchedViews = new Object();
                this.cache = new ServiceConnectionImpl(this, 2);
                return;
            case 9:
                return;
            default:
                this.handler = new Handler(Looper.getMainLooper());
                // Backed by a WeakHashMap, so the set holds activities weakly and does not by
                // itself keep a destroyed activity reachable.
                this.activities = Collections.newSetFromMap(new WeakHashMap<>());
                this.viewInfos = new LinkedHashSet<>();
                this.matchedViews = new HashSet<>();
                this.cache = new HashMap<>();
                return;
        }
    }

    public ServiceProvider2(Object handler, Object activities, Object viewInfos, Object matchedViews, Object cache, int i) {
        this.kind = i;
        this.handler = handler;
        this.activities = activities;
        this.viewInfos = viewInfos;
        this.matchedViews = matchedViews;
        this.cache = cache;
    }

    /**
     * kind 3: the slots carry the messaging client, app, installation store, RPC client and
     * metadata that isInstallationIdEnabled and fetchToken read.
     */
    public ServiceProvider2(Context context, AppInstance app, FidStore fidStore, RpcClient rpcClient, MessagingMetadata metadata) {
        this.kind = 3;
        CloudMessagingClient client = CloudMessaging.getClient(context);
        this.handler = client;
        this.activities = app;
        this.viewInfos = fidStore;
        this.matchedViews = rpcClient;
        this.cache = metadata;
    }

    public ServiceProvider2(ProviderBuilder builder) {
        this.kind = 1;
        this.handler = Collections2.unmodifiable((Collection) builder.directTypes);
        this.activities = Collections2.unmodifiable((Collection) builder.providerTypes);
        this.viewInfos = Collections2.unmodifiable((Collection) builder.deferredTypes);
        this.matchedViews = Collections2.unmodifiable((Collection) builder.setTypes);
        this.cache = Collections2.unmodifiable((Collection) builder.setProviderTypes);
    }

    /**
     * Uses handler as the transport target, activities as its name, viewInfos as the payload
     * config, matchedViews as the transformer and cache as the runtime. The event is stamped from
     * both runtime clocks, carries the transformer's byte[] output, takes productId only when
     * product data exists, and is queued under a key with the event's priority.
     */
    public void dispatchTransformed(EventHolder eventHolder, Consumer consumer) {
        TransportRuntime runtime = (TransportRuntime) this.cache;
        final TransportTarget target = (TransportKey) this.handler;
        String transportName = (String) this.activities;
        PayloadTransformer transformer = (PayloadTransformer) this.matchedViews;
        if (transformer != null) {
            final ConfigProvider2 configProvider2 = (ConfigProvider2) this.viewInfos;
            final TransportDispatcher dispatcher = runtime.dispatcher;
            final TransportKey key = target.withPriority(eventHolder.priority);
            final EventBuilder builder = new EventBuilder();
            builder.metadata = new HashMap();
            builder.eventMillis = runtime.eventClock.getTime();
            builder.uptimeMillis = runtime.uptimeClock.getTime();
            builder.transportName = transportName;
            builder.payload = new EncodedPayload(configProvider2, (byte[]) transformer.apply(eventHolder.payload));
            builder.code = null;
            final ProductData productData = eventHolder.productData;
            if (productData != null) {
                builder.productId = productData.productId;
            }
            final EventRecord record = builder.build();
            dispatcher.executor.execute(new DispatchTask(dispatcher, key, consumer, record, 2));
        }
        else {
            Preconditions2.fail("Null transformer");
        }
    }

    /**
     * Off the main thread, the thrown exception is caught and reported, so the caller sees no
     * error and nothing changes. The current matched set is cleared and then replaced by the set
     * removeActivity saved for this activity, if there is one, before all tracked activities are
     * rescanned.
     */
    public void addActivity(final Activity activity) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                ((Set) this.activities).add(activity);
                ((HashSet) this.matchedViews).clear();
                // The int hashCode is boxed to Integer here and in removeActivity, so both use the
                // same key; activities with equal hash codes share one entry.
                final HashSet set = (HashSet) ((HashMap) this.cache).get(activity.hashCode());
                if (set != null) {
                    this.matchedViews = set;
                }
                if (!ErrorReporter.ignoredClasses.contains(this)) {
                    try {
                        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                            this.scanActivityViews();
                        }
                        else {
                            ((Handler) this.handler).post(new DeferredTask(this, 18));
                        }
                    }
                    catch (Throwable t) {
                        ErrorReporter.report(this, t);
                    }
                }
                return;
            }
            throw new com.facebook.o("Can't add activity to CodelessMatcher on non-UI thread");
        }
        catch (Throwable t2) {
            ErrorReporter.report(this, t2);
            return;
        }
    }

    /**
     * Main thread only, like addActivity. The clone is stored before the live set is cleared, so
     * the saved copy keeps its elements. Clearing first would save an empty set, and storing the
     * set itself would let the clear empty the saved one too.
     */
    public void removeActivity(final Activity activity) {
        if (ErrorReporter.ignoredClasses.contains(this)) {
            return;
        }
        try {
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                ((Set) this.activities).remove(activity);
                ((LinkedHashSet) this.viewInfos).clear();
                final HashMap savedViews = (HashMap) this.cache;
                final Integer value = activity.hashCode();
                final Object clone = ((HashSet) this.matchedViews).clone();
                savedViews.put(value, (HashSet) clone);
                ((HashSet) this.matchedViews).clear();
                return;
            }
            throw new com.facebook.o("Can't remove activity from CodelessMatcher on non-UI thread");
        }
        catch (Throwable t) {
            ErrorReporter.report(this, t);
        }
    }
}
