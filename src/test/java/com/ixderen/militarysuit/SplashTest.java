/*
 * Robolectric tests for the camera screen. A camera exists only when addCamera registers one.
 * Pictures are JPEG bytes built here and passed straight to jpegCallback. Private helpers are
 * reached by reflection through call. Splash's output is read from the static
 * PreviewState.previewBitmap and from the intents its shadow records. The tests cover preview
 * setup and the restart after a pause, stepping through suits and picking one, capture and gallery
 * paths into ChangingActivity, rotation by EXIF tag, down-sampling and display orientation.
 */
package com.ixderen.militarysuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.widget.GridView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDisplay;

/** The camera screen. Robolectric's camera shadow is the device; the picture's bytes come from the test. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/**
	 * Each test's JPEGs, and the cache path some tests give Splash, live in a folder JUnit deletes
	 * afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * selectedIndex is static, so each test starts again from suit 0.
	 */
	@Before
	public void firstSuit() {
		PreviewState.selectedIndex = 0;
	}

	/**
	 * Registers camera id 0 with the given facing and sensor orientation. A test that never calls
	 * this gets a Splash with no camera, as opensWithoutACamera relies on.
	 */
	static void addCamera(int facing, int orientation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		info.orientation = orientation;
		ShadowCamera.addCameraInfo(0, info);
	}

	/** A JPEG, left half red and right half blue, with the given EXIF orientation. */
	File jpeg(int width, int height, int orientation) throws Exception {
		// The pixels are compressed first and the tag is written into the saved file afterwards,
		// so the tag alone asks for a turn.
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		for (int x = 0; x < width / 2; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, Color.RED);
			}
		}
		File file = folder.newFile();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
		exif.saveAttributes();
		return file;
	}

	/**
	 * Invokes the first declared method with that name, whatever its parameters, so overloads are
	 * not told apart. Boxed Integer arguments are unboxed by invoke to fill int parameters.
	 */
	static Object call(Splash splash, String name, Object... args) throws Exception {
		for (Method method : Splash.class.getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				method.setAccessible(true);
				return method.invoke(splash, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	/**
	 * Compares pixels rather than resource ids. The overlay must hold a BitmapDrawable, otherwise
	 * the cast throws, and its bitmap must equal a fresh decode of suitImages[index].
	 */
	static boolean sameSuit(View overlay, int index) {
		Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) overlay).getDrawable()).getBitmap();
		return shown.sameAs(BitmapFactory.decodeResource(overlay.getResources(), Splash.suitImages[index]));
	}

	/**
	 * A loose check, since JPEG compression shifts exact colours: strong red and little blue.
	 */
	static boolean red(int pixel) {
		return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
	}

	@Test
	public void opensTheCameraUnderTheSuitAndRestartsAfterPause() {
		addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		assertTrue(sameSuit(splash.overlayImage, 0));
		assertSame(splash.previewLayout, splash.cameraPreview.getParent());
		ShadowCamera camera = shadowOf(splash.camera);
		// A back camera mounted at 90 on an unrotated display must give a display orientation of
		// 90.
		assertEquals(90, camera.getDisplayOrientation());
		assertSame(splash.surfaceView.getHolder(), camera.getPreviewDisplay());
		assertTrue(camera.isPreviewing());

		// Pausing must release the camera. Resuming then finishes this Splash and starts a new one
		// instead of reopening the camera in place.
		controller.pause();
		assertTrue(camera.isReleased());
		controller.resume();
		assertTrue(splash.isFinishing());
		assertEquals(Splash.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void opensWithoutACamera() {
		// With no addCamera, Splash must still open, leave camera null and show suit 0.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertNull(splash.camera);
		assertTrue(sameSuit(splash.overlayImage, 0));
	}

	@Test
	public void leftAndRightStepThroughTheSuitsAndShowTheBannerWhenLoaded() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Left at suit 0 stays at 0, with no wrap to the end. The ad bar stays gone until the
		// stub's load callback, posted to the main looper, has run.
		splash.leftButton.performClick();
		assertEquals(0, PreviewState.selectedIndex);
		assertEquals(View.GONE, splash.adBarLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, splash.adBarLayout.getVisibility());

		splash.rightButton.performClick();
		assertEquals(1, PreviewState.selectedIndex);
		assertTrue(sameSuit(splash.overlayImage, 1));
		// Right at the last suit likewise stays there.
		PreviewState.selectedIndex = Splash.suitImages.length - 1;
		splash.rightButton.performClick();
		assertEquals(Splash.suitImages.length - 1, PreviewState.selectedIndex);
		// Each tap replaces the banner; the old ones do not pile up.
		assertEquals(1, splash.adBarLayout.getChildCount());
	}

	@Test
	public void theSuitGridChangesTheChosenSuit() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.selectItemButton.performClick();
		Intent grid = shadowOf(splash).getNextStartedActivity();
		assertEquals(GrideViewBind.class.getName(), grid.getComponent().getClassName());

		GrideViewBind suits = Robolectric.buildActivity(GrideViewBind.class, grid).setup().get();
		GridView gridView = (GridView) suits.findViewById(R.id.gridview);
		// The grid must offer all 20 suits. A tap on 5 must change both the static index and the
		// overlay of the Splash still open beneath, then close the grid.
		assertEquals(20, gridView.getAdapter().getCount());
		gridView.performItemClick(null, 5, 5);
		assertEquals(5, PreviewState.selectedIndex);
		assertTrue(sameSuit(splash.overlayImage, 5));
		assertTrue(suits.isFinishing());
	}

	@Test
	public void captureFocusesTakesThePictureAndOpensTheResultScreen() throws Exception {
		addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.cachePath = folder.getRoot().getPath() + "/";
		splash.captureButton.performClick();
		ShadowCamera camera = shadowOf(splash.camera);
		// Capture must first ask for autofocus. The test then reports success itself through the
		// shadow, and the picture is taken from there.
		assertTrue(camera.hasRequestedAutoFocus());
		camera.invokeAutoFocusCallback(true, splash.camera);

		// The device's part: the JPEG bytes that the camera hands over.
		Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.RED);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
		// Cleared first, so the checks below prove that the callback stored a new bitmap.
		PreviewState.previewBitmap = null;
		splash.jpegCallback.onPictureTaken(bytes.toByteArray(), splash.camera);

		assertEquals(ChangingActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Sampled down (inSampleSize 5), then turned a quarter: the tag of a file without one reads "0".
		Bitmap handed = PreviewState.previewBitmap;
		// 400x300 sampled by 5 is 80x60, and the quarter turn makes it 60 wide and 80 tall. The
		// bound of 75 also admits a sample size of 4, which would give 75 wide. (30, 30) must be
		// red because the whole picture is.
		assertTrue(handed.getWidth() <= 75 && handed.getHeight() > handed.getWidth());
		assertTrue(red(handed.getPixel(30, 30)));
	}

	@Test
	public void capturedPicturesAreTurnedByTheirExifTag() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.cachePath = folder.getRoot().getPath() + "/";
		// Whether the 80x40 picture comes out upright, and in which quarter (x, y) its red left half lands.
		int[][] cases = { { ExifInterface.ORIENTATION_NORMAL, 0, 1, 2 }, { ExifInterface.ORIENTATION_ROTATE_90, 1, 2, 1 },
				{ ExifInterface.ORIENTATION_ROTATE_180, 0, 3, 2 }, { ExifInterface.ORIENTATION_ROTATE_270, 1, 2, 3 } };
		// Example: ROTATE_90 turns 80x40 into 40x80 with the red half across the top, so the point
		// checked is (40*2/4, 80*1/4) = (20, 20). ROTATE_270 checks (20, 60) at the bottom, and
		// ROTATE_180 checks (60, 20) on the right. No camera is registered here; the callback is
		// given a null camera.
		for (int[] turn : cases) {
			splash.jpegCallback.onPictureTaken(Files.readAllBytes(jpeg(80, 40, turn[0]).toPath()), splash.camera);
			Bitmap handed = PreviewState.previewBitmap;
			int width = handed.getWidth(), height = handed.getHeight();
			assertEquals("orientation " + turn[0], turn[1] == 1, height > width);
			assertTrue("orientation " + turn[0], red(handed.getPixel(width * turn[2] / 4, height * turn[3] / 4)));
		}
	}

	@Test
	public void aGalleryPickEndsInTheResultScreenDecodedAndTurned() throws Exception {
		final File image = jpeg(1600, 1200, ExifInterface.ORIENTATION_ROTATE_90);
		// This provider answers every query under the media authority with the JPEG's path in the
		// _data column, so Splash resolves the picked content Uri to that file.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			@Override
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
				cursor.addRow(new Object[] { image.getPath() });
				return cursor;
			}

			public boolean onCreate() { return true; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
		addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
		Splash splash = controller.get();
		splash.galleryButton.performClick();
		// Splash is paused and stopped as if the gallery screen covered it. Pausing releases its
		// camera before the result arrives.
		controller.pause().stop();
		ShadowActivity.IntentForResult gallery = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(2000, gallery.requestCode);

		// GalaryIntentClass runs with the very intent Splash sent. It must start ACTION_PICK, and
		// on a result it must finish and pass that result on unchanged.
		GalaryIntentClass galaryScreen = Robolectric.buildActivity(GalaryIntentClass.class, gallery.intent).setup().get();
		Intent picker = shadowOf(galaryScreen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		shadowOf(galaryScreen).receiveResult(picker, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertTrue(galaryScreen.isFinishing());

		// The result is delivered to Splash before restart and resume. Unlike a plain resume after
		// pause, Splash must then stay open and start ChangingActivity.
		shadowOf(splash).receiveResult(gallery.intent, shadowOf(galaryScreen).getResultCode(),
				shadowOf(galaryScreen).getResultIntent());
		controller.restart().resume();
		assertFalse(splash.isFinishing());
		assertEquals(ChangingActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// Sampled by 2 to 800x600, then turned a quarter: the red left half is now on top.
		Bitmap handed = PreviewState.previewBitmap;
		assertEquals(600, handed.getWidth());
		assertEquals(800, handed.getHeight());
		// (300, 100) lies in the top half of the 600x800 result, where the red left half lands.
		assertTrue(red(handed.getPixel(300, 100)));
	}

	@Test
	public void backOpensTheStartScreen() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onBackPressed();
		assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sampleSizeKeepsTheSmallerRatio() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 400;
		options.outHeight = 500;
		// The expected values follow ratios rounded to the nearest whole number, with the smaller
		// one kept. 1600/440 ≈ 3.6 gives 4 and 3000/600 gives 5, so 4. 1000/440 ≈ 2.3 gives 2 and
		// 2400/600 gives 4, so 2. 400x500 fits within 440x600 and gives 1.
		assertEquals(1, call(splash, "calculateInSampleSize", options, 440, 600));
		options.outWidth = 1600;
		options.outHeight = 3000;
		assertEquals(4, call(splash, "calculateInSampleSize", options, 440, 600));
		options.outWidth = 1000;
		options.outHeight = 2400;
		assertEquals(2, call(splash, "calculateInSampleSize", options, 440, 600));
	}

	@Test
	public void displayOrientationFollowsTheSensorAndTheDisplay() throws Exception {
		addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		// Arguments: splash as the activity, camera id 0, and the camera it opened. A back camera
		// at 90 with the display turned 90 must give (90 - 90 + 360) % 360 = 0.
		call(splash, "setCameraDisplayOrientation", splash, 0, splash.camera);
		assertEquals(0, shadowOf(splash.camera).getDisplayOrientation());

		// The opened Camera is kept; only the info registered for id 0 changes, to a front camera
		// at 270.
		ShadowCamera.clearCameraInfo();
		addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
		call(splash, "setCameraDisplayOrientation", splash, 0, splash.camera);
		// Front camera at 270 on an unrotated display: (270 + 0) % 360 = 270, mirrored to (360 -
		// 270) % 360 = 90.
		assertEquals(90, shadowOf(splash.camera).getDisplayOrientation());
	}

	@Test
	public void loadedImagesAreTurnedByTheirExifTag() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Where the red left half of a 40x20 image lands after each turn.
		int[][] cases = { { ExifInterface.ORIENTATION_NORMAL, 5, 10 }, { ExifInterface.ORIENTATION_ROTATE_90, 10, 5 },
				{ ExifInterface.ORIENTATION_ROTATE_180, 35, 10 }, { ExifInterface.ORIENTATION_ROTATE_270, 10, 35 } };
		for (int[] turn : cases) {
			// 40x20 lies within the 440x600 request, so there is no down-sampling. ROTATE_90 gives
			// 20x40 with red on top at (10, 5), ROTATE_270 gives red at the bottom at (10, 35),
			// and ROTATE_180 puts it on the right at (35, 10).
			Bitmap loaded = (Bitmap) call(splash, "loadRotatedBitmap", jpeg(40, 20, turn[0]).getPath(), 440, 600);
			assertTrue("orientation " + turn[0], red(loaded.getPixel(turn[1], turn[2])));
		}
	}
}
