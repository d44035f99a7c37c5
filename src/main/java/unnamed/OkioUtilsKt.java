/*
 * Static helpers grouped in one class. They cover bounds checks and byte reads over a segmented
 * buffer source, UTF-8 string reads, binary searches over lists, and shortcuts for building lists.
 * They also scramble hashes, turn timed events into Bundles, parse a model config from JSON,
 * manage cached model files and list the app's running processes. The byte and string reads first
 * call request or require so the source fills its buffer, then copy out of that buffer. readString
 * falls back to readByteArrayChecked when the text spans more than one segment. getCurrentProcess
 * is built on getRunningProcesses.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.util.ProcessUtils;

import java.io.EOFException;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class OkioUtilsKt {
    /**
     * Lowercase hex digits indexed by nibble value; for example, index 10 gives 'a' and index 15
     * gives 'f'.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final Checks sharedPool;

    /**
     * Passes only when 0 <= toIndex <= size. For size 5, toIndex 5 passes and toIndex 6 reports
     * "greater than size". toIndex -1 reports the fromIndex message, because fromIndex is taken to
     * be 0.
     */
    public static final void checkToIndex(int size, int toIndex) {
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return;
            }
            io.bidmachine.media3.extractor.flv.b.f(StringConcats.joinInts("toIndex (", toIndex, ") is greater than size (", size, ")."));
            return;
        }
        Failures.fail(StringConcats.wrapInt(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
    }

    /**
     * The count is widened to long before the test so the failure message shows the negative
     * value. Because -1 is rejected here, readByteArray's read-everything mode can't be reached
     * through this method.
     */
    public static final byte[] readByteArrayChecked(BufferedSource2 source, int byteCount) {
        long count = byteCount;
        if (count >= 0L) {
            return readByteArray(source, byteCount);
        }
        ArgumentFailures.fail(StringConcats.wrapLong(count, "byteCount (", ") < 0"));
        return null;
    }

    public static final byte[] readByteArray(BufferedSource2 source, int byteCount) {
        try {
            // -1 means: read everything the source still has
            if (byteCount == -1) {
                // Requests start at Integer.MAX_VALUE bytes and double each round. The loop stops
                // once the buffer reaches Integer.MAX_VALUE or request returns false because the
                // source has no more, leaving whatever was buffered.
                for (long requested = Integer.MAX_VALUE; source.getBuffer().size < (long) Integer.MAX_VALUE && source.request(requested); requested *= 2L) {
                }

                // A Java array can't hold this many bytes, so the method reports failure instead
                // of truncating.
                if (source.getBuffer().size >= (long) Integer.MAX_VALUE) {
                    Failures.failWithNumber(source.getBuffer().size, "Can't create an array of size ");
                    return null;
                }
                byteCount = (int) source.getBuffer().size;
            } else {
                // require fills the buffer with at least byteCount bytes or throws, so the copy
                // loop below starts with enough data.
                source.require(byteCount);
            }

            byte[] result = new byte[byteCount];
            SegmentBuffer buffer = source.getBuffer();
            long size = byteCount;
            checkBounds(size, 0L, size);
            int read;
            // buffer.read can return fewer bytes than asked for, so offset advances by each
            // partial read. A return of -1 means the buffer ran dry partway through.
            for (int offset = 0; offset < byteCount; offset += read) {
                read = buffer.read(offset, byteCount, result);
                if (read == -1) {
                    throw new EOFException(StringConcats.joinInts("Source exhausted before reading ", byteCount, " bytes. Only ", offset,
                            " bytes were read."));
                }
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions such as EOFException, is rethrown
            // unchanged. The throw keyword is never reached normally, because sneakyThrow always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    public static final String readAllUtf8(BufferedSource2 source) {
        // Requesting Long.MAX_VALUE pulls the whole remaining source into the buffer. The boolean
        // result is ignored because a shorter source is expected here.
        source.request(Long.MAX_VALUE);
        return readString(source.getBuffer(), source.getBuffer().size);
    }

    /**
     * Mixes the bits by multiplying, rotating left by 15 and multiplying again, with both products
     * wrapping in 32-bit arithmetic. Input 0 stays 0.
     */
    public static int scrambleHash(int value) {
        value *= -862048943;
        return Integer.rotateLeft(value, 15) * 461845907;
    }

    /**
     * A null value hashes as 0, which scrambles to 0.
     */
    public static int hashNullable(Object value) {
        int hash;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }

        return scrambleHash(hash);
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Each event becomes one Bundle under the keys event_type and event_timestamp, kept in list
     * order. An empty input gives an empty list.
     */
    public static final ArrayList toEventBundles(ArrayList eventList) {
        ArrayList bundles = new ArrayList();
        Iterator iterator = eventList.iterator();

        while (iterator.hasNext()) {
            TimedEvent event = (TimedEvent) iterator.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", event.type);
            bundle.putLong("event_timestamp", event.timestamp);
            bundles.add(bundle);
        }
        return bundles;
    }

    /**
     * Empty varargs skip the wrapper. Otherwise the ArrayList is built from an ArrayCollection
     * over the elements array.
     */
    public static ArrayList newArrayList(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayCollection(elements, true));
    }

    /**
     * Searches the first toIndex elements, which must be ordered so that comparison is negative
     * before the target, zero at a match and positive after it. Returns the matching index, or
     * -(insertion point) - 1. For example, comparisons [-1, -1, 1] end with low 2 and return -3.
     */
    public static int binarySearchRange(List list, int toIndex, Function1 comparison) {
        checkToIndex(list.size(), toIndex);
        int low = 0;
        int high = toIndex - 1;

        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = low + high >>> 1;
            int cmp = ((Number) comparison.invoke(list.get(mid))).intValue();
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -low - 1;
    }

    /**
     * Same search over the whole list, ordering elements against element with
     * Coroutines.compareValues. checkToIndex always passes here, because toIndex equals the size.
     */
    public static int binarySearch(List list, Comparable element) {
        int high = list.size();
        int low = 0;
        checkToIndex(list.size(), high);
        high -= 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            int cmp = Coroutines.compareValues((Comparable) list.get(mid), element);
            if (cmp < 0) {
                low = mid + 1;
            } else {
                if (cmp <= 0) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return -low - 1;
    }

    public static int binarySearchBy(List list, Function1 comparison) {
        return binarySearchRange(list, list.size(), comparison);
    }

    /**
     * Always allocates a new box, unlike Integer.valueOf, so two results are never identical
     * objects.
     */
    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long l) {
        return new Long(l);
    }

    /**
     * The argument must be an ArrayListBuilder that is still mutable, and it is frozen in place.
     * An empty builder is replaced by the shared EMPTY instance, so the result may not be the
     * argument.
     */
    public static ArrayListBuilder makeReadOnly(List builder) {
        ArrayListBuilder listBuilder = (ArrayListBuilder) builder;
        listBuilder.checkIsMutable();
        listBuilder.isReadOnly = true;
        return listBuilder.length > 0 ? listBuilder : ArrayListBuilder.EMPTY;
    }

    /**
     * Returns null for null input, and also when use_case, asset_uri, version_id or thresholds is
     * missing or mistyped, because the outer catch turns every such exception into null. rules_uri
     * is optional.
     */
    public static RuleEntry parseModelConfig(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            String useCase = json.getString("use_case");
            String assetUri = json.getString("asset_uri");
            String rulesUri = json.optString("rules_uri", null);
            int versionId = json.getInt("version_id");
            ModelRegistry registry = ModelRegistry.INSTANCE;
            JSONArray thresholds = json.getJSONArray("thresholds");
            Set disabled = CrashShield.disabledObjects;
            float[] thresholdValues;
            // Thresholds become null when CrashShield has disabled ModelRegistry or its instance.
            // An entry that getString can't read stays 0. A non-numeric string throws
            // NumberFormatException, which the Throwable handler reports to CrashShield before
            // making the whole array null.
            if (!disabled.contains(ModelRegistry.class)) {
                try {
                    if (!disabled.contains(registry) && thresholds != null) {
                        try {
                            thresholdValues = new float[thresholds.length()];
                            int length = thresholds.length();
                            for (int index = 0; index < length; index++) {
                                try {
                                    String value = thresholds.getString(index);
                                    thresholdValues[index] = Float.parseFloat(value);
                                } catch (JSONException e) {
                                    // entries that can't be read stay 0
                                }
                            }
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(registry, e);
                            thresholdValues = null;
                        }
                    } else {
                        thresholdValues = null;
                    }
                } catch (Throwable e) {
                    CrashShield.handleThrowable(ModelRegistry.class, e);
                    thresholdValues = null;
                }
            } else {
                thresholdValues = null;
            }
            RuleEntry config = new RuleEntry(Objects.requireNonNull(useCase), Objects.requireNonNull(assetUri), rulesUri, versionId, thresholdValues);
            return config;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Out of range when startIndex < 0 or endIndex > size, otherwise reversed when startIndex >
     * endIndex. For size 10, the pair 3..12 is out of range and 5..2 is reversed.
     */
    public static final void checkBounds(long size, long startIndex, long endIndex) {
        if (startIndex >= 0L && endIndex <= size) {
            if (startIndex <= endIndex) {
                return;
            }
            Failures.fail(BuilderEndings.endWithChar(StringBuilders.startWith(startIndex, "startIndex (", ") > endIndex ("), endIndex, ')'));
            return;
        }
        io.bidmachine.media3.extractor.flv.b.f(BuilderTails.appendLongBetween(StringBuilders.startWith(startIndex, "startIndex (", ") and endIndex (").append(endIndex),
                ") are not within the range [0..size(", size, "))"));
    }

    /**
     * The offset is fixed at 0, so this only checks that 0 <= byteCount <= size.
     */
    public static final void checkOffsetAndCount(long size, long byteCount) {
        if (0L <= size && size >= byteCount && byteCount >= 0L) {
            return;
        }
        Failures.fail(BuilderEndings.endWithLong(size, "))", StringBuilders.startWith(byteCount, "offset (0) and byteCount (", ") are not within the range [0..size(")));
    }

    /**
     * Used as a capacity hint: the exact size for collections, otherwise defaultSize.
     */
    public static int collectionSizeOr(Iterable iterable, int defaultSize) {
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultSize;
    }

    /**
     * Decodes byteCount bytes as UTF-8 and consumes them from the buffer. Zero returns at once
     * without touching the buffer. A null head with a nonzero count is reported as unreachable.
     */
    public static final String readString(SegmentBuffer buffer, long byteCount) {
        if (byteCount == 0L) {
            return "";
        }
        BufferSegment head = buffer.head;
        if (head != null) {
            // fast path: the whole string lies in the first segment
            if (head.size() >= byteCount) {
                byte[] data = head.data;
                int pos = head.pos;
                // Since head.size() >= byteCount, pos + byteCount never passes limit, so the min
                // simply yields that end position.
                String result = Utf8Decoding.decodeUtf8(data, pos, Math.min(head.limit, (int) byteCount + pos));
                buffer.skip(byteCount);
                return result;
            }
            // The text spans segments, so it is copied into one array first, with the count
            // narrowed to int.
            byte[] bytes = readByteArrayChecked(buffer, (int) byteCount);
            return Utf8Decoding.decodeUtf8(bytes, 0, bytes.length);
        }
        StateFailures.fail("Unreacheable");
        return null;
    }

    /**
     * Steps the mapping iterator until a mapped value equals element, with null matching null. It
     * checks the underlying source for more items before each step and leaves the iterator just
     * past the match.
     */
    public static boolean containsElement(MappingIterator iterator, Object element) {
        Iterator source = iterator.source;
        if (element == null) {
            do {
                if (!source.hasNext()) {
                    return false;
                }
            } while (iterator.next() != null);
        } else {
            do {
                if (!source.hasNext()) {
                    return false;
                }
            } while (!element.equals(iterator.next()));
        }
        return true;
    }

    public static ArrayListBuilder newListBuilder() {
        return new ArrayListBuilder(10);
    }

    public static final ImmutableEnumList enumEntries(Enum[] entries) {
        return new ImmutableEnumList(entries);
    }

    /**
     * Deletes cached files whose names start with the use case but not with the current
     * useCase_version name. For use case X at version 3, X_2 is deleted and X_3 is kept. The
     * current file then goes to the delegate.
     */
    public static void loadCachedFile(RuleEntry modelConfig, ArrayList resultList) {
        String modelPrefix = modelConfig.useCase;
        int modelVersion = modelConfig.versionId;
        File cacheDir = FeatureExtractor.getCacheDir();
        if (cacheDir != null) {
            File[] cachedFiles = cacheDir.listFiles();
            if (cachedFiles != null && cachedFiles.length != 0) {
                String currentModel = modelPrefix + '_' + modelVersion;

                // remove files of older versions of this model
                for (File oldModelFile : cachedFiles) {
                    String fileName = oldModelFile.getName();
                    if (StringReplacer.startsWith(fileName, modelPrefix, false) &&
                            !StringReplacer.startsWith(fileName, currentModel, false)) {
                        oldModelFile.delete();
                    }
                }
            }
        }
        String currentModel = modelPrefix + '_' + modelVersion;
        String assetUri = modelConfig.assetUri;
        TaggedDelegate delegate = new TaggedDelegate(resultList, 15);
        // If the cache dir is null, dest becomes a path relative to the working directory, because
        // File ignores a null parent.
        File dest = new File(FeatureExtractor.getCacheDir(), currentModel);
        if (dest.exists()) {
            delegate.handleFile(dest);
        } else {
            // When the file is missing, the download task receives dest and the same delegate used
            // for a cached file.
            new DownloadTask(assetUri, dest, delegate).execute(new String[0]);
        }
    }

    /**
     * Every element must itself be Iterable; its items are appended in order.
     */
    public static ArrayList flatten(Iterable iterable) {
        ArrayList destination = new ArrayList();
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Iterable next = (Iterable) iterator.next();
            CollectionAdds.addAllTo(next, destination);
        }

        return destination;
    }

    /**
     * Keeps only processes with this app's uid and flags the one whose name equals the app's main
     * process name. A missing ActivityManager or a null process list gives an empty result instead
     * of failing.
     */
    public static ArrayList<ProcessDetails> getRunningProcesses(Context context) {
        int currentUid = context.getApplicationInfo().uid;
        String mainProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List processes;
        if (activityManager == null ||
                (processes = activityManager.getRunningAppProcesses()) == null) {
            processes = EmptyListObject.INSTANCE;
        }

        List processList = IterableConversions.copyToList((Iterable) processes);
        Collection sameUid = new ArrayList();
        Iterator iterator = processList.iterator();

        Object next;
        while (iterator.hasNext()) {
            next = iterator.next();
            if (((ActivityManager.RunningAppProcessInfo) next).uid == currentUid) {
                sameUid.add(next);
            }
        }

        Collection details = new ArrayList(collectionSizeOr((Iterable) sameUid, 10));
        Iterator sameUidIterator = sameUid.iterator();

        while (sameUidIterator.hasNext()) {
            next = sameUidIterator.next();
            ActivityManager.RunningAppProcessInfo appProcessInfo = (ActivityManager.RunningAppProcessInfo) next;
            // requireNonNull throws if a matching process info has no name.
            ProcessDetails processDetails = new ProcessDetails(Objects.requireNonNull(appProcessInfo.processName),
                    appProcessInfo.pid,
                    appProcessInfo.importance,
                    Equality.areEqual(appProcessInfo.processName, mainProcessName));
            details.add(processDetails);
        }

        return (ArrayList<ProcessDetails>) details;
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /**
     * Returns the entry from getRunningProcesses that matches this pid. If none matches, it builds
     * one from the process name with importance 0 and the main flag false.
     */
    public static ProcessDetails getCurrentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        ArrayList runningProcesses = getRunningProcesses(context);
        Iterator iterator = runningProcesses.iterator();

        Object element;
        while (true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
            if (((ProcessDetails) element).pid == myPid) {
                break;
            }
        }
        ProcessDetails processDetails = (ProcessDetails) element;
        if (processDetails == null) {
            String currentProcessName;
            // Above API 33 it uses Process.myProcessName, and from API 28 it tries
            // Application.getProcessName. Older levels, or a null result, fall back to
            // ProcessUtils and then to an empty string.
            if (Build.VERSION.SDK_INT > 33) {
                currentProcessName = android.os.Process.myProcessName();
            } else if (Build.VERSION.SDK_INT < 28 || (currentProcessName = Application.getProcessName()) == null) {
                currentProcessName = ProcessUtils.getMyProcessName();
                if (currentProcessName == null) {
                    currentProcessName = "";
                }
            }
            return new ProcessDetails(currentProcessName, myPid, 0, false);
        }
        return processDetails;
    }

    public static List singletonListOf(Object element) {
        List result = Collections.singletonList(element);
        return result;
    }

    /**
     * Arrays.asList is backed by the varargs array itself rather than a copy.
     */
    public static List asListOrEmpty(Object... elements) {
        List result;
        if (elements.length > 0) {
            result = Arrays.asList(elements);
        } else {
            result = EmptyListObject.INSTANCE;
        }

        return result;
    }

    /**
     * A null element gives the shared empty list instead of a list holding null.
     */
    public static List singletonListOrEmpty(Object element) {
        return element != null ? singletonListOf(element) : EmptyListObject.INSTANCE;
    }

    public static ArrayList newArrayListVarargs(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayCollection(elements, true));
    }

    /**
     * Size 0 maps to the shared empty list and size 1 to a singleton. Larger lists come back as
     * the same instance.
     */
    public static final List simplifyList(List list) {
        List result;
        switch (list.size()) {
            case 0:
                result = EmptyListObject.INSTANCE;
                break;
            case 1:
                result = singletonListOf(list.get(0));
                break;
            default:
                result = list;
        }
        return result;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable passes through unchanged.
        throw (T) thrown;
    }

    static {
        sharedPool = new Checks(8);
    }
}
