/*
 * Builds one tab of icons or stickers. newInstance puts the tab name into the arguments, and
 * onCreateView reads it back. It then asks the backend for that tab's items off the main thread.
 * Back on the main thread, it marks each item the user already picked and hands the list to a
 * four-column grid.
 */
package app.feed.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.NewsPrefs
import app.feed.AppConstants
import app.feed.adapter.IconAdapter
import app.feed.databinding.StickyIconsBinding
import app.network.ApiServiceBuilder
import com.calvetec.newsfeedsdk.service.StickyNotificationService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A page of the settings pager: the sticky notification's icons or its stickers, as the backend
 * lists them, with the ones the user picked marked.
 */
class StickyIconsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StickyIconsBinding.inflate(inflater, container, false)
        // The !! throws if the fragment was created without newInstance, because only newInstance
        // sets the tab argument.
        val tab = requireArguments().getString("tab")!!
        val stickers = tab == STICKERS
        binding.iconsView.layoutManager = GridLayoutManager(requireContext(), 4)
        ApiServiceBuilder().build()!!.getStickyIcons(tab)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                val prefs = NewsPrefs.getInstance()!!
                // A sticker tab keeps at most one pick, which is wrapped in a list so that both
                // tabs compare items the same way. An icon tab may keep several picks.
                val kept = if (stickers) listOfNotNull(StickyNotificationService.pickedSticker(prefs)) else StickyNotificationService.pickedIcons(prefs)
                items.forEachIndexed { i, item ->
                    item.isSelected = kept.any { it.iconName == item.iconName }
                    // For stickers, the index of the picked item is stored globally. If several
                    // items match, the last match wins.
                    if (stickers && item.isSelected) AppConstants.selectedIconPosition = i
                }
                binding.iconsView.adapter = IconAdapter(items, stickers)
            }, Throwable::printStackTrace)
        return binding.root
    }

    companion object {
        const val ICONS = "icons"
        const val STICKERS = "stickers"

        fun newInstance(tab: String) = StickyIconsFragment().apply { arguments = Bundle().apply { putString("tab", tab) } }
    }
}
