/*
 * Entry screen of the image editor: it takes a picture either from another app's share or from the
 * picture editor, shows it, and opens one tool activity per button. The tools and this screen hand
 * the working image to each other through the static sharedBitmap, which onResume shows again,
 * while imageBitmap keeps the image as first loaded for the compare button. A shared file is
 * copied to external storage, decoded, and scaled to the screen before use. Done hands
 * sharedBitmap back through handOnResult, after an interstitial closes if one is loaded.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver.OnScrollChangedListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.BabyPics_CreatePictureActivity;
import com.evridex.babystorycamera.BitmapUtils;
import com.evridex.babystorycamera.R;
import com.evridex.babystorycamera.activity.BabyPics_MainActivity;
import com.evridex.babystorycamera.fragments.OnItemSelectedListener;

import java.io.File;
import java.io.IOException;

public class BabyPics_PhotoEditor extends Activity 
{
	/**
	 * Working image shared with the tools in this package; the orientation tool reads it on start
	 * and writes its result back on Done.
	 */
	static Bitmap sharedBitmap;
	InterstitialAd interstitialAd;
	HorizontalScrollView scrollView;
	RelativeLayout allLayout,headerLayout,footerLayout,contentLayout,forCalLayout;
	LinearLayout toolsLayout;
	Animation bottomUpAnimation,bottomDownAnimation,blinkAnimation;
	Button enhancerButton,cropButton,orientationButton,effectsButton,overlaysButton,
	framesButton,borderButton,stickersButton,textButton,doneButton,compareButton;
	TextView headerText;
	ImageView imageView,blinkImageView;
	/**
	 * The image as loaded at start, shown by the compare button while it is pressed.
	 */
	Bitmap imageBitmap;
	String filePath;
	OnItemSelectedListener resultHolder;
	Typeface typeface;
    private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.babypics_activity_photoeditor);


		adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        loadInterstitialAd();

		allLayout=(RelativeLayout)findViewById(R.id.allrel); 
		headerLayout=(RelativeLayout)findViewById(R.id.header);
		footerLayout=(RelativeLayout)findViewById(R.id.footer);
		footerLayout.setVisibility(View.INVISIBLE);
		contentLayout=(RelativeLayout)findViewById(R.id.rel);
		// Taken from the picture editor's static field at creation and called back on Done when
		// the activity was not started by a share.
		resultHolder=(OnItemSelectedListener)BabyPics_CreatePictureActivity.activity;
		forCalLayout=(RelativeLayout)findViewById(R.id.forcalrel);
		
		headerText=(TextView)findViewById(R.id.headertext);
		enhancerButton=(Button)findViewById(R.id.enhancer);
		cropButton=(Button)findViewById(R.id.crop);
		orientationButton=(Button)findViewById(R.id.orientation);
		effectsButton=(Button)findViewById(R.id.effects);
		overlaysButton=(Button)findViewById(R.id.overlays);
		framesButton=(Button)findViewById(R.id.frames);
		borderButton=(Button)findViewById(R.id.border);
		stickersButton=(Button)findViewById(R.id.stickers);
		textButton=(Button)findViewById(R.id.text);
		doneButton=(Button)findViewById(R.id.done);
		compareButton=(Button)findViewById(R.id.compare);
		
		imageView=(ImageView)findViewById(R.id.image);
		scrollView=(HorizontalScrollView)findViewById(R.id.scrollview);
		toolsLayout=(LinearLayout)findViewById(R.id.linearlayout);
		blinkImageView=(ImageView)findViewById(R.id.img_blink);
		
		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
		bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);
		blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
		
		footerLayout.setVisibility(View.VISIBLE);
		footerLayout.startAnimation(bottomUpAnimation);
		// The blink hint runs until the tools row is first scrolled.
		blinkImageView.startAnimation(blinkAnimation);

		


		Intent intent=getIntent();
		String action = intent.getAction();
        // A share from another app carries its image as the EXTRA_STREAM URI; any failure below
        // ends in the outer catch and leaves imageBitmap null.
        if(action.equals(Intent.ACTION_SEND))
        {
			// A share that loads nothing must not show or hand on the image of an earlier one.
			sharedBitmap=null;
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			if (uri != null) 
			{
				try
				{
					String sharedFilePath=getPathFromUri(uri);
					// A path inside this app's private data directory is refused; the throw lands
					// in the outer catch, so no image is shown.
					if (isInAppDataDir(sharedFilePath))
					{
						throw new IOException("Shared file is not accessible: " + sharedFilePath);
					}
					// Every share is copied to this one fixed file and decoded from the copy, not
					// from the source path.
					String outPath = Environment.getExternalStorageDirectory()+"/MUS.png";
					try
					{
            			BitmapUtils.copyFile(sharedFilePath, outPath);
                    }
					catch (Exception e2)
            		{
                        e2.printStackTrace();
						// A failed copy loads nothing: the file at outPath is an earlier share's.
						throw e2;
                    }
					// A null result throws at getWidth and is caught below, with imageBitmap left
					// null.
					imageBitmap=BitmapFactory.decodeFile(outPath);
					DisplayMetrics  displayMetrics=new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						
					// Fits the image to the screen with its aspect ratio kept. On a 1080x1920
					// screen, a 2000x1500 image is wider than the screen and becomes 1080x810; a
					// 600x800 image fits, and its height-per-width of 1.33 is not over 1.5, so it
					// grows to 1080x1440; a 400x1000 image has a height-per-width of 2.5 and
					// becomes 768x1920.
					float screenWidth=displayMetrics.widthPixels; 
					float screenHeight=displayMetrics.heightPixels;
					float imageWidth=imageBitmap.getWidth(); 
					float imageHeight=imageBitmap.getHeight(); 
					float scaledWidth, scaledHeight;
					float imageWidthPerHeight,imageHeightPerWidth;

					imageWidthPerHeight=imageWidth/imageHeight;
					imageHeightPerWidth=imageHeight/imageWidth;

					if(imageWidth>screenWidth) 
					{
						scaledWidth=screenWidth;
						scaledHeight=scaledWidth*imageHeightPerWidth;
					}
					else if(imageHeight>screenHeight)
					{
						scaledHeight=screenHeight;
						scaledWidth=scaledHeight*imageWidthPerHeight;
					}
					else
					{
						// Of the images that already fit, only those more than 1.5 times taller
						// than wide are scaled to the screen height; all others are scaled to the
						// screen width.
						if(imageWidthPerHeight>0.75f)
						{
							scaledWidth=screenWidth;
							scaledHeight=scaledWidth*imageHeightPerWidth;
						}
						else if(imageHeightPerWidth>1.5f)
						{
							scaledHeight=screenHeight;
							scaledWidth=scaledHeight*imageWidthPerHeight;
						}
						else
						{
							scaledWidth=screenWidth;
							scaledHeight=scaledWidth*imageHeightPerWidth;
						}
					}

					// The int casts cut off the fraction, and false asks for unfiltered scaling.
					imageBitmap=Bitmap.createScaledBitmap(imageBitmap, (int)scaledWidth, (int)scaledHeight, false);
					// The original and the working image are the same bitmap until a tool stores a
					// different one in sharedBitmap.
					sharedBitmap=imageBitmap;
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if(action.equals(Intent.ACTION_MAIN))
		{
			// Opened from the picture editor: both fields take that editor's current picture, so
			// compare shows the image as it came in.
			imageBitmap=BabyPics_CreatePictureActivity.currentBitmap;
				sharedBitmap=BabyPics_CreatePictureActivity.currentBitmap;
		}
		// imageBitmap is still null here if the share failed or the action was neither of the two
		// handled.
		imageView.setImageBitmap(imageBitmap);

		typeface=Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		doneButton.setTypeface(typeface, Typeface.BOLD);
		compareButton.setTypeface(typeface, Typeface.BOLD);
		enhancerButton.setTypeface(typeface, Typeface.BOLD);
		cropButton.setTypeface(typeface, Typeface.BOLD);
		orientationButton.setTypeface(typeface, Typeface.BOLD);
		effectsButton.setTypeface(typeface, Typeface.BOLD);
		overlaysButton.setTypeface(typeface, Typeface.BOLD);
		borderButton.setTypeface(typeface, Typeface.BOLD);
		framesButton.setTypeface(typeface, Typeface.BOLD);
		stickersButton.setTypeface(typeface, Typeface.BOLD);
		textButton.setTypeface(typeface, Typeface.BOLD);
		
		findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
		// The listener is on the tree observer, so any scroll of the tools row fires it.
		scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener());
		enhancerButton.setOnClickListener(new EnhancerClickListener());
		cropButton.setOnClickListener(new CropClickListener());
		orientationButton.setOnClickListener(new OrientationClickListener());
		effectsButton.setOnClickListener(new EffectsClickListener());
		overlaysButton.setOnClickListener(new OverlaysClickListener());
		framesButton.setOnClickListener(new FramesClickListener());
		borderButton.setOnClickListener(new BorderClickListener());
		stickersButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		textButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		doneButton.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
                // Finishing waits for the interstitial to close when one is ready. Both paths
                // hand sharedBitmap on before finishing.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
							handOnResult();
							finish();
							loadInterstitialAd();
                        }
                    });
                }else {
					handOnResult();
					finish();
				}
			}
		});
		// Returning true consumes every touch; only ACTION_DOWN and ACTION_UP switch the image,
		// and other events leave it as it is.
		compareButton.setOnTouchListener(new OnTouchListener() 
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Show the original while pressed, the edited image after release
				switch(event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						imageView.setImageBitmap(imageBitmap);
						break;
					case MotionEvent.ACTION_UP:
						imageView.setImageBitmap(sharedBitmap);
						break;
				}
				return true;
			}
		});
		

	}
	/**
	 * Publishes sharedBitmap to the picture editor and tells it. A shared image has no editor
	 * open, so one opens on it, as the home screen opens one on a picked photo.
	 */
	private void handOnResult() {
		BabyPics_CreatePictureActivity.currentBitmap=sharedBitmap;
		// The intent's action picks the route: a share also sets the home screen's sourceBitmap
		// and starts a new picture editor with the extras loadUserFrame true and index -1, while
		// any other action calls onItemSelected(1) on the saved resultHolder.
		if(getIntent().getAction().equals(Intent.ACTION_SEND))
		{
			BabyPics_MainActivity.sourceBitmap=sharedBitmap;
			Intent intent=new Intent(this,BabyPics_CreatePictureActivity.class);
			intent.putExtra("loadUserFrame", true);
			intent.putExtra("index", -1);
			startActivity(intent);
		}
		else
		{
			resultHolder.onItemSelected(1);
		}
	}

	/**
	 * Called at start and again after each interstitial closes.
	 */
	private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


	/**
	 * Runs at first start and on every return from a tool, so the view shows the latest
	 * sharedBitmap and replaces whatever onCreate set.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		imageView.setImageBitmap(sharedBitmap);
	}
	

	/**
	 * Both paths are made canonical, so links and ".." parts are resolved before the comparison.
	 * The separator check stops a sibling whose name is the data directory's name plus more
	 * letters from matching. A null path counts as outside.
	 */
	private boolean isInAppDataDir(String path) throws IOException
	{
		if (path == null)
		{
			return false;
		}
		String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
	}

	/**
	 * Prefers the DATA column of the first row from the content resolver. With no cursor, it falls
	 * back to the URI's own path. An empty cursor or a missing column throws, and the caller's
	 * catch absorbs it; the cursor is closed either way.
	 */
	private String getPathFromUri(Uri uri)
	{
		String path;
	    Cursor cursor = getContentResolver().query(uri, null,null,null, null);
	    if (cursor == null) 
	    {
	    	path = uri.getPath();
	    } 
	    else 
	    {
	        try
	        {
	        	cursor.moveToFirst();
	        	int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	        	path = cursor.getString(idx);
	        }
	        finally
	        {
	        	cursor.close();
	        }
	    }
	    return path;
	}
	
	/**
	 * Finishes without calling handOnResult, so the picture editor's current picture is left as it
	 * was.
	 */
	class BackClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			finish();
		}
		
	}
	
	class ScrollChangedListener implements OnScrollChangedListener
	{
		@Override
		public void onScrollChanged()
		{
			// GONE also removes the hint from the layout; nothing shows it again while this
			// activity is alive.
			blinkImageView.clearAnimation();
            blinkImageView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * None of the tool listeners puts the image in the intent; the orientation tool, for example,
	 * reads and writes sharedBitmap instead.
	 */
	class EnhancerClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_CBSSActivity.class));
		}
		
	}
	
	class CropClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			Intent intent=new Intent(BabyPics_PhotoEditor.this,BabyPics_CropActivity.class);
			// Passes the forcal layout's measured height in pixels under the key "forcal".
			intent.putExtra("forcal", forCalLayout.getHeight());
			startActivity(intent);
		}
		
	}
	class OrientationClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_OrientationActivity.class));
		}
		
	}
	class EffectsClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_EffectsActivity.class));
		}
		
	}
	
	class OverlaysClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_OverlaysActivity.class));
		}
		
	}
	
	class FramesClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_FramesActivity.class));
		}
		
	}
	
	class BorderClickListener implements OnClickListener
	{

		@Override
		public void onClick(View v) {
			startActivity(new Intent(BabyPics_PhotoEditor.this,BabyPics_BorderActivity.class));
		}
		
	}
}
