/*
 * Builds a bare ImageView when created, loads it through a file Uri and makes it the whole
 * content, with no layout file.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows one image of the album: the file named by the extra IMG_PATH.
 */
public class FullAndFinalActivity extends Activity {

	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		// The extra must be present, since new File(null) throws NullPointerException.
		imageView.setImageURI(Uri.fromFile(new File(getIntent().getStringExtra("IMG_PATH"))));
		setContentView(imageView);
	}
}
