/*
 * Lets the user turn the working image a quarter turn either way or mirror it, and on Done writes
 * the result back to BabyPics_PhotoEditor.sharedBitmap. onCreate copies that static field into
 * currentBitmap. Each button replaces currentBitmap with a transformed copy of itself, so edits
 * stack, and only Done publishes the result. Back drops the edits; when no interstitial is ready,
 * it also copies the editor's shared image into BabyPics_CreatePictureActivity.currentBitmap. A
 * banner and an interstitial are requested at start, and the banner follows the activity's pause,
 * resume and destroy.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.BabyPics_CreatePictureActivity;
import com.evridex.babystorycamera.R;

public class BabyPics_OrientationActivity extends Activity
{
	InterstitialAd interstitialAd;
	RelativeLayout contentLayout;
	LinearLayout footerLayout;
	Animation bottomUpAnimation,bottomDownAnimation;
	Button rightRotateButton,leftRotateButton,verticalFlipButton,horizontalFlipButton,doneButton;
	ImageView imageView;
	TextView headerText;
	Typeface typeface;
	RelativeLayout headerLayout;
	/**
	 * Working image for this screen; it starts as the editor's shared image, and each transform
	 * swaps in a new bitmap instead of drawing on the old one.
	 */
	Bitmap currentBitmap;
    private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.babypics_activity_orientation);

       adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial is only shown from Back, and only if it has finished loading by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        loadInterstitialAd();

		headerLayout=(RelativeLayout)findViewById(R.id.header);
		footerLayout=(LinearLayout)findViewById(R.id.footer);
		footerLayout.setVisibility(View.INVISIBLE);
		contentLayout=(RelativeLayout)findViewById(R.id.rel);
		
		imageView=(ImageView)findViewById(R.id.image);
		
		leftRotateButton=(Button)findViewById(R.id.leftrotate);
		rightRotateButton=(Button)findViewById(R.id.rightrotate);
		verticalFlipButton=(Button)findViewById(R.id.verticalflip);
		horizontalFlipButton=(Button)findViewById(R.id.horizontalflip);
		doneButton=(Button)findViewById(R.id.done);
		headerText=(TextView)findViewById(R.id.headertext);
		
		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);
		
		footerLayout.setVisibility(View.VISIBLE);
		// The footer is made visible first so that the slide-up animation plays on a shown view.
		footerLayout.startAnimation(bottomUpAnimation);
		
		// Reads the image the editor left in its static field, so the editor must have set it
		// before starting this activity.
		currentBitmap=BabyPics_PhotoEditor.sharedBitmap;
		imageView.setImageBitmap(currentBitmap);
		
		typeface=Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		leftRotateButton.setTypeface(typeface, Typeface.BOLD);
		rightRotateButton.setTypeface(typeface, Typeface.BOLD);
		verticalFlipButton.setTypeface(typeface, Typeface.BOLD);
		horizontalFlipButton.setTypeface(typeface, Typeface.BOLD);
		
		findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
		leftRotateButton.setOnClickListener(new Rotate270ClickListener());
		rightRotateButton.setOnClickListener(new Rotate90ClickListener());
		verticalFlipButton.setOnClickListener(new FlipVerticalClickListener());
		horizontalFlipButton.setOnClickListener(new FlipHorizontalClickListener());
		doneButton.setOnClickListener(new DoneClickListener());
	}

	private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


	/**
	 * The banner is paused before the superclass call here, resumed after it in onResume and
	 * destroyed before it in onDestroy; the null checks cover a failed lookup.
	 */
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
	
	/**
	 * Leaves without publishing currentBitmap, so the turns and flips made here are dropped. With
	 * an interstitial loaded, finishing waits until the ad closes, and a new ad is requested then;
	 * otherwise the editor's shared image is copied into the picture editor's field and the
	 * activity finishes at once.
	 */
	class BackClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
						loadInterstitialAd();
                    }
                });
            }else {
				BabyPics_CreatePictureActivity.currentBitmap = BabyPics_PhotoEditor.sharedBitmap;
				finish();
			}
		}
		
	}
	
	/**
	 * A quarter turn clockwise; createBitmap sizes the output to the turned bounds, so width and
	 * height swap, e.g. 400x300 becomes 300x400, and the final true turns on filtering.
	 */
	class Rotate90ClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			currentBitmap=Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(currentBitmap);
		}
		
	}

	/**
	 * 270 degrees is a quarter turn counterclockwise; four presses bring back the first
	 * orientation, each one through a new filtered copy.
	 */
	class Rotate270ClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Matrix matrix = new Matrix();
			matrix.postRotate(270);
			currentBitmap=Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(currentBitmap);
		}
		
	}
	
	/**
	 * Scaling y by -1 mirrors top to bottom; createBitmap moves the mirrored pixels back to the
	 * origin, so the size stays the same.
	 */
	class FlipVerticalClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Matrix matrix = new Matrix();
			matrix.preScale(1.0f, -1.0f);
			currentBitmap=Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(currentBitmap);
		}
		
	}
	/**
	 * Scaling x by -1 mirrors left to right; two presses restore the first layout.
	 */
	class FlipHorizontalClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			Matrix matrix = new Matrix();
			matrix.preScale(-1.0f, 1.0f);
			currentBitmap=Bitmap.createBitmap(currentBitmap, 0, 0,
					currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
			imageView.setImageBitmap(currentBitmap);
		}
		
	}
	
	/**
	 * Writes currentBitmap back to the editor, whose onResume then shows it.
	 */
	class DoneClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			BabyPics_PhotoEditor.sharedBitmap=currentBitmap;
			finish();
		}
	}
}
