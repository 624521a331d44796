package app.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * View-binding holder for the web view screen; it only keeps the views passed in and does no
 * lookup.
 */
public final class WebViewBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout container;

	@NonNull
	public final LinearLayout contentContainer;

	@NonNull
	public final AppCompatImageView backButton;

	@NonNull
	public final AppCompatImageView closeButton;

	@NonNull
	public final AppCompatImageView image;

	@NonNull
	public final AppCompatTextView label;

	@NonNull
	public final ProgressBar progress;

	@NonNull
	public final AppCompatImageView refreshButton;

	@NonNull
	public final AppCompatTextView title;

	@NonNull
	public final TextView urlText;

	@NonNull
	public final AdvancedWebView webView;

	/**
	 * The layout argument is accepted but not stored in any field.
	 */
	public WebViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backButton,
	                      @NonNull AppCompatTextView label, @NonNull LinearLayout layout,
	                      @NonNull LinearLayout container, @NonNull LinearLayout contentContainer,
	                      @NonNull AppCompatTextView title, @NonNull ProgressBar progress,
	                      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView image,
	                      @NonNull TextView urlText, @NonNull AdvancedWebView webView,
	                      @NonNull AppCompatImageView refreshButton) {
		this.rootView = rootView;
		this.container = container;
		this.contentContainer = contentContainer;
		this.backButton = backButton;
		this.closeButton = closeButton;
		this.image = image;
		this.label = label;
		this.progress = progress;
		this.refreshButton = refreshButton;
		this.title = title;
		this.urlText = urlText;
		this.webView = webView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}
}
