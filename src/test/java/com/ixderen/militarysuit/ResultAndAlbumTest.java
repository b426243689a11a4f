/*
 * Robolectric tests for ChangingActivity, which shows PreviewState.previewBitmap and saves it with
 * the suit, and for ViewFilesAct, which lists the album folder in a grid and opens a file in
 * FullAndFinalActivity. The album checked here is the folder ImageSaver writes. Before any album
 * assertion the main looper is idled, so listing work and its posted results are done.
 */
package com.ixderen.militarysuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The result screen and the album. */
@RunWith(RobolectricTestRunner.class)
public class ResultAndAlbumTest {

	File album = new File(Environment.getExternalStorageDirectory(), "Military Suit");

	/**
	 * Runs before each test. AsyncTasks run inline on the calling thread, and the static
	 * selectedIndex goes back to suit 0 so that no earlier test's choice carries over.
	 */
	@Before
	public void scanAtOnce() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		PreviewState.selectedIndex = 0;
	}

	@Test
	public void saveWritesPhotoAndSuitIntoTheAlbum() {
		Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		PreviewState.previewBitmap = photo;
		ChangingActivity activity = Robolectric.buildActivity(ChangingActivity.class).setup().get();
		DisplayMetrics display = activity.getResources().getDisplayMetrics();
		// The 80x60 photo must be stretched to the display, so the drawable's intrinsic size
		// equals the display's pixel size.
		assertEquals(display.widthPixels, activity.scaledImageView.getDrawable().getIntrinsicWidth());
		assertEquals(display.heightPixels, activity.scaledImageView.getDrawable().getIntrinsicHeight());

		activity.btnsave.performClick();
		assertEquals("Image saved successful", ShadowToast.getTextOfLatestToast());
		assertEquals(ViewFilesAct.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		File[] saved = album.listFiles();
		// One save must add exactly one file.
		assertEquals(1, saved.length);
		Bitmap composite = BitmapFactory.decodeFile(saved[0].getPath());
		// Two points are checked with room for JPEG loss. Five pixels below the top, the photo's
		// blue must show through. Five pixels above the bottom, the suit must match drawable s1 at
		// (120, 300) within 20 on red and blue.
		int photoPixel = composite.getPixel(composite.getWidth() / 2, 5);
		int suitPixel = composite.getPixel(composite.getWidth() / 2, composite.getHeight() - 5);
		int suitColour = BitmapFactory.decodeResource(activity.getResources(), R.drawable.s1).getPixel(120, 300);
		assertTrue(Color.blue(photoPixel) > 200 && Color.red(photoPixel) < 60);
		assertTrue(Math.abs(Color.red(suitPixel) - Color.red(suitColour)) < 20
				&& Math.abs(Color.blue(suitPixel) - Color.blue(suitColour)) < 20);

		// A second save adds a second file instead of replacing the first.
		activity.btnsave.performClick();
		assertEquals(2, album.listFiles().length);
	}

	@Test
	public void theResultScreenOpensWithoutAPhotoAfterTheProcessIsGone() {
		// With no bitmap handed over, the screen must still open and leave scaledImageView null.
		PreviewState.previewBitmap = null;
		ChangingActivity activity = Robolectric.buildActivity(ChangingActivity.class).setup().get();
		assertNull(activity.scaledImageView);
	}

	@Test
	public void anAlbumThatCannotBeListedShowsAnEmptyGrid() throws Exception {
		// The album path is made a plain file, so listFiles on it returns null, and the grid must
		// still show zero items.
		album.getParentFile().mkdirs();
		album.createNewFile();
		ViewFilesAct activity = Robolectric.buildActivity(ViewFilesAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	@Test
	public void theAlbumListsItsFilesAndOpensOne() throws Exception {
		// The first pass needs no files at all and must give an empty imagePaths list.
		ViewFilesAct empty = Robolectric.buildActivity(ViewFilesAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, empty.imagePaths.size());

		for (String name : new String[] { "a.jpg", "b.jpg" }) {
			Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
			FileOutputStream out = new FileOutputStream(new File(album, name));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		}
		ViewFilesAct activity = Robolectric.buildActivity(ViewFilesAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());

		// Clicking position 1 must open FullAndFinalActivity with that item's path in IMG_PATH and
		// its index in pos. That screen must then decode the 30-pixel-wide file.
		grid.performItemClick(null, 1, 1);
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullAndFinalActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(activity.imagePaths.get(1), open.getStringExtra("IMG_PATH"));
		assertEquals(1, open.getIntExtra("pos", -1));
		FullAndFinalActivity full = Robolectric.buildActivity(FullAndFinalActivity.class, open).setup().get();
		assertEquals(30, full.imageView.getDrawable().getIntrinsicWidth());

		// Back from the album opens the start screen once the looper has run any posted work.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FirstActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
