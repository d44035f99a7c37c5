/*
 * Acts as one adapter class behind many unrelated callback, provider and cache interfaces. The
 * final type code chosen at construction says which role an instance plays, and delegate holds the
 * object that role works on. Each interface method casts delegate to the class it expects, so
 * calling a method that does not match how the instance was built throws ClassCastException. Most
 * callbacks forward to the delegate or build a short-lived helper around it. A few change shared
 * state: the per-lifecycle manager map, the pooled-item deque and the billing flags.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import coil.memory.MemoryCache;

import com.adjust.sdk.AdjustAttribution;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.applovin.mediation.ads.MaxAdView;
import com.ixtafen.lib.log.IxtafenLog;
import com.ixtafen.sdkx.Ad;
import com.ixtafen.sdkx.AdListener;
import com.ixtafen.sdkx.EventEndPoint;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.renlarix.videoplayer.VideoPlayer;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class MultiTaskHolder implements DTBAdCallback, ViewFactory, AssetFetcherSource, BundleConsumer,
        MemoryCacheStore, ConfigProvider, InstanceProvider, PropertyDelegate,
        AdListener, InstallReferrerStateListener, UriToUrlConverter, AcquInitCallBack,
        BillingClientStateListener, ProviderSource, OnSuccessListener {
   public static volatile MultiTaskHolder instance;
   /**
    * Fixed at construction. provide, get, build and toString branch on it; the other methods
    * ignore it and rely only on what delegate holds.
    */
   public final int type;
   // Holds a different object depending on type.
   public Object delegate;

   /**
    * Leaves delegate null. The ad-listener forwards tolerate that, and getPreferences fills it on
    * first use.
    */
   public MultiTaskHolder(int type, boolean flag) {
      this.type = type;
   }

   public MultiTaskHolder(Object delegate, int type) {
      this.type = type;
      this.delegate = delegate;
   }

   /**
    * Type 4 starts with an empty Bundle. Every other type gets an empty ArrayDeque, which
    * release() uses as the free list for pooled items.
    */
   public MultiTaskHolder(int type) {
      this.type = type;
      switch (type) {
         case 4:
            this.delegate = new Bundle();
            break;
         default:
            this.delegate = new ArrayDeque(0);
      }
   }

   /**
    * Double-checked locking on the volatile field publishes only one holder even when threads race
    * here. A failure while opening the preferences is swallowed, so the singleton may hold a null
    * delegate until getPreferences fills it.
    */
   public static MultiTaskHolder getInstance(Context context) {
      if (instance == null) {
         synchronized (MultiTaskHolder.class) {
            if (instance == null) {
               MultiTaskHolder holder = new MultiTaskHolder(0, false);
               holder.delegate = null;
               try {
                  holder.delegate = context.getApplicationContext().getSharedPreferences("com.tiktok.sdk.ids", 0);
               } catch (Throwable ignored) {
               }

               instance = holder;
            }
         }
      }

      return instance;
   }

   /**
    * Creates the type 10 holder whose HashMap maps each Lifecycle to its manager in
    * getRequestManager.
    */
   public MultiTaskHolder(final DefaultScope defaultScope) {
      this.type = 10;
      this.delegate = new HashMap();
   }

   @Override
   public final Object provide() {
      switch (this.type) {
         // Type 22 builds a new reader chain on every call, so callers never share the returned
         // source. All other types return the Context of a ContextHolder delegate.
         case 22:
            SourceSettings settings = (SourceSettings)this.delegate;
            SettingsReader reader = new SettingsReader(settings);
            ReaderAdapter adapter = new ReaderAdapter(reader);
            return new AdaptedSource(adapter);
         default:
            return ((ContextHolder)this.delegate).context;
      }
   }

   @Override
   public final void trimMemory(int level) {
   }

   @Override
   public final Fetcher createUriFetcher(Uri uri) {
      return new UriStreamFetcher((ContentResolver)this.delegate, uri, 0);
   }

   public final LifecycleRequestManager getRequestManager(Context context, com.bumptech.glide.a glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean started) {
      ThreadAssertions.check();
      ThreadAssertions.check();
      HashMap managers = (HashMap)this.delegate;
      // Managers are cached per Lifecycle, so only the first call for a lifecycle creates one.
      // Later calls get the same instance.
      LifecycleRequestManager manager = (LifecycleRequestManager)managers.get(lifecycle);
      if (manager == null) {
         LifecycleWrapper wrapper = new LifecycleWrapper(lifecycle);
         FailureHandler failureHandler = new FailureHandler();
         manager = new LifecycleRequestManager(glide, wrapper, failureHandler, context);
         managers.put(lifecycle, manager);
         // The remover is built from this holder and the lifecycle, and is added only after the
         // map entry exists.
         wrapper.addListener(new LifecycleRemover(this, lifecycle));
         // onStart runs only for a newly created manager. An existing one is returned as it is,
         // even when started is true.
         if (started) {
            manager.onStart();
         }
      }

      return manager;
   }

   public final SharedPreferences getPreferences() {
      // Fills a null delegate from the context Analytics supplies. If there is no context or the
      // lookup throws, the delegate stays null and the next call tries again, so callers must
      // handle a null return.
      if ((SharedPreferences)this.delegate == null) {
         try {
            Context context = Analytics.getContext();
            if (context != null) {
               this.delegate = context.getSharedPreferences("com.tiktok.sdk.ids", 0);
            }
         } catch (Throwable ignored) {
         }
      }

      return (SharedPreferences)this.delegate;
   }

   @Override
   public final Object get() {
      Object result;
      switch (this.type) {
         case 7:
            // Type 7 returns the package name of the Context from the ConfigProvider delegate. A
            // null name is reported to ProvidesChecks.fail before null is returned.
            String packageName = ((Context)((ConfigProvider)this.delegate).get()).getPackageName();
            if (packageName == null) {
               ProvidesChecks.fail("Cannot return null from a non-@Nullable @Provides method");
               result = null;
            } else {
               result = packageName;
            }

            return result;
         case 8:
            // Type 8 builds the result from the container held by the TypedHolder delegate.
            ComponentContainer container = (ComponentContainer)((TypedHolder)this.delegate).value;
            ComponentFactory factory = ComponentFactory.INSTANCE;
            result = ComponentFactory.create(container);
            break;
         default:
            // Other types wrap the inner provider's value in a new ValueWrapper on every call.
            ProviderValue providerValue = (ProviderValue)((InstanceProvider)this.delegate).get();
            result = new ValueWrapper(providerValue);
      }

      return result;
   }

   public MultiTaskHolder(Context context) {
      this.type = 9;
      ContextHolder holder = new ContextHolder(context);
      this.delegate = holder;
   }

   @Override
   public final void setEntry(MemoryCache.Key key, Bitmap bitmap, Map extras) {
      BitmapCache cache = (BitmapCache)this.delegate;
      // The bitmap is stored together with the size that ConfigUtils.getBitmapSize measures for
      // it.
      int size = ConfigUtils.getBitmapSize(bitmap);
      cache.put(key, bitmap, extras, size);
   }

   @Override
   public final Object getValue(Object thisRef, KProperty property) {
      // getClass() throws NullPointerException on a null property before the value is read. The ad
      // callbacks below use the same check on their arguments.
      property.getClass();
      VideoPlayer player = (VideoPlayer)this.delegate;
      // A null player means setValue has not yet stored one, so StateErrors.raise is given the
      // property name. null is returned only if that call returns.
      if (player != null) {
         return player;
      }
      StateErrors.raise("Property ", property.getName(), " should be initialized before get.");
      return null;
   }

   @Override
   public final void consume(Bundle bundle) {
      // Sends the bundle through the AnalyticsConnector delegate with fixed origin and event-name
      // strings.
      String name = "_ae";
      String origin = "clx";
      ((AnalyticsConnector)this.delegate).logEvent(origin, name, bundle);
   }

   @Override
   public final ModelLoader build(ModelLoaderRegistry registry) {
      // Type 2 needs an AssetManager delegate and yields an AssetLoader; any other type yields a
      // UriLoader. Both receive this holder as their fetcher source.
      return this.type != 2 ? new UriLoader(this) : new AssetLoader((AssetManager)this.delegate, this);
   }

   @Override
   public final CachedValue getEntry(MemoryCache.Key key) {
      // Returns null for every key, so lookups through this store always miss.
      return null;
   }

   public final void trackRateClick(int flags) {
      // A new tracker wraps the Function1 delegate on each call.
      new RateClickTracker((Function1)this.delegate).trackRateClick(flags);
   }

   @Override
   public final Fetcher createAssetFetcher(AssetManager assetManager, String path) {
      // Does not use delegate; the fetcher is built only from the given manager and path.
      return new AssetFetcher(assetManager, path, 1);
   }

   public final synchronized void release(PooledItem item) {
      // Clearing both fields keeps an idle pooled item from holding its old objects. The method is
      // synchronized because all callers share the deque.
      item.first = null;
      item.second = null;
      ((ArrayDeque)this.delegate).offer(item);
   }

   @Override
   public final void onAdClicked(Ad ad) {
      ad.getClass();
      // Forwards only when a listener is set, so a null delegate turns every ad event here and
      // below into a no-op.
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdClicked(ad);
      }

   }

   @Override
   public final void onAdClosed(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdClosed(ad);
      }

   }

   @Override
   public final void onAdFailedToLoad(Ad ad, Exception error) {
      ad.getClass();
      error.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdFailedToLoad(ad, error);
      }

   }

   @Override
   public final void onAdFailedToShow(Ad ad, Exception error) {
      ad.getClass();
      error.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdFailedToShow(ad, error);
      }

   }

   @Override
   public final void onAdLoaded(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdLoaded(ad);
      }

   }

   @Override
   public final void onAdRequest(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdRequest(ad);
      }

   }

   @Override
   public final void onAdRevenue(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdRevenue(ad);
      }

   }

   @Override
   public final void onAdRewarded(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdRewarded(ad);
      }

   }

   @Override
   public final void onAdShown(Ad ad) {
      ad.getClass();
      AdListener listener = (AdListener)this.delegate;
      if (listener != null) {
         listener.onAdShown(ad);
      }

   }

   @Override
   public final void onBillingServiceDisconnected() {
      PurchaseProcessor processor = (PurchaseProcessor)this.delegate;
      // Both flags are cleared, so after a disconnect the processor reads as neither connecting
      // nor ready.
      processor.isConnecting.set(false);
      processor.isReady.set(false);
   }

   @Override
   public final void onBillingSetupFinished(BillingResult result) {
      boolean ready = false;
      PurchaseProcessor processor = (PurchaseProcessor)this.delegate;
      processor.isConnecting.set(false);
      // Response code 0 is the billing library's OK code. Any other code leaves isReady false
      // while still ending the connecting state.
      if (result.getResponseCode() == 0) {
         ready = true;
      }

      processor.isReady.set(ready);
   }

   @Override
   public final void onFailure(AdError error) {
      error.getClass();
      MaxAdView view = (MaxAdView)((ApplovinMaxBannerAd)this.delegate).loadedView.get();
      // If the banner's view is gone, the error is dropped and no reload happens.
      if (view != null) {
         String key = "amazon_ad_error";

         // The error is set on the view before loadAd is called. Any Throwable from either call is
         // printed and logged with the "safeRun err:" prefix instead of propagating; onSuccess
         // below does the same with the response.
         try {
            view.setLocalExtraParameter(key, error);
            view.loadAd();
         } catch (Throwable t) {
            t.printStackTrace();
            StringBuilder message = new StringBuilder("safeRun err:");
            message.append(t.getMessage());
            SdkCore.logInfo(message.toString());
         }
      }

   }

   @Override
   public final void onInitFailed(String reason) {
      // Each callback builds a new YfAgentInitCallback around the ContextWrapper delegate.
      new YfAgentInitCallback((ContextWrapper)this.delegate).onInitFailed(reason);
   }

   @Override
   public final void onInitSuccess() {
      new YfAgentInitCallback((ContextWrapper)this.delegate).onInitSuccess();
   }

   @Override
   public final void onInstallReferrerServiceDisconnected() {
   }

   @Override
   public final void onInstallReferrerSetupFinished(int responseCode) {
      try {
         MainHandler mainHandler = MainHandler.INSTANCE;
         // The response code goes into an IndexedRunnable with index 3, which is posted to the
         // main handler. If that handler is null the result is dropped, and any Throwable here is
         // swallowed.
         IndexedRunnable runnable = new IndexedRunnable(this, responseCode, 3);
         mainHandler.getClass();
         Handler handler = mainHandler.handler;
         if (handler != null) {
            handler.post(runnable);
         }
      } catch (Throwable ignored) {
      }
   }

   @Override
   public final void onSuccess(Object result) {
      PackStorage storage = (PackStorage)this.delegate;
      List names = (List)result;
      int version = storage.versionSource.getVersion();
      ArrayList files = storage.listFiles();

      for (Object item : files) {
         File file = (File)item;
         // A file is deleted only if it is missing from the result names and its version differs
         // from the current one. With version 5, an unlisted file at version 4 is deleted, an
         // unlisted file at 5 is kept, and a listed file at 4 is kept.
         if (!names.contains(file.getName()) && PackStorage.readVersion(file) != version) {
            PackStorage.delete(file);
         }
      }
   }

   @Override
   public final void onSuccess(DTBAdResponse response) {
      response.getClass();
      MaxAdView view = (MaxAdView)((ApplovinMaxBannerAd)this.delegate).loadedView.get();
      if (view != null) {
         String key = "amazon_ad_response";

         try {
            view.setLocalExtraParameter(key, response);
            view.loadAd();
         } catch (Throwable t) {
            t.printStackTrace();
            StringBuilder message = new StringBuilder("safeRun err:");
            message.append(t.getMessage());
            SdkCore.logInfo(message.toString());
         }
      }

   }

   @Override
   public final void setValue(Object thisRef, KProperty property, Object value) {
      property.getClass();
      // Accepts null, which puts the property back into the uninitialized state that getValue
      // rejects.
      this.delegate = (VideoPlayer)value;
   }

   @Override
   public final String toString() {
      switch (this.type) {
         // Only type 12 shows the property state, passing the prefix, the value text and ')' to
         // StringHasher.build. Other types use Object.toString.
         case 12:
            StringBuilder builder = new StringBuilder("NotNullProperty(");
            String valueText;
            if ((VideoPlayer)this.delegate == null) {
               valueText = "value not initialized yet";
            } else {
               valueText = "value=" + (VideoPlayer)this.delegate;
            }

            return StringHasher.build(builder, valueText, ')');
         default:
            return super.toString();
      }
   }
}
