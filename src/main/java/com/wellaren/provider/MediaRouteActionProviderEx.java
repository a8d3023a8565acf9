/*
 * Tints the media route button's remote-indicator drawable with the app's primary color. Both the
 * creation hook and the getter send the button through styleRemoteIndicator before handing it out,
 * so each styling pass loads a fresh drawable, tints it and installs it.
 */
package com.wellaren.provider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.R;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

public class MediaRouteActionProviderEx extends MediaRouteActionProvider {
	public final void styleRemoteIndicator(MediaRouteButton button) {
		if (button == null) {
			return;
		}
		
		// The styled attributes are read under the app's media router theme, with
		// mediaRouteButtonStyle as the default style, so the indicator found is the one the button
		// itself would use.
		Context themedContext = new ContextThemeWrapper(this.getContext(), com.business.news.nigeria.R.style.Theme_MediaRouter);
		// Get the remote indicator drawable.
		TypedArray array = themedContext.obtainStyledAttributes(null, R.styleable.MediaRouteButton, com.business.news.nigeria.R.attr.mediaRouteButtonStyle, 0);
		Drawable drawable = array.getDrawable(R.styleable.MediaRouteButton_externalRouteEnabledDrawable);
		// The TypedArray must be recycled after reading; the drawable it returned stays usable.
		array.recycle();
		
		DrawableCompat.setTint(drawable, this.getContext().getResources().getColor(com.business.news.nigeria.R.color.primary));

		// Apply its state to the drawable.
		drawable.setState(button.getDrawableState());

		// Set the drawable on the button.
		button.setRemoteIndicatorDrawable(drawable);
	}

	public MediaRouteActionProviderEx(Context context) {
		super(context);
	}
	
	@Override
	@Nullable
	public MediaRouteButton getMediaRouteButton() {
		// The superclass can return null before a button exists, and styleRemoteIndicator returns
		// early in that case.
		MediaRouteButton button = super.getMediaRouteButton();
		this.styleRemoteIndicator(button);
		return button;
	}
	
	@Override
	public MediaRouteButton onCreateMediaRouteButton () {
		// Styling at creation covers the first display, because the getter may not be called
		// before the button is shown.
		MediaRouteButton button = super.onCreateMediaRouteButton();
		this.styleRemoteIndicator(button);
		return button;
	}
}
