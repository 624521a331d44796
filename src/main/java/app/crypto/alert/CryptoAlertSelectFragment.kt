/*
 * Shows a searchable coin list. onCreateView checks that the layout has each required view and
 * wraps them in a binding. onViewCreated then wires the back and search buttons, adds a watcher
 * that filters `coins` by name into `coinListAdapter`, and starts a crypto details request whose
 * callback gets this fragment. `viewBinding` is set only in onCreateView, so any call to
 * getViewBinding before it succeeds throws.
 */
package app.crypto.alert

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.EndlessScrollListener
import app.feed.adapter.CoinListAdapter
import app.feed.databinding.SearchListBinding
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.repository.CryptoApi
import master.feed.news.video.R

class CryptoAlertSelectFragment : Fragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned only when all six views are found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: SearchListBinding
    var position = DEFAULT_POSITION
    var searchResultsAdapter: EndlessScrollListener? = null
    var layoutManager: LinearLayoutManager? = null
    var coinListAdapter: CoinListAdapter? = null
    var isSearching: Boolean = false
    /**
     * Full unfiltered list that each keystroke filters from; the watcher never changes it.
     */
    var coins = arrayListOf<FeedEntry>()

    fun getViewBinding() = viewBinding

    fun hideKeyboard() {
        // requireContext throws if the fragment is detached, and the binding may be unset, so
        // failures are printed and ignored.
        try {
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(getViewBinding().searchInput.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_crypto_alert_select, container, false)
        val backButton: AppCompatImageView? = view.findViewById(R.id.back_btn)
        val headerText: AppCompatTextView? = view.findViewById(R.id.headerText)
        val pbLoading: ProgressBar? = view.findViewById(R.id.pbLoading)
        val rvPosts: RecyclerView? = view.findViewById(R.id.rvPosts)
        val searchIcon: AppCompatImageView? = view.findViewById(R.id.searchIcon)
        val searchText: AppCompatEditText? = view.findViewById(R.id.searchText)
        // Report the first view the layout is missing
        val missingId = when {
            backButton == null -> R.id.back_btn
            headerText == null -> R.id.headerText
            pbLoading == null -> R.id.pbLoading
            rvPosts == null -> R.id.rvPosts
            searchIcon == null -> R.id.searchIcon
            searchText == null -> R.id.searchText
            else -> {
                // The views are smart-cast to non-null here; the root cast throws
                // ClassCastException if the layout's root is not a LinearLayout.
                viewBinding = SearchListBinding(
                    view as LinearLayout,
                    backButton,
                    headerText,
                    pbLoading,
                    rvPosts,
                    searchIcon,
                    searchText
                )
                return getViewBinding().rootLayout
            }
        }
        // Reached only when a view is missing; getResourceName gives the full package-qualified
        // name of that ID.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // At this point the fragment may already be detached, which hideKeyboard's catch absorbs.
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FeedCard.setFontFamily(getViewBinding().titleText, R.font.roboto_regular)
        FeedCard.setFontFamily(getViewBinding().searchInput, R.font.roboto_regular)

        getViewBinding().backButton.setOnClickListener(BackButtonListener(this))
        getViewBinding().searchIcon.setOnClickListener(SearchIconClickListener(this))

        getViewBinding().searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A cleared query restores the full list.
                if (s.isNullOrEmpty()) {
                    coinListAdapter?.updateItems(coins)
                } else {
                    val filteredList = arrayListOf<FeedEntry>()
                    for (coin in coins) {
                        // Match is case-insensitive, so "bit" matches "Bitcoin"; a null coinName
                        // gives null, which is not true, so it is skipped.
                        if (coin.coinName?.contains(s, true) == true) {
                            filteredList.add(coin)
                        }
                    }
                    // While coinListAdapter is null, neither branch changes the displayed list.
                    coinListAdapter?.updateItems(filteredList)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Runs on every view creation, so returning from the back stack fetches again.
        CryptoApi().getCryptoDetails(0, null, null, CryptoDetailsCallback(this))
    }
}
