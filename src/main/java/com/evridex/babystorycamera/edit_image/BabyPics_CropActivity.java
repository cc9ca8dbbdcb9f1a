/*
 * Lets the user pick a rectangle of the photo shared by the photo editor and returns that part.
 * CropView draws the rectangle over the ImageView and keeps it in view pixels. It copies the
 * ImageView's fitCenter placement in scale and imageRect, and getCropRect maps the rectangle back
 * to photo pixels. setImageSize and onSizeChanged may arrive in either order; both go through
 * fitImage, which waits until the photo size and the view size are both known. Done crops the
 * original and stores it in BabyPics_PhotoEditor.sharedBitmap, waiting for an interstitial to
 * close first if one is loaded.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.R;

/**
 * Crops the editor's shared bitmap. A rectangle over the photo is moved by dragging inside it and
 * resized by dragging a corner or an edge; Done writes that region of the photo to
 * BabyPics_PhotoEditor.sharedBitmap. The photo is shown in an area as high as the editor's own
 * (extra "forcal"), so it keeps the size it had there.
 */
public class BabyPics_CropActivity extends Activity
{
	InterstitialAd interstitialAd;
	RelativeLayout contentLayout;
	LinearLayout footerLayout;
	Animation bottomUpAnimation;
	Button doneButton;
	ImageView imageView;
	TextView headerText;
	Typeface typeface;
	CropView cropView;
	Bitmap originalBitmap;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.babypics_activity_crop);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		loadInterstitialAd();

		contentLayout=(RelativeLayout)findViewById(R.id.rel);
		footerLayout=(LinearLayout)findViewById(R.id.footer);
		imageView=(ImageView)findViewById(R.id.image);
		cropView=(CropView)findViewById(R.id.cropview);
		headerText=(TextView)findViewById(R.id.headertext);
		doneButton=(Button)findViewById(R.id.done);

		// The editor sends 0 when its panel was not laid out yet; the area then fills the space
		// between header and footer.
		int forcal=getIntent().getIntExtra("forcal", 0);
		if (forcal>0)
		{
			RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
			// ABOVE is dropped so that the fixed height, not the footer's position, decides where
			// the area ends.
			params.removeRule(RelativeLayout.ABOVE);
			params.height=forcal;
			contentLayout.setLayoutParams(params);
		}

		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		footerLayout.startAnimation(bottomUpAnimation);

		originalBitmap=BabyPics_PhotoEditor.sharedBitmap;
		imageView.setImageBitmap(originalBitmap);
		// This may run before the CropView is laid out; fitImage then waits for onSizeChanged to
		// place the rectangle.
		cropView.setImageSize(originalBitmap.getWidth(), originalBitmap.getHeight());

		typeface=Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		headerText.setTypeface(typeface, Typeface.BOLD);

		findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
		doneButton.setOnClickListener(new DoneClickListener());
	}

	private void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/** The photo cut to the crop rectangle. */
	private Bitmap cropBitmap()
	{
		Rect region=cropView.getCropRect();
		// createBitmap needs a region inside the photo with a positive width and height.
		// getCropRect clamps the edges and keeps the region at least 1 px each way.
		return Bitmap.createBitmap(originalBitmap, region.left, region.top, region.width(), region.height());
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	class BackClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// sharedBitmap is not written, so the editor keeps the photo it had.
			finish();
		}
	}

	class DoneClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// With an interstitial ready, the result is handed back once it closes.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						// The crop is taken when the ad closes, from the rectangle as it stands at
						// that moment.
						BabyPics_PhotoEditor.sharedBitmap=cropBitmap();
						finish();
						loadInterstitialAd();
					}
				});
			} else {
				BabyPics_PhotoEditor.sharedBitmap=cropBitmap();
				finish();
			}
		}
	}

	/**
	 * The crop rectangle, laid over the ImageView that shows the photo (same size, fitCenter), so
	 * it works out the photo's place in the same way. The rectangle starts over the whole photo
	 * and always stays inside it.
	 */
	static class CropView extends View
	{
		/**
		 * Bit flags, so a corner drag combines two edges (for example LEFT|TOP = 3). MOVE is only
		 * ever used on its own.
		 */
		private static final int LEFT=1, TOP=2, RIGHT=4, BOTTOM=8, MOVE=16;

		int imageWidth,imageHeight;
		/**
		 * View pixels per photo pixel. It stays 0 until fitImage has run with both sizes known.
		 */
		float scale;
		/**
		 * imageRect is where the photo appears in the view; cropRect is the selection in the same
		 * view coordinates.
		 */
		RectF imageRect=new RectF();
		RectF cropRect=new RectF();
		/** Which edges a drag moves (LEFT|TOP...), MOVE for the whole rectangle, 0 for none. */
		int dragMode;
		float lastX,lastY;
		/**
		 * touchSlop is how close, in pixels, a touch must land to an edge to grab it. minSize is
		 * the smallest width or height a resize can leave.
		 */
		float touchSlop,minSize;
		Paint shadePaint,linePaint;

		public CropView(Context context, AttributeSet attrs)
		{
			super(context, attrs);
			float density=getResources().getDisplayMetrics().density;
			// 24 dp and 48 dp turned into pixels with the screen density.
			touchSlop=24*density;
			minSize=48*density;
			shadePaint=new Paint();
			shadePaint.setColor(Color.argb(128, 0, 0, 0));
			linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
			// Orange shows both on the photo and on the light area round it.
			linePaint.setColor(Color.rgb(255, 152, 0));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(3*density);
		}

		void setImageSize(int width, int height)
		{
			imageWidth=width;
			imageHeight=height;
			// getWidth and getHeight are 0 before layout, and fitImage then does nothing.
			fitImage(getWidth(), getHeight());
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh)
		{
			super.onSizeChanged(w, h, oldw, oldh);
			fitImage(w, h);
		}

		/** Centres the photo at the largest scale that fits, as ImageView's fitCenter does. */
		private void fitImage(int viewWidth, int viewHeight)
		{
			if (imageWidth==0 || imageHeight==0 || viewWidth==0 || viewHeight==0)
			{
				return;
			}
			// Example: a 2000x1000 photo in a 1000x800 view gives scale min(0.5, 0.8) = 0.5. The
			// photo then shows at 1000x500, with its top at (800-500)/2 = 150.
			scale=Math.min((float)viewWidth/imageWidth, (float)viewHeight/imageHeight);
			float left=(viewWidth-imageWidth*scale)/2;
			float top=(viewHeight-imageHeight*scale)/2;
			imageRect.set(left, top, left+imageWidth*scale, top+imageHeight*scale);
			// Any new size resets the selection to the whole photo.
			cropRect.set(imageRect);
			// A photo shown smaller than minSize lowers minSize, so the limits in resizeBy can
			// still be met. minSize only ever goes down.
			minSize=Math.min(minSize, Math.min(imageRect.width(), imageRect.height()));
			invalidate();
		}

		/** The rectangle in the photo's pixels. */
		Rect getCropRect()
		{
			// Before the first fit, the whole photo is returned.
			if (scale==0)
			{
				return new Rect(0, 0, imageWidth, imageHeight);
			}
			// Each offset from imageRect is divided by scale: with scale 0.5 and cropRect.left 100
			// px right of imageRect.left, left is 200. Rounding can land just outside the photo,
			// hence the clamps.
			int left=Math.max(0, Math.round((cropRect.left-imageRect.left)/scale));
			int top=Math.max(0, Math.round((cropRect.top-imageRect.top)/scale));
			int right=Math.min(imageWidth, Math.round((cropRect.right-imageRect.left)/scale));
			int bottom=Math.min(imageHeight, Math.round((cropRect.bottom-imageRect.top)/scale));
			// right and bottom are kept at least 1 past left and top, so the region is never
			// empty.
			return new Rect(left, top, Math.max(right, left+1), Math.max(bottom, top+1));
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			float x=event.getX();
			float y=event.getY();
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					dragMode=0;
					// The bands reach touchSlop beyond the rectangle on each side, so an edge can
					// be grabbed from just outside it.
					boolean inRows=y>cropRect.top-touchSlop && y<cropRect.bottom+touchSlop;
					boolean inColumns=x>cropRect.left-touchSlop && x<cropRect.right+touchSlop;
					// The left edge wins over the right when both are in reach, as on a narrow
					// rectangle, and top wins over bottom in the same way. One horizontal flag and
					// one vertical flag combine for a corner.
					if (inRows && Math.abs(x-cropRect.left)<touchSlop) dragMode|=LEFT;
					else if (inRows && Math.abs(x-cropRect.right)<touchSlop) dragMode|=RIGHT;
					if (inColumns && Math.abs(y-cropRect.top)<touchSlop) dragMode|=TOP;
					else if (inColumns && Math.abs(y-cropRect.bottom)<touchSlop) dragMode|=BOTTOM;
					// A touch inside the rectangle starts a move only when no edge is in reach.
					if (dragMode==0 && cropRect.contains(x, y)) dragMode=MOVE;
					lastX=x;
					lastY=y;
					// Returning false for a touch away from the rectangle means this view receives
					// no further events for that gesture.
					return dragMode!=0;
				case MotionEvent.ACTION_MOVE:
					// MOVE is tested first because it is never combined with edge flags.
					if (dragMode==MOVE)
					{
						moveBy(x-lastX, y-lastY);
					}
					else if (dragMode!=0)
					{
						resizeBy(x-lastX, y-lastY);
					}
					// lastX and lastY follow the finger even when a clamp held the rectangle
					// still, so the next step uses only the new movement.
					lastX=x;
					lastY=y;
					invalidate();
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// Reset so that stray moves without a new DOWN do nothing.
					dragMode=0;
					return true;
			}
			return false;
		}

		/** Moves the whole rectangle, stopping it at the photo's edges. */
		private void moveBy(float dx, float dy)
		{
			// dx is clamped to the room left on each side: with 10 px free on the left, a drag of
			// -30 moves the rectangle only -10.
			dx=Math.max(imageRect.left-cropRect.left, Math.min(imageRect.right-cropRect.right, dx));
			dy=Math.max(imageRect.top-cropRect.top, Math.min(imageRect.bottom-cropRect.bottom, dy));
			cropRect.offset(dx, dy);
		}

		/** Moves the dragged edges, keeping them inside the photo and minSize apart. */
		private void resizeBy(float dx, float dy)
		{
			if ((dragMode&LEFT)!=0)
				cropRect.left=Math.max(imageRect.left, Math.min(cropRect.right-minSize, cropRect.left+dx));
			if ((dragMode&RIGHT)!=0)
				cropRect.right=Math.min(imageRect.right, Math.max(cropRect.left+minSize, cropRect.right+dx));
			if ((dragMode&TOP)!=0)
				cropRect.top=Math.max(imageRect.top, Math.min(cropRect.bottom-minSize, cropRect.top+dy));
			if ((dragMode&BOTTOM)!=0)
				cropRect.bottom=Math.min(imageRect.bottom, Math.max(cropRect.top+minSize, cropRect.bottom+dy));
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);
			// Shades the photo outside the rectangle, then outlines the rectangle.
			canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
			canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
			canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
			canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
			canvas.drawRect(cropRect, linePaint);
		}
	}
}
