/*
 * Toggles the selection flag of the tapped language row, then asks the adapter to rebind only that
 * row.
 */
package app.onboarding.signup

import android.view.View

class ItemSelectClickListener(val adapter: LanguageAdapter, val holder: LanguageAdapter.LanguageViewHolder) : View.OnClickListener {
            override fun onClick(v: View) {
                adapter.languageList[holder.bindingAdapterPosition].isSelected = !adapter.languageList[holder.bindingAdapterPosition].isSelected

                // Rebinding makes the row's view show the flag just flipped.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
