/*
 * Adapts one object to a Kotlin Function1 whose behaviour depends on an integer code. Each case
 * casts the stored target and the invoke argument to its own types. The cases cover URL query
 * pairs, questionnaire loading, ad event tracking, broken creative detection, dialog message
 * actions, cache lookups and file counting. Cases with no value to return give Unit.INSTANCE. The
 * remaining cases return a string, a Param, a Boolean or null.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixtafen.questionnaire.QuestionnaireActivity;
import com.ixtafen.questionnaire.info.QuestionnaireConfig;
import com.ixtafen.service.core.FileDownloader;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdResponse;
import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.TrackEventType;

import java.io.File;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class CallbackFunction extends LambdaBase implements Function1 {
    public final int action;
    public final Object target;

    public CallbackFunction(Object obj, int i) {
        super(1);
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                // Builds one URL-encoded "key=value" pair from the target JSON object. For
                // example, key "a b" with value 5 gives "a+b=5". The result is null when the key
                // is absent or encoding throws.
                String key = (String) obj;
                Object opt = ((JSONObject) this.target).opt(key);
                if (opt == null) {
                    return null;
                }
                try {
                    return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(opt.toString(), "UTF-8");
                } catch (Exception ignored) {
                    return null;
                }
            case 1:
                // A new QuestionnaireLoadCallback is created on every call.
                return new QuestionnaireLoadCallback((QuestionnaireActivity) this.target).invoke(obj);
            case 2:
                AdProcessCallback callback = (AdProcessCallback) obj;
                callback.processClickVerified((io.bidmachine.util.j) this.target);
                return Unit.INSTANCE;
            case 3:
                AdResponse response = (AdResponse) obj;
                // Set.add returns false for an element already present, so eventFinish for Show
                // fires at most once per trackedEvents set.
                Set set = ((AdResponseAdProcessCallback) this.target).trackedEvents;
                TrackEventType eventType = TrackEventType.Show;
                if (set.add(eventType)) {
                    response.eventFinish(eventType, true);
                }
                return Unit.INSTANCE;
            case 4:
                List wrappers = (List) obj;
                io.bidmachine.rendering.internal.detector.brokencreative.d detector = (io.bidmachine.rendering.internal.detector.brokencreative.d) this.target;
                // Nothing is computed or finished unless detector.a() is true on entry.
                if (detector.a()) {
                    Iterator iterator = wrappers.iterator();
                    double visibleSum = 0.0d;
                    double totalSum = 0.0d;
                    while (iterator.hasNext()) {
                        // Each wrapper's weight comes from b.c. Weights whose a flag is true also
                        // go into visibleSum.
                        io.bidmachine.rendering.model.o wrapper = (io.bidmachine.rendering.model.o) iterator.next();
                        float weight = wrapper.b.c;
                        if (wrapper.a) {
                            visibleSum += (double) weight;
                        }
                        totalSum += (double) weight;
                    }
                    // The ratio is visibleSum over totalSum, and 0 for an empty list or zero total
                    // weight. For example, weights 2 (flag true) and 6 (flag false) give 2 / 8 =
                    // 0.25.
                    double ratio = totalSum == 0.0d ? 0.0d : visibleSum / totalSum;
                    io.bidmachine.rendering.model.q detectorConfig = detector.c_3;
                    // With threshold f = 0.5, the ratio 0.25 above is not valid.
                    boolean valid = ratio >= detectorConfig.f;
                    // If config flag c is false, results are recorded whether valid or not. If c
                    // is true, only valid results are recorded.
                    if (!detectorConfig.c || valid) {
                        // The score is 1.0 or 0.0, and the elapsed time is measured in
                        // milliseconds since detector.k.
                        io.bidmachine.rendering.model.r detectorResult = new io.bidmachine.rendering.model.r(valid ? 1.0d : 0.0d, detector.a, detector.b, System.currentTimeMillis() - detector.k, wrappers);
                        // A result is added when config flag d is set or when f does not already
                        // contain an equal result.
                        if (detector.c_3.d || !detector.f.contains(detectorResult)) {
                            detector.f.add(detectorResult);
                            // a() is checked again before notifying, so the listener is skipped if
                            // it has turned false in the meantime.
                            if (detector.a()) {
                                io.bidmachine.media3.common.audio.c.b("BrokenCreativeDetector", "Notify detector result: %s", false, detectorResult);
                                io.bidmachine.media3.exoplayer.drm.j detectorListener = detector.d;
                                detectorListener.getClass();
                                io.bidmachine.rendering.internal.controller.c0 controller = (io.bidmachine.rendering.internal.controller.c0) detectorListener.c;
                                // The controller callback is notified only when the controller's
                                // c_3.e flag is false and its callback i is non-null.
                                if (!controller.c_3.e.get()) {
                                    io.bidmachine.rendering.internal.controller.g controllerCallback = controller.i;
                                    if (controllerCallback != null) {
                                        controllerCallback.p(detectorResult);
                                    }
                                }
                            }
                        }
                    }
                    // detector.c() runs when the finish mode matches the outcome or is Never. Any
                    // other combination sets the i flag to true instead.
                    io.bidmachine.rendering.model.y0 finishMode = detector.c_3.e;
                    if (finishMode == io.bidmachine.rendering.model.y0.ValidCreative && valid
                            || finishMode == io.bidmachine.rendering.model.y0.BrokenCreative && !valid
                            || finishMode == io.bidmachine.rendering.model.y0.Never) {
                        detector.c();
                    } else {
                        detector.i.set(true);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                io.bidmachine.rendering.model.r0 message = (io.bidmachine.rendering.model.r0) obj;
                Dialog dialog = (io.bidmachine.rendering.view.b) this.target;
                String data = message.c;
                // The message's a code is shifted by StateCodes.toZeroBased into the enum switch
                // map. Code 1 passes data to l.D, code 2 copies data to the clipboard, and any
                // other code does nothing.
                switch (io.bidmachine.rendering.view.a.$EnumSwitchMapping$0[StateCodes.toZeroBased(message.a)]) {
                    case 1:
                        try {
                            Context requireContext = dialog.getContext();
                            io.bidmachine.util.l.D(requireContext, data);
                        } catch (Throwable ignored) {
                        }
                        break;
                    case 2:
                        try {
                            Context requireContext2 = dialog.getContext();
                            ClipboardManager clipboard = null;
                            try {
                                // The clipboard is left unset if getSystemService throws or
                                // returns something that is not a ClipboardManager.
                                Object systemService = requireContext2.getSystemService("clipboard");
                                clipboard = (ClipboardManager) (systemService instanceof ClipboardManager ? systemService : null);
                            } catch (Throwable ignored) {
                            }
                            if (clipboard != null) {
                                // The clip has an empty label. Any failure while setting it is
                                // swallowed.
                                clipboard.setPrimaryClip(ClipData.newPlainText("", data));
                            }
                        } catch (Throwable ignored) {
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            case 6:
                String id = (String) obj;
                io.bidmachine.util.cache.o cache = (io.bidmachine.util.cache.o) this.target;
                // Returns a Param pairing the id with its cached file, or null when the cache has
                // no file for the id.
                File cachedFile = cache.f(id);
                if (cachedFile != null) {
                    return new Param(id, cachedFile);
                }
                return null;
            default:
                File file = (File) obj;
                // Only regular files increment the shared counter. The returned Boolean lets this
                // case also act as a filter predicate.
                boolean isFile = file.isFile();
                if (isFile) {
                    ((CounterRef) this.target).count++;
                }
                return Boolean.valueOf(isFile);
        }
    }
}
