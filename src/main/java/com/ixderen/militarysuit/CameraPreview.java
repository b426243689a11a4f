/*
 * Ties a Camera to a SurfaceView's holder. The constructor registers this object as the holder's
 * callback. setCamera stores the camera and tries to start the preview at once. Each created or
 * changed surface points the camera at the holder again and restarts its preview, and a destroyed
 * surface stops it. Until setCamera gives a camera, every one of these calls does nothing.
 */
package com.ixderen.militarysuit;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Shows the camera's live picture on the given SurfaceView. It follows that surface through its
 * holder: the camera draws on it while it lives and stops when it goes.
 */
public class CameraPreview extends View implements SurfaceHolder.Callback {

	SurfaceHolder surfaceHolder;
	Camera camera;

	public CameraPreview(Context context, SurfaceView surfaceView) {
		super(context);
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
		startPreview();
	}

	/**
	 * Shared by setCamera and the surface callbacks, so the two may come in either order: a camera
	 * set before the surface exists is started again by surfaceCreated. If setPreviewDisplay
	 * throws IOException, the exception is logged and startPreview is skipped.
	 */
	private void startPreview() {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {
			Log.d("CameraPreview", "preview display not set", e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		startPreview();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera == null) {
			return;
		}
		try {
			camera.stopPreview();
		} catch (RuntimeException e) {
			// Splash.onPause may have released the camera already, which also stopped it.
		}
	}
}
