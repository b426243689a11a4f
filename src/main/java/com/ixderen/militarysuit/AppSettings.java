package com.ixderen.militarysuit;

import android.graphics.Bitmap;

/**
 * AppSettings holds shared static values of the application.
 */
public class AppSettings {
	
	/**
	 * Static values last for the whole process and are shared by every activity.
	 */
	public static int columns = 2;
	public static int rows = 2;
	
	/** shows the ads or not **/
	public static boolean showAds = true;
	
	public static Bitmap cachedBitmap = null;
	
	/** counts taps on the overlay and item buttons **/
	public static int imageCount;
	public static int unusedCount;
}
