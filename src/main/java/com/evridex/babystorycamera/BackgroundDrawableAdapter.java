/*
 * Feeds a grid of background thumbnails. Each cell is an ImageView sized and padded from dimension
 * resources and reused when the grid passes one back. It is filled with its drawable decoded near
 * thumbnail size, and getItem returns that drawable's id.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One thumbnail per background drawable, decoded at thumbnail size. getItem gives the drawable id.
 */
public class BackgroundDrawableAdapter extends BaseAdapter {
	private Context context;
	private int[] drawableIds;

	public BackgroundDrawableAdapter(Context context, int[] drawableIds) {
		this.context = context;
		this.drawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		return drawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		return Integer.valueOf(drawableIds[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The same size is the requested decode size, so large drawables are subsampled rather
		// than decoded in full.
		int size = context.getResources().getDimensionPixelSize(R.dimen.text_bg_thumb_size);
		ImageView thumbnail = (ImageView) convertView;
		// A new cell gets its size, crop and padding once; a recycled view already has them, so
		// only its image changes.
		if (thumbnail == null) {
			thumbnail = new ImageView(context);
			thumbnail.setLayoutParams(new ViewGroup.LayoutParams(size, size));
			thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Keeps the cropped image inside the padding, which leaves the text_swatch_ring gap as
			// a ring around it.
			thumbnail.setCropToPadding(true);
			int gap = context.getResources().getDimensionPixelSize(R.dimen.text_swatch_ring);
			thumbnail.setPadding(gap, gap, gap, gap);
		}
		// Decoded again on every call, recycled views included.
		thumbnail.setImageBitmap(BitmapUtils.decodeSampledBitmap(context, drawableIds[position], size, size));
		return thumbnail;
	}
}
