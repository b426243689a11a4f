package com.ixderen.militarysuit;

import android.graphics.Bitmap;

/**
 * Holds the selected overlay and the image handed to the editing screen.
 */
public class PreviewState {

	/** Index of the selected overlay image */
	public static int selectedIndex = 0;

	/** Image handed to ChangingActivity */
	public static Bitmap previewBitmap = null;

}
