/*
 * Declares the abstract binding for a card that shows one PlayerRankingView. Its only bindable
 * field is the FeedCard view model, which subclasses store through the abstract setter.
 */
package app.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.cards.FeedCard;

import com.calvetec.newsfeedsdk.customview.PlayerRankingView;

public abstract class PlayerRankingBinding extends ViewDataBinding {
  @NonNull
  public final PlayerRankingView rankingView;

  @Bindable
  public FeedCard mViewModel;

  public PlayerRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerRankingView rankingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingView = rankingView;
  }

  public abstract void setViewModel(@Nullable FeedCard viewModel);
}
