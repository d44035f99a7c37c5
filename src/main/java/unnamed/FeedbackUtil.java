package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.collection.ArrayMap;
import androidx.compose.runtime.internal.ComposableLambda;

import com.bakerystory.soulbox.gp.R;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for casts, coroutine contexts, theming and the feedback backend.
 */
public abstract class FeedbackUtil {
   /**
    * Read by position in wrapWithMaterialTheme: index 0 is the view theme and index 1 is the
    * fallback. Keep the order in step with getResourceId(0/1).
    */
   public static final int[] themeAttrs = new int[]{16842752, R.attr.theme};
   public static final int[] materialOverlayAttrs = new int[]{R.attr.materialThemeOverlay};

   /**
    * Casts to Collection, but a MappedCollectionMarker value that is not a ReadOnlyCollection is
    * rejected with a ClassCastException naming the Kotlin mutable type. A plain failed cast is
    * rethrown after trimStackTrace.
    */
   public static final Collection asMutableCollection(Object value) {
      if (value instanceof MappedCollectionMarker && !(value instanceof ReadOnlyCollection)) {
         throwClassCastException(value, "kotlin.collections.MutableCollection");
         // Unreachable: throwClassCastException always throws. This line only ends the branch for
         // flow analysis.
         throw null;
      }

      try {
         return (Collection)value;
      } catch (ClassCastException e) {
         Equality.trimStackTrace(e, FeedbackUtil.class.getName());
         throw e;
      }
   }

   /**
    * Same rule as asMutableCollection, with ReadOnlyList as the exemption.
    */
   public static final List asMutableList(Object value) {
      if (value instanceof MappedCollectionMarker && !(value instanceof ReadOnlyList)) {
         throwClassCastException(value, "kotlin.collections.MutableList");
         throw null;
      }

      try {
         return (List)value;
      } catch (ClassCastException e) {
         Equality.trimStackTrace(e, FeedbackUtil.class.getName());
         throw e;
      }
   }

   /**
    * Same rule as asMutableCollection, with ReadOnlyMap as the exemption.
    */
   public static final Map asMutableMap(Object value) {
      if (value instanceof MappedCollectionMarker && !(value instanceof ReadOnlyMap)) {
         throwClassCastException(value, "kotlin.collections.MutableMap");
         throw null;
      }

      try {
         return (Map)value;
      } catch (ClassCastException e) {
         Equality.trimStackTrace(e, FeedbackUtil.class.getName());
         throw e;
      }
   }

   /**
    * Null always passes. Any other value must be a BaseFunction whose detected arity equals arity,
    * else a ClassCastException names FunctionN.
    */
   public static final void checkFunctionType(int arity, Object value) {
      if (value != null && !isFunctionOfArity(arity, value)) {
         throwClassCastException(value, "kotlin.jvm.functions.Function" + arity);
         throw null;
      }
   }

   /**
    * Accepts 1 and above. For 0 or a negative value, e.g. -2, the message with that number goes to
    * ErrorReporter.throwIllegalArgument.
    */
   public static final void checkParallelism(int parallelism) {
      if (parallelism >= 1) {
         return;
      }

      ErrorReporter.throwIllegalArgument(StateCodes.concatIntString(parallelism, "Expected positive parallelism level, but got "));
   }

   /**
    * Two nulls are equal, and null never equals a non-null value.
    */
   public static final boolean areEqual(Object first, Object second) {
      return first == second || first != null && first.equals(second);
   }

   /**
    * Matcher.find(int) resets the matcher and searches from that index. Returns null when no
    * further match exists.
    */
   public static final MatchResultImpl findMatch(Matcher matcher, int from, CharSequence input) {
      return !matcher.find(from) ? null : new MatchResultImpl(matcher, input);
   }

   /**
    * Fast path: when neither set folds to true under MapFunction(5), the sets are simply added.
    * Otherwise original is folded into MergeHelper.instance. added is folded too, but only when
    * its own flag is true.
    */
   public static final ContextElementSet mergeContexts(ContextElementSet original, ContextElementSet added, boolean isNewCoroutine) {
      Object result = added;
      Boolean initial = false;
      boolean originalFlag = ((Boolean)original.fold(initial, new MapFunction(5))).booleanValue();
      boolean addedFlag = ((Boolean)added.fold(initial, new MapFunction(5))).booleanValue();
      if (!originalFlag && !addedFlag) {
         return original.plus(added);
      } else {
         MapFunction folder = new MapFunction(6);
         MergeHelper empty = MergeHelper.instance;
         original = (ContextElementSet)original.fold(empty, folder);
         if (addedFlag) {
            result = (ContextElementSet)added.fold(empty, new MapFunction(7));
         }

         return original.plus((ContextElementSet)result);
      }
   }

   /**
    * Checks one candidate: <external storage>/Android/obb/<package>/main.<version>.<package>.obb,
    * e.g. main.3.com.x.obb. Returns null when storage is not mounted, version is 0 or less, or no
    * such file exists.
    */
   public static final ObbFiles loadObbFile(Context context, int mainVersion) throws IOException {
      String packageName = context.getPackageName();
      Vector paths = new Vector();
      // Environment reports "mounted" only for usable storage. Any other state skips the lookup.
      if (Environment.getExternalStorageState().equals("mounted")) {
         File storageRoot = Environment.getExternalStorageDirectory();
         File obbDir = new File(storageRoot.toString() + "/Android/obb/" + packageName);
         if (obbDir.exists() && mainVersion > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(obbDir);
            StringHelper.appendParts(builder, File.separator, "main.", mainVersion, ".");
            String mainPath = StringHelper.appendSuffix(packageName, ".obb", builder);
            if (new File(mainPath).isFile()) {
               paths.add(mainPath);
            }
         }
      }

      int count = paths.size();
      String[] pathArray = new String[count];
      paths.toArray(pathArray);

      // Stays null when no path was found, so callers must accept a null result.
      ObbFiles obbFiles = null;
      for (int index = 0; index < count; index++) {
         String path = pathArray[index];
         if (obbFiles == null) {
            obbFiles = new ObbFiles();
            obbFiles.entries = new HashMap();
            new HashMap();
            ByteBuffer.allocate(4);
            obbFiles.addFile(path);
         } else {
            obbFiles.addFile(path);
         }
      }
      return obbFiles;
   }

   /**
    * Three levels: questions, their children as reasons in scenes, and the reasons' children as
    * options in subtypes. id and locales are required at every level. A missing one throws
    * JSONException mid-walk, and questions added earlier stay in the list.
    */
   public static final void parseFeedbackTree(ArrayList questions, JSONArray items) throws JSONException {
      for (int questionIndex = 0; questionIndex < items.length(); questionIndex++) {
         JSONObject questionJson = items.getJSONObject(questionIndex);
         String questionId = questionJson.getString("id");
         // optBoolean yields false when input is absent.
         boolean questionInput = questionJson.optBoolean("input");
         FeedbackQuestion question = new FeedbackQuestion(questionId, questionInput);

         putLocales(question.descriptions, questionJson.getJSONObject("locales"));
         questions.add(question);
         if (questionJson.has("children")) {
            JSONArray reasons = questionJson.getJSONArray("children");

            for (int reasonIndex = 0; reasonIndex < reasons.length(); reasonIndex++) {
               JSONObject reasonJson = reasons.getJSONObject(reasonIndex);
               String reasonId = reasonJson.getString("id");
               boolean reasonInput = reasonJson.optBoolean("input");
               FeedbackReason reason;
               // An entry with id "others" always accepts free input, whatever its own input flag
               // says.
               if ("others".equals(reasonId)) {
                  reason = new FeedbackReason(reasonId, true);
               } else {
                  reason = new FeedbackReason(reasonId, reasonInput);
               }

               putLocales(reason.descriptions, reasonJson.getJSONObject("locales"));
               question.scenes.add(reason);
               if (reasonJson.has("children")) {
                  JSONArray options = reasonJson.getJSONArray("children");

                  for (int optionIndex = 0; optionIndex < options.length(); ++optionIndex) {
                     JSONObject optionJson = options.getJSONObject(optionIndex);
                     String optionId = optionJson.getString("id");
                     boolean optionInput = optionJson.optBoolean("input");
                     FeedbackOption option;
                     // Same "others" rule at option level.
                     if ("others".equals(optionId)) {
                        option = new FeedbackOption(optionId, true);
                     } else {
                        option = new FeedbackOption(optionId, optionInput);
                     }

                     putLocales(option.descriptions, optionJson.getJSONObject("locales"));
                     reason.subtypes.add(option);
                  }
               }
            }
         }
      }
   }

   public static final long bufferSize(BufferedSource2 source) {
      // Throws NullPointerException for a null source before the buffer is read.
      source.getClass();
      return source.getBuffer().size;
   }

   /**
    * Only BaseFunction instances can match. getArity wins when available; otherwise the first
    * matching interface decides. Unrecognised types get -1 and never match.
    */
   public static final boolean isFunctionOfArity(int expectedArity, Object function) {
      if (function instanceof BaseFunction) {
         int arity;
         if (function instanceof ArityFunction) {
            arity = ((ArityFunction)function).getArity();
         } else if (function instanceof ValueSupplier) {
            arity = 0;
         } else if (function instanceof Function1) {
            arity = 1;
         } else if (function instanceof FoldOperation) {
            arity = 2;
         } else if (function instanceof Function3) {
            arity = 3;
         } else if (function instanceof QuadFunction) {
            arity = 4;
         } else if (function instanceof Function5) {
            arity = 5;
         } else if (function instanceof Function6) {
            arity = 6;
         } else if (function instanceof Function7) {
            arity = 7;
         } else if (function instanceof Function8) {
            arity = 8;
         } else if (function instanceof Function9) {
            arity = 9;
         } else if (function instanceof Function10) {
            arity = 10;
         } else if (function instanceof Function11) {
            arity = 11;
         } else {
            boolean composable = function instanceof ComposableLambda;
            if (composable) {
               arity = 13;
            } else if (function instanceof ComposableLambda) {
               arity = 14;
            } else if (function instanceof ComposableLambda) {
               arity = 15;
            } else if (function instanceof ComposableLambda) {
               arity = 16;
            } else if (function instanceof ComposableLambda) {
               arity = 17;
            } else if (function instanceof ComposableLambda) {
               arity = 18;
            } else if (function instanceof ComposableLambda) {
               arity = 19;
            } else if (function instanceof ComposableLambda) {
               arity = 20;
            } else if (function instanceof ComposableLambda) {
               arity = 21;
            } else {
               arity = -1;
            }
         }

         if (arity == expectedArity) {
            return true;
         }
      }

      return false;
   }

   /**
    * True for any List without MappedCollectionMarker, or for one that also implements
    * ReadOnlyList. False for null and for non-lists.
    */
   public static final boolean isReadOnlyList(Object value) {
      boolean result;
      if (value instanceof List && (!(value instanceof MappedCollectionMarker) || value instanceof ReadOnlyList)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Same rule as isReadOnlyList, applied to Map.Entry and ReadOnlyMapEntry.
    */
   public static final boolean isReadOnlyMapEntry(Object value) {
      boolean result;
      if (value instanceof Map.Entry && (!(value instanceof MappedCollectionMarker) || value instanceof ReadOnlyMapEntry)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Already wrapped suppliers come back unchanged, so repeated calls never nest wrappers.
    * Serializable ones get MemoizingSupplier, and all others get NonSerializableSupplier.
    */
   public static final ValueSupplier2 wrapSerializable(ValueSupplier2 supplier) {
      if (!(supplier instanceof NonSerializableSupplier)) {
         if (supplier instanceof MemoizingSupplier) {
            return supplier;
         }

         if (supplier instanceof Serializable) {
            return new MemoizingSupplier(supplier);
         }

         supplier = new NonSerializableSupplier(supplier);
      }

      return supplier;
   }

   /**
    * The default policy is added only when the merged set is not that element itself and holds no
    * InterceptorKey entry. An interceptor already present always wins.
    */
   public static final ContextElementSet newCoroutineContext(CoroutineScopeOwner scope, ContextElementSet context) {
      ContextElementSet combined = mergeContexts(scope.getCoroutineContext(), context, true);
      EncodingLevel defaultDispatcher = CodecDefaults.defaultPolicy;
      return combined != defaultDispatcher && combined.get(InterceptorKey.KEY) == null ? combined.plus(defaultDispatcher) : combined;
   }

   /**
    * Synchronous request, and its IOException propagates. Non-200, a missing body or malformed
    * JSON give an empty list. Malformed input partway through can leave a partially filled list.
    */
   public static ArrayList fetchFeedbackTypes(HttpClientHolder holder, String appId) throws IOException {
      String url = StringHelper.concat("https://cdn.feedback.example/apps/", appId, "/feedback.json");
      Request.Builder builder = new Request.Builder().url(url).get();
      Response response = holder.client.newCall(builder.build()).execute();
      ResponseBody body = response.body();
      int code = response.code();
      String json;
      if (body == null) {
         json = null;
      } else {
         // body.string() consumes the body, so it can be read only once.
         json = body.string();
      }

      ArrayList types = new ArrayList();
      if (code != 200 || json == null) {
         return types;
      }

      try {
         parseFeedbackTree(types, new JSONArray(json));
         return types;
      } catch (JSONException e) {
         e.printStackTrace();
         return types;
      }
   }

   /**
    * Always throws, with a message like "java.lang.String cannot be cast to
    * kotlin.collections.MutableList" ("null" for a null value).
    */
   public static void throwClassCastException(Object value, String targetType) {
      String message = StringHelper.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
      ClassCastException e = new ClassCastException(message);
      Equality.trimStackTrace(e, FeedbackUtil.class.getName());
      throw e;
   }

   /**
    * Copies every locale key with its string value, overwriting keys already in the map.
    */
   public static final void putLocales(ArrayMap map, JSONObject locales) throws JSONException {
      Iterator keys = locales.keys();

      while(keys.hasNext()) {
         String key = (String)keys.next();
         map.put(key, locales.getString(key));
      }

   }

   /**
    * Acts only for a StackFrame continuation whose context holds an EMPTY element. The walk starts
    * at the caller, so the starting frame itself is never picked. Returns the first
    * UndispatchedFrame found, which is given the context and oldValue, or null.
    */
   public static final UndispatchedFrame notifyUndispatched(Continuation2 continuation, ContextElementSet context, Object oldValue) {
      boolean isFrame = continuation instanceof StackFrame;
      UndispatchedFrame undispatched = null;
      if (isFrame && context.get(EmptyContextElement.EMPTY) != null) {
         StackFrame frame = (StackFrame)continuation;
         // Walk up the caller frames until a boundary or an undispatched frame is found.
         while (!(frame instanceof ResumeBoundary)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
               break;
            }

            if (frame instanceof UndispatchedFrame) {
               undispatched = (UndispatchedFrame)frame;
               break;
            }
         }

         if (undispatched != null) {
            undispatched.updateThreadContext(context, oldValue);
         }

         return undispatched;
      }

      return undispatched;
   }

   /**
    * Returns context unchanged when no overlay is set or it is already a ContextThemeWrapper on
    * that overlay, so wrapping never doubles.
    */
   public static Context wrapWithMaterialTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
      int overlayId = overlayArray.getResourceId(0, 0);
      // Recycled at once; the array must not be read after this.
      overlayArray.recycle();
      boolean alreadyThemed;
      if (context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == overlayId) {
         alreadyThemed = true;
      } else {
         alreadyThemed = false;
      }

      if (overlayId != 0 && !alreadyThemed) {
         ContextThemeWrapper wrapper = new ContextThemeWrapper(context, overlayId);
         TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeId = themeArray.getResourceId(0, 0);
         int appThemeId = themeArray.getResourceId(1, 0);
         themeArray.recycle();
         // A view-level theme takes precedence over the fallback at index 1.
         if (themeId == 0) {
            themeId = appThemeId;
         }

         if (themeId != 0) {
            // Applied with force after the overlay, so the theme's values override the overlay
            // where both set the same attribute.
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      }

      return context;
   }

   /**
    * Starts the write coroutine on IO under a "file-writer" name. The handle pairs the channel
    * with a join on that job.
    */
   public static final FileWriterHandle openFileWriter(File file) {
      EncodingLevel defaultDispatcher = CodecDefaults.defaultPolicy;
      DispatcherHolder dispatcher = DispatcherHolder.instance;
      // getClass forces a NullPointerException for null input before any coroutine starts.
      file.getClass();
      dispatcher.getClass();
      ContextElementSet context = (new NamedContext("file-writer")).plus(dispatcher);
      SuspendTask task = new SuspendTask(file, null);
      context.getClass();
      ChannelPipe channel = new ChannelPipe();
      WriteCoroutine coroutine = new WriteCoroutine(task, channel, null, 0);
      WriteJob job = Coroutines.launch(DispatcherSet.IO, context, null, coroutine, 2);
      // Ties the channel to the job's completion via CompletionHandler.
      job.invokeOnCompletion(new CompletionHandler(channel, 1));
      return new FileWriterHandle(channel, new JoinAction(job, null));
   }

   /**
    * Fails through ensureActive when the context is no longer active. The result is
    * COROUTINE_SUSPENDED when the task was handed off, otherwise Unit.
    */
   public static final Object yieldCoroutine(BaseContinuation continuation) {
      ContextElementSet context = continuation.getContext();
      FlowUtils.ensureActive(context);
      Continuation2 intercepted = ContinuationUtils.intercepted(continuation);
      DispatchedContinuation dispatched;
      if (intercepted instanceof DispatchedContinuation) {
         dispatched = (DispatchedContinuation)intercepted;
      } else {
         dispatched = null;
      }

      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Unit unit = Unit.instance;
      Object result;
      if (dispatched != null) {
         CoroutineContextElement dispatcher = dispatched.dispatcher;
         // The dispatcher accepts the task: resume with Unit later and suspend now.
         if (MathUtils2.isDispatchNeeded(dispatcher, context)) {
            dispatched.resumeValue = unit;
            dispatched.resumeMode = 1;
            dispatcher.dispatchYield(context, dispatched);
            result = suspended;
         } else {
            // Dispatches under a YieldContext marker. Its active flag, checked next, tells whether
            // the dispatcher took the task.
            YieldContext yieldContext = new YieldContext(YieldContext.Key);
            ContextElementSet yieldingContext = context.plus(yieldContext);
            dispatched.resumeValue = unit;
            dispatched.resumeMode = 1;
            dispatcher.dispatchYield(yieldingContext, dispatched);
            if (yieldContext.active) {
               // The dispatcher did not take the task: run queued unconfined work on this thread.
               EventLoop eventLoop = ThreadLocalHolder.getCurrent();
               TaskQueue queue = eventLoop.queue;
               boolean queueEmpty;
               if (queue != null) {
                  queueEmpty = queue.isEmpty();
               } else {
                  queueEmpty = true;
               }

               // Nothing queued to run, so return at once without suspending.
               if (queueEmpty) {
                  result = unit;
               } else if (eventLoop.useCount >= 4294967296L) {
                  dispatched.resumeValue = unit;
                  dispatched.resumeMode = 1;
                  eventLoop.dispatchUnconfined(dispatched);
                  result = suspended;
               } else {
                  // Every increment is matched by a decrement on each exit, including when
                  // resumeWithException itself throws, so the count stays balanced.
                  eventLoop.incrementUseCount(true);

                  try {
                     dispatched.run();

                     // Drains all queued unconfined tasks before returning.
                     while(eventLoop.processUnconfined()) {
                     }
                  } catch (Throwable failure) {
                     try {
                        dispatched.resumeWithException(failure);
                     } catch (Throwable fatal) {
                        eventLoop.decrementUseCount(true);
                        throw fatal;
                     }
                  }

                  eventLoop.decrementUseCount(true);
                  result = unit;
               }
            } else {
               result = suspended;
            }
         }
      } else {
         result = unit;
      }

      if (result == suspended) {
         return result;
      } else {
         return unit;
      }
   }

   /**
    * Two synchronous requests: auth for an access token, then a multipart post with a Bearer
    * header. True only when the post answers 200 with a JSON body that has no error object. Auth
    * errors, bad JSON or a missing auth body give false, and IOException propagates.
    */
   public static final boolean submitFeedback(HttpClientHolder holder, FeedbackState state, boolean includeDetails, String identifier) throws IOException {
      // Reports the identifier only when the analytics SDK is present.
      analytics: {
         try {
            if (false) {
               throw (ClassNotFoundException)null;
            }
            int probe = YFDataAgent.a;
         } catch (ClassNotFoundException e) {
            break analytics;
         }

         HashMap<String, Object> properties = new HashMap<>();
         properties.put("identifier", identifier);
         YFDataAgent.trackUserSet(properties);
      }

      String appId = state.appId;
      String appSecret = state.appSecret;
      String authJson = StringHelper.appendFields(new StringBuilder("{\"app_id\": \""), appId, "\",\"app_secret\": \"", appSecret, "\"}");
      OkHttpClient client = holder.client;
      Response authResponse = client.newCall((new Request.Builder()).url("https://api.feedback.example/v2/auth").post(RequestBody.create(MediaType.parse("application/json"), authJson)).build()).execute();
      ResponseBody authBody = authResponse.body();
      authResponse.code();
      String authText;
      if (authBody == null) {
         authText = null;
      } else {
         authText = authBody.string();
      }

      // A missing auth body skips the post and ends in false.
      if (authText != null) {
         String token;
         try {
            JSONObject authObject = new JSONObject(authText);
            JSONObject error = authObject.optJSONObject("error");
            if (error != null) {
               Log.i("feedback", "【auth】error:app_id:" + appId + ",code=" + error.optInt("status", 0) + ",message=" + error.optString("message"));
               return false;
            }

            // A missing data or access_token throws JSONException, which returns false.
            token = authObject.getJSONObject("data").getString("access_token");
         } catch (JSONException e) {
            e.printStackTrace();
            return false;
         }

         String packageId = state.packageId;
         String language = state.language;
         String details;
         try {
            JSONObject detailsJson = new JSONObject();
            detailsJson.put("language", language);
            detailsJson.put("package_id", packageId);
            detailsJson.put("identifier", identifier);
            detailsJson.put("system_version", "Android " + Build.VERSION.RELEASE);
            details = detailsJson.toString();
         } catch (JSONException e) {
            e.printStackTrace();
            details = null;
         }

         // Builds the same four fields by hand when the JSONObject route failed.
         if (details == null) {
            StringBuilder fallback = StringHelper.builderOf("{\"language\": \"", language, "\", \"package_id\": \"", packageId, "\", \"identifier\": \"").append(identifier).append("\", \"system_version\": \"Android ");
            details = StringHelper.appendSuffix(Build.VERSION.RELEASE, "\"}", fallback);
         }

         MultipartBody.Builder baseForm = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("app_id", appId).addFormDataPart("app_version", state.appVersion);
         String feedbackTypeId = state.feedbackTypeId;
         // feedbackTypeId must be set; null throws before anything is posted.
         Objects.requireNonNull(feedbackTypeId);
         MultipartBody.Builder form = baseForm.addFormDataPart("feedback_type_id", feedbackTypeId).addFormDataPart("device", Build.MODEL).addFormDataPart("country", state.country).addFormDataPart("details", details);
         // Description, contact and images go out only when the state or the caller asks for
         // details. A null description or contact is left out.
         if (state.withDetails || includeDetails) {
            String description = state.description;
            if (description != null) {
               form.addFormDataPart("feedback_desc", description);
            }

            String contact = state.contact;
            if (contact != null) {
               form.addFormDataPart("contact", contact);
            }

            ArrayList images = state.images;
            int size = images.size();
            int index = 0;
            while (index < size) {
               Object item = images.get(index);
               index++;
               FeedbackImage image = (FeedbackImage)item;
               String fileName = image.name;

               String mimeType;
               try {
                  String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                  if (extension.equalsIgnoreCase("png")) {
                     mimeType = "image/png";
                  } else if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("jpeg") && !extension.equalsIgnoreCase("jpe")) {
                     if (extension.equalsIgnoreCase("heif")) {
                        mimeType = "image/heif";
                     } else if (!extension.equalsIgnoreCase("svg") && !extension.equalsIgnoreCase("bmp")) {
                        if (extension.equalsIgnoreCase("webp")) {
                           mimeType = "image/webp";
                        } else if (extension.equalsIgnoreCase("gif")) {
                           mimeType = "image/gif";
                        } else {
                           mimeType = "image/" + extension;
                        }
                     } else {
                        mimeType = "image/svg";
                     }
                  } else {
                     mimeType = "image/jpeg";
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  mimeType = "image/*";
               }

               form.addFormDataPart("files", fileName, RequestBody.create(MediaType.parse(mimeType), image.data));
            }
         }

         MultipartBody multipart = form.build();
         SimpleMap headers = new SimpleMap();
         headers.put("Authorization", "Bearer " + token);
         Request.Builder feedbackRequest = (new Request.Builder()).url("https://api.feedback.example/v2/feedback").post(multipart);
         if (!headers.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>)headers.entrySet()) {
               feedbackRequest.header((String)entry.getKey(), (String)entry.getValue());
            }
         }

         Response feedbackResponse = client.newCall(feedbackRequest.build()).execute();
         ResponseBody feedbackBody = feedbackResponse.body();
         int feedbackCode = feedbackResponse.code();
         String feedbackText;
         if (feedbackBody == null) {
            feedbackText = null;
         } else {
            feedbackText = feedbackBody.string();
         }

         // A 200 that carries an error object is logged and still returns false.
         if (feedbackCode == 200 && feedbackText != null) {
            try {
               JSONObject error = new JSONObject(feedbackText).optJSONObject("error");
               if (error == null) {
                  Log.i("feedback", "【feedback】body=" + feedbackText);
                  return true;
               }

               Log.i("feedback", "【feedback】error:code=" + error.optInt("status", 0) + ",message=" + error.optString("message"));
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }

      return false;
   }
}
