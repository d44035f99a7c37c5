/*
 * Immutable value that bundles the settings of one image request, with equality and hashing over
 * the fields. equals stops at the first field that differs: it compares enum-typed and boolean
 * fields and the cache policies with != and the remaining objects through ObjectUtils.areEqual.
 * hashCode folds the fields in declaration order into a multiply-by-31 accumulator.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import okhttp3.Headers;

public final class ImageRequestConfig {

   public final Context context;
   public final Bitmap.Config config;
   /**
    * May be null; hashCode counts a null color space as 0.
    */
   public final ColorSpace colorSpace;
   public final SizeMode scale;
   public final ResizeMode precision;
   public final boolean allowRgb565;
   public final boolean premultiplied;
   public final boolean allowHardware;
   /**
    * May be null; hashCode counts a null tag as 0.
    */
   public final String tag;
   public final Headers headers;
   public final TagMap parameters;
   public final HeaderSet fetcher;
   public final CachePolicy memoryCachePolicy;
   public final CachePolicy diskCachePolicy;
   public final CachePolicy networkCachePolicy;


   public ImageRequestConfig(Context context, Bitmap.Config config, ColorSpace colorSpace, SizeMode scale, ResizeMode precision, boolean allowRgb565, boolean premultiplied, boolean allowHardware, String tag, Headers headers, TagMap parameters, HeaderSet fetcher, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {

      this.context = context;
      this.config = config;
      this.colorSpace = colorSpace;
      this.scale = scale;
      this.precision = precision;
      this.allowRgb565 = allowRgb565;
      this.premultiplied = premultiplied;
      this.allowHardware = allowHardware;
      this.tag = tag;
      this.headers = headers;
      this.parameters = parameters;
      this.fetcher = fetcher;
      this.memoryCachePolicy = memoryCachePolicy;
      this.diskCachePolicy = diskCachePolicy;
      this.networkCachePolicy = networkCachePolicy;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if(!(o instanceof ImageRequestConfig)) {
         return false;
      } else {
         ImageRequestConfig other = (ImageRequestConfig)o;
         if(!ObjectUtils.areEqual(this.context, other.context)) {
            return false;
         } else if(this.config != other.config) {
            return false;
         } else if(Build.VERSION.SDK_INT >= 26 && !ObjectUtils.areEqual(this.colorSpace, other.colorSpace)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.scale, other.scale)) {
            return false;
         } else if(this.precision != other.precision) {
            return false;
         } else if(this.allowRgb565 != other.allowRgb565) {
            return false;
         } else if(this.premultiplied != other.premultiplied) {
            return false;
         } else if(this.allowHardware != other.allowHardware) {
            return false;
         } else if(!ObjectUtils.areEqual(this.tag, other.tag)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.headers, other.headers)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.parameters, other.parameters)) {
            return false;
         } else if(!ObjectUtils.areEqual(this.fetcher, other.fetcher)) {
            return false;
         } else if(this.memoryCachePolicy != other.memoryCachePolicy) {
            return false;
         } else if(this.diskCachePolicy != other.diskCachePolicy) {
            return false;
         } else if(this.networkCachePolicy != other.networkCachePolicy) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step adds a field's hash to the running value and multiplies by 31. For example, a
      // context hash of 1 and a config hash of 2 give 31, then (2 + 31) * 31 = 1023. context,
      // config, scale, precision, headers, parameters, fetcher and the cache policies are
      // dereferenced, so a null in any of them throws NullPointerException.
      int result = this.context.hashCode() * 31;
      result = (this.config.hashCode() + result) * 31;
      ColorSpace colorSpace = this.colorSpace;
      result = (result + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31;
      result = (this.scale.hashCode() + result) * 31;
      // precision is folded in first, then the three boolean flags in order through
      // CodegenUtils.hashBoolean, each with multiplier 31.
      result = CodegenUtils.hashBoolean(CodegenUtils.hashBoolean(CodegenUtils.hashBoolean((this.precision.hashCode() + result) * 31, 31, this.allowRgb565), 31, this.premultiplied), 31, this.allowHardware);
      String tag = this.tag;
      result = (result + (tag != null ? tag.hashCode() : 0)) * 31;
      result = (this.headers.hashCode() + result) * 31;
      // Parameters and fetcher contribute through their tags and entries collections, not through
      // their own hashCode.
      result = HashUtils.combine(this.parameters.tags, result, 31);
      result = HashUtils.combine(this.fetcher.entries, result, 31);
      result = (this.memoryCachePolicy.hashCode() + result) * 31;
      result = (this.diskCachePolicy.hashCode() + result) * 31;
      // The last field is added without the trailing multiply by 31.
      return this.networkCachePolicy.hashCode() + result;
   }
}
