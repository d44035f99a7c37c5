/*
 * Static helpers used across the program. They cover one-based state codes that treat zero as
 * missing, small arithmetic and string-builder shortcuts, logging wrappers and broadcast
 * registration. The Compose helpers set node properties on composers and open or close replaceable
 * groups. rememberValue, consumeDensity and invokeAndRestart leave groups open, and endGroups ends
 * five groups and one node, so the groups a caller opens must nest to match what it later closes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import com.google.android.exoplayer2.util.Log;
import com.google.android.gms.measurement.internal.zzic;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public abstract class StateCodes {
    public static final int[] CODES = {};

    public static void appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Evaluates ((a + b) - c) + d with wrapping int overflow; for example, 5, 3, 2, 1 gives 7.
     */
    public static int addSubtract(int a, int b, int c, int d) {
        return (a + b) - c + d;
    }

    public static void logError(zzic scion, String message) {
        // logError and logInfo differ only in the channel reached from zzaW(): zze here, zzb in
        // logInfo.
        scion.zzaW().zze().zza(message);
    }

    /**
     * Code 3 maps to index 2, and zero throws NullPointerException instead of returning -1.
     */
    public static int toZeroBased(int code) {
        // zero marks a missing state
        if (code == 0) {
            throw new NullPointerException();
        }
        return code - 1;
    }

    public static int[] newIntArray(int size) {
        return AppUtils.newIntArray(size);
    }

    /**
     * Only code gets the zero check, so equalsNonZero(2, 0) returns false rather than throwing.
     */
    public static boolean equalsNonZero(int code, int other) {
        if (code == 0) {
            throw new NullPointerException();
        }
        return code == other;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The result wraps on int overflow, and equal maps give equal results because a map's hash
     * depends only on its entries.
     */
    public static int hashMix(Map map, int offset, int factor) {
        return (map.hashCode() + offset) * factor;
    }

    /**
     * Wall-clock milliseconds since the epoch, the same clock as System.currentTimeMillis.
     */
    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Sets the measure policy on the first composer and the resolved composition locals on the
     * second, then returns the composite-key-hash setter for the caller to apply.
     */
    public static ComparatorFunction updateMeasurePolicy(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap compositionLocalMap) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localsComposer, compositionLocalMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Same steps as updateMeasurePolicy, except that density is set on the second composer and the
     * layout-direction setter is returned.
     */
    public static ComparatorFunction updateDensity(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer densityComposer, Density density) {
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(densityComposer, density, companion.getSetDensity());
        return companion.getSetLayoutDirection();
    }

    public static Intent registerReceiver(String action, Context context, BroadcastReceiver broadcastReceiver) {
        // Registers for broadcasts with exactly this action; the result is the current sticky
        // broadcast or null, and the caller is responsible for unregistering the receiver.
        return context.registerReceiver(broadcastReceiver, new IntentFilter(action));
    }

    /**
     * Sets the view configuration, enables reusing on the second composer and wraps the third in a
     * boxed SkippableUpdater.
     */
    public static SkippableUpdater updateViewConfiguration(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration viewConfiguration, Composer reusingComposer, Composer updaterComposer) {
        Updater.set_impl_2(composer, viewConfiguration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }

    public static PathBuilder pathStart(float x, float y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        return pathBuilder;
    }

    /**
     * Moves to (x, y), then draws a line by a relative offset, so pathLine(1, 1, 2, 0) ends at (3,
     * 1).
     */
    public static PathBuilder pathLine(float x, float y, float x2, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.lineToRelative(x2, y2);
        return builder;
    }

    /**
     * Opens the outer group, then the inner one, before reading the remembered value; both stay
     * open for the caller to end.
     */
    public static Object rememberValue(int outerKey, Composer composer, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }

    /**
     * The group opened here stays open after LocalDensity is read.
     */
    public static Object consumeDensity(Composer composer, int key) {
        composer.startReplaceableGroup(key);
        return composer.consume(CompositionLocalsKt.getLocalDensity());
    }

    public static String concatIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The builder keeps what is appended, and the returned string holds its whole contents, not
     * just the new part; the append helpers below behave the same way.
     */
    public static String appendFloatChar(StringBuilder stringBuilder, float value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendIntString(StringBuilder stringBuilder, String suffix, int value) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String append3Strings(StringBuilder stringBuilder, String first, String second, String third) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    public static String appendBoolChar(StringBuilder stringBuilder, boolean value, char suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendBoolString(StringBuilder stringBuilder, boolean value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String toLowerCaseWith(Locale locale, String text, Locale lowerCaseLocale) {
        String lowerCase = text.toLowerCase(lowerCaseLocale);
        return lowerCase;
    }

    public static StringBuilder newBuilder3(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Appends in the order first, firstSuffix, second, secondSuffix, so 2, 5, "x", "y" yields
     * "2x5y".
     */
    public static void appendQuad(int first, int second, String firstSuffix, String secondSuffix, StringBuilder stringBuilder) {
        stringBuilder.append(first);
        stringBuilder.append(firstSuffix);
        stringBuilder.append(second);
        stringBuilder.append(secondSuffix);
    }

    /**
     * Stores remembered as the composer's remembered value, then applies applied through the given
     * function.
     */
    public static void setRememberedAndApply(int remembered, Composer composer, int applied, ComparatorFunction comparatorFunction) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(applied), comparatorFunction);
    }

    /**
     * Logs at warning level with the value written right after the message.
     */
    public static void logWithInt(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }

    /**
     * Runs the content function with the updater, composer and changed flags, then opens a group
     * that stays open for the caller to end.
     */
    public static void invokeAndRestart(int changed, Function3 function3, SkippableUpdater skippableUpdater, Composer composer, int key) {
        function3.invoke(skippableUpdater, composer, Integer.valueOf(changed));
        composer.startReplaceableGroup(key);
    }

    /**
     * Runs the function, then ends two groups, the current node and two more groups; this nesting
     * must match the groups and node the caller opened.
     */
    public static void endGroups(ComparatorFunction comparatorFunction, Composer composer, int changed) {
        comparatorFunction.invoke(composer, Integer.valueOf(changed));
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static void logInfo(zzic scion, String message) {
        scion.zzaW().zzb().zza(message);
    }
}
