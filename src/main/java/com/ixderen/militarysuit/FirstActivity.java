/*
 * Home screen. The start button asks for camera and storage permission on API 23 and above, and
 * opens Splash only once the callback reports the grant. Below 23 it opens Splash directly. Album
 * opens ViewFilesAct, Rate opens this app's store page, and More opens a publisher search. Nine
 * promo tiles are routed through onClick to openMarketUrl. Banner and native ads load only when a
 * network is connected. The request code 786 is declared separately in checkPermissionsAndStart
 * and in onRequestPermissionsResult, so both values must stay equal.
 */
package com.ixderen.militarysuit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

public class FirstActivity extends Activity implements View.OnClickListener {
    ImageView startNowButton,rateButton,albumButton,moreButton;
    /**
     * requestPermissions exists only from API 23, and the SDK check below guards the call.
     */
    @SuppressLint("NewApi")
    private void checkPermissionsAndStart() {
    	 final int MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 786;     	 
      if (Build.VERSION.SDK_INT >= 23) {
    	  // The answer comes later in onRequestPermissionsResult, so Splash is not started here on
    	  // API 23 and above.
    	  requestPermissions(
      		  new String[]
      	      {	          Manifest.permission.CAMERA,
      	      Manifest.permission.WRITE_EXTERNAL_STORAGE},
      	      MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE);         
     }
      else{
          startActivity(new Intent(getApplicationContext() , Splash.class));
      }
    }
    
    public void openMarketUrl(String url) {
		     Uri uri = Uri.parse(url);
		     Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		     // NO_HISTORY keeps the store screen out of the back stack. MULTIPLE_TASK with
		     // NEW_DOCUMENT opens it as a separate task.
		     goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
		         Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		     // Throws ActivityNotFoundException if no installed app handles the market scheme.
		     startActivity(goToMarket);		
    }    

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available. A null active network means
        // none.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    
	@Override
    public void onBackPressed() {
		  // Ends this screen directly instead of calling the default handler.
		  finish();
    }    
    
	@Override
	public void onClick(View view) {
		
        // Ids that are not listed fall through with no action.
        switch(view.getId()) {
        case R.id.ad1:
          openMarketUrl("market://details?id=com.example.apps.musicplayer");
          break;
        case R.id.ad2:
        	 openMarketUrl("market://details?id=com.example.apps.alphabetframe");
          break;
        case R.id.ad3:
        	 openMarketUrl("market://details?id=com.example.apps.livewallpaper");
           break;          
        case R.id.ad4:
       	 openMarketUrl("market://details?id=com.example.apps.policesuit");
         break;
        case R.id.ad5:
          	 openMarketUrl("market://details?id=com.example.apps.missyouframe");
             break;          
           case R.id.ad6:
          	 openMarketUrl("market://details?id=com.example.apps.waistcoatsuit");
            break;
           case R.id.ad7:
         	 openMarketUrl("market://details?id=com.example.apps.status");
           break;
           case R.id.ad8:
         	 openMarketUrl("market://details?id=com.example.apps.clockframe");
           break;
           case R.id.ad9:
         	 openMarketUrl("market://details?id=com.example.apps.videoplayer");
           break;
        }
		
	}    
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_permition);
        // Stored in a public static field, so it is replaced each time this activity is created.
        moreAppAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.more_app);
        startNowButton = findViewById(R.id.start_now);
        rateButton= findViewById(R.id.rate);
        albumButton= findViewById(R.id.album);
        moreButton= findViewById(R.id.more);	
        // Offline, no ad request is made and the native ad view keeps the visibility set in its
        // layout.
        if (isNetworkAvailable()) {       
        	AdView mAdView = findViewById(R.id.adView);
        	mAdView.loadAd(new AdRequest.Builder().build());

            NativeExpressAdView mAdView2 = findViewById(R.id.adViewn);
            mAdView2.setVisibility(View.VISIBLE);
        	mAdView2.loadAd(new AdRequest.Builder().build());
        }	
        // One Animation instance is shared by all nine ne views, so they blink in step.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinkanimation);		    
		findViewById(R.id.ad1).setOnClickListener(this);
		findViewById(R.id.ad2).setOnClickListener(this);
        findViewById(R.id.ad3).setOnClickListener(this);		   
        findViewById(R.id.ad4).setOnClickListener(this);
		findViewById(R.id.ad5).setOnClickListener(this);
		findViewById(R.id.ad6).setOnClickListener(this);
		findViewById(R.id.ad7).setOnClickListener(this);
		findViewById(R.id.ad8).setOnClickListener(this);
		findViewById(R.id.ad9).setOnClickListener(this);
		findViewById(R.id.ne1).startAnimation(blinkAnimation);
		findViewById(R.id.ne2).startAnimation(blinkAnimation);
        findViewById(R.id.ne3).startAnimation(blinkAnimation);
		findViewById(R.id.ne4).startAnimation(blinkAnimation);
		findViewById(R.id.ne5).startAnimation(blinkAnimation);
		findViewById(R.id.ne6).startAnimation(blinkAnimation);
		findViewById(R.id.ne7).startAnimation(blinkAnimation);
		findViewById(R.id.ne8).startAnimation(blinkAnimation);
		findViewById(R.id.ne9).startAnimation(blinkAnimation);  
		
        albumButton.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
                Intent p = new Intent(FirstActivity.this,ViewFilesAct.class);
                FirstActivity.this.startActivity(p);
            }         
        });		
        
        startNowButton.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
         	   checkPermissionsAndStart();
            }         
        });

        rateButton.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
  	          // Built from this app's own package name. Unlike openMarketUrl, no task flags are
  	          // added.
  	          Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
  	                  + FirstActivity.this.getApplicationContext().getPackageName()));
  	          FirstActivity.this.startActivity(i);
            }         
        });
        
        moreButton.setOnClickListener(new View.OnClickListener() {  
            @Override
            public void onClick(View v) {
          Uri uri = Uri.parse("market://search?q=pub:ExamplePublisher");
          Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
          goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                  Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
          FirstActivity.this.startActivity(goToMarket);
            }         
        });
    }  
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	 final int MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE = 786;     	
     // grantResults can be empty if the request is interrupted. Only the first entry, CAMERA in
     // request order, is checked, so Splash opens whatever the storage result was.
     if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA_AND_STORAGE && grantResults.length > 0 &&
     		grantResults [0]==	PackageManager.PERMISSION_GRANTED) {
          startActivity(new Intent(getApplicationContext() , Splash.class));
    	}
    }
       
    // Variables de classe
	public static Animation moreAppAnimation; 
}
