/*
 * Maps this module's 72 layout resources and their root view tags to the data-binding classes that
 * bind them, and gives names for the 15 binding variable ids. Binding goes in two steps.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a dense local id from 1 to 72, and
 * getDataBinder then splits that id into a group and matches it in a switch that checks the root
 * view's tag before it constructs the binding. InnerLayoutIdLookup works the other way, from a tag
 * string to its R.layout id, so getLayoutId followed by getDataBinder carries a tagged view from
 * its tag to its binding. The constants, both lookup tables and the tag literal in each case must
 * name the same layouts. Each table is filled by a static initializer before it is first read, and
 * collectDependencies adds the base adapters mapper as one further mapper.
 */
package com.calvetec.newsfeedsdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feed.databinding.ItemPopularAccountBinding;
import app.feed.databinding.ItemTitleIconBinding;
import app.feed.databinding.ItemCricketHomeViewBinding;
import app.feed.databinding.ItemFeedInterestBinding;
import app.feed.databinding.ItemLanguageCardBinding;
import app.feed.databinding.ItemPopularAccountCardBinding;
import app.feed.databinding.ItemTrendingPostCardBinding;
import app.feed.databinding.ItemAdLayoutBinding;
import app.feed.databinding.ItemCricketTabBinding;
import app.feed.databinding.ItemFeedLanguageBinding;
import app.feed.databinding.LanguageItemBindingImpl;
import app.feed.databinding.ChannelItemBindingImpl;
import app.feed.databinding.TrendingPostsBindingImpl;
import app.feed.databinding.AdItemBindingImpl;
import app.feed.databinding.CoinHeaderBindingImpl;
import app.feed.databinding.NewsItemBinding;
import app.feed.databinding.LiveMatchBinding;
import app.feed.databinding.ItemRatingCardBinding;
import app.feed.databinding.ItemUpcomingMatchBinding;
import app.feed.databinding.ItemAddInterestBinding;
import app.feed.databinding.ItemCryptoGainersBinding;
import app.feed.databinding.ItemFeedPostsCategoryCardBinding;
import app.feed.databinding.ItemLiveMatchesViewBinding;
import app.feed.databinding.ReelsItemBinding;
import app.feed.databinding.ItemVideoBigBinding;
import app.feed.databinding.ItemAlertSelectBinding;
import app.feed.databinding.ItemCryptoPodcastsBinding;
import app.feed.databinding.FeedReelsBinding;
import app.feed.databinding.ReelsPlaceholderBinding;
import app.feed.databinding.ShareBarBinding;
import app.feed.databinding.CryptoItemsBinding;
import app.feed.databinding.FontTextBinding;
import app.feed.databinding.TextPairBinding;
import app.feed.databinding.TitleIconItemBinding;
import app.feed.databinding.NewsItemBinding2;
import app.feed.databinding.NewsItemBinding3;
import app.feed.databinding.CryptoCardBinding;
import app.feed.databinding.LabelItemBinding;
import app.feed.databinding.ItemCryptoTabBinding;
import app.feed.databinding.ItemFeedVideoBinding;
import app.feed.databinding.ItemMediaPodcastBinding;
import app.feed.databinding.YoutubeNewsItemBinding;
import app.feed.databinding.CryptoLinksBinding;
import app.feed.databinding.ItemCryptoWatchlistBinding;
import app.feed.databinding.ItemFeedVideoHorizontalBinding;
import app.feed.databinding.ItemNewsFeedSmallBinding;
import app.feed.databinding.ItemSearchStickyHeaderBinding;
import app.feed.databinding.ListItemStateCovidTrackerBinding;
import app.feed.databinding.ItemCoinMarketBinding;
import app.feed.databinding.ItemDescriptionBinding;
import app.feed.databinding.ItemFeedVideosHorizontalCardBinding;
import app.feed.databinding.LiveMatchCardBinding;
import app.feed.databinding.CheckableItemBinding;
import app.feed.databinding.CryptoSummaryBinding;
import app.feed.databinding.TitleOnlyBinding;
import app.feed.databinding.HashtagsBinding;
import app.feed.databinding.PlayerRankingBinding2;
import app.feed.databinding.PlayerScoreRowBinding;
import app.feed.databinding.InviteButtonBinding;
import app.feed.databinding.RegularTextPairBinding;
import app.feed.databinding.ItemFeedBigBinding;
import app.feed.databinding.ItemHashtagsPlatformBinding;
import app.feed.databinding.ItemPlayerRankingBinding;
import app.feed.databinding.ItemTableTitleBinding;
import app.feed.databinding.ItemCommentaryOverBinding2;
import app.feed.databinding.ItemFeedCovidTrackerBinding;
import app.feed.databinding.ItemInterestBinding2;
import app.feed.databinding.TabItemBinding2;
import app.feed.databinding.HashtagListBinding;
import app.feed.databinding.InterestsCardBinding;
import app.feed.databinding.StatsBinding;
import app.feed.databinding.ClickableItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.feed.news.video.R;

/**
 * Extends the data-binding DataBinderMapper and overrides five of its methods. The class declares
 * no instance fields and every method reads only the static tables, so instances hold no state of
 * their own and calls may come in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 72 with no gaps, one per layout, in alphabetical order of layout name.
   * None is 0, because SparseIntArray.get answers 0 for a missing key and getDataBinder treats any
   * value not above 0 as an unknown layout.
   */
  private static final int LAYOUT_ITEMADLAYOUT = 1;

  private static final int LAYOUT_ITEMADLAYOUTLARGE = 2;

  private static final int LAYOUT_ITEMADDINTEREST = 3;

  private static final int LAYOUT_ITEMALERTSELECT = 4;

  private static final int LAYOUT_ITEMBALL = 5;

  private static final int LAYOUT_ITEMCHOOSEINTEREST = 6;

  private static final int LAYOUT_ITEMCOINLINKS = 7;

  private static final int LAYOUT_ITEMCOINMARKET = 8;

  private static final int LAYOUT_ITEMCOINOVERVIEW = 9;

  private static final int LAYOUT_ITEMCOMMENTARYBALLBYBALL = 10;

  private static final int LAYOUT_ITEMCOMMENTARYOVER = 11;

  private static final int LAYOUT_ITEMCOMMENTARYTAB = 12;

  private static final int LAYOUT_ITEMCRICKETHOMEVIEW = 13;

  private static final int LAYOUT_ITEMCRICKETTAB = 14;

  private static final int LAYOUT_ITEMCRYPTOALERTLIST = 15;

  private static final int LAYOUT_ITEMCRYPTOGAINERS = 16;

  private static final int LAYOUT_ITEMCRYPTOPODCASTS = 17;

  private static final int LAYOUT_ITEMCRYPTOSEARCH = 18;

  private static final int LAYOUT_ITEMCRYPTOTAB = 19;

  private static final int LAYOUT_ITEMCRYPTOWATCHLIST = 20;

  private static final int LAYOUT_ITEMDESCRIPTION = 21;

  private static final int LAYOUT_ITEMEMPTY = 22;

  private static final int LAYOUT_ITEMFEEDBIG = 23;

  private static final int LAYOUT_ITEMFEEDCOVIDTRACKER = 24;

  private static final int LAYOUT_ITEMFEEDHASHTAGS = 25;

  private static final int LAYOUT_ITEMFEEDINTEREST = 26;

  private static final int LAYOUT_ITEMFEEDLANGUAGE = 27;

  private static final int LAYOUT_ITEMFEEDPOSTCATEGORY = 28;

  private static final int LAYOUT_ITEMFEEDPOSTSCATEGORYCARD = 29;

  private static final int LAYOUT_ITEMFEEDREELSCARD = 30;

  private static final int LAYOUT_ITEMFEEDREPORTISSUE = 31;

  private static final int LAYOUT_ITEMFEEDVIDEO = 32;

  private static final int LAYOUT_ITEMFEEDVIDEOHORIZONTAL = 33;

  private static final int LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD = 34;

  private static final int LAYOUT_ITEMHASHTAGSCIRCLE = 35;

  private static final int LAYOUT_ITEMHASHTAGSPLATFORM = 36;

  private static final int LAYOUT_ITEMINTEREST = 37;

  private static final int LAYOUT_ITEMINTERESTSCARD = 38;

  private static final int LAYOUT_ITEMLANGUAGECARD = 39;

  private static final int LAYOUT_ITEMLANGUAGES = 40;

  private static final int LAYOUT_ITEMLIVEMATCH = 41;

  private static final int LAYOUT_ITEMLIVEMATCHESVIEW = 42;

  private static final int LAYOUT_ITEMLOADMORE = 43;

  private static final int LAYOUT_ITEMMEDIAIMAGE = 44;

  private static final int LAYOUT_ITEMMEDIAPODCAST = 45;

  private static final int LAYOUT_ITEMNEWSFEEDSMALL = 46;

  private static final int LAYOUT_ITEMPASTMATCH = 47;

  private static final int LAYOUT_ITEMPLAYERCOMMENTARY = 48;

  private static final int LAYOUT_ITEMPLAYERRANKING = 49;

  /**
   * 50 is the last id of group 0: (50 - 1) / 50 = 0, so item_player_score is handled by the first
   * switch in getDataBinder.
   */
  private static final int LAYOUT_ITEMPLAYERSCORE = 50;

  /**
   * 51 opens group 1: (51 - 1) / 50 = 1, so item_popular_account and every later constant up to 72
   * are handled by the second switch.
   */
  private static final int LAYOUT_ITEMPOPULARACCOUNT = 51;

  private static final int LAYOUT_ITEMPOPULARACCOUNTCARD = 52;

  private static final int LAYOUT_ITEMPREFERENCE = 53;

  private static final int LAYOUT_ITEMRATINGCARD = 54;

  private static final int LAYOUT_ITEMREEL = 55;

  private static final int LAYOUT_ITEMRELATEDNATIVEPOST = 56;

  private static final int LAYOUT_ITEMSEARCHFEEDBIG = 57;

  private static final int LAYOUT_ITEMSEARCHFEEDSMALL = 58;

  private static final int LAYOUT_ITEMSEARCHSTICKYHEADER = 59;

  private static final int LAYOUT_ITEMSEARCHSTICKYICON = 60;

  private static final int LAYOUT_ITEMSHARECARD = 61;

  private static final int LAYOUT_ITEMTABLETITLE = 62;

  private static final int LAYOUT_ITEMTITLE = 63;

  private static final int LAYOUT_ITEMTITLEICON = 64;

  private static final int LAYOUT_ITEMTRENDINGPOSTCARD = 65;

  private static final int LAYOUT_ITEMTRENDINGPOSTS = 66;

  private static final int LAYOUT_ITEMUPCOMINGMATCH = 67;

  private static final int LAYOUT_ITEMVIDEOBIG = 68;

  private static final int LAYOUT_LAYOUTCRYPTOGAINERS = 69;

  private static final int LAYOUT_LAYOUTCRYPTOWATCHLIST = 70;

  private static final int LAYOUT_LISTITEMSTATECOVIDTRACKER = 71;

  /**
   * 72 is the highest id. A 73rd layout would still fall in group 1, but a local id of 101 or more
   * would compute group 2, which neither branch in getDataBinder handles, so the call would end at
   * its final return null.
   */
  private static final int LAYOUT_ROWPLAYERRANKINGVIEW = 72;

  /**
   * Maps a resource id to a local id. Its keys are R.layout values, which are large and sparse and
   * can't index an array, so this table reduces them to 1..72 for the switches. It is public and
   * static, is filled once when the class initializes, and its capacity of 72 matches the 72 puts
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // Each put pairs a layout with the constant of the same name. A layout left out here is
    // reported as unknown by getDataBinder, even if it has a switch case and a tag entry.
    // SparseIntArray keeps its keys sorted internally, so the order of these puts does not affect
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout, LAYOUT_ITEMADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_layout_large, LAYOUT_ITEMADLAYOUTLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_interest, LAYOUT_ITEMADDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alert_select, LAYOUT_ITEMALERTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ball, LAYOUT_ITEMBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_interest, LAYOUT_ITEMCHOOSEINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_links, LAYOUT_ITEMCOINLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_market, LAYOUT_ITEMCOINMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coin_overview, LAYOUT_ITEMCOINOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_ball_by_ball, LAYOUT_ITEMCOMMENTARYBALLBYBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_over, LAYOUT_ITEMCOMMENTARYOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_commentary_tab, LAYOUT_ITEMCOMMENTARYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_home_view, LAYOUT_ITEMCRICKETHOMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cricket_tab, LAYOUT_ITEMCRICKETTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_alert_list, LAYOUT_ITEMCRYPTOALERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_gainers, LAYOUT_ITEMCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_podcasts, LAYOUT_ITEMCRYPTOPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_search, LAYOUT_ITEMCRYPTOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_tab, LAYOUT_ITEMCRYPTOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_crypto_watchlist, LAYOUT_ITEMCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_big, LAYOUT_ITEMFEEDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_covid_tracker, LAYOUT_ITEMFEEDCOVIDTRACKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_hashtags, LAYOUT_ITEMFEEDHASHTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_interest, LAYOUT_ITEMFEEDINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_language, LAYOUT_ITEMFEEDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_post_category, LAYOUT_ITEMFEEDPOSTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_posts_category_card, LAYOUT_ITEMFEEDPOSTSCATEGORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_reels_card, LAYOUT_ITEMFEEDREELSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_report_issue, LAYOUT_ITEMFEEDREPORTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video, LAYOUT_ITEMFEEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_horizontal, LAYOUT_ITEMFEEDVIDEOHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_videos_horizontal_card, LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_circle, LAYOUT_ITEMHASHTAGSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtags_platform, LAYOUT_ITEMHASHTAGSPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interests_card, LAYOUT_ITEMINTERESTSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_card, LAYOUT_ITEMLANGUAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_languages, LAYOUT_ITEMLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_match, LAYOUT_ITEMLIVEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_matches_view, LAYOUT_ITEMLIVEMATCHESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_image, LAYOUT_ITEMMEDIAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_podcast, LAYOUT_ITEMMEDIAPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_feed_small, LAYOUT_ITEMNEWSFEEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_past_match, LAYOUT_ITEMPASTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_commentary, LAYOUT_ITEMPLAYERCOMMENTARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_ranking, LAYOUT_ITEMPLAYERRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_score, LAYOUT_ITEMPLAYERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account, LAYOUT_ITEMPOPULARACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_account_card, LAYOUT_ITEMPOPULARACCOUNTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_preference, LAYOUT_ITEMPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating_card, LAYOUT_ITEMRATINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reel, LAYOUT_ITEMREEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_native_post, LAYOUT_ITEMRELATEDNATIVEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_feed_big, LAYOUT_ITEMSEARCHFEEDBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_feed_small, LAYOUT_ITEMSEARCHFEEDSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_header, LAYOUT_ITEMSEARCHSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sticky_icon, LAYOUT_ITEMSEARCHSTICKYICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_card, LAYOUT_ITEMSHARECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_table_title, LAYOUT_ITEMTABLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title, LAYOUT_ITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_icon, LAYOUT_ITEMTITLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_post_card, LAYOUT_ITEMTRENDINGPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_posts, LAYOUT_ITEMTRENDINGPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_match, LAYOUT_ITEMUPCOMINGMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_big, LAYOUT_ITEMVIDEOBIG);
    // The layout_, list_ and row_ layouts sort after all the item_ layouts, which is why they hold
    // the top ids 69 to 72 and all land in group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_gainers, LAYOUT_LAYOUTCRYPTOGAINERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crypto_watchlist, LAYOUT_LAYOUTCRYPTOWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_state_covid_tracker, LAYOUT_LISTITEMSTATECOVIDTRACKER);
    // Last put. After this block the table holds 72 keys, one per constant, and no other code in
    // the class writes to it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_player_ranking_view, LAYOUT_ROWPLAYERRANKINGVIEW);
  }

  /**
   * Builds the binding for a single inflated root view. It resolves layoutId to a local id, picks
   * a switch by group, and in the matching case compares the view's tag with the one string
   * expected for that layout. A match constructs the binding from component and view; a mismatch
   * throws IllegalArgumentException naming the layout and the tag received. An unknown layoutId
   * returns null without the view being touched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table, such as a layout from another module, comes back as 0 and
    // sends control straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 72 can come out of the lookup, so this test separates this module's layouts
    // from every other id.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of a foreign layout
      // gets null instead of an exception.
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be checked against its expected string, so the
      // call fails here instead of building a binding on an unchecked view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int group = (localizedLayoutId - 1) / 50;
      // Example: item_ad_layout has local id 1, and (1 - 1) / 50 = 0, so it lands here; item_reel
      // has 55, and (55 - 1) / 50 = 1, so it goes to the else branch. Group 0 therefore covers ids
      // 1 to 50.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Every case has this form. The tag must equal "layout/" plus the layout name plus "_0",
          // which is the same key InnerLayoutIdLookup holds for that layout. A mismatch throws
          // instead of falling through to the next case, so no case can return another layout's
          // binding.
          case  LAYOUT_ITEMADLAYOUT: {
            // equals is called on the literal, so it is false for any tag that is not a String
            // with exactly this text, including a non-String CharSequence with the same
            // characters. The root view's tag must be that exact String.
            if ("layout/item_ad_layout_0".equals(tag)) {
              return new ItemAdLayoutBinding(component, view);
            }
            // The message carries the tag actually found, so a view inflated from a different
            // layout shows up here by its real tag value rather than just failing.
            throw new IllegalArgumentException("The tag for item_ad_layout is invalid. Received: " + tag);
          }
          // In several cases the binding class does not follow the layout's name. For example,
          // item_ad_layout_large yields AdItemBindingImpl and item_ball yields FontTextBinding. To
          // find or change the class a layout gets, read its case here; the layout name alone
          // doesn't tell you.
          case  LAYOUT_ITEMADLAYOUTLARGE: {
            if ("layout/item_ad_layout_large_0".equals(tag)) {
              return new AdItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ad_layout_large is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMADDINTEREST: {
            if ("layout/item_add_interest_0".equals(tag)) {
              return new ItemAddInterestBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_add_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMALERTSELECT: {
            if ("layout/item_alert_select_0".equals(tag)) {
              return new ItemAlertSelectBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_alert_select is invalid. Received: " + tag);
          }
          // Trace for item_ball: the lookup gives 5, and (5 - 1) / 50 = 0 selects this switch and
          // this case. A view tagged "layout/item_ball_0" gets a new FontTextBinding. A view
          // tagged "layout/item_ball_1" reaches the throw below, and that tag appears in the
          // message.
          case  LAYOUT_ITEMBALL: {
            if ("layout/item_ball_0".equals(tag)) {
              return new FontTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_ball is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHOOSEINTEREST: {
            if ("layout/item_choose_interest_0".equals(tag)) {
              return new LabelItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_choose_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOINLINKS: {
            if ("layout/item_coin_links_0".equals(tag)) {
              return new CryptoLinksBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_coin_links is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOINMARKET: {
            if ("layout/item_coin_market_0".equals(tag)) {
              return new ItemCoinMarketBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_coin_market is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOINOVERVIEW: {
            if ("layout/item_coin_overview_0".equals(tag)) {
              return new CryptoSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_coin_overview is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTARYBALLBYBALL: {
            if ("layout/item_commentary_ball_by_ball_0".equals(tag)) {
              return new RegularTextPairBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_commentary_ball_by_ball is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTARYOVER: {
            if ("layout/item_commentary_over_0".equals(tag)) {
              return new ItemCommentaryOverBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_commentary_over is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCOMMENTARYTAB: {
            if ("layout/item_commentary_tab_0".equals(tag)) {
              return new TabItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_commentary_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRICKETHOMEVIEW: {
            if ("layout/item_cricket_home_view_0".equals(tag)) {
              return new ItemCricketHomeViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cricket_home_view is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRICKETTAB: {
            if ("layout/item_cricket_tab_0".equals(tag)) {
              return new ItemCricketTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cricket_tab is invalid. Received: " + tag);
          }
          // Callers receive every result typed as ViewDataBinding, so code that binds
          // item_crypto_alert_list must cast to CoinHeaderBindingImpl, not to a class named after
          // the layout.
          case  LAYOUT_ITEMCRYPTOALERTLIST: {
            if ("layout/item_crypto_alert_list_0".equals(tag)) {
              return new CoinHeaderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_alert_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRYPTOGAINERS: {
            if ("layout/item_crypto_gainers_0".equals(tag)) {
              return new ItemCryptoGainersBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_gainers is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRYPTOPODCASTS: {
            if ("layout/item_crypto_podcasts_0".equals(tag)) {
              return new ItemCryptoPodcastsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_podcasts is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRYPTOSEARCH: {
            if ("layout/item_crypto_search_0".equals(tag)) {
              return new TextPairBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_search is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRYPTOTAB: {
            if ("layout/item_crypto_tab_0".equals(tag)) {
              return new ItemCryptoTabBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCRYPTOWATCHLIST: {
            if ("layout/item_crypto_watchlist_0".equals(tag)) {
              return new ItemCryptoWatchlistBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_crypto_watchlist is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMDESCRIPTION: {
            if ("layout/item_description_0".equals(tag)) {
              return new ItemDescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_description is invalid. Received: " + tag);
          }
          // The cases appear in the same ascending order as the constants, here ids 22 and 23.
          // That order makes a missing or duplicate id easy to spot when a layout is added or
          // removed.
          case  LAYOUT_ITEMEMPTY: {
            if ("layout/item_empty_0".equals(tag)) {
              return new TitleOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDBIG: {
            if ("layout/item_feed_big_0".equals(tag)) {
              return new ItemFeedBigBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_big is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDCOVIDTRACKER: {
            if ("layout/item_feed_covid_tracker_0".equals(tag)) {
              return new ItemFeedCovidTrackerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_covid_tracker is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDHASHTAGS: {
            if ("layout/item_feed_hashtags_0".equals(tag)) {
              return new HashtagListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_hashtags is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDINTEREST: {
            if ("layout/item_feed_interest_0".equals(tag)) {
              return new ItemFeedInterestBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDLANGUAGE: {
            if ("layout/item_feed_language_0".equals(tag)) {
              return new ItemFeedLanguageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_language is invalid. Received: " + tag);
          }
          // NewsItemBinding, NewsItemBinding2 and NewsItemBinding3 are three separately imported
          // classes, returned for item_feed_post_category, item_media_image and
          // item_search_feed_big. Each is constructed only by its own case.
          case  LAYOUT_ITEMFEEDPOSTCATEGORY: {
            if ("layout/item_feed_post_category_0".equals(tag)) {
              return new NewsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_post_category is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDPOSTSCATEGORYCARD: {
            if ("layout/item_feed_posts_category_card_0".equals(tag)) {
              return new ItemFeedPostsCategoryCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_posts_category_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDREELSCARD: {
            if ("layout/item_feed_reels_card_0".equals(tag)) {
              return new FeedReelsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_reels_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDREPORTISSUE: {
            if ("layout/item_feed_report_issue_0".equals(tag)) {
              return new TitleIconItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_report_issue is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDVIDEO: {
            if ("layout/item_feed_video_0".equals(tag)) {
              return new ItemFeedVideoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_video is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDVIDEOHORIZONTAL: {
            if ("layout/item_feed_video_horizontal_0".equals(tag)) {
              return new ItemFeedVideoHorizontalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_video_horizontal is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMFEEDVIDEOSHORIZONTALCARD: {
            if ("layout/item_feed_videos_horizontal_card_0".equals(tag)) {
              return new ItemFeedVideosHorizontalCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_feed_videos_horizontal_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHASHTAGSCIRCLE: {
            if ("layout/item_hashtags_circle_0".equals(tag)) {
              return new HashtagsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hashtags_circle is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMHASHTAGSPLATFORM: {
            if ("layout/item_hashtags_platform_0".equals(tag)) {
              return new ItemHashtagsPlatformBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_hashtags_platform is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINTEREST: {
            if ("layout/item_interest_0".equals(tag)) {
              return new ItemInterestBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMINTERESTSCARD: {
            if ("layout/item_interests_card_0".equals(tag)) {
              return new InterestsCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_interests_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLANGUAGECARD: {
            if ("layout/item_language_card_0".equals(tag)) {
              return new ItemLanguageCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_language_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLANGUAGES: {
            if ("layout/item_languages_0".equals(tag)) {
              return new LanguageItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_languages is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLIVEMATCH: {
            if ("layout/item_live_match_0".equals(tag)) {
              return new LiveMatchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_match is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMLIVEMATCHESVIEW: {
            if ("layout/item_live_matches_view_0".equals(tag)) {
              return new ItemLiveMatchesViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_live_matches_view is invalid. Received: " + tag);
          }
          // For item_load_more the result is a ReelsPlaceholderBinding. That type is fixed by this
          // case alone, so any caller that casts the result must use this class.
          case  LAYOUT_ITEMLOADMORE: {
            if ("layout/item_load_more_0".equals(tag)) {
              return new ReelsPlaceholderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMEDIAIMAGE: {
            if ("layout/item_media_image_0".equals(tag)) {
              return new NewsItemBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media_image is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMEDIAPODCAST: {
            if ("layout/item_media_podcast_0".equals(tag)) {
              return new ItemMediaPodcastBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_media_podcast is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMNEWSFEEDSMALL: {
            if ("layout/item_news_feed_small_0".equals(tag)) {
              return new ItemNewsFeedSmallBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_news_feed_small is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPASTMATCH: {
            if ("layout/item_past_match_0".equals(tag)) {
              return new LiveMatchCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_past_match is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYERCOMMENTARY: {
            if ("layout/item_player_commentary_0".equals(tag)) {
              return new PlayerScoreRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_player_commentary is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPLAYERRANKING: {
            if ("layout/item_player_ranking_0".equals(tag)) {
              return new ItemPlayerRankingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_player_ranking is invalid. Received: " + tag);
          }
          // Last case of group 0, id 50. Every id from 1 to 50 has a case that either returns or
          // throws, so for group 0 the final return null is never reached.
          case  LAYOUT_ITEMPLAYERSCORE: {
            if ("layout/item_player_score_0".equals(tag)) {
              return new StatsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_player_score is invalid. Received: " + tag);
          }
        }
      }
      else if(group == 1) {
        // Group 1 covers ids 51 to 72. For example, item_preference at 53 gives (53 - 1) / 50 = 1.
        // A group of 2 or more matches neither branch and ends at return null.
        switch(localizedLayoutId) {
          case  LAYOUT_ITEMPOPULARACCOUNT: {
            if ("layout/item_popular_account_0".equals(tag)) {
              return new ItemPopularAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_popular_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPOPULARACCOUNTCARD: {
            if ("layout/item_popular_account_card_0".equals(tag)) {
              return new ItemPopularAccountCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_popular_account_card is invalid. Received: " + tag);
          }
          // item_preference yields ChannelItemBindingImpl, another case where the class is chosen
          // here and not by the layout's name.
          case  LAYOUT_ITEMPREFERENCE: {
            if ("layout/item_preference_0".equals(tag)) {
              return new ChannelItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_preference is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRATINGCARD: {
            if ("layout/item_rating_card_0".equals(tag)) {
              return new ItemRatingCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_rating_card is invalid. Received: " + tag);
          }
          // item_reel, id 55, is the example from the group arithmetic above. The view needs tag
          // "layout/item_reel_0" to get a ReelsItemBinding.
          case  LAYOUT_ITEMREEL: {
            if ("layout/item_reel_0".equals(tag)) {
              return new ReelsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_reel is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRELATEDNATIVEPOST: {
            if ("layout/item_related_native_post_0".equals(tag)) {
              return new ShareBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_related_native_post is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHFEEDBIG: {
            if ("layout/item_search_feed_big_0".equals(tag)) {
              return new NewsItemBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_feed_big is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHFEEDSMALL: {
            if ("layout/item_search_feed_small_0".equals(tag)) {
              return new YoutubeNewsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_feed_small is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHSTICKYHEADER: {
            if ("layout/item_search_sticky_header_0".equals(tag)) {
              return new ItemSearchStickyHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_sticky_header is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSEARCHSTICKYICON: {
            if ("layout/item_search_sticky_icon_0".equals(tag)) {
              return new CheckableItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_search_sticky_icon is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSHARECARD: {
            if ("layout/item_share_card_0".equals(tag)) {
              return new InviteButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_share_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTABLETITLE: {
            if ("layout/item_table_title_0".equals(tag)) {
              return new ItemTableTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_table_title is invalid. Received: " + tag);
          }
          // item_title and item_title_icon are distinct layouts with distinct tags. A view tagged
          // for one and passed with the other's layoutId throws, because each case accepts only
          // its own string.
          case  LAYOUT_ITEMTITLE: {
            if ("layout/item_title_0".equals(tag)) {
              return new ClickableItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTITLEICON: {
            if ("layout/item_title_icon_0".equals(tag)) {
              return new ItemTitleIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_title_icon is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRENDINGPOSTCARD: {
            if ("layout/item_trending_post_card_0".equals(tag)) {
              return new ItemTrendingPostCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trending_post_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMTRENDINGPOSTS: {
            if ("layout/item_trending_posts_0".equals(tag)) {
              return new TrendingPostsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_trending_posts is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMUPCOMINGMATCH: {
            if ("layout/item_upcoming_match_0".equals(tag)) {
              return new ItemUpcomingMatchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_upcoming_match is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMVIDEOBIG: {
            if ("layout/item_video_big_0".equals(tag)) {
              return new ItemVideoBigBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_video_big is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCRYPTOGAINERS: {
            if ("layout/layout_crypto_gainers_0".equals(tag)) {
              return new CryptoItemsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_crypto_gainers is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCRYPTOWATCHLIST: {
            if ("layout/layout_crypto_watchlist_0".equals(tag)) {
              return new CryptoCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_crypto_watchlist is invalid. Received: " + tag);
          }
          case  LAYOUT_LISTITEMSTATECOVIDTRACKER: {
            if ("layout/list_item_state_covid_tracker_0".equals(tag)) {
              return new ListItemStateCovidTrackerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_item_state_covid_tracker is invalid. Received: " + tag);
          }
          // Last case overall, id 72: (72 - 1) / 50 = 1. A view tagged
          // "layout/row_player_ranking_view_0" yields a PlayerRankingBinding2.
          case  LAYOUT_ROWPLAYERRANKINGVIEW: {
            if ("layout/row_player_ranking_view_0".equals(tag)) {
              return new PlayerRankingBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for row_player_ranking_view is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the local id is 0 (the layout is not in INTERNAL_LAYOUT_ID_LOOKUP) or when
    // the group matches neither branch, since both switches return or throw for every id from 1 to
    // 72. Null tells the caller this mapper built no binding.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array.
   * For a known layout it requires the first view to have a tag, but no case here constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so a null array can't raise NullPointerException and views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other elements are never read, so a null among them has no
      // effect here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and known layouts whose first view has a tag both end here with null.
    return null;
  }

  /**
   * Turns a root view tag into its R.layout id through InnerLayoutIdLookup, and returns 0 when the
   * tag is null or not one of the 72 keys. For example, "layout/item_reel_0" gives
   * R.layout.item_reel, which getDataBinder then maps to local id 55.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return skips the map lookup. No null key is ever stored, so get(null) would also
    // have led to 0 through the lines below.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer because get returns null for a missing key, and unboxing
    // that null straight into the int return would throw NullPointerException. The ternary turns
    // it into 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of binding variable id localId from InnerBrLookup; for example, 7 yields "item"
   * and 12 yields "position". SparseArray.get returns null for any id outside 0 to 14, and that
   * null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: a single base adapters mapper. A new
   * list and a new mapper instance are made on each call, so callers may keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it has the same simple name as this class, DataBinderMapperImpl;
    // importing it would clash with the class being declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names, with 15 entries for ids 0 to 14. After "_all" at 0, the
   * names are in alphabetical order. It is read only by convertBrIdToString, and its static block
   * runs on first access, before that method reads sKeys.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 15 matches the 15 puts below, so the array needs no resize while the static block
     * runs.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Id 0 is named "_all", so convertBrIdToString(0) returns that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "ad_unit");
      sKeys.put(2, "buildConfig");
      sKeys.put(3, "card");
      sKeys.put(4, "feedListener");
      sKeys.put(5, "feedSDK");
      sKeys.put(6, "interest");
      sKeys.put(7, "item");
      sKeys.put(8, "language");
      sKeys.put(9, "listener");
      sKeys.put(10, "onAttachedListener");
      sKeys.put(11, "onDetachedListener");
      sKeys.put(12, "position");
      sKeys.put(13, "tab");
      sKeys.put(14, "view");
    }
  }

  /**
   * Maps a tag to a layout id, the reverse of the tag check in getDataBinder. Its keys are the
   * same strings the switch cases compare against, and its values are the R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts. If a key and its case literal ever differ, a tag accepted
   * by one is rejected by the other. The static block runs the first time sKeys is read.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 72 matches the 72 entries below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // One entry per layout, its "layout/<name>_0" tag to its R.layout id. Layouts appear in the
      // same alphabetical order as the local id constants.
      sKeys.put("layout/item_ad_layout_0", R.layout.item_ad_layout);
      sKeys.put("layout/item_ad_layout_large_0", R.layout.item_ad_layout_large);
      sKeys.put("layout/item_add_interest_0", R.layout.item_add_interest);
      sKeys.put("layout/item_alert_select_0", R.layout.item_alert_select);
      sKeys.put("layout/item_ball_0", R.layout.item_ball);
      sKeys.put("layout/item_choose_interest_0", R.layout.item_choose_interest);
      sKeys.put("layout/item_coin_links_0", R.layout.item_coin_links);
      sKeys.put("layout/item_coin_market_0", R.layout.item_coin_market);
      sKeys.put("layout/item_coin_overview_0", R.layout.item_coin_overview);
      sKeys.put("layout/item_commentary_ball_by_ball_0", R.layout.item_commentary_ball_by_ball);
      sKeys.put("layout/item_commentary_over_0", R.layout.item_commentary_over);
      sKeys.put("layout/item_commentary_tab_0", R.layout.item_commentary_tab);
      sKeys.put("layout/item_cricket_home_view_0", R.layout.item_cricket_home_view);
      sKeys.put("layout/item_cricket_tab_0", R.layout.item_cricket_tab);
      sKeys.put("layout/item_crypto_alert_list_0", R.layout.item_crypto_alert_list);
      sKeys.put("layout/item_crypto_gainers_0", R.layout.item_crypto_gainers);
      sKeys.put("layout/item_crypto_podcasts_0", R.layout.item_crypto_podcasts);
      sKeys.put("layout/item_crypto_search_0", R.layout.item_crypto_search);
      sKeys.put("layout/item_crypto_tab_0", R.layout.item_crypto_tab);
      sKeys.put("layout/item_crypto_watchlist_0", R.layout.item_crypto_watchlist);
      sKeys.put("layout/item_description_0", R.layout.item_description);
      sKeys.put("layout/item_empty_0", R.layout.item_empty);
      sKeys.put("layout/item_feed_big_0", R.layout.item_feed_big);
      sKeys.put("layout/item_feed_covid_tracker_0", R.layout.item_feed_covid_tracker);
      sKeys.put("layout/item_feed_hashtags_0", R.layout.item_feed_hashtags);
      sKeys.put("layout/item_feed_interest_0", R.layout.item_feed_interest);
      sKeys.put("layout/item_feed_language_0", R.layout.item_feed_language);
      sKeys.put("layout/item_feed_post_category_0", R.layout.item_feed_post_category);
      sKeys.put("layout/item_feed_posts_category_card_0", R.layout.item_feed_posts_category_card);
      sKeys.put("layout/item_feed_reels_card_0", R.layout.item_feed_reels_card);
      sKeys.put("layout/item_feed_report_issue_0", R.layout.item_feed_report_issue);
      sKeys.put("layout/item_feed_video_0", R.layout.item_feed_video);
      sKeys.put("layout/item_feed_video_horizontal_0", R.layout.item_feed_video_horizontal);
      sKeys.put("layout/item_feed_videos_horizontal_card_0", R.layout.item_feed_videos_horizontal_card);
      sKeys.put("layout/item_hashtags_circle_0", R.layout.item_hashtags_circle);
      sKeys.put("layout/item_hashtags_platform_0", R.layout.item_hashtags_platform);
      sKeys.put("layout/item_interest_0", R.layout.item_interest);
      sKeys.put("layout/item_interests_card_0", R.layout.item_interests_card);
      sKeys.put("layout/item_language_card_0", R.layout.item_language_card);
      sKeys.put("layout/item_languages_0", R.layout.item_languages);
      sKeys.put("layout/item_live_match_0", R.layout.item_live_match);
      sKeys.put("layout/item_live_matches_view_0", R.layout.item_live_matches_view);
      sKeys.put("layout/item_load_more_0", R.layout.item_load_more);
      sKeys.put("layout/item_media_image_0", R.layout.item_media_image);
      sKeys.put("layout/item_media_podcast_0", R.layout.item_media_podcast);
      sKeys.put("layout/item_news_feed_small_0", R.layout.item_news_feed_small);
      sKeys.put("layout/item_past_match_0", R.layout.item_past_match);
      sKeys.put("layout/item_player_commentary_0", R.layout.item_player_commentary);
      sKeys.put("layout/item_player_ranking_0", R.layout.item_player_ranking);
      // item_player_score is the last layout of group 0 in getDataBinder. This map has no groups:
      // all 72 keys live in one HashMap, and lookups cost the same for every layout.
      sKeys.put("layout/item_player_score_0", R.layout.item_player_score);
      // item_popular_account, the first layout of group 1 (local id 51), sits in the same map. A
      // tag's place in the groups matters only after getLayoutId has returned its R.layout id.
      sKeys.put("layout/item_popular_account_0", R.layout.item_popular_account);
      sKeys.put("layout/item_popular_account_card_0", R.layout.item_popular_account_card);
      sKeys.put("layout/item_preference_0", R.layout.item_preference);
      sKeys.put("layout/item_rating_card_0", R.layout.item_rating_card);
      sKeys.put("layout/item_reel_0", R.layout.item_reel);
      sKeys.put("layout/item_related_native_post_0", R.layout.item_related_native_post);
      sKeys.put("layout/item_search_feed_big_0", R.layout.item_search_feed_big);
      sKeys.put("layout/item_search_feed_small_0", R.layout.item_search_feed_small);
      sKeys.put("layout/item_search_sticky_header_0", R.layout.item_search_sticky_header);
      sKeys.put("layout/item_search_sticky_icon_0", R.layout.item_search_sticky_icon);
      sKeys.put("layout/item_share_card_0", R.layout.item_share_card);
      sKeys.put("layout/item_table_title_0", R.layout.item_table_title);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_title_icon_0", R.layout.item_title_icon);
      sKeys.put("layout/item_trending_post_card_0", R.layout.item_trending_post_card);
      sKeys.put("layout/item_trending_posts_0", R.layout.item_trending_posts);
      sKeys.put("layout/item_upcoming_match_0", R.layout.item_upcoming_match);
      sKeys.put("layout/item_video_big_0", R.layout.item_video_big);
      sKeys.put("layout/layout_crypto_gainers_0", R.layout.layout_crypto_gainers);
      sKeys.put("layout/layout_crypto_watchlist_0", R.layout.layout_crypto_watchlist);
      sKeys.put("layout/list_item_state_covid_tracker_0", R.layout.list_item_state_covid_tracker);
      // Full round trip for this entry: getLayoutId("layout/row_player_ranking_view_0") returns
      // R.layout.row_player_ranking_view. INTERNAL_LAYOUT_ID_LOOKUP maps that id to 72, and (72 -
      // 1) / 50 = 1 selects the second switch, whose case checks the same string and returns a
      // PlayerRankingBinding2.
      sKeys.put("layout/row_player_ranking_view_0", R.layout.row_player_ranking_view);
    }

  }
}
