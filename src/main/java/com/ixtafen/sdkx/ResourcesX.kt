/*
 * Wraps a Context's Resources so that all lookups go through one object that can widen name
 * resolution. The superclass is built from the context's assets, display metrics and
 * configuration. Each override, however, reads context.resources afresh and forwards the call, so
 * results follow the context's current Resources rather than that snapshot. Only getIdentifier
 * behaves differently: a name that misses in the requested package is retried in the app's
 * resource package plus ".deps".
 */
package com.ixtafen.sdkx

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.content.res.loader.ResourcesLoader
import android.graphics.Movie
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue

import com.bakerystory.soulbox.gp.R

import java.io.InputStream

/**
 * Suppressing NewApi stops lint from flagging overrides that exist only on newer platform levels,
 * such as addLoaders, removeLoaders, getFloat and getFont.
 */
@SuppressLint("NewApi")
internal class ResourcesX(private val context: Context)
    : Resources(context.resources.assets, context.resources.displayMetrics, context.resources.configuration) {
    /**
     * This is a getter, not a stored value, so every forwarded call reaches whatever Resources
     * instance the context returns at that moment.
     */
    private val resources get() = context.resources
    /**
     * Evaluated once, during construction, so the context must already have its resources then. It
     * takes the package that owns R.string.dummy_string and appends ".deps": for "com.example.app"
     * the fallback package is "com.example.app.deps".
     */
    private val resPackageName = resources.getResourcePackageName(R.string.dummy_string) + ".deps"

    /**
     * Loaders are attached to the context's Resources rather than to this instance's superclass
     * state, so they also affect lookups made directly through the context.
     */
    override fun addLoaders(vararg loaders: ResourcesLoader) = resources.addLoaders(*loaders)

    override fun getAnimation(id: Int): XmlResourceParser = resources.getAnimation(id)

    override fun getBoolean(id: Int): Boolean = resources.getBoolean(id)

    override fun getColor(id: Int, theme: Theme?): Int = resources.getColor(id, theme)

    override fun getColor(id: Int): Int = resources.getColor(id)

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList = resources.getColorStateList(id, theme)

    override fun getColorStateList(id: Int): ColorStateList = resources.getColorStateList(id)

    /**
     * Returns the context's live configuration, not the one handed to the superclass constructor,
     * so it matches what the forwarded lookups resolve against.
     */
    override fun getConfiguration(): Configuration = resources.configuration

    override fun getDimension(id: Int): Float = resources.getDimension(id)

    override fun getDimensionPixelOffset(id: Int): Int = resources.getDimensionPixelOffset(id)

    override fun getDimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

    override fun getDisplayMetrics(): DisplayMetrics = resources.displayMetrics

    override fun getDrawable(id: Int, theme: Theme?): Drawable = resources.getDrawable(id, theme)

    override fun getDrawable(id: Int): Drawable = resources.getDrawable(id)

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? = resources.getDrawableForDensity(id, density, theme)

    override fun getDrawableForDensity(id: Int, density: Int): Drawable? = resources.getDrawableForDensity(id, density)

    override fun getFloat(id: Int): Float = resources.getFloat(id)

    override fun getFont(id: Int): Typeface = resources.getFont(id)

    override fun getFraction(id: Int, base: Int, pbase: Int): Float = resources.getFraction(id, base, pbase)

    /**
     * Falls back only when the first lookup yields zero or a negative id and defPackage is not
     * "android". For example, getIdentifier("icon", "drawable", "com.example.app") returning 0
     * leads to a retry in "com.example.app.deps". A null defPackage also takes the fallback. If
     * the retry misses too, its 0 is returned.
     */
    override fun getIdentifier(name: String?, defType: String?, defPackage: String?): Int {
        var result = resources.getIdentifier(name, defType, defPackage)
        // Not found: retry in the dependency resource package, except for framework lookups
        if (result <= 0 && defPackage != "android") {
            result = resources.getIdentifier(name, defType, resPackageName)
        }
        return result
    }

    override fun getIntArray(id: Int): IntArray = resources.getIntArray(id)

    override fun getInteger(id: Int): Int = resources.getInteger(id)

    override fun getLayout(id: Int): XmlResourceParser = resources.getLayout(id)

    override fun getMovie(id: Int): Movie = resources.getMovie(id)

    /**
     * The spread operator passes formatArgs on as separate arguments; without it, the whole array
     * would become a single format argument.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String = resources.getQuantityString(id, quantity, *formatArgs)

    override fun getQuantityString(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence = resources.getQuantityText(id, quantity)

    override fun getResourceEntryName(resid: Int): String = resources.getResourceEntryName(resid)

    override fun getResourceName(resid: Int): String = resources.getResourceName(resid)

    override fun getResourcePackageName(resid: Int): String = resources.getResourcePackageName(resid)

    override fun getResourceTypeName(resid: Int): String = resources.getResourceTypeName(resid)

    override fun getString(id: Int, vararg formatArgs: Any?): String = resources.getString(id, *formatArgs)

    override fun getString(id: Int): String = resources.getString(id)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence = resources.getText(id, def)

    override fun getText(id: Int): CharSequence = resources.getText(id)

    override fun getTextArray(id: Int): Array<CharSequence> = resources.getTextArray(id)

    /**
     * Fills the caller's outValue in place and returns nothing; with resolveRefs true, references
     * are followed to their final value.
     */
    override fun getValue(id: Int, outValue: TypedValue?, resolveRefs: Boolean) = resources.getValue(id, outValue, resolveRefs)

    override fun getValue(name: String?, outValue: TypedValue?, resolveRefs: Boolean) = resources.getValue(name, outValue, resolveRefs)

    override fun getValueForDensity(id: Int, density: Int, outValue: TypedValue?, resolveRefs: Boolean) = resources.getValueForDensity(id, density, outValue, resolveRefs)

    override fun getXml(id: Int): XmlResourceParser = resources.getXml(id)

    /**
     * The TypedArray comes from the context's Resources, and the caller must recycle it after use.
     */
    override fun obtainAttributes(set: AttributeSet?, attrs: IntArray?): TypedArray = resources.obtainAttributes(set, attrs)

    override fun obtainTypedArray(id: Int): TypedArray = resources.obtainTypedArray(id)

    /**
     * The caller owns the returned stream and must close it. The descriptor from openRawResourceFd
     * is handed over the same way.
     */
    override fun openRawResource(id: Int, value: TypedValue?): InputStream = resources.openRawResource(id, value)

    override fun openRawResource(id: Int): InputStream = resources.openRawResource(id)

    override fun openRawResourceFd(id: Int): AssetFileDescriptor = resources.openRawResourceFd(id)

    override fun parseBundleExtra(tagName: String?, attrs: AttributeSet?, outBundle: Bundle?) = resources.parseBundleExtra(tagName, attrs, outBundle)

    override fun parseBundleExtras(parser: XmlResourceParser?, outBundle: Bundle?) = resources.parseBundleExtras(parser, outBundle)

    override fun removeLoaders(vararg loaders: ResourcesLoader) = resources.removeLoaders(*loaders)

    /**
     * Pushes the new configuration and metrics into the context's Resources, which
     * getConfiguration and getDisplayMetrics then report.
     */
    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) = resources.updateConfiguration(config, metrics)
}
