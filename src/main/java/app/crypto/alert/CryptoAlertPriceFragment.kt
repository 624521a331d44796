/*
 * Lets the user type a price for a crypto price alert on a number pad and then submits it.
 * newInstance copies the coin id, name, icon and reference price into fields. onViewCreated shows
 * the name and icon and the reference price; if no price was passed, it fetches one through
 * CryptoApi. Each number pad change is copied into the price field and picks an above or below
 * icon by comparing it with that reference. Tapping the alert button sends the coin id with the
 * entered text and then pops the back stack twice.
 */
package app.crypto.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.feed.CurrencyUtils
import app.feed.databinding.NumPadScreenBinding
import app.feed.listeners2.OnTextChangeListener
import app.feed.cards.FeedCard
import app.feed.cards.FeedEntry
import app.repository.CryptoApi
import app.repository.CryptoApi.CryptoResponse
import master.feed.news.video.R
import java.math.BigDecimal
import java.math.RoundingMode

class CryptoAlertPriceFragment : Fragment() {

    lateinit var binding: NumPadScreenBinding
    private var coinName = ""
    private var coinId = ""
    private var coinIcon = ""
    /**
     * Reference price that entered values are compared against; null means it is still being
     * fetched, and it stays null if the fetch fails.
     */
    private var targetPrice: Double? = 0.0

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(
            coinId: String, coinName: String, coinIcon: String, price: Double, targetPrice: Double?
        ) = CryptoAlertPriceFragment().apply {
            this.coinName = coinName
            this.coinId = coinId
            this.coinIcon = coinIcon
            // A null targetPrice makes onViewCreated fetch the current price instead of showing
            // this one directly.
            this.targetPrice = targetPrice
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NumPadScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FeedCard.setFontFamily(binding.title, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.coinName, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.enterTargetPrice, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.editPrice, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.currPriceTitle, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.currPrice, R.font.roboto_regular)
        FeedCard.setFontFamily(binding.setPriceTitle, R.font.roboto_regular)
        binding.backBtn.setOnClickListener(SecondaryClickListener.INSTANCE)
        binding.coinName.text = coinName
        FeedEntry.setImage(binding.coinSymbol, coinIcon)
        // The exact binary value of the double is rounded to two decimals with banker's rounding,
        // so 0.125 shows as 0.12 and 0.375 as 0.38.
        if (targetPrice != null) binding.currPrice.text = CurrencyUtils.currencySymbol() + BigDecimal(targetPrice!!).setScale(2
            , RoundingMode.HALF_EVEN)
        else {
            // The fetch is asynchronous, so until onSuccess runs, targetPrice stays null and
            // number pad input cannot change the threshold icon. Only the first item of the first
            // card is used.
            CryptoApi().getCryptoCoinDetails(coinId, null,
                null, null, null, object : CryptoApi.CryptoDetailsCallback {
                    override fun onSuccess(
                        cryptoResponse: CryptoResponse,
                        url: String, timestamp: Long
                    ) {
                        // An empty cards or items list throws here and is only logged, which
                        // leaves targetPrice null and the price text unchanged.
                        try {
                            targetPrice = cryptoResponse.cards[0].items[0].current_price
                            binding.currPrice.text = CurrencyUtils.currencySymbol() +
                                    BigDecimal(targetPrice!!).setScale(2, RoundingMode.HALF_EVEN)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
        binding.cryptoPriceAlert.setOnClickListener {
            // The field's text is sent exactly as shown, without parsing, so the last value from
            // the number pad is what gets submitted.
            CryptoApi().setPriceAlert(coinId, binding.editPrice.text.toString())
            // Each call pops one back stack entry, so two entries are removed.
            parentFragmentManager.popBackStack()
            parentFragmentManager.popBackStack()
        }
        binding.numPad.setListener(object : OnTextChangeListener {
            override fun onTextChanged(value: String) {
                try {
                    binding.editPrice.text = value
                    // Upper icon when the entered price is above the current one, lower otherwise
                    if (value.toDouble() > targetPrice!!) {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_upper_threshold)
                    } else {
                        binding.thresholdIcon.setImageResource(R.drawable.ic_crypto_alert_lower_threshold)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }
}
