/*
 * Shows a photo taken from BabyPics_PhotoEditor.sharedBitmap, lets the user lay one of thirty
 * frame images over it, and writes the framed result back to that same static field when Done is
 * pressed. Each frame button decodes its drawable and passes it with originalBitmap to
 * overlayBitmaps, stores the result in currentBitmap and shows it in imageView; these three fields
 * are the state all listeners share. The compare button swaps the view between originalBitmap and
 * currentBitmap while it is held. A banner ad is loaded at start and paused, resumed and destroyed
 * with the activity's lifecycle, and an interstitial may be shown before the screen closes.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.R;

/**
 * The back button finishes without touching BabyPics_PhotoEditor.sharedBitmap, so only the Done
 * path hands a framed image back to the editor.
 */
public class BabyPics_FramesActivity extends Activity {

	/**
	 * One button per frame drawable, from f1 to f30; each button's click listener decodes the
	 * drawable with the matching number.
	 */
	Button  frame1Button,frame2Button,frame3Button,frame4Button,frame5Button,frame6Button,frame7Button,frame8Button,frame9Button;
	Button  frame10Button,frame11Button,frame12Button,frame13Button,frame14Button,frame15Button,frame16Button,frame17Button,frame18Button;
	Button  frame19Button,frame20Button,frame21Button,frame22Button,frame23Button,frame24Button,frame25Button,frame26Button,frame27Button;
	Button  frame28Button,frame29Button,frame30Button;
	/**
	 * The footer holds the frame buttons and is slid up into view once the layout is set.
	 */
	RelativeLayout footerLayout, headerLayout, contentLayout;
	Animation slideUpAnimation, slideDownAnimation;
	Button doneButton, compareButton;
	Typeface typeface;
	TextView headerText;
	/**
	 * Both start as the same reference to the editor's bitmap, so pressing Done before choosing
	 * any frame hands back the unchanged photo; originalBitmap is never reassigned after onCreate,
	 * while each frame click replaces currentBitmap.
	 */
	Bitmap originalBitmap,currentBitmap;
	ImageView imageView;
	SeekBar seekBar;
	private AdView adView;
	/**
	 * Loaded once in onCreate and again after each time it is closed, so a later Done press can
	 * find an ad ready.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this and the
		// fullscreen flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.babypics_activity_frames);

		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		// The banner gets its own request here; the interstitial's requests are built separately
		// in loadAd.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// The ad unit ID has to be set before loadAd is called on the interstitial, so the order
		// of these three lines matters.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		loadAd();
		headerLayout = (RelativeLayout)findViewById(R.id.header);
		contentLayout = (RelativeLayout)findViewById(R.id.rel);
		footerLayout = (RelativeLayout)findViewById(R.id.footer);
		// The footer is hidden here and made visible again only when the slide-up animation
		// starts, so it appears by sliding in.
		footerLayout.setVisibility(View.INVISIBLE);
		imageView = (ImageView)findViewById(R.id.image);
		doneButton = (Button)findViewById(R.id.done);
		seekBar = (SeekBar)findViewById(R.id.seek);
		headerText = (TextView)findViewById(R.id.headertext);
		compareButton = (Button)findViewById(R.id.compare);

		frame1Button = (Button)findViewById(R.id.f1);
		frame2Button = (Button)findViewById(R.id.f2);
		frame3Button = (Button)findViewById(R.id.f3);
		frame4Button = (Button)findViewById(R.id.f4);
		frame5Button = (Button)findViewById(R.id.f5);
		frame6Button = (Button)findViewById(R.id.f6);
		frame7Button = (Button)findViewById(R.id.f7);
		frame8Button = (Button)findViewById(R.id.f8);
		frame9Button = (Button)findViewById(R.id.f9);
		frame10Button = (Button)findViewById(R.id.f10);
		frame11Button = (Button)findViewById(R.id.f11);
		frame12Button = (Button)findViewById(R.id.f12);
		frame13Button = (Button)findViewById(R.id.f13);
		frame14Button = (Button)findViewById(R.id.f14);
		frame15Button = (Button)findViewById(R.id.f15);
		frame16Button = (Button)findViewById(R.id.f16);
		frame17Button = (Button)findViewById(R.id.f17);
		frame18Button = (Button)findViewById(R.id.f18);
		frame19Button = (Button)findViewById(R.id.f19);
		frame20Button = (Button)findViewById(R.id.f20);
		frame21Button = (Button)findViewById(R.id.f21);
		frame22Button = (Button)findViewById(R.id.f22);
		frame23Button = (Button)findViewById(R.id.f23);
		frame24Button = (Button)findViewById(R.id.f24);
		frame25Button = (Button)findViewById(R.id.f25);
		frame26Button = (Button)findViewById(R.id.f26);
		frame27Button = (Button)findViewById(R.id.f27);
		frame28Button = (Button)findViewById(R.id.f28);
		frame29Button = (Button)findViewById(R.id.f29);
		frame30Button = (Button)findViewById(R.id.f30);


		slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

		slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);

		footerLayout.setVisibility(View.VISIBLE);
		footerLayout.startAnimation(slideUpAnimation);
		// The editor must have set sharedBitmap before this screen starts: every frame click reads
		// its width and height through overlayBitmaps.
		originalBitmap = BabyPics_PhotoEditor.sharedBitmap;
		currentBitmap = BabyPics_PhotoEditor.sharedBitmap;
		imageView.setImageBitmap(originalBitmap);
		// Typeface.createFromAsset throws a RuntimeException if the font cannot be built from the
		// asset, which would stop onCreate here.
		typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
		compareButton.setTypeface(typeface, Typeface.BOLD);
		// The back control is looked up and wired inline; it is not stored in a field.
		findViewById(R.id.btn_bck).setOnClickListener(new BackButtonListener());

		// Frames 1 to 8 use the named inner listener classes below, and frames 9 to 30 use
		// anonymous listeners; every one of them runs the same three steps with its own drawable.
		frame1Button.setOnClickListener(new Frame1Listener());
		frame2Button.setOnClickListener(new Frame2Listener());
		frame3Button.setOnClickListener(new Frame3Listener());
		frame4Button.setOnClickListener(new Frame4Listener());
		frame5Button.setOnClickListener(new Frame5Listener());
		frame6Button.setOnClickListener(new Frame6Listener());
		frame7Button.setOnClickListener(new Frame7Listener());
		frame8Button.setOnClickListener(new Frame8Listener());
		// Same pattern as Frame1Listener, with drawable f9.
		frame9Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f9);
				// The frame is drawn over originalBitmap, not currentBitmap, so choosing f9 and
				// then f10 gives the photo with only f10 on it; frames replace each other and
				// never stack.
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame10Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f10);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame11Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f11);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame12Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f12);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame13Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f13);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame14Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f14);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame15Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f15);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame16Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f16);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame17Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f17);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame18Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f18);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame19Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f19);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame20Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f20);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame21Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f21);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame22Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f22);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame23Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f23);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame24Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f24);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame25Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f25);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame26Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f26);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame27Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f27);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame28Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f28);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame29Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f29);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});
		frame30Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f30);
				currentBitmap = overlayBitmaps(originalBitmap,frame);
				imageView.setImageBitmap(currentBitmap);
			}
		});



		/**
		 *  Shows the interstitial if one is loaded, then hands the framed image
		 *  back to the editor and closes this screen.
		 * */
		doneButton.setOnClickListener(new View.OnClickListener() {
			// When an interstitial is ready, the write-back and finish are put off until the ad is
			// closed. Otherwise they run at once.
			@Override
			public void onClick(View v) {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					// The listener is set right after show(), and onAdClosed is where the current
					// result is handed back.
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							// currentBitmap is read when the ad closes, which is the value it held
							// when Done was pressed, since the frame buttons are behind the ad.
							BabyPics_PhotoEditor.sharedBitmap = currentBitmap;
							finish();
							// A new interstitial request starts after finish() is called, so the
							// same InterstitialAd object is reloaded for any later show.
							loadAd();
						}
					});
				} else {
					// Without a loaded ad, the result goes back and the screen closes immediately.
					BabyPics_PhotoEditor.sharedBitmap = currentBitmap;
					finish();
				}
			}
		});

		// Press-and-hold comparison: ACTION_DOWN shows the untouched photo, and ACTION_UP puts
		// back whatever framed result is current. Other actions, such as ACTION_MOVE, leave the
		// image as it is.
		compareButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						imageView.setImageBitmap(originalBitmap);
						break;
					case MotionEvent.ACTION_UP:
						imageView.setImageBitmap(currentBitmap);
						break;
				}
				// Returning true consumes every touch on the button, so the button's own touch and
				// click handling does not run for it.
				return true;
			}
		});

	}

	/**
	 * Builds a fresh request for each load; it is called from onCreate and after an interstitial
	 * is closed.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Handles frame 1. It decodes f1 at the resource's density, draws it over the original photo,
	 * and makes the result both the current bitmap and the one on screen.
	 */
	class Frame1Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f1);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 2 handler, using drawable f2 and the same steps as Frame1Listener.
	 */
	class Frame2Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f2);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 3 handler, using drawable f3.
	 */
	class Frame3Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f3);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 4 handler, using drawable f4.
	 */
	class Frame4Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f4);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 5 handler, using drawable f5.
	 */
	class Frame5Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f5);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 6 handler, using drawable f6.
	 */
	class Frame6Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f6);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 7 handler, using drawable f7.
	 */
	class Frame7Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f7);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/**
	 * Frame 8 handler, using drawable f8.
	 */
	class Frame8Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Bitmap frame = BitmapFactory.decodeResource(getResources(), R.drawable.f8);
			currentBitmap = overlayBitmaps(originalBitmap,frame);
			imageView.setImageBitmap(currentBitmap);
		}
	}

	/*
     * Method to overlay two bitmap images and return the resultant overlay
     * bitmap.
     */
	private Bitmap overlayBitmaps(Bitmap bitmap, Bitmap overlay) {
		// Create a bitmap with the same size, that we can draw to
		Bitmap combinedBitmap = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);

		// Create a LayerDrawable from the array of drawable that contains the
		// background and the overlay
		LayerDrawable layeredDrawable = new LayerDrawable(new Drawable[] {
				new BitmapDrawable(bitmap), new BitmapDrawable(overlay) });

		// Create a canvas that wraps the new bitmap
		Canvas canvas = new Canvas(combinedBitmap);
		// Both layers get the full canvas as bounds, so the frame is stretched to the photo's size
		// whatever its own size is. For example, a 500x500 frame over a 1000x800 photo is drawn
		// scaled to 1000x800, and its transparent areas let the photo show through. The result is
		// a new ARGB_8888 bitmap, and neither input is changed.
		layeredDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

		// Draw the Layered drawable on canvas
		layeredDrawable.draw(canvas);

		// return the resulted bitmap
		return combinedBitmap;
	}


	/**
	 * Pauses the banner before the activity pauses; the null check covers the case where onCreate
	 * did not get as far as assigning adView.
	 */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	/**
	 * Resumes the banner after the activity itself has resumed, mirroring the order used in
	 * onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Called before the activity is destroyed
	 */
	@Override
	public void onDestroy() {
		// Releases the banner before the activity is torn down; the interstitial has no matching
		// cleanup here.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Closes the screen and drops any frame chosen, leaving the editor's shared bitmap unchanged.
	 */
	class BackButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}


}
