package app.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat

/**
 * Retrieves the name of the application.
 *
 * @param context The context used to access resources.
 * @return The name of the application.
 */
fun getAppName(context: Context): String {
    val applicationInfo = context.applicationInfo
    val labelRes = applicationInfo.labelRes
    // A labelRes of 0 means the label is a plain string rather than a resource, so
    // nonLocalizedLabel is used instead.
    return if (labelRes == 0) {
        applicationInfo.nonLocalizedLabel.toString()
    } else {
        context.getString(labelRes)
    }
}

/**
 * Parses a color string into an integer. If the color string is invalid,
 * returns the default color string parsed as an integer.
 *
 * @param colorString the color string to be parsed
 * @param defaultColorString the default color string to be used if colorString is invalid
 * @return the parsed integer value of the color
 */
fun parseColorOrDefault(colorString: String?, defaultColorString: String?): Int {
    // The default is parsed without a guard, so an invalid default still throws.
    return try {
        Color.parseColor(colorString)
    } catch (e: Exception) {
        Color.parseColor(defaultColorString)
    }
}

/**
 * Creates a tinted bitmap from a drawable resource and a color string.
 *
 * @param context The context used to access resources.
 * @param drawableRes The drawable resource ID.
 * @param colorString The color string to tint the drawable with.
 * @return The tinted bitmap, or null if the color string is null or empty.
 */
fun createTintedBitmap(context: Context?, drawableRes: Int, colorString: String?): Bitmap? {
    // A null or empty color means no tint and no bitmap.
    if (colorString.isNullOrEmpty()) return null

    val color = parseColorOrDefault(colorString, "#A6A6A6")
    // The drawable is mutated so the tint does not change other users of the same cached drawable.
    val drawable = ContextCompat.getDrawable(context!!, drawableRes)!!.mutate()
    drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

    return if (drawable is BitmapDrawable) {
        // The tint is a color filter that is not drawn into this bitmap, so a BitmapDrawable's
        // bitmap comes back untinted.
        drawable.bitmap
    } else {
        // Other drawables are rasterized at their intrinsic size, e.g. a 24x24 vector becomes a
        // 24x24 ARGB bitmap with the tint drawn in.
        Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    }
}
