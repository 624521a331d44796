/*
 * Shows one ranking list from a PlayerRankingData in a RecyclerView. newInstance writes the data
 * and two indices straight into fields rather than into the argument Bundle, so onCreate reads
 * nothing from it. In onViewCreated, tab picks the role list (0 batsmen, 1 bowlers, 2
 * all-rounders) and subTab picks the format (0 t20, 1 odi, 2 test); for example, tab 1 and subTab
 * 2 give test bowlers. Each Player becomes a RankingItem, and the collected items feed a
 * RankingAdapter.
 */
package app.crypto.alert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.RankingAdapter
import app.model.Player
import app.model.PlayerRankingData
import app.model.RankingItem
import app.feed.cards.FeedCard
import master.feed.news.video.R

class PlayerRankingFragment : Fragment() {
    /**
     * Set only by newInstance, together with tab and subTab; a fragment built any other way keeps
     * null here and the defaults 0 and 0.
     */
    private var rankingData: PlayerRankingData? = null
    private var tab: Int = 0
    private var subTab: Int = 0
    private var rankingItems = ArrayList<RankingItem>()
    companion object {
        @JvmStatic
        fun newInstance(data: PlayerRankingData, tab: Int, subTab: Int) : PlayerRankingFragment {
            return PlayerRankingFragment().apply {
                arguments = Bundle().apply {

                }
                rankingData = data
                this.tab = tab
                this.subTab = subTab
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {


        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_player_ranking, container, false)
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rankingItems.clear()
        try {

            // Both header titles get Roboto Regular through the shared FeedCard helper before the
            // list is filled.
            FeedCard.setFontFamily(
                view.findViewById(R.id.playerNameTitle),
                R.font.roboto_regular
            )
            FeedCard.setFontFamily(
                view.findViewById(R.id.pointsTitle),
                R.font.roboto_regular
            )
            val rvRanking = view.findViewById<RecyclerView>(R.id.rvPlayersRanking)

            // Either index outside 0..2 leaves playerList null, so no rows are built and the
            // adapter receives an empty list.
            var playerList: List<Player>? = null
            // let (not ?.let) runs even when rankingData is null; it!! then throws, and control
            // jumps to the catch, skipping the adapter setup at the end of the try.
            rankingData.let {
                when (tab) {
                    0 -> {//batsmen
                        when (subTab) {
                            0 -> {
                                //t20
                                playerList = it!!.t20?.batsmen!!
                            }

                            1 -> {
                                //odi
                                playerList = it!!.odi?.batsmen!!
                            }

                            2 -> {
                                //test
                                playerList = it!!.test?.batsmen!!
                            }
                        }
                    }

                    1 -> {//bowlers
                        when (subTab) {
                            0 -> {
                                //t20
                                playerList = it!!.t20?.bowlers!!
                            }

                            1 -> {
                                //odi
                                playerList = it!!.odi?.bowlers!!
                            }

                            2 -> {
                                //test
                                playerList = it!!.test?.bowlers!!
                            }
                        }
                    }

                    2 -> {//ar
                        when (subTab) {
                            0 -> {
                                //t20
                                playerList = it!!.t20?.allRounders!!
                            }

                            1 -> {
                                //odi
                                playerList = it!!.odi?.allRounders!!
                            }

                            2 -> {
                                //test
                                playerList = it!!.test?.allRounders!!
                            }
                        }
                    }
                }
                // Each field goes through toString, so a null player name, team, points or image
                // becomes the text "null" in its row.
                playerList?.let {
                    it.forEach {
                        // Items go into a field, which is cleared at the start of onViewCreated
                        // so a recreated view does not repeat rows.
                        rankingItems.add(
                            RankingItem(
                                it.playerName.toString(),
                                it.teamName.toString(),
                                it.points.toString(),
                                it.playerImage.toString()
                            )
                        )
                    }
                }
            }
            // A fresh LinearLayoutManager and adapter are attached on every view creation, built
            // from the items collected above.
            val adapter = RankingAdapter(rankingItems)
            rvRanking.layoutManager = LinearLayoutManager(requireActivity())
            rvRanking.adapter = adapter

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
