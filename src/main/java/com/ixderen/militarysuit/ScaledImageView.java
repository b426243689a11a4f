/*
 * A plain ImageView under its own type, with only the one-argument constructor.
 */
package com.ixderen.militarysuit;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows the photo that ChangingActivity has stretched to the display, under the suit.
 */
public class ScaledImageView extends ImageView {
	public ScaledImageView(Context context) {
		super(context);
	}
}
