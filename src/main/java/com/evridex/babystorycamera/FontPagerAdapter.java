/*
 * Builds a pager's pages on demand: instantiateItem makes a two-column GridView per page, whose
 * FontSampleAdapter draws the sample text in that page's slice of FONT_NAMES and whose
 * FontClickListener maps a tapped cell back to a font name. Both inner classes share the adapter's
 * context, its lazily filled typeface cache and its listener field. Pages are added to and removed
 * from the container directly, and each page view is its own key object.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

/**
 * Pages of font samples, FONTS_PER_PAGE to a page. Each page is a grid of the same words set in
 * each font; a tap reports that font's asset name to the FontSelectListener.
 */
public class FontPagerAdapter extends PagerAdapter {
	/** The font files in assets, in the order they are shown. */
	static final String[] FONT_NAMES = {
			"font1.ttf", "font2.otf", "font3.ttf", "font4.otf", "font5.otf",
			"font7.otf", "font8.ttf", "font10.ttf", "font11.ttf", "font12.ttf",
			"font13.ttf", "font17.ttf", "font23.TTF", "font26.ttf", "font34.TTF",
			"font36.ttf", "font40.ttf", "font41.ttf", "font50.ttf"
	};
	/**
	 * With 19 names and 6 per page there are 4 pages: three full ones and a last page holding only
	 * font50.ttf.
	 */
	static final int FONTS_PER_PAGE = 6;
	private static final int COLUMNS = 2;

	private Context context;
	private FontSelectListener fontSelectListener;
	// Loaded once each, on the first page that shows them.
	private Typeface[] typefaces = new Typeface[FONT_NAMES.length];

	/**
	 * The pages are plain views, so the fragment manager is not used.
	 */
	public FontPagerAdapter(Context context, FragmentManager fm) {
		this.context = context;
	}

	/**
	 * May be set after pages exist, because the click listeners read this field at tap time; a
	 * null listener makes taps do nothing.
	 */
	public void setFontSelectListener(FontSelectListener fontSelectListener) {
		this.fontSelectListener = fontSelectListener;
	}

	@Override
	public int getCount() {
		// Ceiling division, so a partly filled last page still counts: (19 + 6 - 1) / 6 = 4.
		return (FONT_NAMES.length + FONTS_PER_PAGE - 1) / FONTS_PER_PAGE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the GridView itself, so the key object and the page view are the
		// same.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GridView grid = new GridView(context);
		grid.setNumColumns(COLUMNS);
		// Page 2 starts at index 12. The same offset goes to both the adapter and the click
		// listener, so the tapped cell and the reported font agree.
		grid.setAdapter(new FontSampleAdapter(position * FONTS_PER_PAGE));
		grid.setOnItemClickListener(new FontClickListener(position * FONTS_PER_PAGE));
		container.addView(grid);
		return grid;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * Each asset is read at most once by this adapter and then kept, also for pages the pager
	 * destroyed and builds again.
	 */
	private Typeface getTypeface(int index) {
		if (typefaces[index] == null) {
			typefaces[index] = Typeface.createFromAsset(context.getAssets(), FONT_NAMES[index]);
		}
		return typefaces[index];
	}

	/**
	 * The fonts of one page, from FONT_NAMES[first] on.
	 */
	class FontSampleAdapter extends BaseAdapter {
		int first;

		FontSampleAdapter(int first) {
			this.first = first;
		}

		@Override
		public int getCount() {
			// The last page holds whatever remains: with first = 18, min(6, 19 - 18) = 1 cell.
			return Math.min(FONTS_PER_PAGE, FONT_NAMES.length - first);
		}

		@Override
		public Object getItem(int position) {
			return FONT_NAMES[first + position];
		}

		@Override
		public long getItemId(int position) {
			return first + position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView sample = (TextView) convertView;
			if (sample == null) {
				sample = new TextView(context);
				sample.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
						context.getResources().getDimensionPixelSize(R.dimen.text_font_cell_height)));
				sample.setGravity(Gravity.CENTER);
				// One line that does not scroll sideways, so the pager takes a swipe that starts on it.
				sample.setMaxLines(1);
				sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
				sample.setTextColor(context.getResources().getColor(R.color.text_panel_text));
				sample.setText(R.string.text_font_sample);
			}
			// Set on every call because a recycled cell still carries the typeface of the position
			// it showed before; the text is the same in every cell, so it is set only when the
			// cell is made.
			sample.setTypeface(getTypeface(first + position));
			return sample;
		}
	}

	class FontClickListener implements OnItemClickListener {
		int first;

		FontClickListener(int first) {
			this.first = first;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (fontSelectListener != null) {
				fontSelectListener.onFontSelected(FONT_NAMES[first + position]);
			}
		}
	}
}
