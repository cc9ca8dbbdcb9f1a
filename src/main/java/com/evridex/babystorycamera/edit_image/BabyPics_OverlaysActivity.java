/*
 * Lets the user lay one of thirty overlay drawables over a photo, set the overlay's opacity with a
 * seek bar, hold a button to compare against the untouched photo, and hand the blended picture
 * back when done. The photo comes in and goes out through the static field
 * BabyPics_PhotoEditor.sharedBitmap, with no Intent extras. onCreate binds the views, starts
 * banner and interstitial ad loading, and launches OverlayLoadTask, which builds a small bordered
 * preview for each button off the UI thread. Each tap decodes the matching drawable into
 * selectedOverlayBitmap and calls blendOverlay on originalBitmap at the current opacity, so the
 * seek bar can later reblend that same overlay. The done and back handlers both wait for an
 * interstitial to close when one is loaded, but only done writes resultBitmap back to the shared
 * field.
 */
package com.evridex.babystorycamera.edit_image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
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
 * Reads its input in onCreate from BabyPics_PhotoEditor.sharedBitmap, so that field must hold a
 * bitmap before this Activity starts. Leaving through the done button replaces that field with the
 * blended result.
 */
public class BabyPics_OverlaysActivity extends Activity {
    ImageView imageView;
    /**
     * Button N is bound to view id oN, its click handler decodes drawable oN, and OverlayLoadTask
     * sets thumbnail N as its background, so the three numberings must stay in step.
     */
    Button optionButton1, optionButton2, optionButton3, optionButton4, optionButton5, optionButton6, optionButton7, optionButton8, optionButton9, optionButton10, optionButton11, optionButton12, optionButton13, optionButton14, optionButton15, optionButton16, optionButton17, optionButton18, optionButton19, optionButton20, optionButton21, optionButton22, optionButton23, optionButton24, optionButton25, optionButton26, optionButton27, optionButton28, optionButton29, optionButton30;
    RelativeLayout headerLayout, rootLayout, footerLayout;
    TextView headerTextView;
    Typeface customTypeface;
    Button doneButton, compareButton;
    SeekBar alphaSeekBar;
    /**
     * Alpha applied to the overlay layer in blendOverlay, on the 0 to 255 scale used by
     * Drawable.setAlpha. The starting 80 draws overlays at about 80/255, roughly 31 percent
     * opacity. Only the seek bar changes it, and both the full-size blends and the thumbnail task
     * read it.
     */
    int opacity=80;
    Animation bottomUpAnimation, bottomDownAnimation;


    /**
     * originalBitmap is the blend source and is assigned only in onCreate. resultBitmap is the
     * latest blend and is what done writes back. selectedOverlayBitmap keeps the last chosen
     * overlay at its decoded size so the seek bar can reblend it without decoding again.
     */
    Bitmap originalBitmap,resultBitmap,extraBitmap,previewBitmap,selectedOverlayBitmap;
    /**
     * Interstitial shown when the user leaves through done or back; a fresh request is made after
     * each close so a later exit can show one again.
     */
    InterstitialAd interstitialAd;
    private AdView bannerAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // window feature requests once content has been set. The fullscreen flag then hides the
        // status bar for this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.babypics_activity_overlays);
        // The banner view comes from the layout and starts loading with a default request. The
        // lifecycle overrides further down pause, resume and destroy it.
        bannerAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
        // The interstitial's ad unit id is read from a string resource. The first load starts
        // here, so an ad may already be ready by the time the user taps done or back.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        loadAdRequest();
        headerLayout = (RelativeLayout) findViewById(R.id.header);

        rootLayout = (RelativeLayout) findViewById(R.id.rel);

        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        // The footer starts invisible and is shown again below, only when its slide-up animation
        // begins, so it does not appear in its final position before the animation runs.
        footerLayout.setVisibility(View.INVISIBLE);

        imageView = (ImageView) findViewById(R.id.image);
        doneButton=(Button)findViewById(R.id.done);
        alphaSeekBar = (SeekBar) findViewById(R.id.seek);
        headerTextView = (TextView) findViewById(R.id.headertext);
        compareButton = (Button) findViewById(R.id.compare);


        optionButton1 = (Button) findViewById(R.id.o1);
        optionButton2 = (Button) findViewById(R.id.o2);
        optionButton3 = (Button) findViewById(R.id.o3);
        optionButton4 = (Button) findViewById(R.id.o4);
        optionButton5 = (Button) findViewById(R.id.o5);
        optionButton6 = (Button) findViewById(R.id.o6);
        optionButton7 = (Button) findViewById(R.id.o7);
        optionButton8 = (Button) findViewById(R.id.o8);
        optionButton9 = (Button) findViewById(R.id.o9);
        optionButton10 = (Button) findViewById(R.id.o10);
        optionButton11 = (Button) findViewById(R.id.o11);
        optionButton12 = (Button) findViewById(R.id.o12);
        optionButton13 = (Button) findViewById(R.id.o13);
        optionButton14 = (Button) findViewById(R.id.o14);
        optionButton15 = (Button) findViewById(R.id.o15);
        optionButton16 = (Button) findViewById(R.id.o16);
        optionButton17 = (Button) findViewById(R.id.o17);
        optionButton18 = (Button) findViewById(R.id.o18);
        optionButton19 = (Button) findViewById(R.id.o19);
        optionButton20 = (Button) findViewById(R.id.o20);
        optionButton21 = (Button) findViewById(R.id.o21);
        optionButton22 = (Button) findViewById(R.id.o22);
        optionButton23 = (Button) findViewById(R.id.o23);
        optionButton24 = (Button) findViewById(R.id.o24);
        optionButton25 = (Button) findViewById(R.id.o25);
        optionButton26 = (Button) findViewById(R.id.o26);
        optionButton27 = (Button) findViewById(R.id.o27);
        optionButton28 = (Button) findViewById(R.id.o28);
        optionButton29 = (Button) findViewById(R.id.o29);
        optionButton30 = (Button) findViewById(R.id.o30);

        // Both animations are loaded from anim resources. Only the bottom-up one is started in
        // this class, on the footer.
        bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_down);
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(bottomUpAnimation);

        // Both fields refer to the same bitmap object. originalBitmap is never drawn into, because
        // blendOverlay always renders into a new bitmap. Since resultBitmap starts equal to it,
        // pressing done before choosing an overlay hands back the same object.
        originalBitmap = BabyPics_PhotoEditor.sharedBitmap;

        resultBitmap=BabyPics_PhotoEditor.sharedBitmap;

        imageView.setImageBitmap(originalBitmap);

        // A maximum of 255 maps the seek bar one-to-one onto setAlpha. The progress is set before
        // the change listener is registered below, so no blend runs at startup.
        alphaSeekBar.setMax(255);
        alphaSeekBar.setProgress(opacity);

        // Typeface loaded from the app's assets and applied in bold, here only to the compare
        // button.
        customTypeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");

        compareButton.setTypeface(customTypeface, Typeface.BOLD);
        // Started only after originalBitmap is assigned, because the task's onPreExecute scales
        // that bitmap. The task runs while onCreate goes on registering listeners, so the buttons
        // work before their thumbnails appear.
        new OverlayLoadTask().execute();


        findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());


        // Buttons 1 to 8 use the named listener classes defined further down, and buttons 9 to 30
        // use anonymous classes. Every one of them runs the same four steps with its own drawable.
        optionButton1.setOnClickListener(new Overlay1ClickListener());
        optionButton2.setOnClickListener(new Overlay2ClickListener());
        optionButton3.setOnClickListener(new Overlay3ClickListener());
        optionButton4.setOnClickListener(new Overlay4ClickListener());
        optionButton5.setOnClickListener(new Overlay5ClickListener());
        optionButton6.setOnClickListener(new Overlay6ClickListener());
        optionButton7.setOnClickListener(new Overlay7ClickListener());
        optionButton8.setOnClickListener(new Overlay8ClickListener());

        // Same behaviour as Overlay1ClickListener, with drawable o9; each following anonymous
        // listener differs only in its drawable.
        optionButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable is decoded at full resolution on every tap, with no caching. The
                // previous overlay reference is replaced, so the seek bar afterwards reblends this
                // overlay.
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o9);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                // The seek bar is made visible once an overlay exists for it to reweight.
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o10);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o11);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o12);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });

        optionButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o13);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o14);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o15);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o16);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o17);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o18);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o19);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o20);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o21);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o22);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o23);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o24);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o25);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o26);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o27);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o28);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o29);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });
        optionButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o30);
                resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
                alphaSeekBar.setVisibility(View.VISIBLE);
            }
        });



        // Reblends on every progress change, whether the user drags the bar or code sets the
        // progress.
        alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress lies between 0 and 255 because of setMax above. For example, 128 draws
                // the overlay at about half strength, and 0 leaves only the base photo visible.
                opacity = progress;
                // The blend always starts from originalBitmap, not from the previous result, so
                // repeated moves do not stack overlays. It uses whichever overlay was last tapped.
                // Each call allocates a new full-size ARGB_8888 bitmap: a 1080x1440 photo takes
                // 1080*1440*4 = 6,220,800 bytes per change.
                resultBitmap = blendOverlay(originalBitmap, selectedOverlayBitmap, opacity);
                imageView.setImageBitmap(resultBitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Hands the current blend back to BabyPics_PhotoEditor and closes the screen, showing an
        // interstitial first when one has finished loading.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a loaded ad, the shared field is written and the Activity finishes only in
                // onAdClosed, so the result is handed back after the ad is dismissed. Without one,
                // both happen at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // The result is stored before finish so it is in place when the
                            // previous screen resumes. A new ad request follows so the
                            // interstitial can be shown again later.
                            BabyPics_PhotoEditor.sharedBitmap = resultBitmap;
                            finish();
                            loadAdRequest();
                        }
                    });
                } else {
                    BabyPics_PhotoEditor.sharedBitmap = resultBitmap;
                    finish();
                }
            }
        });

        // Press-and-hold comparison: the original photo shows while the finger is down, and the
        // current blend returns on release.
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // originalBitmap is still the unblended photo because blends never draw
                        // into it, so it can be shown as is.
                        imageView.setImageBitmap(originalBitmap);
                        break;
                    case MotionEvent.ACTION_UP:
                        imageView.setImageBitmap(resultBitmap);
                        break;
                }
                // Returning true consumes the gesture, so this view keeps getting events through
                // ACTION_UP. It also means the button's normal click handling does not run for
                // these touches.
                return true;
            }
        });

    }

    /**
     * Builds a default AdRequest each time; it is called once in onCreate and again after each
     * interstitial closes.
     */
    private void loadAdRequest() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Uses the same interstitial gate as the done button but never writes sharedBitmap, so leaving
     * through back discards the chosen overlay and opacity.
     */
    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (interstitialAd.isLoaded())
            {
                interstitialAd.show();
                // The close listener is attached right after show(), and finishing happens there,
                // so the screen stays up until the ad is dismissed.
                interstitialAd.setAdListener( new AdListener() {
                    @Override public void onAdClosed()
                    {
                        super.onAdClosed();
                        finish();
                        loadAdRequest();
                    }
                });
            }
            else
            {
                finish();
            }
        }
    }




    /**
     * Shows overlay o1 over the full-size photo at the current opacity and reveals the seek bar.
     * Overlay2 through Overlay8 repeat this with their own drawable.
     */
    class Overlay1ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Keeps the decoded overlay in the shared field so later seek bar moves reblend o1
            // rather than an earlier choice.
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o1);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay2ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
             selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o2);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay3ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o3);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o4);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o5);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay6ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o6);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay7ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o7);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    class Overlay8ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            selectedOverlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.o8);
            resultBitmap = blendOverlay(originalBitmap,selectedOverlayBitmap, opacity);
            imageView.setImageBitmap(resultBitmap);
            alphaSeekBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws base and then overlay into a new ARGB_8888 bitmap the size of base, with the overlay's
     * paint alpha set to alpha. Neither input is modified. Callers are the overlay taps and the
     * seek bar (full-size photo) and OverlayLoadTask (200x200 scaled copy).
     */
    private Bitmap blendOverlay(Bitmap base, Bitmap overlay, int alpha) {
        // The output size comes from base alone, so overlays of any size end up matching the
        // photo's dimensions.
        Bitmap blended = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable[] layers = new Drawable[2];
        // LayerDrawable draws its layers in array order, so index 0 (the photo, full opacity) goes
        // underneath and index 1 (the overlay) on top.
        layers[0] = new BitmapDrawable(base);
        layers[1] = new BitmapDrawable(overlay);
        // setAlpha scales the overlay's own pixel alpha. At the default 80, a fully opaque overlay
        // pixel is drawn at 80/255 weight over the photo, and transparent overlay pixels stay
        // transparent.
        layers[1].setAlpha(alpha);
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        Canvas canvas = new Canvas(blended);
        // Setting the bounds to the canvas size stretches both layers to fill it, whatever their
        // intrinsic sizes. A 720x720 overlay on a 1080x1440 photo is stretched to 1080x1440, which
        // changes its aspect ratio.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        layerDrawable.draw(canvas);
        return blended;
    }



    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }





    /**
     * Builds one preview per overlay button: the photo reduced to 200x200, blended with that
     * overlay, and framed in white. The previews are made on a background thread, and the results
     * are applied to the buttons on the UI thread.
     */
    class OverlayLoadTask extends AsyncTask<Void, Void, Void> {

        /**
         * Overlay drawables reduced to 200x200. Each is decoded and scaled in doInBackground and
         * only feeds the blend step.
         */
        Bitmap overlay1Scaled, overlay2Scaled, overlay3Scaled, overlay4Scaled,
                overlay5Scaled, overlay6Scaled, overlay7Scaled, overlay8Scaled,
                overlay9Scaled, overlay10Scaled, overlay11Scaled, overlay12Scaled,
                overlay13Scaled, overlay14Scaled, overlay15Scaled, overlay16Scaled,
                overlay17Scaled, overlay18Scaled, overlay19Scaled, overlay20Scaled,
                overlay21Scaled, overlay22Scaled, overlay23Scaled, overlay24Scaled,
                overlay25Scaled, overlay26Scaled, overlay27Scaled, overlay28Scaled,
                overlay29Scaled, overlay30Scaled;

        /**
         * Final 206x206 bordered previews, one per button, plus scaledBase, the shared 200x200
         * copy of the photo that every preview is blended onto.
         */
        Bitmap overlay1Blended, overlay2Blended, overlay3Blended, overlay4Blended,
                overlay5Blended, overlay6Blended, overlay7Blended, overlay8Blended,
                overlay9Blended, overlay10Blended, overlay11Blended, overlay12Blended,
                overlay13Blended, overlay14Blended, overlay15Blended, overlay16Blended,
                overlay17Blended, overlay18Blended, overlay19Blended, overlay20Blended,
                overlay21Blended, overlay22Blended, overlay23Blended, overlay24Blended,
                overlay25Blended, overlay26Blended, overlay27Blended, overlay28Blended,
                overlay29Blended, overlay30Blended, scaledBase;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so scaledBase is ready for all thirty
            // blends. The 200x200 size ignores the photo's aspect ratio, and false turns off
            // filtering, which is cheaper but gives rougher edges.
            scaledBase = Bitmap.createScaledBitmap(originalBitmap, 200, 200, false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each overlay is decoded at full size and immediately replaced by its 200x200 copy.
            // The full decode is no longer referenced afterwards.
            overlay1Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o1);
            overlay1Scaled = Bitmap.createScaledBitmap(overlay1Scaled, 200, 200, false);
            overlay2Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o2);
            overlay2Scaled = Bitmap.createScaledBitmap(overlay2Scaled, 200, 200, false);
            overlay3Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o3);
            overlay3Scaled = Bitmap.createScaledBitmap(overlay3Scaled, 200, 200, false);
            overlay4Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o4);
            overlay4Scaled = Bitmap.createScaledBitmap(overlay4Scaled, 200, 200, false);
            overlay5Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o5);
            overlay5Scaled = Bitmap.createScaledBitmap(overlay5Scaled, 200, 200, false);
            overlay6Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o6);
            overlay6Scaled = Bitmap.createScaledBitmap(overlay6Scaled, 200, 200, false);
            overlay7Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o7);
            overlay7Scaled = Bitmap.createScaledBitmap(overlay7Scaled, 200, 200, false);
            overlay8Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o8);
            overlay8Scaled = Bitmap.createScaledBitmap(overlay8Scaled, 200, 200, false);
            overlay9Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o9);
            overlay9Scaled = Bitmap.createScaledBitmap(overlay9Scaled, 200, 200, false);
            overlay10Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o10);
            overlay10Scaled = Bitmap.createScaledBitmap(overlay10Scaled, 200, 200, false);
            overlay11Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o11);
            overlay11Scaled = Bitmap.createScaledBitmap(overlay11Scaled, 200, 200, false);
            overlay12Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o12);
            overlay12Scaled = Bitmap.createScaledBitmap(overlay12Scaled, 200, 200, false);
            overlay13Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o13);
            overlay13Scaled = Bitmap.createScaledBitmap(overlay13Scaled, 200, 200, false);
            overlay14Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o14);
            overlay14Scaled = Bitmap.createScaledBitmap(overlay14Scaled, 200, 200, false);
            overlay15Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o15);
            overlay15Scaled = Bitmap.createScaledBitmap(overlay15Scaled, 200, 200, false);
            overlay16Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o16);
            overlay16Scaled = Bitmap.createScaledBitmap(overlay16Scaled, 200, 200, false);
            overlay17Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o17);
            overlay17Scaled = Bitmap.createScaledBitmap(overlay17Scaled, 200, 200, false);
            overlay18Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o18);
            overlay18Scaled = Bitmap.createScaledBitmap(overlay18Scaled, 200, 200, false);
            overlay19Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o19);
            overlay19Scaled = Bitmap.createScaledBitmap(overlay19Scaled, 200, 200, false);
            overlay20Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o20);
            overlay20Scaled = Bitmap.createScaledBitmap(overlay20Scaled, 200, 200, false);
            overlay21Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o21);
            overlay21Scaled = Bitmap.createScaledBitmap(overlay21Scaled, 200, 200, false);
            overlay22Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o22);
            overlay22Scaled = Bitmap.createScaledBitmap(overlay22Scaled, 200, 200, false);
            overlay23Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o23);
            overlay23Scaled = Bitmap.createScaledBitmap(overlay23Scaled, 200, 200, false);
            overlay24Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o24);
            overlay24Scaled = Bitmap.createScaledBitmap(overlay24Scaled, 200, 200, false);
            overlay25Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o25);
            overlay25Scaled = Bitmap.createScaledBitmap(overlay25Scaled, 200, 200, false);
            overlay26Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o26);
            overlay26Scaled = Bitmap.createScaledBitmap(overlay26Scaled, 200, 200, false);
            overlay27Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o27);
            overlay27Scaled = Bitmap.createScaledBitmap(overlay27Scaled, 200, 200, false);
            overlay28Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o28);
            overlay28Scaled = Bitmap.createScaledBitmap(overlay28Scaled, 200, 200, false);
            overlay29Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o29);
            overlay29Scaled = Bitmap.createScaledBitmap(overlay29Scaled, 200, 200, false);
            overlay30Scaled = BitmapFactory.decodeResource(getResources(), R.drawable.o30);
            overlay30Scaled = Bitmap.createScaledBitmap(overlay30Scaled, 200, 200, false);

            // Uses opacity as it is when this line runs, which is the starting 80 unless the user
            // has already moved the seek bar. The thumbnails are not rebuilt when opacity changes
            // later. A 3-pixel white border turns each 200x200 blend into 206x206.
            overlay1Blended = blendOverlay(scaledBase, overlay1Scaled, opacity);
            overlay1Blended = addColoredBorder(overlay1Blended, 3, Color.WHITE);

            overlay2Blended = blendOverlay(scaledBase, overlay2Scaled, opacity);
            overlay2Blended = addColoredBorder(overlay2Blended, 3, Color.WHITE);

            overlay3Blended = blendOverlay(scaledBase, overlay3Scaled, opacity);
            overlay3Blended = addColoredBorder(overlay3Blended, 3, Color.WHITE);

            overlay4Blended = blendOverlay(scaledBase, overlay4Scaled, opacity);
            overlay4Blended = addColoredBorder(overlay4Blended, 3, Color.WHITE);

            overlay5Blended = blendOverlay(scaledBase, overlay5Scaled, opacity);
            overlay5Blended = addColoredBorder(overlay5Blended, 3, Color.WHITE);

            overlay6Blended = blendOverlay(scaledBase, overlay6Scaled, opacity);
            overlay6Blended = addColoredBorder(overlay6Blended, 3, Color.WHITE);

            overlay7Blended = blendOverlay(scaledBase, overlay7Scaled, opacity);
            overlay7Blended = addColoredBorder(overlay7Blended, 3, Color.WHITE);

            overlay8Blended = blendOverlay(scaledBase, overlay8Scaled, opacity);
            overlay8Blended = addColoredBorder(overlay8Blended, 3, Color.WHITE);

            overlay9Blended = blendOverlay(scaledBase, overlay9Scaled, opacity);
            overlay9Blended = addColoredBorder(overlay9Blended, 3, Color.WHITE);

            overlay10Blended = blendOverlay(scaledBase, overlay10Scaled, opacity);
            overlay10Blended = addColoredBorder(overlay10Blended, 3, Color.WHITE);

            overlay11Blended = blendOverlay(scaledBase, overlay11Scaled, opacity);
            overlay11Blended = addColoredBorder(overlay11Blended, 3, Color.WHITE);

            overlay12Blended = blendOverlay(scaledBase, overlay12Scaled, opacity);
            overlay12Blended = addColoredBorder(overlay12Blended, 3, Color.WHITE);

            overlay13Blended = blendOverlay(scaledBase, overlay13Scaled, opacity);
            overlay13Blended = addColoredBorder(overlay13Blended, 3, Color.WHITE);

            overlay14Blended = blendOverlay(scaledBase, overlay14Scaled, opacity);
            overlay14Blended = addColoredBorder(overlay14Blended, 3, Color.WHITE);

            overlay15Blended = blendOverlay(scaledBase, overlay15Scaled, opacity);
            overlay15Blended = addColoredBorder(overlay15Blended, 3, Color.WHITE);

            overlay16Blended = blendOverlay(scaledBase, overlay16Scaled, opacity);
            overlay16Blended = addColoredBorder(overlay16Blended, 3, Color.WHITE);

            overlay17Blended = blendOverlay(scaledBase, overlay17Scaled, opacity);
            overlay17Blended = addColoredBorder(overlay17Blended, 3, Color.WHITE);

            overlay18Blended = blendOverlay(scaledBase, overlay18Scaled, opacity);
            overlay18Blended = addColoredBorder(overlay18Blended, 3, Color.WHITE);

            overlay19Blended = blendOverlay(scaledBase, overlay19Scaled, opacity);
            overlay19Blended = addColoredBorder(overlay19Blended, 3, Color.WHITE);

            overlay20Blended = blendOverlay(scaledBase, overlay20Scaled, opacity);
            overlay20Blended = addColoredBorder(overlay20Blended, 3, Color.WHITE);

            overlay21Blended = blendOverlay(scaledBase, overlay21Scaled, opacity);
            overlay21Blended = addColoredBorder(overlay21Blended, 3, Color.WHITE);

            overlay22Blended = blendOverlay(scaledBase, overlay22Scaled, opacity);
            overlay22Blended = addColoredBorder(overlay22Blended, 3, Color.WHITE);

            overlay23Blended = blendOverlay(scaledBase, overlay23Scaled, opacity);
            overlay23Blended = addColoredBorder(overlay23Blended, 3, Color.WHITE);

            overlay24Blended = blendOverlay(scaledBase, overlay24Scaled, opacity);
            overlay24Blended = addColoredBorder(overlay24Blended, 3, Color.WHITE);

            overlay25Blended = blendOverlay(scaledBase, overlay25Scaled, opacity);
            overlay25Blended = addColoredBorder(overlay25Blended, 3, Color.WHITE);

            overlay26Blended = blendOverlay(scaledBase, overlay26Scaled, opacity);
            overlay26Blended = addColoredBorder(overlay26Blended, 3, Color.WHITE);

            overlay27Blended = blendOverlay(scaledBase, overlay27Scaled, opacity);
            overlay27Blended = addColoredBorder(overlay27Blended, 3, Color.WHITE);

            overlay28Blended = blendOverlay(scaledBase, overlay28Scaled, opacity);
            overlay28Blended = addColoredBorder(overlay28Blended, 3, Color.WHITE);

            overlay29Blended = blendOverlay(scaledBase, overlay29Scaled, opacity);
            overlay29Blended = addColoredBorder(overlay29Blended, 3, Color.WHITE);

            overlay30Blended = blendOverlay(scaledBase, overlay30Scaled, opacity);
            overlay30Blended = addColoredBorder(overlay30Blended, 3, Color.WHITE);




            // AsyncTask<Void, Void, Void> has no result to deliver; the previews go through the
            // task's fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // View.setBackground first exists at API 16 (Jelly Bean). Older devices use
            // setBackgroundDrawable, and both branches set the same thirty drawables.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // The BitmapDrawable gets the app Resources so the preview takes the screen
                // density into account when it is drawn as a background.
                optionButton1.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay1Blended));
                optionButton2.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay2Blended));
                optionButton3.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay3Blended));
                optionButton4.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay4Blended));
                optionButton5.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay5Blended));
                optionButton6.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay6Blended));
                optionButton7.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay7Blended));
                optionButton8.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay8Blended));
                optionButton9.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay9Blended));
                optionButton10.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay10Blended));
                optionButton11.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay11Blended));
                optionButton12.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay12Blended));
                optionButton13.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay13Blended));
                optionButton14.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay14Blended));
                optionButton15.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay15Blended));
                optionButton16.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay16Blended));
                optionButton17.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay17Blended));
                optionButton18.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay18Blended));
                optionButton19.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay19Blended));
                optionButton20.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay20Blended));
                optionButton21.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay21Blended));
                optionButton22.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay22Blended));
                optionButton23.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay23Blended));
                optionButton24.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay24Blended));
                optionButton25.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay25Blended));
                optionButton26.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay26Blended));
                optionButton27.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay27Blended));
                optionButton28.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay28Blended));
                optionButton29.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay29Blended));
                optionButton30.setBackgroundDrawable( new BitmapDrawable(getResources(),overlay30Blended));
            } else {
                optionButton1.setBackground( new BitmapDrawable(getResources(),overlay1Blended));
                optionButton2.setBackground( new BitmapDrawable(getResources(),overlay2Blended));
                optionButton3.setBackground( new BitmapDrawable(getResources(),overlay3Blended));
                optionButton4.setBackground( new BitmapDrawable(getResources(),overlay4Blended));
                optionButton5.setBackground( new BitmapDrawable(getResources(),overlay5Blended));
                optionButton6.setBackground( new BitmapDrawable(getResources(),overlay6Blended));
                optionButton7.setBackground( new BitmapDrawable(getResources(),overlay7Blended));
                optionButton8.setBackground( new BitmapDrawable(getResources(),overlay8Blended));
                optionButton9.setBackground( new BitmapDrawable(getResources(),overlay9Blended));
                optionButton10.setBackground( new BitmapDrawable(getResources(),overlay10Blended));
                optionButton11.setBackground( new BitmapDrawable(getResources(),overlay11Blended));
                optionButton12.setBackground( new BitmapDrawable(getResources(),overlay12Blended));
                optionButton13.setBackground( new BitmapDrawable(getResources(),overlay13Blended));
                optionButton14.setBackground( new BitmapDrawable(getResources(),overlay14Blended));
                optionButton15.setBackground( new BitmapDrawable(getResources(),overlay15Blended));
                optionButton16.setBackground( new BitmapDrawable(getResources(),overlay16Blended));
                optionButton17.setBackground( new BitmapDrawable(getResources(),overlay17Blended));
                optionButton18.setBackground( new BitmapDrawable(getResources(),overlay18Blended));
                optionButton19.setBackground( new BitmapDrawable(getResources(),overlay19Blended));
                optionButton20.setBackground( new BitmapDrawable(getResources(),overlay20Blended));
                optionButton21.setBackground( new BitmapDrawable(getResources(),overlay21Blended));
                optionButton22.setBackground( new BitmapDrawable(getResources(),overlay22Blended));
                optionButton23.setBackground( new BitmapDrawable(getResources(),overlay23Blended));
                optionButton24.setBackground( new BitmapDrawable(getResources(),overlay24Blended));
                optionButton25.setBackground( new BitmapDrawable(getResources(),overlay25Blended));
                optionButton26.setBackground( new BitmapDrawable(getResources(),overlay26Blended));
                optionButton27.setBackground( new BitmapDrawable(getResources(),overlay27Blended));
                optionButton28.setBackground( new BitmapDrawable(getResources(),overlay28Blended));
                optionButton29.setBackground( new BitmapDrawable(getResources(),overlay29Blended));
                optionButton30.setBackground( new BitmapDrawable(getResources(),overlay30Blended));
            }
        }
    }

    /**
     * Returns a new bitmap that is larger by borderWidth on each side, filled with borderColor and
     * with sourceBitmap drawn in the middle. The source is not changed. For example, a 200x200
     * source with width 3 gives 206x206, with the source occupying pixels 3 through 202 on both
     * axes.
     */
    private Bitmap addColoredBorder(Bitmap sourceBitmap, int borderWidth, int borderColor) {
        // Reuses the source's Config, so a bitmap from blendOverlay keeps ARGB_8888.
        Bitmap borderedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() + 2 * borderWidth,
                sourceBitmap.getHeight() + 2 * borderWidth, sourceBitmap.getConfig());

        // The canvas draws straight into borderedBitmap, so everything drawn below ends up in the
        // returned bitmap.
        Canvas canvas = new Canvas(borderedBitmap);

        // Fill the border area with the specified color
        canvas.drawColor(borderColor);

        // Draw the original bitmap in the center
        canvas.drawBitmap(sourceBitmap, borderWidth, borderWidth, null);

        // Only the outer borderWidth-pixel frame keeps the fill color, because the source covers
        // the rest. Any transparent pixels in the source let the fill color show through.
        return borderedBitmap;
    }

}
