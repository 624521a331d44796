package app.crypto.alert

import android.view.View
import app.repository.CryptoApi

/**
 * Searches every coin for the text typed, not only the pages loaded, and lists what matches;
 * with no text, lists the loaded coins again. Paging stops while a search is shown.
 */
class SearchIconClickListener(private val fragment: CryptoAlertSelectFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val query = fragment.getViewBinding().searchInput.text?.toString()?.trim().orEmpty()
        // Set before the request, so paging stops at once; an empty query lifts it.
        fragment.isSearching = query.isNotEmpty()
        if (query.isEmpty()) {
            // An empty query lists the loaded coins again, with no request.
            fragment.coinListAdapter?.updateItems(fragment.coins)
            return
        }
        fragment.hideKeyboard()
        CryptoApi().searchCryptoCoins(query, object : CryptoApi.CryptoDetailsCallback {
            override fun onSuccess(cryptoResponse: CryptoApi.CryptoResponse, url: String, newLastTimeStamp: Long) {
                // Results go in a new list, so fragment.coins keeps only the paged coins.
                fragment.coinListAdapter?.updateItems(ArrayList(cryptoResponse.cards.firstOrNull()?.items.orEmpty()))
            }
        })
    }
}
