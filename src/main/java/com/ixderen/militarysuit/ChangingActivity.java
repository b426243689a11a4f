/*
 * Shows the chosen suit image over the user's photo and saves the combined picture. onCreate
 * decodes the suit at PreviewState.selectedIndex from Splash.suitImages and sets it as the
 * FrameLayout foreground. If PreviewState.previewBitmap is set, showScaledBitmap stretches it to
 * the screen and adds it as a child, which the foreground then covers. The save button grabs the
 * frame's drawing cache as one bitmap, hands it to ImageSaver and opens ViewFilesAct.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

public class ChangingActivity extends Activity {
 
	ScaledImageView scaledImageView;
	Bitmap originalBitmap;
	Bitmap capturedBitmap;
	Drawable foregroundDrawable;
	FrameLayout frameLayout;
	/**
	 * Always exactly display width by display height, with aspect ratio ignored: a 1000x500 photo
	 * on a 720x1280 screen becomes 720x1280.
	 */
	Bitmap scaledBitmap;	
	ImageSaver imageSaver;
	ImageView btnsave;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super so that the closing activity slides out to the right.
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
	}		
	/**
	 * The drawing cache holds the children and the foreground drawn above them, so the returned
	 * bitmap is the composite the user sees. The cache stays enabled after the call.
	 */
	public Bitmap captureFrame (){
	    frameLayout.setDrawingCacheEnabled(true);
	    frameLayout.buildDrawingCache();
	    return frameLayout.getDrawingCache();		
	}	
	
	public void showScaledBitmap (Bitmap bitmap){	

	  // Both branches run the same steps, so the SDK check does not change the result.
	  if(Build.VERSION.SDK_INT<=10)
	  {
		   DisplayMetrics displaymetrics = new DisplayMetrics();
		   getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		   int H = displaymetrics.heightPixels;
		   int W = displaymetrics.widthPixels;
			  scaledBitmap = Bitmap.createScaledBitmap (bitmap, W, H, true);
			  scaledImageView = new ScaledImageView (getApplicationContext());
			  scaledImageView.setScaleType(ImageView.ScaleType.MATRIX);	    
			  scaledImageView.setImageBitmap(scaledBitmap);
			  // The size matches scaledBitmap and the margins are zero, so the view covers the
			  // frame from its top-left corner. MATRIX with no matrix set then draws the bitmap
			  // pixel for pixel.
			  FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams (W,H);
			  frameParams.leftMargin = 0;
			  frameParams.topMargin = 0;
			   frameLayout.addView(scaledImageView, frameParams);
	  }else{
			   DisplayMetrics displaymetrics = new DisplayMetrics();
			   getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			   int H = displaymetrics.heightPixels;
			   int W = displaymetrics.widthPixels;
			  scaledBitmap = Bitmap.createScaledBitmap (bitmap, W, H, true);
			  scaledImageView = new ScaledImageView (getApplicationContext());
			  scaledImageView.setScaleType(ImageView.ScaleType.MATRIX);	    
			  scaledImageView.setImageBitmap(scaledBitmap);
			  FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams (W,H);
			  frameParams.leftMargin = 0;
			  frameParams.topMargin = 0;	  			   
			   frameLayout.addView(scaledImageView, frameParams);
	  }		
	}		
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savesharephoto);
		overridePendingTransition(R.anim.trans_left_in,R.anim.trans_left_out);
		frameLayout = findViewById(R.id.frameImage);
		btnsave = findViewById(R.id.btnsave);		
	// PreviewState.selectedIndex must be a valid index into Splash.suitImages, or this line
	// throws.
	originalBitmap
	= BitmapFactory.decodeResource(getResources(),
			Splash.suitImages[PreviewState.selectedIndex]);		
	        foregroundDrawable = new BitmapDrawable(getResources(), originalBitmap);
    		// A FrameLayout foreground is drawn above its children, so the suit covers any photo
    		// added below.
    		frameLayout.setForeground(foregroundDrawable);

			// With no preview bitmap, only the suit foreground is shown and saved.
			if(PreviewState.previewBitmap!=null){
				showScaledBitmap (PreviewState.previewBitmap);
			}			
       btnsave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Incremented on every tap, before the frame is captured and saved.
				AppSettings.imageCount++;
				imageSaver = new ImageSaver ();
				capturedBitmap = captureFrame();
				imageSaver.saveImage (getApplicationContext(), capturedBitmap);
				Toast.makeText(getApplicationContext(), "Image saved successful", Toast.LENGTH_LONG).show();
				// This activity stays on the back stack beneath the file viewer.
				Intent p = new Intent(ChangingActivity.this,ViewFilesAct.class);
				ChangingActivity.this.startActivity(p);
			}
		});
		     
	}

}
