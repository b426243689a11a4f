/*
 * Runs a camera screen that shows a live preview under a swappable suit overlay. It captures a
 * photo, or takes one from a gallery picker, and hands the resulting bitmap to ChangingActivity
 * through PreviewState.previewBitmap. onCreate wires the views, buttons and rewarded ad; onResume
 * opens the camera and passes it to CameraPreview, and onPause releases it. A capture goes from
 * the capture button to autofocus, takePicture and jpegCallback, which saves the JPEG to the cache
 * folder, rotates it by its EXIF tag and starts the editing screen. The overlay choice lives in
 * the static PreviewState.selectedIndex, so it carries across screens and restarts.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Splash extends Activity implements RewardedVideoAdListener {
    /**
     * Set by findViews in onCreate; it shows the suit at PreviewState.selectedIndex, and its
     * drawing cache is read after each capture.
     */
    public static ImageView overlayImage;
    // Suit overlays the user can switch between
    static Integer[] suitImages = { R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4,
            R.drawable.s5, R.drawable.s6,R.drawable.s7, R.drawable.s8, R.drawable.s9,
            R.drawable.s10,R.drawable.s11, R.drawable.s12, R.drawable.s13,
            R.drawable.s14,R.drawable.s15, R.drawable.s16, R.drawable.s17,
            R.drawable.s18,R.drawable.s19, R.drawable.s20 };
    Activity activity;
    CameraPreview cameraPreview;
    Camera camera;
    SurfaceView surfaceView;
    /**
     * Capture folder; jpegCallback creates it with mkdirs on first use and writes each JPEG here
     * before reading its EXIF tag back from that file.
     */
    String cachePath ="/sdcard/ManCamera/cache/images/";
    ImageView selectItemButton , rightButton, leftButton, galleryButton,captureButton;                            // we create object for image view
    /**
     * Both are written by loadRotatedBitmap: decodedBitmap holds the downsampled decode and
     * rotatedBitmap the upright copy it returns.
     */
    Bitmap rotatedBitmap, decodedBitmap;
    /**
     * Set true when onPause releases the camera, which makes onResume restart the activity;
     * onActivityResult clears it first.
     */
    boolean cameraReleased = false;
    FrameLayout previewLayout;
    LinearLayout bottomButtonsLayout;
    FrameLayout adBarLayout;
    AdView adView;
    /**
     * Rebuilt on each setupBannerAd call; it receives message 121 from HandlerAdListener and then
     * shows the ad bar.
     */
    Handler adHandler;
    int counter=0;
    String androidId;
    SharedPreferences preferences;
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Returns the decode step as the smaller of the rounded height and width ratios, so the scaled
     * image stays close to or above the request on both sides. Example: an image 3000 high by 4000
     * wide against 440 by 600 gives round(3000/600)=5 and round(4000/440)=9, so 5. An image within
     * both bounds gets 1; a 0 can come out when only one side is over, and BitmapFactory treats it
     * like 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            sampleSize = Math.round(((float) height) / ((float) reqHeight));
            int widthRatio = Math.round(((float) width) / ((float) reqWidth));
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        } else {
            sampleSize = 1;
        }
        return sampleSize;
    }
    /**
     * Returns a new bitmap turned by the given degrees; createBitmap moves the turned image back
     * to start at 0,0, and width and height swap for 90 or 270. The source bitmap is not changed.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap,float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
    /**
     * Decodes in two passes: the first, with inJustDecodeBounds, only fills outWidth and outHeight
     * so calculateInSampleSize can pick a step, and the second decodes at that step. The EXIF
     * orientation tag then picks a 90, 180 or 270 degree turn, or none. If ExifInterface throws,
     * the catch leaves rotatedBitmap as it was, and that value is returned.
     */
    private Bitmap loadRotatedBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        decodedBitmap = BitmapFactory.decodeFile(path, options);
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180.0f);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270.0f);
            }
            this.rotatedBitmap = Bitmap.createBitmap(this.decodedBitmap, 0, 0, this.decodedBitmap.getWidth(),
                    this.decodedBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this.rotatedBitmap;
    }
    /**
     * Works out the preview rotation from the display rotation and the sensor mounting angle. A
     * front camera is mirrored, so the sum is taken and negated: orientation 270 at display 0
     * gives (360-270)%360 = 90. A back camera subtracts instead: orientation 90 at display 90
     * gives (90-90+360)%360 = 0.
     */
    private void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        int degrees;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = ((360 - ((cameraInfo.orientation + degrees) % 360)) % 360);
        } else {
            degrees = ((cameraInfo.orientation - degrees) + 360) % 360;
        }
        camera.setDisplayOrientation(degrees);
    }

    /**
     * Runs after triggerAutoFocus. The picture is taken whether or not focus succeeded, and any
     * exception from takePicture is dropped, so a failed capture shows nothing.
     */
    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            try {
                // The raw slot is null, so only shutterCallback and jpegCallback are called.
                camera.takePicture(shutterCallback, null, jpegCallback);
            } catch (Exception e) {
            }
        }
    };
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };
    /**
     * Receives the JPEG bytes. The file is written before decoding because ExifInterface reads the
     * orientation tag from that path. A failed write leaves exifInterface null or without a tag,
     * and the catch below then keeps the picture unrotated.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            Calendar captureTime = Calendar.getInstance();
            File file = new File(cachePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                // The file name is the seconds field of the capture time, 0 to 59, so names repeat
                // across minutes and an existing file of that name is replaced.
                try (FileOutputStream fileOutputStream = new FileOutputStream(cachePath+ captureTime.getTime().getSeconds() + ".jpg")) {
                    fileOutputStream.write(data);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes the bytes at a reduced size; the full-resolution data stays only in the
            // saved file.
            options.inSampleSize = 5;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length,options);
            ExifInterface exifInterface = null;
            try {
                // captureTime is not read again, so this builds the same path as the file just
                // written.
                exifInterface = new ExifInterface(cachePath+ captureTime.getTime().getSeconds() + ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap orientedPicture;
            try {
                // A missing tag yields null, which makes this block throw at the latest on
                // equalsIgnoreCase; the catch then keeps the picture unrotated.
                Log.d("EXIF value", exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
                // Tags 6 and 0 rotate by 90 degrees, 8 by 270 and 3 by 180; any other value, such
                // as 1, keeps the decoded image as is.
                if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                    orientedPicture = rotateBitmap(picture, 90.0f);
                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                    orientedPicture = rotateBitmap(picture, 270.0f);
                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                    orientedPicture = rotateBitmap(picture, 180.0f);
                } else if (exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("0")) {
                    orientedPicture = rotateBitmap(picture, 90.0f);
                } else {
                    orientedPicture = picture;
                }
            } catch (Exception e) {
                orientedPicture = picture;
            }
            // Refreshes the overlay's drawing cache so it matches the suit on screen at capture
            // time.
            overlayImage.buildDrawingCache();
            Bitmap drawingCache = overlayImage.getDrawingCache();
            mergeBitmaps(orientedPicture, drawingCache);
            Intent intent = new Intent(Splash.this, ChangingActivity.class);
            // The photo is passed through the static PreviewState.previewBitmap rather than the
            // intent, and it is set before the activity starts.
            PreviewState.previewBitmap = orientedPicture;
            startActivity(intent);
        }
    };

    /**
     * Each call removes and destroys the previous AdView and adds a new one to the frame. The bar
     * becomes visible only when HandlerAdListener posts message 121 after a load.
     */
    private void setupBannerAd(FrameLayout frameLayout) {
        // The callback returns false and acts only on message 121.
        adHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 121) {
                    adBarLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // The old view is removed and destroyed before a new one is added, so each call leaves one
        // banner in the frame.
        if (adView != null) {
            frameLayout.removeView(adView);
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_id));
        adView.setAdSize(AdSize.SMART_BANNER);

        adView.setAdListener(new HandlerAdListener(this, adHandler));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frameLayout.addView(this.adView, layoutParams);
        adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }
    /**
     * A connection that is still being set up counts as available; only the rewarded ad load in
     * onCreate is gated by this check.
     */
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Both this method and showRewardedAd check isLoaded: no new load is sent while an ad is
     * ready, and show does nothing until a load has finished.
     */
    private void loadRewardedAd() {
        if (!rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(getResources().getString(R.string.reverd), new AdRequest.Builder().build());
        }
    }

    private void showRewardedAd() {
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Draws both bitmaps at the top left of a canvas the size of previewLayout, photo first and
     * overlay on top, with no scaling, so anything larger than the layout is cut off. Call it only
     * after layout, because a zero width or height makes createBitmap throw.
     */
    public Bitmap mergeBitmaps(Bitmap bitmap, Bitmap overlay) {
        Bitmap merged = Bitmap.createBitmap(previewLayout.getWidth(), previewLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(overlay, new Matrix(), null);
        return merged;
    }

    /**
     * onCreate calls this right after setContentView, before any of these views is used.
     */
    public void findViews() {
        captureButton = findViewById(R.id.click);
        overlayImage = findViewById(R.id.imgViewRemain);
        surfaceView = findViewById(R.id.surface);
        leftButton = findViewById(R.id.btnleft);
        rightButton = findViewById(R.id.btnright);
        galleryButton = findViewById(R.id.galaryImage);
        selectItemButton = findViewById(R.id.selectItem);
        previewLayout = findViewById(R.id.preview);
        bottomButtonsLayout = findViewById(R.id.lnrallbotton);
       adBarLayout = findViewById(R.id.addbar);

    }


    public void openChangingActivity(Bitmap bitmap) {
        Intent intent = new Intent(this, ChangingActivity.class);
        PreviewState.previewBitmap = bitmap;
        startActivity(intent);
    }

    /**
     * Throws if onResume did not open the camera; the capture button's handler catches that.
     */
    public void triggerAutoFocus() {
        this.camera.autoFocus(this.autoFocusCallback);
    }




    /**
     * Resolves the picked image's content URI to a file path through the _data column. It then
     * decodes the file bounded to about 440 by 600, with the EXIF rotation applied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            // ChangingActivity opens on top, so the resume that follows must not restart this
            // screen over it.
            cameraReleased = false;
            Uri data = intent.getData();
            String[] projection = new String[]{"_data"};
            Cursor cursor = getContentResolver().query(data, projection, null, null, null);
            cursor.moveToFirst();
            String imagePath = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
            openChangingActivity(loadRotatedBitmap(imagePath, 440, 600));
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and FirstActivity is then started as a new screen.
        super.onBackPressed();
        startActivity(new Intent(this, FirstActivity.class));
    }

    /**
     * Order matters here: findViews comes before the overlay and listeners are set, and
     * cameraPreview is created before onResume hands it the camera.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        activity = this;
        preferences= PreferenceManager.getDefaultSharedPreferences(this);
        androidId= Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
       // The listener is set before loadRewardedAd so load callbacks reach this activity. The load
       // is skipped when offline, and showRewardedAd then shows nothing.
       rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        if (isNetworkAvailable()) {
            loadRewardedAd();
        }
        findViews();

        // Restores the suit chosen earlier, since selectedIndex is static and survives the restart
        // done in onResume.
        overlayImage.setImageResource(suitImages[PreviewState.selectedIndex]);
        overlayImage.buildDrawingCache();

        cameraPreview = new CameraPreview(this, this.surfaceView);
       previewLayout.addView(this.cameraPreview);
        this.cameraPreview.setKeepScreenOn(true);          // Keep screen on is must
        this.captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AppSettings.showAds=true;
                    triggerAutoFocus();
                } catch (Exception e) {
                }
            }
        });

        // Left and right each hide the ad bar, rebuild the banner, which reappears only after its
        // next load, and count the tap. The index stays within 0 to suitImages.length-1: at 0 left
        // only reloads the ad, and at 19 right does the same.
        this.leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adBarLayout.setVisibility(View.GONE);
                setupBannerAd(adBarLayout);
                AppSettings.imageCount++;
                if (PreviewState.selectedIndex != 0) {
                    PreviewState.selectedIndex--;
                    overlayImage.setImageResource(suitImages[PreviewState.selectedIndex]);
                    overlayImage.buildDrawingCache();
                }
            }
        });

        this.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adBarLayout.setVisibility(View.GONE);
                setupBannerAd(adBarLayout);
                AppSettings.imageCount++;
                if (PreviewState.selectedIndex != suitImages.length - 1) {
                    PreviewState.selectedIndex++;
                    overlayImage.setImageResource(suitImages[PreviewState.selectedIndex]);
                    overlayImage.buildDrawingCache();
                }
            }
        });

        // Opens GrideViewBind, then shows the rewarded ad only if one has loaded.
        this.selectItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adBarLayout.setVisibility(View.GONE);
                setupBannerAd(adBarLayout);
                AppSettings.imageCount++;

                Intent intent = new Intent(Splash.this, GrideViewBind.class);
                startActivity(intent);
                showRewardedAd();
            }
        });
        this.galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.showAds=true;
                Intent intent = new Intent(Splash.this, GalaryIntentClass.class);
                // The picked image comes back to onActivityResult as request 2000.
                startActivityForResult(intent, 2000);
            }
        });
    }

    /**
     * The camera is released here and reopened in onResume; the flag tells onResume to restart the
     * activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.camera != null) {
            this.cameraReleased = true;
            this.camera.release();
        }
    }

    /**
     * Opens the default camera and starts its preview, then sets the display orientation and hands
     * the camera to cameraPreview. After a pause, the activity finishes and starts again with its
     * own intent, so the whole screen is rebuilt around the new camera. A RuntimeException from
     * open, as when the camera is in use, only shows a toast.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("onResume..","called");
        if (Camera.getNumberOfCameras() > 0) {
            try {
                this.camera = Camera.open();
                this.camera.startPreview();
                // On API 14 and above, the orientation is set for camera 0 before the camera is
                // passed on; older versions only pass it on.
                if (Build.VERSION.SDK_INT >= 14) {

                    setCameraDisplayOrientation(this.activity, 0, this.camera);
                    this.cameraPreview.setCamera(this.camera);
                } else {
                    this.cameraPreview.setCamera(this.camera);

                }
                if (this.cameraReleased) {
                    this.cameraReleased = false;
                    finish();
                    startActivity(getIntent());
                }
            } catch (RuntimeException e) {
                Toast.makeText(getApplicationContext(), "Camera not found go back to start", Toast.LENGTH_LONG).show();
            }
        } else {
            Log.d("else part...","called");
        }

    }

    /**
     * The interface requires every rewarded video callback, and each of them is empty, so a reward
     * changes nothing.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {}

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }


}
