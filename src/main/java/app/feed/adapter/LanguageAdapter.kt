/*
 * Lists languages as tappable rows. Each row's look depends on the language's isSelected flag and
 * on its position, which picks the background, tint and text colour. Taps work in one of two modes
 * chosen by AppConstants.getPreferLanguage(). In the first, the language goes to
 * ProfileHelper.addDeleteLanguage and the adapter redraws nothing. In the second, an unselected
 * language becomes the only selected row, is stored as AppConstants.onBoardLanguage and is added
 * through ProfileHelper.addLanguage.
 */
package app.feed.adapter

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.AppConstants
import app.model.Language
import master.feed.news.video.R

class LanguageAdapter(var languageList: ArrayList<Language>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Eight backgrounds are listed; each is used at the same index as languageColors and
     * AppConstants.languageTextColors.
     */
    var languageBgs = arrayListOf(
        R.drawable.interest_bg_one, R.drawable.interest_bg_two, R.drawable.interest_bg_three,
        R.drawable.interest_bg_four, R.drawable.interest_bg_five, R.drawable.interest_bg_six,
        R.drawable.interest_bg_seven, R.drawable.interest_bg_eight
    )

    var languageColors = arrayListOf(
        R.color.language_color_one, R.color.language_color_two, R.color.language_color_three,
        R.color.language_color_four, R.color.language_color_five, R.color.language_color_six,
        R.color.language_color_seven, R.color.language_color_eight
    )

    override fun getItemCount(): Int = languageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_language_mf,
                parent,
                false
            )
        )

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nativeNameText: AppCompatTextView = itemView.findViewById(R.id.tvNativeText)
        val languageText: AppCompatTextView = itemView.findViewById(R.id.tvLanguage)
        val rootLayout: RelativeLayout = itemView.findViewById(R.id.rlRoot)
        val selectedIcon: AppCompatImageView = itemView.findViewById(R.id.ivSelected)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageViewHolder
        val language = languageList[holder.bindingAdapterPosition]

        holder.languageText.text =
            language.language
        holder.nativeNameText.text =
            language.nativeName

        // Styles cycle through the first seven entries
        if (language.isSelected) {
            holder.languageText.setTextColor(Color.parseColor("#FFFFFF"))
            holder.nativeNameText.setTextColor(Color.parseColor("#FFFFFF"))
            // getColorStateList with a theme needs API 23 (M), so older versions use the
            // one-argument form. For example, position 9 picks index 9 % 7 = 2, the third colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.rootLayout.backgroundTintList =
                    holder.itemView.context.resources.getColorStateList(
                        languageColors[holder.bindingAdapterPosition % 7],
                        holder.itemView.context.theme
                    )
            } else {
                holder.rootLayout.backgroundTintList =
                    holder.itemView.context.resources.getColorStateList(
                        languageColors[holder.bindingAdapterPosition % 7],
                    )
            }
            holder.selectedIcon.setImageResource(R.drawable.ic_tick_selected)
        } else {
            // The tint is cleared so the unselected background drawable shows its own colours,
            // because a recycled row may still carry the selected tint.
            holder.rootLayout.backgroundTintList = null
            holder.rootLayout.setBackgroundResource(
                languageBgs[holder.bindingAdapterPosition % 7]
            )
            // The text colour strings come from AppConstants and are parsed on each bind; they use
            // the same index as the background, which keeps each row's colours paired.
            holder.languageText.setTextColor(
                Color.parseColor(AppConstants.languageTextColors[holder.bindingAdapterPosition % 7])
            )
            holder.nativeNameText.setTextColor(
                Color.parseColor(AppConstants.languageTextColors[holder.bindingAdapterPosition % 7])
            )
            holder.selectedIcon.setImageResource(R.drawable.ic_tick)
        }

        // Positions are read when the row is tapped, not captured at bind, so the row acts on the
        // language it holds now; a null language falls back to AppConstants.ENGLISH_LANGUAGE.
        holder.itemView.setOnClickListener {
            if (AppConstants.getPreferLanguage()) {
                ProfileHelper.addDeleteLanguage(
                    holder.itemView.context,
                    languageList[holder.bindingAdapterPosition].language ?: AppConstants.ENGLISH_LANGUAGE
                )
            } else {
                // In this mode, tapping the language that is already selected does nothing.
                if (!languageList[holder.bindingAdapterPosition].isSelected) {
                    // onBoardLanguage is set before addLanguage runs, and set again below once the
                    // row is marked.
                    AppConstants.onBoardLanguage = languageList[holder.bindingAdapterPosition].language.toString()
                    ProfileHelper.addLanguage(
                        holder.itemView.context,
                        languageList[holder.bindingAdapterPosition].language ?: AppConstants.ENGLISH_LANGUAGE
                    )
                    // Every row is cleared and redrawn, then the tapped one is marked.
                    languageList.forEachIndexed { i, it ->
                        it.isSelected = false
                        notifyItemChanged(i)
                    }
                    languageList[holder.bindingAdapterPosition].isSelected = true
                    languageList[holder.bindingAdapterPosition].language?.let {
                        AppConstants.onBoardLanguage = it
                    }
                    // notifyItemChanged only schedules a rebind, so when the rows rebind, the
                    // tapped one already reads isSelected true and gets the tick and tint.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
