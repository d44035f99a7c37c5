/*
 * Groups unrelated static helpers, whose only static fields are the two attribute arrays read by
 * wrapWithMaterialTheme. One set guards casts to Kotlin mutable collection and function types,
 * throwing ClassCastException through throwClassCastException when a marker or arity check fails.
 * Another set works with coroutines: it merges contexts, adds a default policy to a new context,
 * yields, finds an undispatched frame and launches a file-writing job on the IO set. The rest
 * locate a main expansion file, wrap a context in a material theme overlay, read a source's buffer
 * size and pass feedback calls straight to FeedbackBackend.
 */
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

public abstract class FeedbackUtil {
   /**
    * Indexes 0 and 1 of this array are read back by position in wrapWithMaterialTheme, so the
    * order matters.
    */
   public static final int[] themeAttrs = new int[]{16842752, R.attr.theme};
   /**
    * Single-attribute array; the overlay resource id is read from index 0 of the styled
    * attributes.
    */
   public static final int[] materialOverlayAttrs = new int[]{R.attr.materialThemeOverlay};

   /**
    * Rejects values that carry MappedCollectionMarker without also being ReadOnlyCollection,
    * throwing a ClassCastException that names the mutable collection type. A plain cast that fails
    * rethrows the same exception after it is passed to Equality.trimStackTrace with this class's
    * name.
    */
   public static final Collection asMutableCollection(Object value) {
      if (value instanceof MappedCollectionMarker && !(value instanceof ReadOnlyCollection)) {
         throwClassCastException(value, "kotlin.collections.MutableCollection");
         // throwClassCastException always throws, so this statement is never reached; it only ends
         // the branch for the compiler.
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
    * Same check as asMutableCollection, but applied to List, with ReadOnlyList as the marker that
    * allows the cast.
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
    * Same check as asMutableCollection, but applied to Map, with ReadOnlyMap as the marker that
    * allows the cast.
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
    * A null value always passes. A non-null value that fails isFunctionOfArity throws; for
    * example, arity 2 with a Function1 gives a message ending in Function2.
    */
   public static final void checkFunctionType(int arity, Object value) {
      if (value != null && !isFunctionOfArity(arity, value)) {
         throwClassCastException(value, "kotlin.jvm.functions.Function" + arity);
         throw null;
      }
   }

   /**
    * Values of 1 and above return at once. For 0 or a negative value, the number is joined to the
    * message and handed to ErrorReporter.throwIllegalArgument.
    */
   public static final void checkParallelism(int parallelism) {
      if (parallelism >= 1) {
         return;
      }

      ErrorReporter.throwIllegalArgument(StateCodes.concatIntString(parallelism, "Expected positive parallelism level, but got "));
   }

   /**
    * Two nulls, or the same reference, are equal, and a null first value never equals a non-null
    * second one. In every other case the first value's equals decides.
    */
   public static final boolean areEqual(Object first, Object second) {
      return first == second || first != null && first.equals(second);
   }

   /**
    * The search starts at index from. Returns null when nothing matches there or later; otherwise
    * returns a result that wraps the matcher and the input.
    */
   public static final MatchResultImpl findMatch(Matcher matcher, int from, CharSequence input) {
      return !matcher.find(from) ? null : new MatchResultImpl(matcher, input);
   }

   /**
    * Each context is folded from false with MapFunction(5) to get a flag, and when both flags are
    * false the two sets are simply joined with plus. Otherwise the original set is refolded from
    * MergeHelper.instance with MapFunction(6), and the added set is refolded with MapFunction(7)
    * only if its own flag was set, before the two are joined.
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
    * The path is built from the package's obb directory under external storage, the text "main.",
    * the version and the package name, ending in an .obb suffix. Returns null when storage is not
    * mounted, the directory is missing, the version is 0 or below, or the file is absent;
    * otherwise returns an ObbFiles holding that one file.
    */
   public static final ObbFiles loadObbFile(Context context, int mainVersion) throws IOException {
      String packageName = context.getPackageName();
      Vector paths = new Vector();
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

      // The list holds at most one path, so the loop below creates the ObbFiles at most once.
      int count = paths.size();
      String[] pathArray = new String[count];
      paths.toArray(pathArray);

      ObbFiles obbFiles = null;
      for (int index = 0; index < count; index++) {
         String path = pathArray[index];
         // The ObbFiles is created on the first path, so an empty list leaves the result null.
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


   public static final void parseFeedbackTree(ArrayList questions, JSONArray items) throws JSONException {
      FeedbackBackend.parseFeedbackTree(questions, items);
   }

   /**
    * getClass() acts as a null check, so a null source throws NullPointerException before the
    * buffer is read.
    */
   public static final long bufferSize(BufferedSource2 source) {
      source.getClass();
      return source.getBuffer().size;
   }

   /**
    * Only BaseFunction instances can match. An ArityFunction reports its own arity; for other
    * types the first matching function interface in the chain sets it, so a Function3 gives 3 and
    * matches only an expectedArity of 3. Types that match nothing get -1.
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
    * True for any List that is either unmarked or marked ReadOnlyList. Non-lists, and marked lists
    * without ReadOnlyList, give false.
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
    * True for any Map.Entry that is either unmarked or marked ReadOnlyMapEntry; every other value
    * gives false.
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
    * NonSerializableSupplier and MemoizingSupplier inputs come back unchanged. Other Serializable
    * suppliers are wrapped in MemoizingSupplier and the rest in NonSerializableSupplier, so
    * passing a result back in returns it as is.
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
    * The default policy is added only when the merged set is not already that policy and has no
    * element under InterceptorKey.KEY, so an interceptor that is already there is kept.
    */
   public static final ContextElementSet newCoroutineContext(CoroutineScopeOwner scope, ContextElementSet context) {
      ContextElementSet combined = mergeContexts(scope.getCoroutineContext(), context, true);
      EncodingLevel defaultDispatcher = CodecDefaults.defaultPolicy;
      return combined != defaultDispatcher && combined.get(InterceptorKey.KEY) == null ? combined.plus(defaultDispatcher) : combined;
   }


   public static ArrayList fetchFeedbackTypes(HttpClientHolder holder, String appId) throws IOException {
      return FeedbackBackend.fetchFeedbackTypes(holder, appId);
   }

   public static void throwClassCastException(Object value, String targetType) {
      // The message names the runtime class, or "null", for example "java.lang.String cannot be
      // cast to kotlin.collections.MutableList".
      String message = StringHelper.concat(value == null ? "null" : value.getClass().getName(), " cannot be cast to ", targetType);
      ClassCastException e = new ClassCastException(message);
      Equality.trimStackTrace(e, FeedbackUtil.class.getName());
      throw e;
   }


   public static final void putLocales(ArrayMap map, JSONObject locales) throws JSONException {
      FeedbackBackend.putLocales(map, locales);
   }

   /**
    * Acts only when the continuation is a StackFrame and the context holds an element under
    * EmptyContextElement.EMPTY. The walk stops at a ResumeBoundary (including the starting frame),
    * at the end of the chain, or at the first UndispatchedFrame. That frame is given the context
    * and the old value, then returned; every other path returns null.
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
    * If the overlay id is 0, or the context is already a ContextThemeWrapper with that theme id,
    * the context is returned as is. Otherwise the context is wrapped in the overlay, and a theme
    * id read from themeAttrs is applied on top when one is set.
    */
   public static Context wrapWithMaterialTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray overlayArray = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
      int overlayId = overlayArray.getResourceId(0, 0);
      // Each TypedArray is recycled right after its values are read so it goes back to the
      // framework's pool.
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
         // Index 0 wins, and index 1 is used only when index 0 is unset.
         if (themeId == 0) {
            themeId = appThemeId;
         }

         if (themeId != 0) {
            // Passing force as true lets these theme attributes override values already set by the
            // overlay.
            wrapper.getTheme().applyStyle(themeId, true);
         }

         return wrapper;
      }

      return context;
   }

   /**
    * Launches a WriteCoroutine on DispatcherSet.IO, using a context named file-writer plus
    * DispatcherHolder.instance, and gives it the file task and a new ChannelPipe. A completion
    * handler on the job gets the same channel, and the returned handle pairs that channel with a
    * join action on the job.
    */
   public static final FileWriterHandle openFileWriter(File file) {
      EncodingLevel defaultDispatcher = CodecDefaults.defaultPolicy;
      DispatcherHolder dispatcher = DispatcherHolder.instance;
      // These getClass calls act as null checks on the file and the dispatcher.
      file.getClass();
      dispatcher.getClass();
      ContextElementSet context = (new NamedContext("file-writer")).plus(dispatcher);
      SuspendTask task = new SuspendTask(file, null);
      context.getClass();
      ChannelPipe channel = new ChannelPipe();
      WriteCoroutine coroutine = new WriteCoroutine(task, channel, null, 0);
      WriteJob job = Coroutines.launch(DispatcherSet.IO, context, null, coroutine, 2);
      job.invokeOnCompletion(new CompletionHandler(channel, 1));
      return new FileWriterHandle(channel, new JoinAction(job, null));
   }

   /**
    * Checks that the context is still active before doing anything else. Without a
    * DispatchedContinuation the call returns Unit at once. When the dispatcher needs a dispatch,
    * the continuation is scheduled to resume with Unit and COROUTINE_SUSPENDED is returned;
    * otherwise the outcome depends on the YieldContext flag and the thread's event loop.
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
         if (MathUtils2.isDispatchNeeded(dispatcher, context)) {
            // The resume value and mode are set before dispatchYield, so the resumed continuation
            // receives Unit.
            dispatched.resumeValue = unit;
            dispatched.resumeMode = 1;
            dispatcher.dispatchYield(context, dispatched);
            result = suspended;
         } else {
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

               // With nothing queued there is nothing to yield to, so the call finishes with Unit
               // without suspending.
               if (queueEmpty) {
                  result = unit;
               } else if (eventLoop.useCount >= 4294967296L) {
                  dispatched.resumeValue = unit;
                  dispatched.resumeMode = 1;
                  eventLoop.dispatchUnconfined(dispatched);
                  result = suspended;
               } else {
                  // The use count is raised while inline work runs. The matching decrement runs on
                  // the normal path, after a handled failure, and before a fatal error is
                  // rethrown.
                  eventLoop.incrementUseCount(true);

                  try {
                     // The continuation runs inline on this thread, then unconfined tasks are
                     // drained until processUnconfined returns false.
                     dispatched.run();

                     while(eventLoop.processUnconfined()) {
                     }
                  } catch (Throwable failure) {
                     // A failure during the run is passed to the continuation; the error escapes
                     // only if that call also throws.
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

      // Every result other than COROUTINE_SUSPENDED is returned as Unit.
      if (result == suspended) {
         return result;
      } else {
         return unit;
      }
   }


   public static final boolean submitFeedback(HttpClientHolder holder, FeedbackState state, boolean includeDetails, String identifier) throws IOException {
      return FeedbackBackend.submitFeedback(holder, state, includeDetails, identifier);
   }
}
