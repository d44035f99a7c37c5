@file:JvmName("FlowUtils")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.TypedValue
import androidx.collection.ArrayMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

// The helpers of FlowUtils.kt that the feedback dialogs and pages call, moved here so that they build while the
// rest of FlowUtils.kt stays out; both files make the one class FlowUtils.

public fun getThemeAttributeData(context: Context, i: Int): Int {
    val value = TypedValue()
    if (!context.getTheme().resolveAttribute(i, value, true)) {
        // -1 is returned when the attribute does not resolve. Passing true follows references to
        // the final value.
        return -1
    }
    return value.data
}

public fun saveScaledBitmap(
    context: Context,
    uri: Uri,
    file: File
): Bitmap? {
    val contentResolver = context.getContentResolver()
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    contentResolver.openInputStream(uri).use { inputStream ->
        BitmapFactory.decodeStream(inputStream, null, options)
        // Bounds from the first pass give the sample size, for example 4000 px gives
        // (4000+1200)/2000 = 2. Below 800 px this is 0, which decodes at full size.
        options.inSampleSize = (Math.max(options.outHeight, options.outWidth) + 1200) / 2000
        options.inJustDecodeBounds = false
    }
    contentResolver.openInputStream(uri).use { inputStream2 ->
        val bitmap1 = BitmapFactory.decodeStream(inputStream2, null, options)
        if (bitmap1 != null) {
            // The full decoded image is saved before the thumbnail is derived.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            }
            // Thumbnail width is capped at 64dp and height keeps the aspect ratio. For example
            // width 1000 and min 128 give height h/(1000/128).
            val min = Math.min(dpToPx(context, 64.0f), bitmap1.getWidth())
            val bitmap = Bitmap.createScaledBitmap(
                bitmap1,
                min,
                (bitmap1.getHeight() / (bitmap1.getWidth().toFloat() / min)).toInt(),
                true
            )
            bitmap1.recycle()
            return bitmap
        }
        return null
    }
}

public fun dpToPx(context: Context, f: Float): Int {
    // Adding 0.5 rounds positive results to nearest, for example 64dp at density 2.0 gives 128.
    return (f * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
}

public fun getFeedbackImageDir(context: Context): File {
    return File(File(context.getCacheDir(), "feedback"), "images")
}

public fun getFeedbackImageFile(
    context: Context,
    s: String,
    z: Boolean
): File {
    if (z) {
        val file = getFeedbackImageDir(context)
        // A plain file occupying the directory path is removed so mkdirs can create the directory.
        // When z is false nothing is created.
        if (!file.isDirectory) {
            if (file.exists()) {
                file.delete()
            }
            file.mkdirs()
        }
        return File(file, s)
    }
    return File(getFeedbackImageDir(context), s)
}

fun firstNonNullValue(
    keys: List<String>,
    map: ArrayMap<String, String>
): String? {
    for (s in keys) {
        val s2 = map[s]
        if (s2 != null) {
            return s2
        }
    }
    return null
}

@Throws(IOException::class)
public fun loadScaledBitmap(context: Context, s: String): Bitmap? {
    val file = getFeedbackImageFile(context, s, false)
    if (!file.exists()) {
        return null
    }
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    FileInputStream(file).use { fileInputStream ->
        BitmapFactory.decodeStream(fileInputStream, null, options)
        // Width divided by 64dp in px, for example 1280/128 gives 10. Images narrower than 64dp
        // give 0 and load at full size.
        options.inSampleSize = options.outWidth / dpToPx(context, 64.0f)
        options.inJustDecodeBounds = false
    }
    return FileInputStream(file).use { fileInputStream2 ->
        BitmapFactory.decodeStream(fileInputStream2, null, options)
    }
}
