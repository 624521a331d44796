package app.model

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import master.feed.news.video.R

data class Interest(
    @Expose
    @SerializedName("label")
    var label: String = "",
    @Expose
    @SerializedName("keyId")
    var keyId: String = "",
    @Expose
    @SerializedName("thumbnails")
    var thumbnails: Thumbnail = Thumbnail(),
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) {
    // Feed cards: how an interest row shows it
    companion object {
        /** The interest's picture; the view takes the interest's selected state. */
        @BindingAdapter("imageUrl", "selected")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, selected: Boolean) {
            // The selected state is set first, so state-based drawables or tints match before the
            // picture loads. The placeholder shows while Glide loads.
            view.isSelected = selected
            Glide.with(view).load(url).placeholder(R.drawable.ic_interest_placeholder).into(view)
        }

        /** A selected interest's row stands out in the app's colour. */
        @BindingAdapter("selectedBackground")
        @JvmStatic
        fun setBackgroundView(view: LinearLayout, selected: Boolean) {
            // Both states set a colour, so a recycled row never keeps the other state's
            // background.
            view.setBackgroundColor(ContextCompat.getColor(view.context, if (selected) R.color.purple_500 else R.color.white))
        }

        /** Text on a selected row is white on the app's colour. */
        @BindingAdapter("selectedText")
        @JvmStatic
        fun setSelectedText(view: TextView, selected: Boolean) {
            // Both states set a colour, so a recycled row never keeps the other state's text
            // colour.
            view.setTextColor(ContextCompat.getColor(view.context, if (selected) R.color.white else R.color.black))
        }

        @BindingAdapter("bold")
        @JvmStatic
        fun setBold(view: TextView, bold: Boolean) {
            // The current typeface is passed in so that its family is kept.
            view.setTypeface(view.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
