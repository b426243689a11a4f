/*
 * Lists the suit drawables through an anonymous adapter that reads Splash.suitImages directly, so
 * the count and items follow that array and an item's id is its index. A tap writes the index to
 * the static PreviewState.selectedIndex, sets the same drawable on the static Splash.overlayImage
 * and finishes. The overlay belongs to Splash, so this screen relies on Splash having created it
 * first, as its tests do.
 */
package com.ixderen.militarysuit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid of the suits of Splash.suitImages. A tap makes that suit the chosen one, shows it on the
 * camera screen's overlay and closes the grid.
 */
public class GrideViewBind extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfiles);
		GridView suitGrid = findViewById(R.id.gridview);
		suitGrid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return Splash.suitImages.length;
			}

			@Override
			public Object getItem(int position) {
				return Splash.suitImages[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled cell keeps its inflated layout but always gets its picture reset
				// below, so it never shows the suit it held before.
				if (convertView == null) {
					convertView = LayoutInflater.from(GrideViewBind.this).inflate(R.layout.grid_viewfiles,
							parent, false);
				}
				((ImageView) convertView.findViewById(R.id.picture)).setImageResource(Splash.suitImages[position]);
				return convertView;
			}
		});
		suitGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PreviewState.selectedIndex = position;
				Splash.overlayImage.setImageResource(Splash.suitImages[position]);
				Splash.overlayImage.buildDrawingCache();
				finish();
			}
		});
	}
}
