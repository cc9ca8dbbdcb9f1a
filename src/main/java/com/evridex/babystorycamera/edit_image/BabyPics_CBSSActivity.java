/*
 * Adjusts the contrast, brightness, saturation and sharpness of the photo shared by the photo
 * editor. The four seek bars share one listener, and any change calls enhance. enhance builds a
 * fresh bitmap from originalBitmap: one colour matrix handles saturation, contrast and brightness,
 * then an optional sharpen pass changes that copy in place. Done stores currentBitmap in
 * BabyPics_PhotoEditor.sharedBitmap, waiting for an interstitial to close first if one is loaded.
 * The banner ad follows the activity's lifecycle.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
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
 * Enhancer: contrast, brightness, saturation and sharpness of the editor's shared bitmap, one seek
 * bar each. Every change recomputes the result from the original, so the bars never stack edits.
 * Done writes the result to BabyPics_PhotoEditor.sharedBitmap; Back leaves it as it was.
 */
public class BabyPics_CBSSActivity extends Activity
{
	InterstitialAd interstitialAd;
	LinearLayout footerLayout;
	Animation bottomUpAnimation;
	SeekBar contrastSeekBar,brightnessSeekBar,saturationSeekBar,sharpnessSeekBar;
	Button doneButton;
	ImageView imageView;
	TextView headerText;
	Typeface typeface;
	/**
	 * currentBitmap is what Done returns: the original itself until a bar moves, then the latest
	 * result of enhance.
	 */
	Bitmap originalBitmap,currentBitmap;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.babypics_activity_cbss);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		loadInterstitialAd();

		footerLayout=(LinearLayout)findViewById(R.id.footer);
		imageView=(ImageView)findViewById(R.id.image);
		headerText=(TextView)findViewById(R.id.headertext);
		doneButton=(Button)findViewById(R.id.done);
		contrastSeekBar=(SeekBar)findViewById(R.id.contrast);
		brightnessSeekBar=(SeekBar)findViewById(R.id.brightness);
		saturationSeekBar=(SeekBar)findViewById(R.id.saturation);
		sharpnessSeekBar=(SeekBar)findViewById(R.id.sharpness);

		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		footerLayout.startAnimation(bottomUpAnimation);

		// Until a bar moves, Done hands back the very object the editor shared.
		originalBitmap=BabyPics_PhotoEditor.sharedBitmap;
		currentBitmap=originalBitmap;
		imageView.setImageBitmap(currentBitmap);

		typeface=Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		headerText.setTypeface(typeface, Typeface.BOLD);

		// Every bar runs 0-100. Contrast, brightness and saturation start in the middle (no change),
		// sharpness at 0 (none). The progress is set before the listener, so no change fires.
		contrastSeekBar.setProgress(50);
		brightnessSeekBar.setProgress(50);
		saturationSeekBar.setProgress(50);
		sharpnessSeekBar.setProgress(0);
		SeekBarListener seekBarListener=new SeekBarListener();
		contrastSeekBar.setOnSeekBarChangeListener(seekBarListener);
		brightnessSeekBar.setOnSeekBarChangeListener(seekBarListener);
		saturationSeekBar.setOnSeekBarChangeListener(seekBarListener);
		sharpnessSeekBar.setOnSeekBarChangeListener(seekBarListener);

		findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
		doneButton.setOnClickListener(new DoneClickListener());
	}

	private void loadInterstitialAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Builds a new bitmap from the original with the four bar settings.
	 */
	private Bitmap enhance()
	{
		// Contrast 0.5-1.5 scales each channel about mid grey; brightness adds -100..+100.
		float contrast=0.5f+contrastSeekBar.getProgress()/100f;
		// Example: bars at 70 and 30 give a contrast of 0.5+0.7 = 1.2 and a brightness of
		// (30-50)*2 = -40.
		float brightness=(brightnessSeekBar.getProgress()-50)*2f;
		// The offset keeps mid grey fixed under contrast, since 128*c + (1-c)*128 = 128;
		// brightness then shifts every channel. With c=1.2 and brightness -40 the offset is
		// -25.6-40 = -65.6.
		float offset=(1f-contrast)*128f+brightness;
		// Saturation 0 (grey) to 2 (twice as vivid).
		ColorMatrix colorMatrix=new ColorMatrix();
		// At bar 50 this gives setSaturation(1), which changes nothing; bar 0 gives 0 (grey) and
		// bar 100 gives 2.
		colorMatrix.setSaturation(saturationSeekBar.getProgress()/50f);
		// postConcat applies this contrast and brightness matrix after the saturation matrix, so
		// saturation acts first, on the original colours. The last row leaves alpha unchanged.
		colorMatrix.postConcat(new ColorMatrix(new float[] {
				contrast, 0, 0, 0, offset,
				0, contrast, 0, 0, offset,
				0, 0, contrast, 0, offset,
				0, 0, 0, 1, 0 }));

		// Drawn into a new bitmap of the same size, so sharpen can change the result in place
		// while originalBitmap stays as it was.
		Bitmap result=Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(result);
		Paint paint=new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(originalBitmap, 0, 0, paint);

		// At 0 the sharpen pass is skipped and the matrix result is returned as it is.
		float sharpness=sharpnessSeekBar.getProgress()/100f;
		if (sharpness>0)
		{
			sharpen(result, sharpness);
		}
		return result;
	}

	/**
	 * Sharpens in place with the 3x3 kernel (0 -1 0 / -1 5 -1 / 0 -1 0), blended with the
	 * unsharpened pixel by amount (0-1). Edge pixels repeat the nearest row or column.
	 */
	private void sharpen(Bitmap bitmap, float amount)
	{
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		// All pixels are read into one array and written to a second, so each output pixel uses
		// only unsharpened neighbours.
		int[] pixels=new int[width*height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		int[] out=new int[pixels.length];
		for (int y=0; y<height; y++)
		{
			// Row offsets of the pixels above and below, clamped at the top and bottom rows so the
			// edge row stands in for the one that is missing.
			int up=Math.max(y-1, 0)*width;
			int down=Math.min(y+1, height-1)*width;
			for (int x=0; x<width; x++)
			{
				int left=Math.max(x-1, 0);
				int right=Math.min(x+1, width-1);
				int center=pixels[y*width+x];
				// Alpha is copied unchanged; only the colour channels are sharpened.
				int result=center & 0xFF000000;
				// shift values 0, 8 and 16 pick blue, green and red out of the packed ARGB int.
				for (int shift=0; shift<=16; shift+=8)
				{
					int c=(center>>shift)&0xFF;
					// Five times the centre minus its four neighbours. A flat area keeps its value
					// (5c-4c = c), while differences at edges are pushed further apart.
					int sharp=5*c-((pixels[up+x]>>shift)&0xFF)-((pixels[down+x]>>shift)&0xFF)
							-((pixels[y*width+left]>>shift)&0xFF)-((pixels[y*width+right]>>shift)&0xFF);
					// A linear blend: with c=100, sharp=160 and amount 0.5 the value is 100+0.5*60
					// = 130.
					int value=Math.round(c+amount*(sharp-c));
					// Clamped to 0-255 before shifting, so an overshoot cannot spill into the next
					// channel's bits.
					result|=Math.max(0, Math.min(255, value))<<shift;
				}
				out[y*width+x]=result;
			}
		}
		bitmap.setPixels(out, 0, width, 0, 0, width, height);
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

	class SeekBarListener implements OnSeekBarChangeListener
	{
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{
			// Recomputes the whole image on every progress step of any bar, including the
			// in-between values of a drag.
			currentBitmap=enhance();
			imageView.setImageBitmap(currentBitmap);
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
						BabyPics_PhotoEditor.sharedBitmap=currentBitmap;
						finish();
						loadInterstitialAd();
					}
				});
			} else {
				BabyPics_PhotoEditor.sharedBitmap=currentBitmap;
				finish();
			}
		}
	}
}
