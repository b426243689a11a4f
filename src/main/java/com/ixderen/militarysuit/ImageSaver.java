/*
 * Writes a bitmap as a JPEG at quality 95 into a Military Suit folder at the root of external
 * storage, first creating the folder if it is missing. Each call makes a new file, so two saves
 * give two files.
 */
package com.ixderen.militarysuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as a new JPEG file in the album folder that ViewFilesAct lists.
 */
public class ImageSaver {

	public void saveImage(Context context, Bitmap bitmap) {
		File albumDir = new File(Environment.getExternalStorageDirectory(), "Military Suit");
		if (!albumDir.exists()) {
			albumDir.mkdirs();
		}
		try {
			// createTempFile picks a name that no file in the folder has yet.
			File file = File.createTempFile("Suit-", ".jpg", albumDir);
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
		} catch (IOException e) {
			// A folder that could not be made makes createTempFile fail, which lands here too; the
			// caller gets no sign of either failure.
			Log.d("ImageSaver", "image not saved", e);
		}
	}
}
