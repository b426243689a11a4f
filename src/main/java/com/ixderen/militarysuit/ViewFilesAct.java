/*
 * Shows the files of a Military Suit folder on external storage as an image grid, creating the
 * folder if it is missing. onCreate sets up FileGridAdapter over the activity's imagePaths list
 * and starts a FileScanTask. The task clears that list on the UI thread, lists the folder in the
 * background, adds each path back on the UI thread and then refreshes the grid. A tapped cell
 * opens FullAndFinalActivity with its path and position, and pressing back requests an
 * interstitial before opening FirstActivity.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;
import java.util.ArrayList;

public class ViewFilesAct extends Activity {

	/** Objects **/
	public static Activity currentActivity;
	/**
	 * Each instance's own list; its FileScanTask clears it before each scan.
	 */
	public ArrayList<String> imagePaths = new ArrayList<String>();

	/** String **/
	String albumPath;
	/**
	 * Appended to the external storage root in onCreate to form albumPath.
	 */
	private String albumName = "/Military Suit";

	/** Adapter **/
	FileGridAdapter gridAdapter;

	/** File **/
	File albumDir;

	/** Background Thread **/
	FileScanTask loadTask;

	/** Ads **/
	private InterstitialAd interstitialAd;
	AdRequest adRequest;
	/**
	 * Checked in onAdLoaded; nothing in this class sets it false, so each loaded interstitial is
	 * shown at once.
	 */
	volatile boolean showInterstitial = true;

	/**
	 * Creates a new InterstitialAd on each call. A failed load is retried at once with the same
	 * request, so loading goes on until one succeeds.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.full_id));
		adRequest = new AdRequest.Builder().build();

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				interstitialAd.loadAd(adRequest);
			}

			@Override
			public void onAdLoaded() {
				if (showInterstitial) {
					interstitialAd.show();
				}
			}
		});

		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Each check calls getActiveNetworkInfo anew; the network must be available and fully
	 * connected, not just connecting.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Runs after super has finished the activity; the ad still loads and shows once it is
		// ready.
		loadInterstitialAd();

		startActivity(new Intent(ViewFilesAct.this, FirstActivity.class));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfiles);
		/** Create Folder */
		albumPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ albumName;
		albumDir = new File(albumPath);
		if (!albumDir.exists()) {
			albumDir.mkdirs();
		}

		currentActivity = this;
		if (isNetworkAvailable()) {
			NativeExpressAdView adView = findViewById(R.id.adView2);
			adView.setVisibility(View.VISIBLE);
			adView.loadAd(new AdRequest.Builder().build());
		}
		/** Grid View Adapter **/
		GridView imagegrid = findViewById(R.id.gridview);
		// The adapter and the task share imagePaths, so the task is given this same adapter.
		gridAdapter = new FileGridAdapter(this);
		imagegrid.setAdapter(gridAdapter);

		/** Background Thread **/
		loadTask = new FileScanTask(gridAdapter);
		loadTask.execute();

		imagegrid.setOnItemClickListener(itemClickListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		currentActivity = null;
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(ViewFilesAct.this,
					FullAndFinalActivity.class);
			// position indexes imagePaths directly, which matches the grid because the adapter
			// serves items in list order.
			intent.putExtra("IMG_PATH", imagePaths.get(position));
			intent.putExtra("pos", position);
			startActivity(intent);
		}
	};

	public class FileGridAdapter extends BaseAdapter {
		private final LayoutInflater inflater;

		public FileGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public String getPathAt(int position) {
			return imagePaths.get(position);
		}

		void clearPaths() {
			imagePaths.clear();
		}

		void addPath(String path) {
			imagePaths.add(path);
		}

		@Override
		public int getCount() {
			return imagePaths.size();
		}

		@Override
		public Object getItem(int position) {
			return getPathAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_viewfiles, parent,
						false);
				// A new cell stores its ImageView as a tag keyed by R.id.picture, so a reused cell
				// skips the lookup; every call then loads the file at position.
				convertView.setTag(R.id.picture, convertView
						.findViewById(R.id.picture));
			}

			ImageView picture = (ImageView) convertView.getTag(R.id.picture);
			picture.setImageURI(Uri.fromFile(new File(getPathAt(position))));
			return convertView;
		}
	}

	/**
	 * onPreExecute, onProgressUpdate and onPostExecute run on the UI thread and change imagePaths,
	 * while doInBackground only lists the folder and publishes the paths.
	 */
	public class FileScanTask extends AsyncTask<Void, String, Void> {
		File directory;
		FileGridAdapter adapter;

		public FileScanTask(FileGridAdapter adapter) {
			this.adapter = adapter;
		}

		protected Void scanFolder(Void... params) {
			File[] files;
			files = this.directory.listFiles();
			// listFiles returns null when the folder can't be read or is not a directory, and the
			// scan then ends with an empty grid.
			if (files == null) {
				return null;
			}
			for (int i = 0, l = files.length - 1; i <= l; i++) {
				do {
					publishProgress(files[i].getAbsolutePath());
				} while (isCancelled());
			}
			return null;
		}

		/**
		 * A single notifyDataSetChanged, after all paths are in, refreshes the grid.
		 */
		protected void finishScan(Void result) {
			adapter.notifyDataSetChanged();
			super.onPostExecute(result);
		}

		protected void addProgressPath(String... path) {
			adapter.addPath(path[0]);
			super.onProgressUpdate(path);
		}

		@Override
		protected Void doInBackground(Void... params) {
			return scanFolder(params);
		}

		@Override
		protected void onPostExecute(Void result) {
			finishScan(result);
		}

		@Override
		protected void onPreExecute() {
			// albumDir is read here, so onCreate sets it before calling execute.
			this.directory = albumDir;
			this.adapter.clearPaths();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... values) {
			addProgressPath(values);
		}
	}

}
