/*
 * Handles three in-ad native actions, chosen by a fixed type code: 0 opens the Play Store
 * inline-install overlay, 1 inserts a calendar event described by JSON, and any other value
 * downloads a picture. canProcess checks a uri against the same type before process acts on it.
 * Each process branch reports exactly one DeeplinkResult through CallbackDispatcher, except the
 * successful download, which hands the callback to an object registered for download-complete
 * broadcasts. Activity launches go through two static helpers that call
 * BrandSafetyUtils.detectAdClick first.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import com.facebook.internal.e;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.iab.mraid.MraidCalendarEvent;
import io.bidmachine.iab.mraid.MraidCalendarEventParser;
import io.bidmachine.iab.mraid.MraidErrorLogger;
import io.bidmachine.iab.utils.IabLogging;
import io.bidmachine.util.CallbackDispatcher;
import io.bidmachine.util.DeeplinkAction;
import io.bidmachine.util.DeeplinkResult;
import io.bidmachine.util.ResultCallback;
import io.bidmachine.util.UriUtils;

import java.util.Date;

import unnamed.Equality;
import unnamed.QueryParameterFilter;

public final class NativeFeatureDeeplinkProcessor implements DeeplinkProcessor {
    /**
     * Selects the branch in both process and canProcess: 0 install, 1 calendar, anything else
     * store picture.
     */
    public final int type;

    public NativeFeatureDeeplinkProcessor() {
        this.type = 0;
    }

    /**
     * Only type is kept; the other two arguments are ignored.
     */
    public NativeFeatureDeeplinkProcessor(com.facebook.appevents.l appEvents, Object data, int type) {
        this.type = type;
    }

    @Override
    public final void process(Context context, Uri uri, ResultCallback callback) {
        DownloadManager downloadManager = null;
        long enqueue;
        MraidCalendarEvent event = null;
        Uri pictureUri;
        int i = this.type;
        // Default outcome; each branch overwrites or dispatches it.
        DeeplinkResult result = DeeplinkResult.FAILED;
        switch (i) {
            case 0:
                // Inline install through the Play Store overlay
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https");
                builder.authority("play.google.com");
                builder.path("/d");
                UriUtils.appendQueryParameters(builder, uri, QueryParameterFilter.INSTANCE);
                Uri build = builder.build();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", build);
                    intent.setPackage("com.android.vending");
                    intent.putExtra("overlay", true);
                    intent.putExtra("callerId", context.getPackageName());
                    // If no activity can handle the intent, result stays FAILED but is still
                    // dispatched below.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        // An Activity context uses startActivityForResult with request code 0; any
                        // other context uses startActivity.
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            startActivityForResultWithBrandSafety(activity, intent, 0);
                        } else {
                            startActivityWithBrandSafety(context, intent);
                        }
                        result = new DeeplinkResult(true, DeeplinkAction.InlineInstall);
                    }
                } catch (Throwable unused) {
                }
                CallbackDispatcher.dispatch(result, callback);
                return;
            case 1:
                try {
                    // eventJson is URL-decoded before parsing, and parse errors are logged and
                    // leave event null.
                    String queryParameter = uri.getQueryParameter("eventJson");
                    event = MraidCalendarEventParser.parse(Uri.decode(queryParameter));
                } catch (Exception exception) {
                    MraidErrorLogger.log("MraidNativeFeatureUrlParser", exception);
                }
                if (event == null) {
                    Object[] objArr = new Object[0];
                    IabLogging.logger.log(4, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)", objArr);
                    CallbackDispatcher.dispatch(result, callback);
                    return;
                }
                // Title and start time always go into the insert intent; the optional fields below
                // are added only when present.
                Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("title", event.title).putExtra("beginTime", event.start.getTime());
                Date date = event.end;
                if (date != null) {
                    intent.putExtra("endTime", date.getTime());
                }
                String str = event.description;
                if (str != null) {
                    intent.putExtra("description", str);
                }
                String str2 = event.location;
                if (str2 != null) {
                    intent.putExtra("eventLocation", str2);
                }
                String str3 = event.status;
                if (str3 != null) {
                    // Maps status text to a number: "confirmed" gives 1, "cancelled" gives 2, and
                    // any other text such as "tentative" gives 0.
                    intent.putExtra("eventStatus", str3.equals("confirmed") ? 1 : str3.equals("cancelled") ? 2 : 0);
                }
                String str4 = event.transparency;
                if (str4 != null) {
                    // transparent -> 1, opaque -> 0, anything else -> 2
                    intent.putExtra("availability", !str4.equals("transparent") ? !str4.equals("opaque") ? 2 : 0 : 1);
                }
                String str5 = event.recurrence;
                if (str5 != null) {
                    intent.putExtra("rrule", str5);
                }
                // Wrapped in a chooser with an empty title and a flag set, because it is launched
                // from the application context.
                Intent chooserIntent = Intent.createChooser(intent, "").setFlags(268435456);
                try {
                    Context applicationContext = context.getApplicationContext();
                    startActivityWithBrandSafety(applicationContext, chooserIntent);
                    // SUCCEEDED means the chooser started, not that the event was saved.
                    CallbackDispatcher.dispatch(DeeplinkResult.SUCCEEDED, callback);
                } catch (Exception exception) {
                    io.bidmachine.media3.common.audio.c.c(exception);
                    CallbackDispatcher.dispatch(result, callback);
                }
                return;
            default:
                try {
                    // The picture address comes from the url query parameter, URL-decoded.
                    String queryParameter2 = uri.getQueryParameter("url");
                    pictureUri = Uri.parse(Uri.decode(queryParameter2));
                } catch (Exception exception) {
                    MraidErrorLogger.log("MraidNativeFeatureUrlParser", exception);
                    pictureUri = null;
                }
                if (pictureUri == null) {
                    Object[] objArr2 = new Object[0];
                    IabLogging.logger.log(4, "MraidStorePictureDeeplinkProcessor", "processUrl (storePictureUri is null)", objArr2);
                    CallbackDispatcher.dispatch(result, callback);
                    return;
                }
                Context applicationContext3 = context.getApplicationContext();
                Context applicationContext4 = applicationContext3.getApplicationContext();
                try {
                    try {
                        // A lookup failure or a non-DownloadManager service leaves downloadManager
                        // null, which leads to -1.
                        Object systemService = applicationContext4.getSystemService("download");
                        downloadManager = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
                    } catch (Throwable unused2) {
                    }
                    if (downloadManager != null) {
                        // Each enqueue starts one system download of pictureUri.
                        DownloadManager.Request request = new DownloadManager.Request(pictureUri).setNotificationVisibility(1);
                        enqueue = downloadManager.enqueue(request);
                    } else {
                        enqueue = -1;
                    }
                } catch (Exception exception) {
                    io.bidmachine.media3.common.audio.c.c(exception);
                    enqueue = -1;
                }
                // -1 marks any failure to enqueue and reports FAILED right away.
                if (enqueue == -1) {
                    CallbackDispatcher.dispatch(result, callback);
                    return;
                }
                // Report the result once the download has completed
                e receiver = new e(callback, 5);
                IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
                // On API 33 and later, registration goes through androidx.core.app.b.d instead of
                // registerReceiver.
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.core.app.b.d(applicationContext4, receiver, intentFilter);
                    return;
                } else {
                    applicationContext4.registerReceiver(receiver, intentFilter);
                    return;
                }
        }
    }

    @Override
    public final boolean canProcess(Uri uri) {
        switch (this.type) {
            case 0:
                try {
                    String scheme = uri.getScheme();
                    if (scheme != null && scheme.hashCode() == -1081306052 && scheme.equals("market")) {
                        if (!Equality.areEqual(uri.getHost(), "details") || !uri.getQueryParameterNames().contains("id")) {
                            return false;
                        }
                    } else {
                        if (!Equality.areEqual(uri.getHost(), "play.google.com") || !uri.getQueryParameterNames().contains("id")) {
                            return false;
                        }
                        if (!Equality.areEqual(uri.getPath(), "/d") && !Equality.areEqual(uri.getPath(), "/store/apps/details")) {
                            return false;
                        }
                    }
                    return true;
                } catch (Throwable unused) {
                    return false;
                }
            case 1:
                // Exact, case-sensitive scheme match; the picture check below works the same way
                // with "storePicture".
                return "calendar".equals(uri.getScheme());
            default:
                return "storePicture".equals(uri.getScheme());
        }
    }

    /**
     * A null intent returns without starting anything; otherwise the click is reported to
     * BrandSafetyUtils before launch.
     */
    public static void startActivityForResultWithBrandSafety(Activity activity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        activity.startActivityForResult(intent, i);
    }

    /**
     * Same as the helper above, but uses startActivity, so the context decides the task flags the
     * intent needs.
     */
    public static void startActivityWithBrandSafety(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
