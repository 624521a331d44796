/*
 * Hosts the crypto alert screen. The activity inflates its layout, publishes itself through
 * NewsPrefs.feedAd, and on first creation places an AlertHostFragment into the baseFragment
 * container. Closing goes through the Dismissable interface, so any holder of this activity as a
 * Dismissable can close it the same way the system back action does. The fragment is added only
 * when there is no saved state, and the FragmentManager restores it after the activity is
 * recreated.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.feed.adapter.CryptoSearchItem
import app.crypto.alert.AlertHostFragment
import app.feed.listeners2.Dismissable
import app.ads.NewsPrefs
import master.feed.news.video.R

/**
 * Implements Dismissable so callers that hold it through that interface can close the screen
 * without knowing the concrete activity type.
 */
class CryptoMainAlertActivity : AppCompatActivity(), Dismissable {

    /**
     * Delegates to the normal back handling. The AlertHostFragment add was kept off the back
     * stack, so back does not undo that add; unless other back stack entries or callbacks step in
     * first, the activity finishes.
     */
    override fun onDismiss() {
        onBackPressed()
    }

    /**
     * The layout must be set before the transaction below, because the fragment is placed into the
     * R.id.baseFragment container that this layout provides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crypto_main_alert)
        // Stores this activity in the shared NewsPrefs.feedAd field so other code can reach it.
        // Each new instance overwrites the previous value, including when a configuration change
        // recreates the activity.
        NewsPrefs.feedAd=this
        // Coins as (id, name, symbol)
        var res =arrayListOf(
            CryptoSearchItem("aave","Aave","AAVE"),
            CryptoSearchItem("algorand","Algorand","ALGO"),
            CryptoSearchItem("amp-token","Amp","AMP"),
            CryptoSearchItem("arweave","Arweave","AR"),
            CryptoSearchItem("avalanche-2","Avalanche","AVAX"),
            CryptoSearchItem("axie-infinity","Axie Infinity","AXS"),
            CryptoSearchItem("basic-attention-token","Basic Attention Token","BAT"),
            CryptoSearchItem("binance-usd","Binance USD","BUSD"),
            CryptoSearchItem("binancecoin","Binance Coin","BNB"),
            CryptoSearchItem("bitcoin","Bitcoin","BTC"),
            CryptoSearchItem("bitcoin-cash","Bitcoin Cash","BCH"),
            CryptoSearchItem("bitcoin-cash-abc-2","Bitcoin Cash ABC","BCHA"),
            CryptoSearchItem("bitcoin-cash-sv","Bitcoin SV","BSV"),
            CryptoSearchItem("bittorrent-2","BitTorrent","BTT"),
            CryptoSearchItem("blockstack","Stacks","STX"),
            CryptoSearchItem("cardano","Cardano","ADA"),
            CryptoSearchItem("cdai","cDAI","CDAI"),
            CryptoSearchItem("celo","Celo","CELO"),
            CryptoSearchItem("celsius-degree-token","Celsius Network","CEL"),
            CryptoSearchItem("chainlink","Chainlink","LINK"),
            CryptoSearchItem("chiliz","Chiliz","CHZ"),
            CryptoSearchItem("compound-ether","Compound ETH","CETH"),
            CryptoSearchItem("compound-governance-token","Compound","COMP"),
            CryptoSearchItem("compound-usd-coin","Compound USD Coin","CUSDC"),
            CryptoSearchItem("cosmos","Cosmos","ATOM"),
            CryptoSearchItem("crypto-com-chain","Crypto.com Coin","CRO"),
            CryptoSearchItem("curve-dao-token","Curve DAO Token","CRV"),
            CryptoSearchItem("dai","Dai","DAI"),
            CryptoSearchItem("dash","Dash","DASH"),
            CryptoSearchItem("decentraland","Decentraland","MANA"),
            CryptoSearchItem("decred","Decred","DCR"),
            CryptoSearchItem("dogecoin","Dogecoin","DOGE"),
            CryptoSearchItem("ecash","eCash","XEC"),
            CryptoSearchItem("ecomi","ECOMI","OMI"),
            CryptoSearchItem("elrond-erd-2","Elrond","EGLD"),
            CryptoSearchItem("enjincoin","Enjin Coin","ENJ"),
            CryptoSearchItem("eos","EOS","EOS"),
            CryptoSearchItem("ethereum","Ethereum","ETH"),
            CryptoSearchItem("ethereum-classic","Ethereum Classic","ETC"),
            CryptoSearchItem("fantom","Fantom","FTM"),
            CryptoSearchItem("filecoin","Filecoin","FIL"),
            CryptoSearchItem("flow","Flow","FLOW"),
            CryptoSearchItem("ftx-token","FTX Token","FTT"),
            CryptoSearchItem("harmony","Harmony","ONE"),
            CryptoSearchItem("havven","Havven","HAV"),
            CryptoSearchItem("hedera-hashgraph","Hedera","HBAR"),
            CryptoSearchItem("helium","Helium","HNT"),
            CryptoSearchItem("holotoken","Holo","HOT"),
            CryptoSearchItem("huobi-btc","Huobi BTC","HBTC"),
            CryptoSearchItem("huobi-token","Huobi Token","HT"),
            CryptoSearchItem("icon","ICON","ICX"),
            CryptoSearchItem("internet-computer","Internet Computer","ICP"),
            CryptoSearchItem("iota","IOTA","MIOTA"),
            CryptoSearchItem("klay-token","Klaytn","KLAY"),
            CryptoSearchItem("kucoin-shares","KuCoin Token","KCS"),
            CryptoSearchItem("kusama","Kusama","KSM"),
            CryptoSearchItem("leo-token","LEO Token","LEO"),
            CryptoSearchItem("litecoin","Litecoin","LTC"),
            CryptoSearchItem("loopring","Loopring","LRC"),
            CryptoSearchItem("magic-internet-money","Magic Internet Money","MIM"),
            CryptoSearchItem("maker","Maker","MKR"),
            CryptoSearchItem("matic-network","Polygon","MATIC"),
            CryptoSearchItem("monero","Monero","XMR"),
            CryptoSearchItem("near","Near","NEAR"),
            CryptoSearchItem("nem","NEM","XEM"),
            CryptoSearchItem("neo","NEO","NEO"),
            CryptoSearchItem("nexo","NEXO","NEXO"),
            CryptoSearchItem("okb","OKB","OKB"),
            CryptoSearchItem("olympus","Olympus","OHM"),
            CryptoSearchItem("omisego","Omisego","OMG"),
            CryptoSearchItem("pancakeswap-token","PancakeSwap","CAKE"),
            CryptoSearchItem("polkadot","Polkadot","DOT"),
            CryptoSearchItem("qtum","Qtum","QTUM"),
            CryptoSearchItem("quant-network","Quant","QNT"),
            CryptoSearchItem("ripple","Ripple","XRP"),
            CryptoSearchItem("safemoon","SafeMoon","SAFEMOON"),
            CryptoSearchItem("secret","Secret","SCRT"),
            CryptoSearchItem("shiba-inu","Shiba Inu","SHIB"),
            CryptoSearchItem("solana","Solana","SOL"),
            CryptoSearchItem("spell-token","Spell Token","SPELL"),
            CryptoSearchItem("staked-ether","Lido Staked Ether","STETH"),
            CryptoSearchItem("stellar","Stellar","XLM"),
            CryptoSearchItem("sushi","Sushi","SUSHI"),
            CryptoSearchItem("terra-luna","Terra","LUNA"),
            CryptoSearchItem("terrausd","TerraUSD","UST"),
            CryptoSearchItem("tether","Tether","USDT"),
            CryptoSearchItem("tezos","Tezos","XTZ"),
            CryptoSearchItem("the-graph","The Graph","GRT"),
            CryptoSearchItem("the-sandbox","The Sandbox","SAND"),
            CryptoSearchItem("theta-fuel","Theta Fuel","TFUEL"),
            CryptoSearchItem("theta-token","Theta Network","THETA"),
            CryptoSearchItem("thorchain","THORChain","RUNE"),
            CryptoSearchItem("tron","TRON","TRX"),
            CryptoSearchItem("uniswap","Uniswap","UNI"),
            CryptoSearchItem("usd-coin","USD Coin","USDC"),
            CryptoSearchItem("vechain","VeChain","VET"),
            CryptoSearchItem("waves","Waves","WAVES"),
            CryptoSearchItem("wrapped-bitcoin","Wrapped Bitcoin","WBTC"),
            CryptoSearchItem("zcash","Zcash","ZEC"),
            CryptoSearchItem("zilliqa","Zilliqa","ZIL")
        )
        // Runs only on a fresh start. After recreation savedInstanceState is non-null and the
        // FragmentManager restores the existing fragment, so adding another here would stack a
        // second AlertHostFragment in the same container.
        if (savedInstanceState == null) try {
            // The tag "cryptoAlert" lets the fragment be found later with findFragmentByTag.
            // disallowAddToBackStack makes any later addToBackStack call on this transaction throw
            // IllegalStateException, and commit schedules the transaction to run asynchronously
            // instead of immediately.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.baseFragment, AlertHostFragment(), "cryptoAlert")
                .disallowAddToBackStack()
                .commit()
        } catch (e: Exception) {
            // A failed transaction is only logged, which leaves the bare layout on screen with an
            // empty container.
            e.printStackTrace()
        }
    }
}
