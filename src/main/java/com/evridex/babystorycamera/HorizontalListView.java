/*
 * Lays out every adapter item side by side and scrolls the row by changing its own scroll offset,
 * never by moving the children. onLayout rebuilds the children when dataChanged is set by
 * setAdapter or the data observer, then measures and places them and records maxScrollX. scrollTo
 * clamps every scroll to the range 0..maxScrollX. Touches go to a GestureDetector whose listener
 * drags the row, flings it through the Scroller that computeScroll drains while drawing, and
 * hit-tests taps.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of its adapter's item views, laid out left to right and scrolled sideways by touch. Every
 * item gets a view, so child index and adapter position are the same. A tap on an item reaches the
 * OnItemClickListener with that position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	/**
	 * Starts true so the first layout builds the children.
	 */
	private boolean dataChanged = true;
	/**
	 * The largest allowed scrollX; it stays 0 until the first layout, so earlier scrolls are
	 * pinned to 0.
	 */
	private int maxScrollX = 0;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	private DataSetObserver dataObserver = new AdapterDataObserver();

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new RowGestureListener());
		// Two quick taps are two item clicks, not a double tap.
		gestureDetector.setOnDoubleTapListener(null);
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		// The new adapter's views are built on the next layout, and the scroll goes back to the
		// start.
		dataChanged = true;
		scrollTo(0, 0);
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (dataChanged) {
			// The item views are made again only when the adapter or its data changes.
			removeAllViewsInLayout();
			int count = adapter == null ? 0 : adapter.getCount();
			for (int i = 0; i < count; i++) {
				// Views are not recycled: each rebuild asks the adapter for a fresh view per
				// position, so all items exist at once.
				View child = adapter.getView(i, null, this);
				LayoutParams params = child.getLayoutParams();
				if (params == null) {
					// Used when the adapter's view has no params: the width of its content and the
					// full row height.
					params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
			}
			dataChanged = false;
		}

		// Each child keeps its own width and fills or wraps the row's height.
		int height = bottom - top;
		int x = getPaddingLeft();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = child.getLayoutParams();
			// Width is measured unconstrained, so a WRAP_CONTENT child takes its natural width
			// while a fixed width stays exact; the height spec is the row height less the vertical
			// padding.
			child.measure(
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
					getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
							getPaddingTop() + getPaddingBottom(), params.height));
			// Centres each child in the padded height: a row of 100 with padding 10 and 10 and a
			// child of 40 gives y = 10 + (80 - 40) / 2 = 30.
			int y = getPaddingTop() + (height - getPaddingTop() - getPaddingBottom() - child.getMeasuredHeight()) / 2;
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		// Content width less view width: three 100-pixel children with no padding in a 250-wide
		// row give 300 - 250 = 50, while a row whose content is narrower than the view gets 0.
		maxScrollX = Math.max(0, x + getPaddingRight() - (right - left));
		// Re-clamps the current offset against the new limit, for example after items were
		// removed.
		scrollTo(getScrollX(), 0);
	}

	@Override
	public void scrollTo(int x, int y) {
		// Keeps the row between its first and its last item.
		super.scrollTo(Math.max(0, Math.min(x, maxScrollX)), 0);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame applies one step of the fling and asks for another, until the Scroller
			// reports that it is done.
			scrollTo(scroller.getCurrX(), 0);
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	class RowGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			// A touch stops a running fling; returning true asks for the rest of the gesture.
			scroller.forceFinished(true);
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// distanceX is the last x minus the new x, so dragging the finger left gives a
			// positive step and moves the content left.
			scrollTo(getScrollX() + (int) distanceX, 0);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A leftward fling has negative velocity but must raise scrollX, hence the sign
			// change; the Scroller is bounded to 0..maxScrollX.
			scroller.fling(getScrollX(), 0, (int) -velocityX, 0, 0, maxScrollX, 0, 0);
			postInvalidateOnAnimation();
			return true;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Touch points are in view coordinates; children sit in scrolled content coordinates.
			int x = (int) e.getX() + getScrollX();
			int y = (int) e.getY() + getScrollY();
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
					performItemClick(child, i, adapter.getItemId(i));
					return true;
				}
			}
			return false;
		}
	}

	class AdapterDataObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			// Both callbacks rebuild every child on the next layout; the scroll offset is kept but
			// clamped again.
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			dataChanged = true;
			requestLayout();
		}
	}
}
