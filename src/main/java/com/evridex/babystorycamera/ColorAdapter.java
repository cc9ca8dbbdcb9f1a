/*
 * Feeds a grid or list with one round swatch per entry of colorHexes, each view's background being
 * a white-ringed oval filled with that colour. getItem and getView both parse the same string, so
 * an entry Color.parseColor can't read throws IllegalArgumentException whichever of the two
 * reaches it first.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One round swatch per colour. Colours are "#rrggbb" strings, and getItem gives the parsed colour
 * as an Integer.
 */
public class ColorAdapter extends BaseAdapter {
	private Context context;
	private String[] colorHexes;

	public ColorAdapter(Context context, String[] colorHexes) {
		this.context = context;
		this.colorHexes = colorHexes;
	}

	@Override
	public int getCount() {
		return colorHexes.length;
	}

	@Override
	public Object getItem(int position) {
		return Integer.valueOf(Color.parseColor(colorHexes[position]));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view keeps the size it already has; only a newly made view gets square layout
		// params, sized from text_swatch_size.
		View swatch = convertView;
		if (swatch == null) {
			int size = context.getResources().getDimensionPixelSize(R.dimen.text_swatch_size);
			swatch = new View(context);
			swatch.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		}
		// The white ring keeps neighbouring swatches apart.
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		// A fresh drawable is built on every call because a recycled view may still show another
		// position's colour.
		circle.setColor(Color.parseColor(colorHexes[position]));
		circle.setStroke(context.getResources().getDimensionPixelSize(R.dimen.text_swatch_ring), Color.WHITE);
		swatch.setBackground(circle);
		return swatch;
	}
}
