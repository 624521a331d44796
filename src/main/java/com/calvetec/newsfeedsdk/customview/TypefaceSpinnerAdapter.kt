/*
 * ArrayAdapter that sets a typeface on both the closed spinner view and each drop-down row. It
 * uses the app-wide custom typeface when AppConstants2 holds one, otherwise roboto_medium from
 * resources.
 */
package com.calvetec.newsfeedsdk.customview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.feed.AppConstants2

import master.feed.news.video.R

class TypefaceSpinnerAdapter(
    context: Context,
    resource: Int,
    list: ArrayList<String>
) : ArrayAdapter<String>(context, resource, list) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row comes from ArrayAdapter, so the resource passed in must inflate to a TextView
        // root; anything else fails the cast below.
        val customToast = super.getDropDownView(position, convertView, parent)
        (customToast as TextView).setTypeface(
            AppConstants2.customTypeface ?: ResourcesCompat.getFont(
                parent.context,
                R.font.roboto_medium
            )
        )
        return customToast
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Uses the same typeface rule as the drop-down, so the selected item matches the list
        // rows.
        val customToast: View = super.getView(position, convertView, parent)
        (customToast as TextView).setTypeface(
            AppConstants2.customTypeface ?: ResourcesCompat.getFont(
                parent.context,
                R.font.roboto_medium
            )
        )
        return customToast
    }
}
