/*
 * Groups twelve string settings, one per ad placement named by its field, into one value with
 * data-class equality and copy.
 */
package app.model

/**
 * Every property is var, so any holder can change them after construction.
 */
data class AdsModel(
    var feed_native: String,
    var video_ad_native: String,
    var ad_id_team_ranking: String,
    var ad_id_player_ranking: String,
    var ad_id_live_score: String,
    var ad_id_scorecard: String,
    var ad_id_commentary: String,
    var ad_id_finished_match: String,
    var ad_id_between_article_native: String,
    var ad_id_article_end_native: String,
    var ad_id_post_interstitial: String,
    var search_footer_banner: String
)
