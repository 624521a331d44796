/*
 * Binds the selectable language list to rows that show each language's name and native name. A
 * selected row gets white text, a tick icon and a colour tint. An unselected row gets a drawable
 * background and coloured text instead. Every style is chosen by the row's position modulo 7. Each
 * row's click is handed to ItemSelectClickListener along with this adapter and the row's holder.
 */
package app.onboarding.signup

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Language
import app.resource.ColorPalette
import master.feed.news.video.R

/**This class is view adapter for Language list
 * @param languageList Selectable languages, will be shown in UI.
 */
@Suppress("DEPRECATION")
class LanguageAdapter(
    var languageList: ArrayList<Language>,
) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    /**
     * Backgrounds for unselected rows, picked by position % 7, so only the first seven entries are
     * ever read.
     */
    var languageBgs = arrayListOf(
        R.drawable.interest_bg_one,
        R.drawable.interest_bg_two,
        R.drawable.interest_bg_three,
        R.drawable.interest_bg_four,
        R.drawable.interest_bg_five,
        R.drawable.interest_bg_six,
        R.drawable.interest_bg_seven,
        R.drawable.interest_bg_eight,
    )
    /**
     * Tint colours for selected rows, indexed the same way as languageBgs.
     */
    var languageColors = arrayListOf(
        R.color.language_color_one,
        R.color.language_color_two,
        R.color.language_color_three,
        R.color.language_color_four,
        R.color.language_color_five,
        R.color.language_color_six,
        R.color.language_color_seven,
        R.color.language_color_eight,
    )

    /**
     * Caches the four child views of item_language_mf so binding does not search the layout again.
     */
    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvLanguage: AppCompatTextView = itemView.findViewById(R.id.tvLanguage)
        val tvNativeText: AppCompatTextView = itemView.findViewById(R.id.tvNativeText)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val ivSelected: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language_mf, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // Reads bindingAdapterPosition rather than the position parameter, and uses that same
        // index for every palette lookup below. For example, position 9 gives 9 % 7 = 2, which
        // selects language_color_three, interest_bg_three and ColorPalette.colors[2].
        val languageObj = languageList[holder.bindingAdapterPosition]
        holder.tvLanguage.text = languageObj.language
        holder.tvNativeText.text = languageObj.nativeName
        if (languageObj.isSelected) {
            holder.tvLanguage.setTextColor(Color.parseColor("#FFFFFF"))
            holder.tvNativeText.setTextColor(Color.parseColor("#FFFFFF"))
            // From API 23 the colour list is resolved with the item's theme. Older versions use
            // the theme-less overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.rlRoot.backgroundTintList =
                    holder.itemView.context.resources.getColorStateList(
                        languageColors[holder.bindingAdapterPosition % 7],
                        holder.itemView.context.theme
                    )
            } else {
                holder.rlRoot.backgroundTintList =
                    holder.itemView.context.resources.getColorStateList(languageColors[holder.bindingAdapterPosition % 7])
            }
            holder.ivSelected.setImageResource(R.drawable.ic_tick_selected)
        } else {
            // Clears any tint left on a recycled row from its selected state, so the plain
            // background below shows without it.
            holder.rlRoot.backgroundTintList = null
            holder.rlRoot.setBackgroundResource(languageBgs[holder.bindingAdapterPosition % 7])
            // Text colour comes from a hex string in ColorPalette.colors at the same modulo index.
            // Color.parseColor throws if that string is not a valid colour.
            holder.tvLanguage.setTextColor(Color.parseColor(ColorPalette.colors[holder.bindingAdapterPosition % 7]))
            holder.tvNativeText.setTextColor(Color.parseColor(ColorPalette.colors[holder.bindingAdapterPosition % 7]))
            holder.ivSelected.setImageResource(R.drawable.ic_tick)
        }
        // A new listener is attached on every bind, replacing the one the recycled view carried.
        holder.itemView.setOnClickListener(ItemSelectClickListener(this, holder))
    }

    override fun getItemCount(): Int {
        return languageList.size
    }
}
