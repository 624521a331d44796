/*
 * Spinner adapter that gives every row the global custom typeface, falling back to roboto_medium
 * when none is set. It applies the typeface to both the closed spinner view and the drop-down
 * rows.
 */
package app.feed.cards

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.feed.AppConstants2

import master.feed.news.video.R

class TypefaceArrayAdapter(
    context: Context, resource: Int,
    objects: List<String>
) :
    ArrayAdapter<String>(context, resource, objects) {

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The row layout's root must be a TextView, or this cast throws. Recycled views get the
        // typeface set again on each call.
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).typeface =
            AppConstants2.customTypeface ?: ResourcesCompat.getFont(parent.context, R.font.roboto_medium)
        return view

    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The closed spinner view follows the same typeface rule, so it matches the drop-down
        // rows.
        val view = super.getView(position, convertView, parent)
        (view as TextView).typeface =
            AppConstants2.customTypeface ?: ResourcesCompat.getFont(parent.context, R.font.roboto_medium)
        return view
    }
}
