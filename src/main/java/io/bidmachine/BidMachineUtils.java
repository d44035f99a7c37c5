/*
 * Static helpers that several parts of the SDK call. They build, send and read Graph request
 * batches over HttpURLConnection, and turn loose Java values and protobuf configuration messages
 * into protobuf Struct and Value trees or into viewability, monitor, filter and reader models.
 * They also fill privacy regulation fields, answer MRAID storage calls, capture view screenshots
 * and hold a few media and UI helpers. A Graph call runs through executeBatch, toHttpConnection,
 * createConnection and serializeToConnection, then serializeRequests with serializeAttachments,
 * serializeGraphObject and addParameter for the body. executeConnection then reads the responses,
 * and run hands them to the callbacks. The only shared mutable state is the lazily created
 * taskManager and the static fullscreenAd slot.
 */
package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.explorestack.protobuf.BoolValue;
import com.explorestack.protobuf.ListValue;
import com.explorestack.protobuf.ProtocolStringList;
import com.explorestack.protobuf.StringValue;
import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequest$ParcelableResourceWithMimeType;
import com.facebook.GraphRequestBatch;
import com.facebook.HttpMethod;
import com.facebook.appevents.OperationalData;
import com.facebook.appevents.OperationalDataEnum;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.analytics.Filter;
import io.bidmachine.analytics.MonitorConfig;
import io.bidmachine.analytics.ReaderConfig;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.sdk.GeometryMetric;
import io.bidmachine.protobuf.sdk.LifecycleMetric;
import io.bidmachine.protobuf.sdk.MaskedSignals;
import io.bidmachine.protobuf.sdk.Measurement;
import io.bidmachine.protobuf.sdk.MetricRequirement;
import io.bidmachine.protobuf.sdk.Monitor;
import io.bidmachine.protobuf.sdk.OverlapMetric;
import io.bidmachine.protobuf.sdk.Reader;
import io.bidmachine.protobuf.sdk.Regs;
import io.bidmachine.protobuf.sdk.RestrictionKind;
import io.bidmachine.protobuf.sdk.RestrictionMode;
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration;
import io.bidmachine.protobuf.sdk.ViewabilityRule;
import io.bidmachine.protobuf.sdk.VisibilityMetric;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Checks;
import unnamed.CollectionSizes;
import unnamed.CoreUtils;
import unnamed.Durations;
import unnamed.ErrorRaiser;
import unnamed.FrozenMaps;
import unnamed.ListOps;
import unnamed.MeasurementSpec;
import unnamed.NoItems;
import unnamed.ParameterErrors;
import unnamed.StringBuilders;
import unnamed.TextCharsets;
import unnamed.TextMatch;
import unnamed.TextSearch;
import unnamed.TimeDuration;
import unnamed.TimeUnitKind;
import unnamed.ValuePair;
import unnamed.mr2;

/**
 * Holds only static members. Being abstract, it cannot be instantiated directly.
 */
public abstract class BidMachineUtils {

    /**
     * Stays null until the first getTaskManager call. It is volatile so that the double-checked
     * locking there hands other threads a fully constructed manager.
     */
    public static volatile io.bidmachine.utils.task.TaskManager taskManager;

    public static io.bidmachine.rendering.ad.fullscreen.FullScreenAd fullscreenAd;

    /**
     * Strings come back unchanged, and Booleans and Numbers use toString, so 3 gives "3" and true
     * gives "true". A Date is formatted as seconds-precision local time with a numeric zone offset
     * such as +0000. The formatter is created per call and fixed to Locale.US, so digits never
     * change with the device locale.
     */
    public static String parameterValueToString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        if (!(value instanceof Boolean) && !(value instanceof Number)) {
            if (value instanceof Date) {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format((Date) value);
            }
            // Anything else, null included (every instanceof test fails for null), reaches
            // ParameterErrors.raise. The null return only matters if raise comes back without
            // throwing.
            ParameterErrors.raise("Unsupported parameter type.");
            return null;
        }
        return value.toString();
    }

    /**
     * Writes each field of a request's graph object through addParameter. The only path-dependent
     * rule is whether an "image" field is flattened into sub-keys. For that, the path must be a
     * "me/" or "/me/" path with a colon after index 3 that comes before any '?'.
     */
    public static void serializeGraphObject(JSONObject graphObject, String path, com.facebook.w serializer)
            throws IOException {
        // When GraphRequest.k matches the path, its first group is used for the "me/" test;
        // otherwise the whole path is used.
        Matcher matcher = GraphRequest.k.matcher(path);
        String relativePath;
        if (matcher.matches()) {
            relativePath = matcher.group(1);
        } else {
            relativePath = path;
        }
        boolean isMePath;
        if (TextMatch.startsWith(relativePath, "me/", false) || TextMatch.startsWith(relativePath, "/me/", false)) {
            // The colon and '?' positions are searched in the full path, not the stripped one.
            // Example: "me/objects:type?x=1" has its colon at 10 and its '?' at 15, so isMePath is
            // true. "me/feed?a=b:c" has its colon after the '?', so it is false.
            int colonIndex = TextSearch.indexOf(path, ":", 0, false, 6);
            int queryIndex = TextSearch.indexOf(path, "?", 0, false, 6);
            isMePath = colonIndex > 3 && (queryIndex == -1 || colonIndex < queryIndex);
        } else {
            isMePath = false;
        }
        Iterator<String> keys = graphObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = graphObject.opt(key);
            // Only a key equal to "image" (subject to the flag TextMatch.equalsText takes) on such
            // a path is passed by value. Every other key keeps the id/url reduction in
            // addParameter.
            boolean passByValue = isMePath && TextMatch.equalsText(key, "image", true);
            addParameter(key, value, serializer, passByValue);
        }
    }

    /**
     * Recursively flattens one value into key/string pairs for the serializer. Nested keys use
     * bracket notation, and the passByValue flag is carried down unchanged through every level.
     * value must be non-null because getClass is called first. A JSONObject.NULL member matches no
     * branch and is dropped.
     */
    public static void addParameter(String key, Object value, com.facebook.w serializer, boolean passByValue)
            throws IOException {
        Class<?> valueClass = value.getClass();
        if (JSONObject.class.isAssignableFrom(valueClass)) {
            JSONObject jsonObject = (JSONObject) value;
            // Example: key "image" with {"url":"u","user_generated":true} yields "image[url]"="u"
            // and "image[user_generated]"="true". Deeper objects nest further, as in
            // "image[a][b]".
            if (passByValue) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String propertyKey = keys.next();
                    String nestedKey = String.format("%s[%s]", key, propertyKey);
                    addParameter(nestedKey, jsonObject.opt(propertyKey), serializer, passByValue);
                }
            } else {
                // Without passByValue an object stands for a reference. "id" beats "url", which
                // beats "fbsdk:create_object", and that last case sends the whole object as JSON
                // text. An object with none of these keys writes nothing.
                if (jsonObject.has("id")) {
                    addParameter(key, jsonObject.optString("id"), serializer, passByValue);
                    return;
                }
                if (jsonObject.has("url")) {
                    addParameter(key, jsonObject.optString("url"), serializer, passByValue);
                    return;
                }
                if (jsonObject.has("fbsdk:create_object")) {
                    addParameter(key, jsonObject.toString(), serializer, passByValue);
                    return;
                }
            }
        } else if (JSONArray.class.isAssignableFrom(valueClass)) {
            JSONArray jsonArray = (JSONArray) value;
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // Locale.ROOT keeps the index in ASCII digits, so an array under "tags" becomes
                // "tags[0]", "tags[1]" and so on. Each element goes through the same rules.
                String indexedKey = String.format(Locale.ROOT, "%s[%d]", key, i);
                addParameter(indexedKey, jsonArray.opt(i), serializer, passByValue);
            }
        } else if (String.class.isAssignableFrom(valueClass) || Number.class.isAssignableFrom(valueClass)
                || Boolean.class.isAssignableFrom(valueClass)) {
            serializer.b(key, value.toString());
        } else if (Date.class.isAssignableFrom(valueClass)) {
            Date date = (Date) value;
            // Dates use the same pattern and locale as parameterValueToString, so a date looks the
            // same whether it arrives as a request parameter or inside a graph object.
            serializer.b(key, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date));
        } else {
            // unsupported value types are skipped
            String boundary = GraphRequest.j;
            FacebookSdk sdk = FacebookSdk.a;
        }
    }

    /**
     * Writes the request body. A batch of one is sent as a plain request. Its primitive parameters
     * are written first, then its attachments, then its graph object fields, checked against the
     * real URL path. A larger batch becomes a "batch_app_id" field and a "batch" JSON array with
     * one entry per request, followed by every attachment. useGzip only picks how the serializer
     * is set up.
     */
    public static void serializeRequests(GraphRequestBatch batch, com.facebook.internal.e0 logger, int requestCount,
            URL url, FilterOutputStream outputStream, boolean useGzip) throws IOException, JSONException {
        com.facebook.x serializer = new com.facebook.x(outputStream, logger, useGzip);
        if (requestCount == 1) {
            GraphRequest request = (GraphRequest) batch.c.get(0);
            // Attachments are gathered before any field is written so that they can be emitted
            // after all plain parameters.
            HashMap<String, com.facebook.u> attachments = new HashMap<>();
            for (String key : request.d.keySet()) {
                Object value = request.d.get(key);
                if (isAttachmentValue(value)) {
                    attachments.put(key, new com.facebook.u(request, value));
                }
            }
            synchronized (FacebookSdk.b) {}
            BaseBundle parameters = request.d;
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                // Only String, Boolean, Number and Date parameters go here. Attachment types were
                // set aside above, and any other type is skipped.
                if (isPrimitiveParameter(value)) {
                    serializer.g(key, value, request);
                }
            }
            synchronized (FacebookSdk.b) {}
            serializeAttachments(attachments, serializer);
            JSONObject graphObject = request.c;
            if (graphObject != null) {
                serializeGraphObject(graphObject, url.getPath(), serializer);
            }
            return;
        }
        // batch app id: from the first request with an access token, else from the SDK settings
        Iterator iterator = batch.iterator();
        String batchAppId;
        while (true) {
            if (!iterator.hasNext()) {
                batchAppId = FacebookSdk.b();
                break;
            }
            AccessToken token = ((GraphRequest) iterator.next()).a;
            if (token != null) {
                batchAppId = token.i;
                break;
            }
        }
        // With no app id from any token or from the SDK settings, the batch cannot be built and
        // ErrorRaiser.raise runs at the end.
        if (batchAppId.length() != 0) {
            serializer.b("batch_app_id", batchAppId);
            HashMap<String, com.facebook.u> attachments = new HashMap<>();
            JSONArray batchArray = new JSONArray();
            Iterator requests = batch.iterator();
            while (requests.hasNext()) {
                GraphRequest request = (GraphRequest) requests.next();
                String boundary = GraphRequest.j;
                JSONObject batchEntry = new JSONObject();
                String urlBase = request.h(String.format("https://graph.%s", FacebookSdk.e()));
                request.a();
                Uri uri = Uri.parse(request.b(urlBase, true));
                // relative_url is the path and query of the URI built from request.b(urlBase,
                // true). Each batch entry is addressed relative to the shared host that
                // toHttpConnection uses for batches.
                String relativeUrl = String.format("%s?%s", uri.getPath(), uri.getQuery());
                batchEntry.put("relative_url", relativeUrl);
                batchEntry.put("method", request.h);
                AccessToken token = request.a;
                if (token != null) {
                    // Runs the token string through com.facebook.internal.e0.a.r. Nothing here
                    // puts the token into the batch entry.
                    com.facebook.internal.e0.a.r(token.f);
                }
                ArrayList<String> attachmentNames = new ArrayList<>();
                for (String key : request.d.keySet()) {
                    Object value = request.d.get(key);
                    if (isAttachmentValue(value)) {
                        // The counter is the shared map's size, so names run file0, file1, ...
                        // across the whole batch rather than per request. Example: a first request
                        // with two attachments lists "file0,file1", and the next request with one
                        // lists "file2". The names must line up with the keys later written by
                        // serializeAttachments.
                        String attachmentName = String.format(Locale.ROOT, "%s%d", "file", attachments.size());
                        attachmentNames.add(attachmentName);
                        attachments.put(attachmentName, new com.facebook.u(request, value));
                    }
                }
                if (!attachmentNames.isEmpty()) {
                    batchEntry.put("attached_files", TextUtils.join(",", attachmentNames));
                }
                JSONObject graphObject = request.c;
                if (graphObject != null) {
                    ArrayList<String> keysAndValues = new ArrayList<>();
                    // The graph object goes through the same addParameter rules, but into
                    // keysAndValues instead of the stream. Those strings are joined with '&' to
                    // form the entry's body.
                    serializeGraphObject(graphObject, relativeUrl, new com.facebook.y(keysAndValues));
                    batchEntry.put("body", TextUtils.join("&", keysAndValues));
                }
                batchArray.put(batchEntry);
            }
            // The batch array is written as one string field, and the collected attachments are
            // written after it under their fileN names.
            serializer.b("batch", batchArray.toString());
            synchronized (FacebookSdk.b) {}
            serializeAttachments(attachments, serializer);
            return;
        }
        ErrorRaiser.raise("App ID was not specified at the request or Settings.");
    }

    /**
     * Puts number under key as a protobuf number Value. The conversion to double follows
     * numberValueBuilder.
     */
    public static final void putNumberField(Struct.Builder builder, String key, Number number) {
        Value value = numberValueBuilder(number).build();
        builder.putFields(key, value);
    }

    /**
     * Merges TTML style references. With no inline style, a single id returns the mapped style
     * object itself, and it is null if the id is absent from styles. Several ids create a fresh
     * TtmlStyle and pass each referenced style to its a() in array order. With an inline style,
     * every referenced style is passed to the inline style's a() and that same object is returned.
     * Null or empty ids leave the inline style, possibly null, as the result.
     */
    public static io.bidmachine.media3.extractor.text.ttml.TtmlStyle resolveTtmlStyle(
            io.bidmachine.media3.extractor.text.ttml.TtmlStyle style, String[] styleIds, Map styles) {
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (io.bidmachine.media3.extractor.text.ttml.TtmlStyle) styles.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                io.bidmachine.media3.extractor.text.ttml.TtmlStyle chained =
                        new io.bidmachine.media3.extractor.text.ttml.TtmlStyle();
                for (String styleId : styleIds) {
                    chained.a((io.bidmachine.media3.extractor.text.ttml.TtmlStyle) styles.get(styleId));
                }
                return chained;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.a((io.bidmachine.media3.extractor.text.ttml.TtmlStyle) styles.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String styleId : styleIds) {
                    style.a((io.bidmachine.media3.extractor.text.ttml.TtmlStyle) styles.get(styleId));
                }
            }
        }
        return style;
    }

    /**
     * Pairs each request that has a callback in field g with the response at the same index, so
     * responses must be index-aligned with batch.c and at least as long. Requests without a
     * callback are skipped. If batch.b holds a Handler the pairs are posted to it; otherwise they
     * run at once on the calling thread.
     */
    public static void run(GraphRequestBatch batch, ArrayList responses) {
        ArrayList requests = batch.c;
        int size = requests.size();
        ArrayList<Pair> callbacks = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GraphRequest request = (GraphRequest) requests.get(i);
            if (request.g != null) {
                callbacks.add(new Pair(request.g, responses.get(i)));
            }
        }
        // When no request has a callback, nothing is posted or run.
        if (callbacks.size() > 0) {
            mr2 callbackRunnable = new mr2(15, callbacks, batch);
            Handler handler = batch.b;
            if (handler != null) {
                handler.post(callbackRunnable);
                return;
            }
            callbackRunnable.run();
        }
    }

    /**
     * Writes every collected attachment under its map key together with the request it came from.
     * The map is a HashMap, so the parts are written in no particular order; batch entries refer
     * to them by name, not by position.
     */
    public static void serializeAttachments(HashMap<String, com.facebook.u> attachments, com.facebook.x serializer)
            throws IOException {
        for (Map.Entry<String, com.facebook.u> entry : attachments.entrySet()) {
            String boundary = GraphRequest.j;
            com.facebook.u attachment = entry.getValue();
            if (isAttachmentValue(attachment.b)) {
                serializer.g(entry.getKey(), attachment.b, attachment.a);
            }
        }
    }

    /**
     * Configures the connection and writes its body. The body is sent as gzipped form-urlencoded
     * data unless any request in the batch carries an attachment, in which case it is multipart
     * using the boundary in GraphRequest.j. A single request keeps its own method, defaulting to
     * POST when it has none, and a multi-request batch is always POST. A body is written only when
     * the chosen method is POST.
     */
    public static void serializeToConnection(GraphRequestBatch batch, HttpURLConnection connection)
            throws IOException, JSONException {
        HttpMethod defaultMethod = HttpMethod.POST;
        com.facebook.internal.e0 logger = new com.facebook.internal.e0();
        com.facebook.internal.n0.H("Request", "tag");
        "FacebookSDK.".concat("Request");
        int requestCount = batch.c.size();
        // form-urlencoded (gzipped) unless some request carries an attachment
        boolean isFormUrlEncoded = true;
        // The labelled break stops at the first attachment found, since one attachment anywhere
        // switches the whole batch to multipart.
        outer:
        for (Object item : batch) {
            GraphRequest request = (GraphRequest) item;
            for (String key : request.d.keySet()) {
                if (isAttachmentValue(request.d.get(key))) {
                    isFormUrlEncoded = false;
                    break outer;
                }
            }
        }
        HttpMethod method;
        if (requestCount == 1) {
            method = ((GraphRequest) batch.c.get(0)).h;
        } else {
            method = null;
        }
        if (method == null) {
            method = defaultMethod;
        }
        connection.setRequestMethod(method.name());
        if (isFormUrlEncoded) {
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Encoding", "gzip");
        } else {
            connection.setRequestProperty("Content-Type",
                    String.format("multipart/form-data; boundary=%s", GraphRequest.j));
        }
        URL url = connection.getURL();
        HashSet loggingBehaviors = FacebookSdk.b;
        synchronized (loggingBehaviors) {}
        synchronized (loggingBehaviors) {}
        synchronized (loggingBehaviors) {}
        connection.getRequestMethod();
        synchronized (loggingBehaviors) {}
        connection.getRequestProperty("User-Agent");
        logger.a();
        connection.getRequestProperty("Content-Type");
        logger.a();
        // For HttpURLConnection a timeout of zero means wait indefinitely, so neither connecting
        // nor reading is bounded here.
        connection.setConnectTimeout(0);
        connection.setReadTimeout(0);
        if (method == defaultMethod) {
            connection.setDoOutput(true);
            OutputStream openedStream = null;
            FilterOutputStream stream;
            try {
                BufferedOutputStream buffered =
                        new BufferedOutputStream(BidMachineNetworkBridge.urlConnectionGetOutputStream(connection));
                openedStream = buffered;
                if (isFormUrlEncoded) {
                    stream = new GZIPOutputStream(buffered);
                } else {
                    stream = buffered;
                }
                // openedStream always tracks the outermost wrapper. On failure, closing it also
                // closes the buffered stream underneath, since both wrappers close the stream they
                // wrap.
                openedStream = stream;
                ArrayList callbacks = batch.d;
                int callbackCount = callbacks.size();
                for (int i = 0; i < callbackCount; i++) {
                    com.facebook.f callback = (com.facebook.f) callbacks.get(i);
                }
                Iterator requests = batch.iterator();
                while (requests.hasNext()) {
                    com.facebook.v requestCallback = ((GraphRequest) requests.next()).g;
                }
                // The gzip flag passed to serializeRequests is the same choice that set the
                // Content-Encoding header above.
                serializeRequests(batch, logger, requestCount, url, stream, isFormUrlEncoded);
            } catch (Throwable e) {
                if (openedStream != null) {
                    openedStream.close();
                }
                throw e;
            }
            // Closing flushes the buffer and, for gzip, writes the trailer. The body is only
            // complete after this call.
            stream.close();
            synchronized (FacebookSdk.b) {}
            return;
        }
        synchronized (loggingBehaviors) {}
    }

    /**
     * Keeps at most one rendering dialog on screen, tracked through a static weak reference so a
     * dismissed dialog can be collected. Showing content equal to what is already showing does
     * nothing. Different content dismisses the current dialog first. Exceptions from show() are
     * caught and not rethrown, but the weak reference has already been switched to the new dialog.
     */
    public static void showRenderingDialog(Context context, io.bidmachine.rendering.model.DialogContent content) {
        io.bidmachine.rendering.view.RenderingDialog current =
                (io.bidmachine.rendering.view.RenderingDialog) io.bidmachine.rendering.view.RenderingDialog.currentDialog.get();
        if (current != null && current.isShowing()) {
            if (Checks.areEqual(current.content, content)) {
                return;
            }
            current.dismiss();
        }
        io.bidmachine.rendering.view.RenderingDialog dialog =
                new io.bidmachine.rendering.view.RenderingDialog(context, content);
        io.bidmachine.rendering.view.RenderingDialog.currentDialog = new WeakReference<>(dialog);
        try {
            dialog.show();
        } catch (Throwable e) {
            io.bidmachine.media3.common.audio.c.c(e);
        }
    }

    /**
     * Builds a CSS-style rgba string with alpha scaled from 0-255 to 0-1 with three decimals.
     * Example: 0x80FF0000 has alpha 128, and 128/255 = 0.50196, so the result is
     * "rgba(255,0,0,0.502)". Locale.US keeps the decimal point a '.'.
     */
    public static String colorToRgba(int color) {
        Object[] args = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0};
        int sdkLevel = io.bidmachine.media3.common.util.x.a_4;
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    /**
     * Copies a protobuf ControlAsset into an AssetStyle. Any other value, null included, gives
     * null, and so does any exception thrown while copying, for example from color parsing.
     */
    public static io.bidmachine.iab.utils.AssetStyle controlAssetToStyle(Object value) {
        if (value instanceof AdExtension.ControlAsset) {
            AdExtension.ControlAsset asset = (AdExtension.ControlAsset) value;
            try {
                io.bidmachine.iab.utils.AssetStyle style = new io.bidmachine.iab.utils.AssetStyle();
                style.setMargin(asset.getMargin());
                style.setPadding(asset.getPadding());
                style.content = asset.getContent();
                style.fillColor = io.bidmachine.util.CommonUtils.parseColor(asset.getFill());
                style.fontStyle = asset.getFontStyle();
                style.setWidth(asset.getWidth());
                style.setHeight(asset.getHeight());
                style.hideAfter = (float) asset.getHideafter();
                String x = asset.getX();
                Handler mainHandler = io.bidmachine.core.UiThread.handler;
                Integer horizontalGravity = null;
                // Only "center", "left" and "right" map to a horizontal gravity, and only "top",
                // "center" and "bottom" to a vertical one. Empty or unknown strings leave that
                // gravity null rather than defaulting.
                if (!TextUtils.isEmpty(x)) {
                    switch (x) {
                        case "center":
                            horizontalGravity = Gravity.CENTER_HORIZONTAL;
                            break;
                        case "left":
                            horizontalGravity = Gravity.LEFT;
                            break;
                        case "right":
                            horizontalGravity = Gravity.RIGHT;
                            break;
                        default:
                            break;
                    }
                }
                style.horizontalGravity = horizontalGravity;
                String y = asset.getY();
                Integer verticalGravity = null;
                if (!TextUtils.isEmpty(y)) {
                    switch (y) {
                        case "bottom":
                            verticalGravity = Gravity.BOTTOM;
                            break;
                        case "center":
                            verticalGravity = Gravity.CENTER_VERTICAL;
                            break;
                        case "top":
                            verticalGravity = Gravity.TOP;
                            break;
                        default:
                            break;
                    }
                }
                style.verticalGravity = verticalGravity;
                style.opacity = asset.getOpacity();
                style.outlined = asset.getOutlined();
                style.strokeColor = io.bidmachine.util.CommonUtils.parseColor(asset.getStroke());
                style.strokeWidth = asset.getStrokeWidth();
                style.style = asset.getStyle();
                style.visible = asset.getVisible();
                return style;
            } catch (Throwable e) {
                // malformed asset: no style
            }
        }
        return null;
    }

    public static final BoolValue boolValue(boolean value) {
        return BoolValue.newBuilder().setValue(value).build();
    }

    public static final StringValue stringValue(String value) {
        return StringValue.newBuilder().setValue(value).build();
    }

    /**
     * Uses the result of CommonUtils.numberConverter when it is non-null, otherwise the number's
     * own doubleValue. The converter result is cast to Double, so it must be a Double or null.
     */
    public static final Value.Builder numberValueBuilder(Number number) {
        Value.Builder builder = Value.newBuilder();
        Object converted = io.bidmachine.util.CommonUtils.numberConverter.convert(number);
        Double doubleValue = (Double) converted;
        return builder.setNumberValue(doubleValue != null ? doubleValue.doubleValue() : number.doubleValue());
    }

    /**
     * Converts a map into a protobuf Struct builder. A null or empty map gives null rather than an
     * empty struct. Entries with a null key, a key whose toString is empty, or a value
     * toValueBuilder cannot convert are skipped. Example: {"a":1, null:2, "":3, "b":new Object()}
     * yields only a = 1.0. If every entry is skipped, an empty but non-null builder is returned.
     */
    public static final Struct.Builder mapToStructBuilder(Map map) {
        if (map != null && !map.isEmpty()) {
            Struct.Builder builder = Struct.newBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                if (key == null) {
                    continue;
                }
                String name = key.toString();
                if (name.length() == 0) {
                    continue;
                }
                Value.Builder valueBuilder = toValueBuilder(entry.getValue());
                if (valueBuilder == null) {
                    continue;
                }
                builder.putFields(name, valueBuilder.build());
            }
            return builder;
        }
        return null;
    }

    /**
     * Maps a Java value to a protobuf Value builder. Value is copied through toBuilder, but a
     * passed Value.Builder is returned as the same instance, so later changes by the caller affect
     * both. Strings, Numbers (through numberValueBuilder), Booleans, Lists and Maps recurse as
     * needed. Any other type, null, an empty list or a map that gives no struct yields null.
     */
    public static final Value.Builder toValueBuilder(Object value) {
        if (value != null) {
            if (value instanceof Value) {
                return ((Value) value).toBuilder();
            }
            if (value instanceof Value.Builder) {
                return (Value.Builder) value;
            }
            if (value instanceof String) {
                return Value.newBuilder().setStringValue((String) value);
            }
            if (value instanceof Number) {
                return numberValueBuilder((Number) value);
            }
            if (value instanceof Boolean) {
                boolean booleanValue = (Boolean) value;
                return Value.newBuilder().setBoolValue(booleanValue);
            }
            if (value instanceof List) {
                List list = (List) value;
                ListValue.Builder listBuilder;
                if (list.isEmpty()) {
                    listBuilder = null;
                } else {
                    listBuilder = ListValue.newBuilder();
                    // Unconvertible list items are dropped one by one, so [1, new Object(), "x"]
                    // becomes a two-element list. A non-empty list whose items all fail still
                    // returns an empty ListValue.
                    for (Object item : list) {
                        Value.Builder itemBuilder = toValueBuilder(item);
                        if (itemBuilder == null) {
                            continue;
                        }
                        listBuilder.addValues(itemBuilder);
                    }
                }
                if (listBuilder != null) {
                    return Value.newBuilder().setListValue(listBuilder);
                }
            } else if (value instanceof Map) {
                Struct.Builder structBuilder = mapToStructBuilder((Map) value);
                if (structBuilder != null) {
                    return Value.newBuilder().setStructValue(structBuilder);
                }
            }
        }
        return null;
    }

    /**
     * Like toValueBuilder but returns a built Value, passing an existing Value through unchanged
     * and building a passed builder directly.
     */
    public static final Value toValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Value) {
            return (Value) value;
        }
        if (value instanceof Value.Builder) {
            return ((Value.Builder) value).build();
        }
        Value.Builder builder = toValueBuilder(value);
        if (builder != null) {
            return builder.build();
        }
        return null;
    }

    /**
     * Turns the protobuf viewability configuration into rule models, one per rule. Each model has
     * an event with its billable flag, a measurement spec (count, interval, optional failure
     * timeout) and a list of metric requirements. The identity check against the default instance
     * makes an unset configuration return null. A rule whose requirements are all dropped is still
     * kept with an empty metric list.
     */
    public static final com.facebook.y parseViewabilityConfiguration(ViewabilityConfiguration configuration) {
        if (configuration == ViewabilityConfiguration.getDefaultInstance()) {
            return null;
        }
        List<ViewabilityRule> rulesList = configuration.getRulesList();
        // The value from CollectionSizes.sizeOrDefault only sets the ArrayList's initial capacity,
        // not its contents.
        ArrayList rules = new ArrayList<>(CollectionSizes.sizeOrDefault(rulesList, 10));
        for (ViewabilityRule rule : rulesList) {
            io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent event =
                    new io.bidmachine.util.viewabilitytracker.model.ViewabilityEvent(rule.getEvent(), rule.getBillable());
            Measurement measurement = rule.getMeasurement();
            int count = measurement.getCount();
            long intervalMs = measurement.getIntervalMs();
            // The timeout stays null when the field is absent, which is different from an explicit
            // 0.
            Long failureTimeoutMs = measurement.hasFailureTimeoutMs()
                    ? Long.valueOf(measurement.getFailureTimeoutMs()) : null;
            MeasurementSpec measurementSpec = new MeasurementSpec();
            measurementSpec.count = count;
            measurementSpec.intervalMs = intervalMs;
            measurementSpec.failureTimeoutMs = failureTimeoutMs;
            List<MetricRequirement> requiredMetricsList = rule.getRequiredMetricsList();
            // Requirements are processed in the order given by the comparator
            // io.bidmachine.ads.networks.adaptiverendering.i(3), not in message order, so the
            // metric list follows that sort.
            Iterable sortedRequirements =
                    ListOps.sortedWith(new io.bidmachine.ads.networks.adaptiverendering.i(3), requiredMetricsList);
            ArrayList metrics = new ArrayList<>();
            for (MetricRequirement requirement : (Iterable<MetricRequirement>) sortedRequirements) {
                Object metric = null;
                // Each requirement is tried as geometry, visibility, lifecycle, then overlap, and
                // only the first set field counts. Unset geometry bounds become null instead of 0,
                // so only the bounds actually sent are enforced.
                if (requirement.hasGeometry()) {
                    GeometryMetric geometry = requirement.getGeometry();
                    metric = new io.bidmachine.util.viewabilitytracker.metric.GeometryRequirement(geometry.getVisible(),
                            geometry.hasMinAlpha() ? Float.valueOf((float) geometry.getMinAlpha()) : null,
                            geometry.hasMinWidth() ? Float.valueOf(geometry.getMinWidth()) : null,
                            geometry.hasMinHeight() ? Float.valueOf(geometry.getMinHeight()) : null);
                } else if (requirement.hasVisibility()) {
                    VisibilityMetric visibility = requirement.getVisibility();
                    VisibilityMetric.VisibilityScope scope = visibility.getScope();
                    int scopeType = 1;
                    boolean knownScope = true;
                    // Scope codes: PARENT_VIEW is 1, SCREEN is 2, SAFE_AREA is 3. Any other scope
                    // is logged and the requirement is dropped.
                    switch (scope) {
                        case PARENT_VIEW:
                            break;
                        case SCREEN:
                            scopeType = 2;
                            break;
                        case SAFE_AREA:
                            scopeType = 3;
                            break;
                        default:
                            io.bidmachine.core.Logger.log(new io.bidmachine.media3.extractor.text.cea.g(scope, 5));
                            knownScope = false;
                            break;
                    }
                    if (knownScope) {
                        metric = new io.bidmachine.util.viewabilitytracker.metric.VisibilityRequirement(scopeType,
                                (float) visibility.getMinVisiblePercentage());
                    }
                } else if (requirement.hasLifecycle()) {
                    LifecycleMetric lifecycle = requirement.getLifecycle();
                    List<LifecycleMetric.LifecycleState> requiredStates = lifecycle.getRequiredStatesList();
                    ArrayList conditions;
                    if (requiredStates != null) {
                        conditions = new ArrayList<>();
                        for (LifecycleMetric.LifecycleState state : requiredStates) {
                            io.bidmachine.util.viewabilitytracker.metric.LifecycleCondition condition;
                            // A null state counts as -1. Only a state whose mapping entry is 1
                            // becomes HAS_WINDOW_FOCUS, and others are logged and skipped. If no
                            // state survives, no lifecycle requirement is added.
                            if ((state == null ? -1
                                    : io.bidmachine.utils.h.$EnumSwitchMapping$1[state.ordinal()]) == 1) {
                                condition = io.bidmachine.util.viewabilitytracker.metric.LifecycleCondition.HAS_WINDOW_FOCUS;
                            } else {
                                io.bidmachine.core.Logger.log(new io.bidmachine.media3.extractor.text.cea.g(state, 7));
                                condition = null;
                            }
                            if (condition != null) {
                                conditions.add(condition);
                            }
                        }
                    } else {
                        conditions = null;
                    }
                    if (conditions != null && !conditions.isEmpty()) {
                        metric = new io.bidmachine.util.viewabilitytracker.metric.LifecycleRequirement(conditions);
                    }
                } else if (requirement.hasOverlap()) {
                    OverlapMetric overlap = requirement.getOverlap();
                    OverlapMetric.OverlapScope scope = overlap.getScope();
                    int scopeType = 1;
                    boolean knownScope = true;
                    // Overlap scopes follow the same pattern: VIEW_SIBLINGS is 1, ALL_VIEWS is 2,
                    // WINDOWS is 3, and unknown scopes are logged and dropped.
                    switch (scope) {
                        case VIEW_SIBLINGS:
                            break;
                        case ALL_VIEWS:
                            scopeType = 2;
                            break;
                        case WINDOWS:
                            scopeType = 3;
                            break;
                        default:
                            io.bidmachine.core.Logger.log(new io.bidmachine.media3.extractor.text.cea.g(scope, 6));
                            knownScope = false;
                            break;
                    }
                    if (knownScope) {
                        metric = new io.bidmachine.util.viewabilitytracker.metric.OverlapRequirement(scopeType,
                                (float) overlap.getMaxOverlapPercentage());
                    }
                } else {
                    // A requirement with none of the four fields set is logged and contributes
                    // nothing.
                    io.bidmachine.core.Logger.log(new io.bidmachine.media3.extractor.text.cea.g(requirement, 4));
                }
                if (metric != null) {
                    metrics.add(metric);
                }
            }
            rules.add(new io.bidmachine.util.viewabilitytracker.model.ViewabilityRuleModel(event, measurementSpec,
                    metrics));
        }
        return new com.facebook.y(rules);
    }

    /**
     * Recursively converts a protobuf filter tree; mapping index 1 is All, 2 is Any and 3 is Rule.
     * Conversion is all-or-nothing: any child that fails makes the whole expression null. An All
     * or Any with zero items still gives an empty AllOf or AnyOf. Example: Rule path ["a","b"], op
     * EQ, one string value "x" and missing PASS gives Rule(["a","b"], EQ, [StringValue("x")],
     * PASS).
     */
    public static Filter.Expression toFilterExpression(Monitor.FilterExpression expression) {
        Monitor.FilterExpression.NodeCase nodeCase = expression.getNodeCase();
        int caseIndex;
        if (nodeCase == null) {
            caseIndex = -1;
        } else {
            caseIndex = io.bidmachine.internal.b0.$SwitchMap$io$bidmachine$protobuf$sdk$Monitor$FilterExpression$NodeCase[nodeCase.ordinal()];
        }
        if (caseIndex == 1) {
            if (expression.hasAll()) {
                Monitor.All all = expression.getAll();
                ArrayList list = new ArrayList<>();
                int itemsCount = all.getItemsCount();
                for (int i = 0; i < itemsCount; i++) {
                    Filter.Expression item = toFilterExpression(all.getItems(i));
                    if (item == null) {
                        return null;
                    }
                    list.add(item);
                }
                return new Filter.Expression.AllOf(list);
            }
        } else if (caseIndex == 2) {
            if (expression.hasAny()) {
                Monitor.Any any = expression.getAny();
                ArrayList list = new ArrayList<>();
                int itemsCount = any.getItemsCount();
                for (int i = 0; i < itemsCount; i++) {
                    Filter.Expression item = toFilterExpression(any.getItems(i));
                    if (item == null) {
                        return null;
                    }
                    list.add(item);
                }
                return new Filter.Expression.AnyOf(list);
            }
        } else if (caseIndex == 3 && expression.hasRule()) {
            Monitor.Rule rule = expression.getRule();
            // A rule needs a non-empty path and an operator from the list below; otherwise the
            // method falls through to null.
            if (rule.getPathCount() != 0) {
                ProtocolStringList pathList = rule.getPathList();
                List path = ListOps.toList(pathList);
                if (!path.isEmpty()) {
                    Filter.Operator operator;
                    switch (rule.getOp()) {
                        case IN:
                            operator = Filter.Operator.IN;
                            break;
                        case NOT_IN:
                            operator = Filter.Operator.NOT_IN;
                            break;
                        case EQ:
                            operator = Filter.Operator.EQ;
                            break;
                        case NEQ:
                            operator = Filter.Operator.NEQ;
                            break;
                        case EXISTS:
                            operator = Filter.Operator.EXISTS;
                            break;
                        case NOT_EXISTS:
                            operator = Filter.Operator.NOT_EXISTS;
                            break;
                        case GREATER_THAN:
                            operator = Filter.Operator.GT;
                            break;
                        case GREATER_THAN_OR_EQUAL:
                            operator = Filter.Operator.GTE;
                            break;
                        case LESS_THAN:
                            operator = Filter.Operator.LT;
                            break;
                        case LESS_THAN_OR_EQUAL:
                            operator = Filter.Operator.LTE;
                            break;
                        default:
                            operator = null;
                            break;
                    }
                    if (operator != null) {
                        Filter.MissingBehavior behavior;
                        // Any missing-field behaviour other than PASS, unset included, becomes
                        // FAIL.
                        switch (rule.getMissing()) {
                            case PASS:
                                behavior = Filter.MissingBehavior.PASS;
                                break;
                            case FAIL:
                                behavior = Filter.MissingBehavior.FAIL;
                                break;
                            default:
                                behavior = Filter.MissingBehavior.FAIL;
                                break;
                        }
                        List<Monitor.Value> valuesList = rule.getValuesList();
                        // EXISTS and NOT_EXISTS are accepted only with no values, and every other
                        // operator only with at least one value. Both shapes pass an empty list in
                        // the wrong case: [string "x"] with EXISTS, or no values with EQ, gives
                        // null.
                        if (operator != Filter.Operator.EXISTS && operator != Filter.Operator.NOT_EXISTS) {
                            if (!valuesList.isEmpty()) {
                                ArrayList values = new ArrayList<>();
                                for (Monitor.Value monitorValue : valuesList) {
                                    Monitor.Value.KindCase kindCase = monitorValue.getKindCase();
                                    int kindIndex;
                                    if (kindCase == null) {
                                        kindIndex = -1;
                                    } else {
                                        kindIndex = io.bidmachine.internal.b0.$SwitchMap$io$bidmachine$protobuf$sdk$Monitor$Value$KindCase[kindCase.ordinal()];
                                    }
                                    Object filterValue;
                                    // Values keep their protobuf kind as a string, bool, long or
                                    // double wrapper. A value with no kind set makes the whole
                                    // rule null rather than being skipped.
                                    if (kindIndex == 1) {
                                        filterValue = Filter.Value.StringValue.box_impl(
                                                Filter.Value.StringValue.constructor_impl(monitorValue.getStringValue()));
                                    } else if (kindIndex == 2) {
                                        filterValue = Filter.Value.BoolValue.box_impl(
                                                Filter.Value.BoolValue.constructor_impl(monitorValue.getBoolValue()));
                                    } else if (kindIndex == 3) {
                                        filterValue = Filter.Value.LongValue.box_impl(
                                                Filter.Value.LongValue.constructor_impl(monitorValue.getIntValue()));
                                    } else if (kindIndex == 4) {
                                        filterValue = Filter.Value.DoubleValue.box_impl(
                                                Filter.Value.DoubleValue.constructor_impl(monitorValue.getDoubleValue()));
                                    } else {
                                        filterValue = null;
                                    }
                                    if (filterValue == null) {
                                        return null;
                                    }
                                    values.add(filterValue);
                                }
                                return new Filter.Expression.Rule(path, operator, values, behavior);
                            }
                        } else if (valuesList.isEmpty()) {
                            return new Filter.Expression.Rule(path, operator, NoItems.INSTANCE, behavior);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds a monitor config from its protobuf form. shouldReport defaults to false when absent.
     * A filter whose expression does not convert is dropped, leaving the config unfiltered rather
     * than rejected. An impression extension wins over a generic one when both are present, and
     * neither gives a null extension.
     */
    public static MonitorConfig toMonitorConfig(Monitor.Configuration configuration) {
        boolean shouldReport = configuration.hasShouldReport() ? configuration.getShouldReport().getValue() : false;
        Filter filter = null;
        if (configuration.hasFilter()) {
            Monitor.EventFilter eventFilter = configuration.getFilter();
            if (eventFilter.hasExpr()) {
                Filter.Expression expression = toFilterExpression(eventFilter.getExpr());
                if (expression != null) {
                    filter = new Filter(expression);
                }
            }
        }
        MonitorConfig.ConfigExtension extension;
        if (configuration.hasImpExtension()) {
            Monitor.Configuration.ImpExtension impExtension = configuration.getImpExtension();
            String iaaQuery = impExtension.hasIaaQuery() ? impExtension.getIaaQuery().getValue() : null;
            TimeUnitKind seconds = TimeUnitKind.SECONDS;
            long ttl;
            // An explicit TTL is taken in seconds; otherwise a 90-day span is expressed in seconds
            // and used instead.
            if (impExtension.hasTtlSeconds()) {
                ttl = Durations.fromLong(impExtension.getTtlSeconds().getValue(), seconds);
            } else {
                // default TTL: 90 days
                ttl = Durations.fromLong(
                        TimeDuration.toLong(Durations.fromInt(90, TimeUnitKind.DAYS), seconds), seconds);
            }
            extension = new MonitorConfig.ImpConfigExtension(iaaQuery, ttl, null);
        } else if (configuration.hasGenExtension()) {
            Monitor.Configuration.GenericExtension genExtension = configuration.getGenExtension();
            String config = genExtension.hasConfig() ? genExtension.getConfig().getValue() : null;
            extension = new MonitorConfig.GenericConfigExtension(config);
        } else {
            extension = null;
        }
        return new MonitorConfig(Objects.requireNonNull(configuration.getName().getValue()),
                Objects.requireNonNull(configuration.getUrl().getValue()), configuration.getBatchSize().getValue(),
                configuration.getInterval().getValue(), shouldReport, filter, extension);
    }

    /**
     * Builds a reader config. uniqueOnly defaults to true, and so does a pur rule's shouldReport,
     * the opposite of the monitor default. Rules with neither a general nor a pur payload are
     * dropped, and a pur rule's query stays null when absent.
     */
    public static ReaderConfig toReaderConfig(Reader.Configuration configuration) {
        boolean uniqueOnly = configuration.hasUniqueOnly() ? configuration.getUniqueOnly().getValue() : true;
        String name = configuration.getName().getValue();
        String url = configuration.getUrl().getValue();
        long updateInterval = configuration.getUpdateInterval().getValue();
        ArrayList rules = new ArrayList<>();
        for (Reader.Rule rule : configuration.getRulesList()) {
            Object readerRule;
            if (rule.hasGeneralRule()) {
                Reader.Rule.GeneralRule generalRule = rule.getGeneralRule();
                readerRule = new ReaderConfig.Rule.GeneralRule(Objects.requireNonNull(generalRule.getTag().getValue()),
                        Objects.requireNonNull(generalRule.getPath().getValue()));
            } else if (rule.hasPurRule()) {
                Reader.Rule.PurRule purRule = rule.getPurRule();
                String query = null;
                if (purRule.hasQuery()) {
                    query = purRule.getQuery().getValue();
                }
                boolean purShouldReport = purRule.hasShouldReport() ? purRule.getShouldReport().getValue() : true;
                readerRule = new ReaderConfig.Rule.PurRule(Objects.requireNonNull(purRule.getTag().getValue()),
                        Objects.requireNonNull(purRule.getPath().getValue()), query, purShouldReport);
            } else {
                readerRule = null;
            }
            if (readerRule != null) {
                rules.add(readerRule);
            }
        }
        return new ReaderConfig(name, url, updateInterval, uniqueOnly, rules);
    }

    /**
     * Double-checked lazy init: the fast path reads the volatile field once without locking, and
     * the second read inside the lock stops two threads from each creating a manager.
     */
    public static io.bidmachine.utils.task.TaskManager getTaskManager() {
        io.bidmachine.utils.task.TaskManager manager = taskManager;
        if (manager == null) {
            synchronized (BidMachineUtils.class) {
                manager = taskManager;
                if (manager == null) {
                    manager = new io.bidmachine.utils.task.TaskManager();
                    taskManager = manager;
                }
            }
        }
        return manager;
    }

    /**
     * Captures the view's visible rect from its activity window into a new bitmap with PixelCopy.
     * The listener gets the callback and bitmap and is called on handler. Every early exit calls
     * callback.a() and returns: API below 26 (where PixelCopy on a Window is unavailable), no
     * activity or window, bitmap creation failing, or the copy request throwing.
     */
    public static void takeScreenshot(View view, Handler handler, Bitmap.Config config,
            io.bidmachine.media3.exoplayer.drm.j callback) {
        if (Build.VERSION.SDK_INT < 26) {
            callback.a();
            return;
        }
        View topView = io.bidmachine.util.CommonUtils.getTopView(view);
        Context context;
        if (topView != null) {
            context = topView.getContext();
        } else {
            context = null;
        }
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Handles views whose context is a wrapper around an activity, for example a themed
            // context, by walking the wrapper chain through CommonUtils.findActivity.
            activity = io.bidmachine.util.CommonUtils.findActivity((ContextWrapper) context, 0);
        } else {
            activity = null;
        }
        Window window = null;
        if (activity != null) {
            window = activity.getWindow();
        }
        if (window == null) {
            callback.a();
            return;
        }
        Rect rect = io.bidmachine.util.CommonUtils.getVisibleRect(view);
        Bitmap bitmap;
        try {
            // createBitmap throws for a zero or negative width or height, so a view with an empty
            // visible rect ends here with callback.a().
            bitmap = Bitmap.createBitmap(rect.width(), rect.height(), config);
        } catch (Throwable e) {
            callback.a();
            return;
        }
        io.bidmachine.rendering.internal.screenshot.PixelCopyListener listener =
                new io.bidmachine.rendering.internal.screenshot.PixelCopyListener(callback, bitmap);
        try {
            PixelCopy.request(window, rect, bitmap, listener, handler);
        } catch (Throwable e) {
            callback.a();
        }
    }

    /**
     * Reports a generic storage error to the page's nativeStorage object. A null view or a view
     * without a controller is silently ignored.
     */
    public static void fireStorageError(io.bidmachine.iab.mraid.MraidView mraidView) {
        if (mraidView != null) {
            io.bidmachine.iab.mraid.MraidController controller = mraidView.getController();
            if (controller != null) {
                controller.injectJavaScript("nativeStorage.fireErrorEvent('internal error');");
            }
        }
    }

    /**
     * Calls nativeStorage.<function>(key, value) in the page. key and value are escaped as JSON
     * string literals, while function is inserted as is. Example: function "setItem", key k, value
     * v gives nativeStorage.setItem("k", "v");. A null view or controller does nothing.
     */
    public static void callStorageFunction(io.bidmachine.iab.mraid.MraidView mraidView, String function, String key,
            String value) {
        if (mraidView != null) {
            io.bidmachine.iab.mraid.MraidController controller = mraidView.getController();
            if (controller != null) {
                controller.injectJavaScript(StringBuilders.of("nativeStorage.", function, "(", JSONObject.quote(key), ", ")
                        .append(JSONObject.quote(value)).append(");").toString());
            }
        }
    }

    /**
     * Copies the privacy state into the regs message: publisher consent into Pub, CMP consent into
     * CMP, then the persisted restriction mode, the masked signals and the restriction kinds. Null
     * fields are left unset rather than written as false or empty, so the message keeps "unknown"
     * apart from "no". GPP section ids must be Numbers and are sent as ints.
     */
    public static final void fillRegs(Regs.Builder regsBuilder, MaskedSignals.Builder maskedSignals,
            io.bidmachine.internal.PrivacyState state) {
        io.bidmachine.internal.PublisherConsent publisherConsent = state.publisherConsent;
        Regs.Pub.Builder pubBuilder = Regs.Pub.newBuilder();
        String consentString = publisherConsent.consentString;
        if (consentString != null) {
            pubBuilder.setConsentString(stringValue(consentString));
        }
        Boolean gdprZone = publisherConsent.gdprZone;
        if (gdprZone != null) {
            pubBuilder.setGdprZone(boolValue(gdprZone));
        }
        Boolean gdprConsent = publisherConsent.gdprConsent;
        if (gdprConsent != null) {
            pubBuilder.setGdprConsent(boolValue(gdprConsent));
        }
        Boolean coppa = publisherConsent.coppa;
        if (coppa != null) {
            pubBuilder.setCoppa(boolValue(coppa));
        }
        String pubCcpa = publisherConsent.ccpa;
        if (pubCcpa != null) {
            pubBuilder.setCcpa(stringValue(pubCcpa));
        }
        String pubGpp = publisherConsent.gpp;
        if (pubGpp != null) {
            pubBuilder.setGpp(stringValue(pubGpp));
        }
        Boolean nonPersonalized = publisherConsent.nonPersonalized;
        if (nonPersonalized != null) {
            pubBuilder.setNonPersonalized(boolValue(nonPersonalized));
        }
        List pubGppSids = publisherConsent.gppSids;
        if (pubGppSids != null && !pubGppSids.isEmpty()) {
            for (Object sid : pubGppSids) {
                pubBuilder.addGppSid(((Number) sid).intValue());
            }
        }
        regsBuilder.setPub(pubBuilder);
        io.bidmachine.internal.CmpConsent cmpConsent = state.cmpConsent;
        Regs.CMP.Builder cmpBuilder = Regs.CMP.newBuilder();
        String tcfV1String = cmpConsent.tcfV1String;
        if (tcfV1String != null) {
            cmpBuilder.setTcfV1String(stringValue(tcfV1String));
        }
        Boolean tcfV1Zone = cmpConsent.tcfV1Zone;
        if (tcfV1Zone != null) {
            cmpBuilder.setTcfV1Zone(boolValue(tcfV1Zone));
        }
        String tcfV2String = cmpConsent.tcfV2String;
        if (tcfV2String != null) {
            cmpBuilder.setTcfV2String(stringValue(tcfV2String));
        }
        Boolean tcfV2Zone = cmpConsent.tcfV2Zone;
        if (tcfV2Zone != null) {
            cmpBuilder.setTcfV2Zone(boolValue(tcfV2Zone));
        }
        String cmpCcpa = cmpConsent.ccpa;
        if (cmpCcpa != null) {
            cmpBuilder.setCcpa(stringValue(cmpCcpa));
        }
        String cmpGpp = cmpConsent.gpp;
        if (cmpGpp != null) {
            cmpBuilder.setGpp(stringValue(cmpGpp));
        }
        List cmpGppSids = cmpConsent.gppSids;
        if (cmpGppSids != null && !cmpGppSids.isEmpty()) {
            for (Object sid : cmpGppSids) {
                cmpBuilder.addGppSid(((Number) sid).intValue());
            }
        }
        regsBuilder.setCmp(cmpBuilder);
        int restrictionMode = state.restrictionMode;
        // A restriction mode of 0 throws NullPointerException. Pub and CMP are already set on
        // regsBuilder at that point, but mode, masked signals and kinds are not.
        if (restrictionMode == 0) {
            throw new NullPointerException();
        }
        RestrictionMode mode;
        // Mapping entries 1, 2 and 3 become STRICT, MODERATE and OPEN. Any other entry raises
        // through UnexpectedValue and returns before masked signals are set.
        switch (io.bidmachine.internal.RestrictionModeMapping.indices[CoreUtils.ordinalOf(restrictionMode)]) {
            case 1:
                mode = RestrictionMode.RESTRICTION_MODE_STRICT;
                break;
            case 2:
                mode = RestrictionMode.RESTRICTION_MODE_MODERATE;
                break;
            case 3:
                mode = RestrictionMode.RESTRICTION_MODE_OPEN;
                break;
            default:
                io.bidmachine.ads.networks.adaptiverendering.UnexpectedValue.raise();
                return;
        }
        regsBuilder.setPersistedMode(mode);
        regsBuilder.setMaskedSignals(maskedSignals);
        List restrictions = state.restrictionKinds;
        if (!restrictions.isEmpty()) {
            // Kinds are first collected into a local list and only then added. An unexpected
            // reason therefore raises and returns before any kind reaches the builder.
            ArrayList<RestrictionKind> kinds = new ArrayList<>(CollectionSizes.sizeOrDefault(restrictions, 10));
            for (io.bidmachine.internal.RestrictionReason reason
                    : (Iterable<io.bidmachine.internal.RestrictionReason>) restrictions) {
                int ordinal = reason.ordinal();
                RestrictionKind kind;
                if (ordinal == 0) {
                    kind = RestrictionKind.RESTRICTION_KIND_COPPA;
                } else if (ordinal == 1) {
                    kind = RestrictionKind.RESTRICTION_KIND_NON_PERSONALIZED;
                } else if (ordinal == 2) {
                    kind = RestrictionKind.RESTRICTION_KIND_GDPR_NO_CONSENT;
                } else if (ordinal == 3) {
                    kind = RestrictionKind.RESTRICTION_KIND_CCPA_OPT_OUT;
                } else if (ordinal == 4) {
                    kind = RestrictionKind.RESTRICTION_KIND_NONE;
                } else {
                    io.bidmachine.ads.networks.adaptiverendering.UnexpectedValue.raise();
                    return;
                }
                kinds.add(kind);
            }
            for (RestrictionKind kind : kinds) {
                regsBuilder.addRestrictionKinds(kind);
            }
        }
    }

    // Fires the storage error event and returns true when the view is unusable or an argument is empty.
    public static boolean isStorageCallInvalid(io.bidmachine.iab.mraid.MraidView mraidView, String... args) {
        // Arguments are checked in order and the first empty or null one triggers the error. With
        // a usable view and no arguments the call is valid. On a null view, fireStorageError
        // itself does nothing, so only true is returned.
        if (mraidView != null && !mraidView.destroyed && mraidView.getContext() != null) {
            for (String arg : args) {
                if (TextUtils.isEmpty(arg)) {
                    fireStorageError(mraidView);
                    return true;
                }
            }
            return false;
        }
        fireStorageError(mraidView);
        return true;
    }

    /**
     * Routes an in-app purchase parameter by the CoreUtils.ordinalOf value of its classification.
     * 0 puts it only in the bundle, 1 only in operational data under IAPParameters, 2 in both, and
     * any other value drops it. bundle and operationalData must be non-null for the routes that
     * use them.
     */
    public static void addIapParameter(String key, String value, Bundle bundle, OperationalData operationalData) {
        int type = CoreUtils.ordinalOf(classifyParameter(key));
        if (type != 0) {
            OperationalDataEnum iapParameters = OperationalDataEnum.IAPParameters;
            if (type != 1) {
                if (type != 2) {
                    return;
                }
                operationalData.a(iapParameters, key, value);
                bundle.putCharSequence(key, value);
                return;
            }
            operationalData.a(iapParameters, key, value);
            return;
        }
        bundle.putCharSequence(key, value);
    }

    /**
     * Same routing as addIapParameter, but a null bundle or operational data is created only when
     * the parameter actually goes there. The returned pair holds both, and either may still be
     * null. Example: route 1 with both null returns a pair of null and a new OperationalData.
     */
    public static ValuePair addIapParameterToPair(String key, String value, Bundle bundle,
            OperationalData operationalData) {
        int type = CoreUtils.ordinalOf(classifyParameter(key));
        if (type != 0) {
            OperationalDataEnum iapParameters = OperationalDataEnum.IAPParameters;
            if (type != 1) {
                if (type == 2) {
                    if (operationalData == null) {
                        operationalData = new OperationalData();
                    }
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    operationalData.a(iapParameters, key, value);
                    bundle.putCharSequence(key, value);
                }
            } else {
                if (operationalData == null) {
                    operationalData = new OperationalData();
                }
                operationalData.a(iapParameters, key, value);
            }
        } else {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putCharSequence(key, value);
        }
        return new ValuePair(bundle, operationalData);
    }

    public static final String appendQueryParameters(String url, Map parameters) {
        if (parameters.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry entry : (Set<Map.Entry>) parameters.entrySet()) {
            builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return builder.build().toString();
    }

    public static io.bidmachine.media3.datasource.DataSpec buildDataSpec(
            io.bidmachine.media3.exoplayer.dash.manifest.Representation representation, String baseUrl,
            io.bidmachine.media3.exoplayer.dash.manifest.RangedUri rangedUri, int flags) {
        Map emptyHeaders = Collections.EMPTY_MAP;
        // The request URI comes from io.bidmachine.media3.common.util.a.y with baseUrl and
        // rangedUri.c. The start and length come from the ranged URI's fields.
        Uri uri = io.bidmachine.media3.common.util.a.y(baseUrl, rangedUri.c);
        long start = rangedUri.a_4;
        long length = rangedUri.b;
        String cacheKey = representation.b();
        // The representation's own cache key is preferred. Without one, the key is built the same
        // way but from the first entry of representation.c instead of baseUrl, so it does not
        // change with the base URL chosen for the request.
        String key = cacheKey == null
                ? io.bidmachine.media3.common.util.a.y(
                        ((io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl) representation.c.get(0)).a,
                        rangedUri.c).toString()
                : cacheKey;
        io.bidmachine.media3.common.util.a.k(uri, "The uri must be set.");
        return new io.bidmachine.media3.datasource.DataSpec(uri, 1, null, FrozenMaps.EMPTY, start, length, key, flags);
    }

    /**
     * Opens but does not connect the connection. The user agent string is built once and cached in
     * GraphRequest.l for later calls. Accept-Language uses Locale.toString, which gives forms like
     * "en_US". Chunk length 0 lets HttpURLConnection pick its default chunk size, so the body is
     * streamed instead of buffered to compute a length.
     */
    public static HttpURLConnection createConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        if (GraphRequest.l == null) {
            GraphRequest.l = String.format("%s.%s", "FBAndroidSDK", "18.1.3");
        }
        connection.setRequestProperty("User-Agent", GraphRequest.l);
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
        connection.setChunkedStreamingMode(0);
        return connection;
    }

    // HDR type 1 is Dolby Vision.
    public static boolean hasDolbyVisionDisplay(Context context) {
        // "display" is the system service name for DisplayManager, and display id 0 is the default
        // display. Display.isHdr needs API 26, so callers must check the level first.
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            int[] supportedHdrTypes = display.getHdrCapabilities().getSupportedHdrTypes();
            for (int hdrType : supportedHdrTypes) {
                if (hdrType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs a whole batch synchronously and returns one response per request. If building the
     * connection throws, each request gets a response carrying that error, and the callbacks still
     * run through run. com.facebook.internal.n0.k(connection) runs in finally on both paths, even
     * when connection is null.
     */
    public static ArrayList executeBatch(GraphRequestBatch batch) {
        com.facebook.internal.n0.G(batch);
        HttpURLConnection connection = null;
        try {
            Exception error = null;
            try {
                connection = toHttpConnection(batch);
            } catch (Exception e) {
                error = e;
            }
            ArrayList responses;
            if (connection != null) {
                responses = executeConnection(batch, connection);
            } else {
                responses = com.facebook.appevents.g.f(batch.c, null, new FacebookException(error));
                run(batch, responses);
            }
            return responses;
        } finally {
            com.facebook.internal.n0.k(connection);
        }
    }

    /**
     * Reads and parses the responses, turning any exception into per-request error responses
     * instead of throwing. Status 400 or above is read from the error stream, anything else from
     * the input stream. The stream is passed to com.facebook.internal.n0.d in finally. A response
     * count that differs from the request count raises instead of running callbacks.
     */
    public static ArrayList executeConnection(GraphRequestBatch batch, HttpURLConnection connection) {
        InputStream stream = null;
        ArrayList responses;
        try {
            if (!FacebookSdk.g()) {
                Log.e("com.facebook.c0", "GraphRequest can't be used when Facebook SDK isn't fully initialized");
                throw new FacebookException("GraphRequest can't be used when Facebook SDK isn't fully initialized");
            }
            if (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection) >= 400) {
                stream = connection.getErrorStream();
            } else {
                stream = BidMachineNetworkBridge.urlConnectionGetInputStream(connection);
            }
            responses = com.facebook.appevents.g.i(stream, connection, batch);
        } catch (FacebookException e) {
            com.facebook.appevents.l logger = com.facebook.internal.e0.a;
            synchronized (FacebookSdk.b) {}
            responses = com.facebook.appevents.g.f(batch, connection, e);
        } catch (Exception e) {
            com.facebook.appevents.l logger = com.facebook.internal.e0.a;
            synchronized (FacebookSdk.b) {}
            responses = com.facebook.appevents.g.f(batch, connection, new FacebookException(e));
        } finally {
            com.facebook.internal.n0.d(stream);
        }
        com.facebook.internal.n0.k(connection);
        int requestCount = batch.c.size();
        if (requestCount == responses.size()) {
            run(batch, responses);
            AccessTokenManager tokenManager = AccessTokenManager.f.d();
            AccessToken token = tokenManager.c;
            if (token != null) {
                long now = CoreUtils.nowMillis();
                // refresh at most hourly, and only for tokens older than a day
                if (token.g.b && now - tokenManager.e.getTime() > 3600000L && now - token.h_3.getTime() > 86400000L) {
                    // The token manager's a() is called on the main thread, directly when already
                    // there, otherwise through a Handler posted to the main looper.
                    if (Checks.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                        tokenManager.a();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new com.facebook.c(tokenManager, 0));
                    }
                }
            }
            return responses;
        }
        ErrorRaiser.raise(String.format(Locale.US, "Received %d responses while expecting %d",
                responses.size(), requestCount));
        return null;
    }

    // Follows HTTP redirects manually and returns the final URL, or the given one on failure.
    public static String resolveRedirects(String urlString) {
        // A fresh visited set per call limits the chain to URLs not yet seen. Example: A
        // redirecting to B and B back to A stops at the second A and returns it.
        return resolveRedirects(urlString, new HashSet<String>());
    }

    private static String resolveRedirects(String urlString, Set<String> visited) {
        // Set.add returns false for a URL already seen, which ends a redirect loop at that URL.
        if (!visited.add(urlString)) {
            return urlString;
        }
        HttpURLConnection connection = null;
        URL url;
        HttpURLConnection openedConnection;
        try {
            url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            openedConnection = (HttpURLConnection) urlConnection;
            // Redirects are followed by hand so each hop can be inspected. The 500 ms connect and
            // read timeouts keep a slow hop from stalling the caller for long.
            openedConnection.setInstanceFollowRedirects(false);
            openedConnection.setConnectTimeout(500);
            openedConnection.setReadTimeout(500);
        } catch (Throwable e) {
            com.facebook.appevents.g.j(connection);
            return urlString;
        }
        try {
            switch (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(openedConnection)) {
                // Only these statuses are followed; 304, 306 and every other code return the
                // current URL.
                case 301:
                case 302:
                case 303:
                case 305:
                case 307:
                case 308: {
                    String location = openedConnection.getHeaderField("Location");
                    // A redirect with no Location header ends the chain at the current URL.
                    if (location == null || location.length() == 0) {
                        String currentUrl = url.toString();
                        com.facebook.appevents.g.j(openedConnection);
                        return currentUrl;
                    }
                    if (io.bidmachine.util.CommonUtils.isValidUrl(location)) {
                        com.facebook.appevents.g.j(openedConnection);
                        String resolved = resolveRedirects(location, visited);
                        com.facebook.appevents.g.j(openedConnection);
                        return resolved;
                    }
                    // A Location with a scheme that isValidUrl rejected is returned as is and not
                    // followed.
                    if (new URI(location).getScheme() != null) {
                        com.facebook.appevents.g.j(openedConnection);
                        return location;
                    }
                    String absoluteUrl;
                    try {
                        absoluteUrl = new URL(url, location).toString();
                    } catch (Exception e) {
                        com.facebook.appevents.g.j(openedConnection);
                        return location;
                    }
                    if (absoluteUrl.trim().length() == 0) {
                        com.facebook.appevents.g.j(openedConnection);
                        return location;
                    }
                    com.facebook.appevents.g.j(openedConnection);
                    String resolved = resolveRedirects(absoluteUrl, visited);
                    com.facebook.appevents.g.j(openedConnection);
                    return resolved;
                }
                default: {
                    String currentUrl = url.toString();
                    com.facebook.appevents.g.j(openedConnection);
                    return currentUrl;
                }
            }
        } catch (Throwable e) {
            com.facebook.appevents.g.j(openedConnection);
            return urlString;
        }
    }

    /**
     * Derives the challenge from a valid verifier: the SHA-256 of its UTF-8 bytes,
     * base64url-encoded without padding or line breaks. The 32-byte digest always encodes to 43
     * characters. An invalid verifier raises, and digest failures are rethrown as
     * FacebookException.
     */
    public static final String createCodeChallenge(String codeVerifier) {
        if (isValidCodeVerifier(codeVerifier)) {
            try {
                byte[] bytes = codeVerifier.getBytes(TextCharsets.UTF_8);
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes, 0, bytes.length);
                return Base64.encodeToString(digest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            } catch (Exception e) {
                throw new FacebookException(e);
            }
        }
        ErrorRaiser.raise("Invalid Code Verifier.");
        return null;
    }

    /**
     * Looks the key up in operational data under IAPParameters first, then in the bundle. A value
     * from operational data wins, and the bundle value is returned only when operational data has
     * none. Both missing gives null.
     */
    public static Object getIapParameter(String key, Bundle bundle, OperationalData operationalData) {
        CharSequence bundleValue = null;
        Object value = null;
        if (operationalData != null) {
            LinkedHashMap parameters = operationalData.a;
            OperationalDataEnum iapParameters = OperationalDataEnum.IAPParameters;
            if (parameters.containsKey(iapParameters)) {
                Map map = (Map) parameters.get(iapParameters);
                if (map != null) {
                    value = map.get(key);
                }
            }
        }
        if (bundle != null) {
            bundleValue = bundle.getCharSequence(key);
        }
        if (value == null) {
            return bundleValue;
        }
        return value;
    }

    // 2 for keys in the first classification set, 3 for keys in the second one, 1 otherwise.
    public static int classifyParameter(String key) {
        // Both sets come from the same IAPParameters entry: the first from its first component,
        // the second from its second. A key in both sets counts as 2 because the first set is
        // checked first. With no entry every key gives 1.
        Map classifications = OperationalData.d;
        OperationalDataEnum iapParameters = OperationalDataEnum.IAPParameters;
        ValuePair firstEntry = (ValuePair) classifications.get(iapParameters);
        Set firstSet;
        if (firstEntry != null) {
            firstSet = (Set) firstEntry.first;
        } else {
            firstSet = null;
        }
        ValuePair secondEntry = (ValuePair) classifications.get(iapParameters);
        Set secondSet = null;
        if (secondEntry != null) {
            secondSet = (Set) secondEntry.second;
        }
        if (firstSet != null && firstSet.contains(key)) {
            return 2;
        }
        if (secondSet != null && secondSet.contains(key)) {
            return 3;
        }
        return 1;
    }

    /**
     * These types are sent as binary parts. If any request parameter matches,
     * serializeToConnection switches the whole body to multipart and serializeRequests collects
     * the value as an attachment.
     */
    public static boolean isAttachmentValue(Object value) {
        return value instanceof Bitmap || value instanceof byte[] || value instanceof Uri
                || value instanceof ParcelFileDescriptor || value instanceof GraphRequest$ParcelableResourceWithMimeType;
    }

    /**
     * Matches the types parameterValueToString and addParameter can turn into text. Null gives
     * false.
     */
    public static boolean isPrimitiveParameter(Object value) {
        return value instanceof String || value instanceof Boolean || value instanceof Number || value instanceof Date;
    }

    /**
     * A verifier must be 43 to 128 characters drawn only from letters, digits and "-._~". A
     * 42-character verifier or one containing '+' fails.
     */
    public static final boolean isValidCodeVerifier(String codeVerifier) {
        if (codeVerifier != null && codeVerifier.length() != 0 && codeVerifier.length() >= 43
                && codeVerifier.length() <= 128) {
            Pattern pattern = Pattern.compile("^[-._~A-Za-z0-9]+$");
            return pattern.matcher(codeVerifier).matches();
        }
        return false;
    }

    /**
     * Builds a request with only a token, graph path and callback. Everything else is passed as
     * null to the GraphRequest constructor.
     */
    public static GraphRequest newRequest(AccessToken token, String graphPath, com.facebook.v callback) {
        return new GraphRequest(token, graphPath, null, null, callback);
    }

    public static GraphRequest newPostRequest(AccessToken token, String graphPath, JSONObject graphObject,
            com.facebook.v callback) {
        // The graph object goes into field c, which serializeRequests reads and flattens into the
        // POST body or into the batch entry's body.
        GraphRequest request = new GraphRequest(token, graphPath, null, HttpMethod.POST, callback);
        request.c = graphObject;
        return request;
    }

    /**
     * Chooses the URL and prepares the connection. A single request uses the URL from its own g(),
     * and a batch posts to the graph host root with each request addressed by its relative_url. A
     * malformed URL, or an IOException or JSONException while writing the body, is rethrown as
     * FacebookException, and in the body case the connection is first passed to
     * com.facebook.internal.n0.k.
     */
    public static HttpURLConnection toHttpConnection(GraphRequestBatch batch) {
        for (GraphRequest request : (Iterable<GraphRequest>) batch) {
            if (HttpMethod.GET == request.h && com.facebook.internal.n0.A(request.d.getString("fields"))) {
                com.facebook.appevents.l logger = com.facebook.internal.e0.a;
                synchronized (FacebookSdk.b) {}
            }
        }
        URL url;
        try {
            if (batch.c.size() == 1) {
                GraphRequest request = (GraphRequest) batch.c.get(0);
                url = new URL(request.g());
            } else {
                url = new URL(String.format("https://graph.%s", FacebookSdk.e()));
            }
        } catch (MalformedURLException e) {
            throw new FacebookException("could not construct URL for request", e);
        }
        HttpURLConnection connection = null;
        try {
            connection = createConnection(url);
            serializeToConnection(batch, connection);
            return connection;
        } catch (IOException e) {
            com.facebook.internal.n0.k(connection);
            throw new FacebookException("could not construct request body", e);
        } catch (JSONException e) {
            com.facebook.internal.n0.k(connection);
            throw new FacebookException("could not construct request body", e);
        }
    }
}
