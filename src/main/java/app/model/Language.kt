/*
 * Holds one selectable language parsed by Gson from keys such as _id and nativeName, and provides
 * a binding adapter that shows a checked or unchecked box image.
 */
package app.model

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import master.feed.news.video.R

data class Language(
    @SerializedName("_id") @Expose
    var id: String,
    @SerializedName("language") @Expose
    var language: String="",
    @SerializedName("sampleText") @Expose
    var sampleText: String = "",
    @SerializedName("isSelected") @Expose
    var isSelected: Boolean=false,
    @SerializedName("nativeName") @Expose
    var nativeName: String = ""
) {
    companion object {
        @BindingAdapter(value = ["selected"])
        @JvmStatic
        fun setSelectedRadio(view: AppCompatImageView, isSelected: Boolean) {
            if (isSelected)
                view.setImageResource(R.drawable.ic_checkbox_selected)
            else
                view.setImageResource(R.drawable.ic_checkbox_unselected)
        }
    }
}
