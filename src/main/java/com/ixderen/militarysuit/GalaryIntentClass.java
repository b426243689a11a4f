/*
 * Stands between Splash and the system image picker. It launches ACTION_PICK over external images,
 * then passes whatever comes back up as its own result and finishes.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Asks the system picker for an image and hands its result back to Splash, which started this
 * screen for request 2000.
 */
public class GalaryIntentClass extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(pick, 2000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// requestCode goes unchecked; the only request this screen makes is 2000.
		setResult(resultCode, intent);
		finish();
	}
}
