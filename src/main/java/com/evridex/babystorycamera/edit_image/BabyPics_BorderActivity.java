/*
 * Adds a solid border around the photo shared by the photo editor. originalBitmap is read once
 * from BabyPics_PhotoEditor.sharedBitmap and never changed. drawBorder rebuilds currentBitmap from
 * it, using the current width and colour, whenever either one changes. Done stores currentBitmap
 * back into the shared field, waiting for an interstitial ad to close first if one has loaded. The
 * banner ad follows the activity's pause, resume and destroy.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.R;

/**
 * Puts a border round the editor's shared bitmap: the photo is drawn, whole, in the middle of a
 * larger bitmap filled with the border colour. The width comes from the seek bar, the colour from
 * the row of colour buttons; each change redraws from the original. Done writes the result to
 * BabyPics_PhotoEditor.sharedBitmap; Back leaves it as it was.
 */
public class BabyPics_BorderActivity extends Activity
{
	InterstitialAd interstitialAd;
	LinearLayout footerLayout,colorsLayout;
	Animation bottomUpAnimation;
	SeekBar widthSeekBar;
	Button doneButton;
	ImageView imageView;
	TextView headerText;
	Typeface typeface;
	/**
	 * originalBitmap is the unchanged input. currentBitmap is what the screen shows and what Done
	 * hands back; while the width is 0 it is the same object as the original.
	 */
	Bitmap originalBitmap,currentBitmap;
	/**
	 * The starting colour until a colour button is tapped. It is kept when the width changes.
	 */
	int borderColor=Color.WHITE;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.babypics_activity_border);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Requested now, so it may be ready by the time Done is tapped.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		loadInterstitialAd();

		footerLayout=(LinearLayout)findViewById(R.id.footer);
		colorsLayout=(LinearLayout)findViewById(R.id.colors);
		imageView=(ImageView)findViewById(R.id.image);
		headerText=(TextView)findViewById(R.id.headertext);
		doneButton=(Button)findViewById(R.id.done);
		widthSeekBar=(SeekBar)findViewById(R.id.seek);

		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		footerLayout.startAnimation(bottomUpAnimation);

		// This must be non-null when the screen starts, because drawBorder reads its size straight
		// away.
		originalBitmap=BabyPics_PhotoEditor.sharedBitmap;

		typeface=Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		headerText.setTypeface(typeface, Typeface.BOLD);

		// The screen opens with a thin white border, so the tool shows what it does at once.
		widthSeekBar.setProgress(20);
		drawBorder();
		// Attached after setProgress, so the starting value does not trigger a second redraw.
		widthSeekBar.setOnSeekBarChangeListener(new WidthChangeListener());

		// Each colour button carries its colour as its background.
		ColorClickListener colorClickListener=new ColorClickListener();
		for (int i=0; i<colorsLayout.getChildCount(); i++)
		{
			colorsLayout.getChildAt(i).setOnClickListener(colorClickListener);
		}

		findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
		doneButton.setOnClickListener(new DoneClickListener());
	}

	private void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Redraws the bordered photo from the original. The bar (0-100) gives up to a quarter of the
	 * photo's shorter side on each edge; at 0 the result is the photo itself.
	 */
	private void drawBorder()
	{
		int width=originalBitmap.getWidth();
		int height=originalBitmap.getHeight();
		// Example: a 1200x800 photo at progress 20 gives 20*800/400 = 40 px per edge, so the
		// result is 1280x880. At 100 the edge is 200 px, a quarter of 800. Multiplying before
		// dividing keeps low progress values from rounding to 0 too early.
		int border=widthSeekBar.getProgress()*Math.min(width, height)/400;
		// Small photos can still give 0 at non-zero progress. For example, a 300 px side gives
		// 1*300/400 = 0 at progress 1 and only reaches 1 px at progress 2.
		if (border==0)
		{
			currentBitmap=originalBitmap;
		}
		else
		{
			// Each redraw makes a new ARGB_8888 bitmap and replaces the previous currentBitmap.
			currentBitmap=Bitmap.createBitmap(width+border*2, height+border*2, Bitmap.Config.ARGB_8888);
			Canvas canvas=new Canvas(currentBitmap);
			canvas.drawColor(borderColor);
			// The photo is drawn unscaled at the border offset, which leaves a band of borderColor
			// exactly border px wide on every side.
			canvas.drawBitmap(originalBitmap, border, border, null);
		}
		imageView.setImageBitmap(currentBitmap);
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

	class WidthChangeListener implements OnSeekBarChangeListener
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// This fires for changes made in code and by the user alike, so it redraws on every
			// step of a drag.
			drawBorder();
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
		}
	}

	class ColorClickListener implements OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// The cast expects each child of the colours row to have a plain colour background;
			// any other drawable there throws ClassCastException.
			borderColor=((ColorDrawable)v.getBackground()).getColor();
			drawBorder();
		}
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
				// The listener is set again on every tap that shows an ad. Storing the result and
				// finishing both wait until the ad is dismissed.
				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						super.onAdClosed();
						BabyPics_PhotoEditor.sharedBitmap=currentBitmap;
						finish();
						loadInterstitialAd();
					}
				});
			} else {
				// With no ad ready, the result goes back at once.
				BabyPics_PhotoEditor.sharedBitmap=currentBitmap;
				finish();
			}
		}
	}
}
