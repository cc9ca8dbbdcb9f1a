/*
 * Lets the user try GPU image filters on the photo handed over in
 * BabyPics_PhotoEditor.sharedBitmap, previewing the chosen filter full size and adjusting its
 * strength with a seek bar. onCreate reads that static bitmap, wires one click listener per filter
 * button, and starts ThumbnailTask, which renders a small bordered preview of every filter off the
 * UI thread and sets each one as its button's background. Every filter tap goes through
 * applyFilter, which owns currentFilter and filterAdjuster; the seek bar only acts once an
 * adjuster exists. The done button captures the filtered view back into sharedBitmap, after an
 * interstitial ad if one is loaded, while back leaves it unchanged.
 */
package com.evridex.babystorycamera.edit_image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BabyPics_EffectsActivity extends Activity {

    /**
     * Twenty-five filter buttons plus done and compare. Each filter button gets a click listener
     * in onCreate and a rendered thumbnail background in ThumbnailTask.onPostExecute, so adding a
     * filter means touching all three places.
     */
    Button sepiaButton, monochromeButton, whiteBalanceButton, vignetteButton, toneCurveButton, lookupButton, gaussianBlurButton
            , dilationButton, kuwaharaButton, rgbDilationButton, toonButton, hueButton, bulgeButton, exposureButton, swirlButton
            , falseColorButton, colorBalanceButton, levelsButton, pixelationButton, grayscaleButton, gammaButton, posterizeButton
            , embossButton, highlightShadowButton, rgbButton, doneButton,compareButton;
    /**
     * Full-size preview that renders sourceBitmap through currentFilter; its capture() result is
     * what done writes back to the editor.
     */
    GPUImageView gpuImageView;
    /**
     * Shows the unfiltered sourceBitmap on top of the preview, but only while the compare button
     * is held down.
     */
    ImageView originalImageView;
    SeekBar intensitySeekBar;
    Animation bottomUpAnimation, bottomDownAnimation;
    InterstitialAd interstitialAd;
    Typeface typeface;
    RelativeLayout headerLayout,contentLayout,footerLayout;
    TextView headerText;

    /**
     * The same object as BabyPics_PhotoEditor.sharedBitmap at the time onCreate ran; the
     * assignment copies the reference, not the pixels.
     */
    Bitmap sourceBitmap;
    /**
     * Off-screen renderer used only by ThumbnailTask. It is created in onPreExecute and switched
     * to each filter in turn in doInBackground.
     */
    GPUImage gpuImage;

    /**
     * Null until the first filter tap. applyFilter compares its class with each new filter to
     * decide whether to replace it.
     */
    private GPUImageFilter currentFilter;
    private AdView adView;
    /**
     * Null until applyFilter runs for the first time, which is why the seek bar listener checks it
     * before use.
     */
    private FilterFactory.FilterAdjuster filterAdjuster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen flag
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.babypics_activity_effects);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        loadInterstitialAd();

        headerLayout = (RelativeLayout) findViewById(R.id.header);
        contentLayout = (RelativeLayout) findViewById(R.id.rel);
        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        // The footer is hidden here and made visible again below just before its slide-up
        // animation starts.
        footerLayout.setVisibility(View.INVISIBLE);

        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        doneButton   = (Button) findViewById(R.id.done);
        intensitySeekBar = (SeekBar) findViewById(R.id.seek);
        // The preset midpoint. The seek bar listener is attached later, so this setProgress
        // reaches no adjuster.
        intensitySeekBar.setProgress(50);
        headerText = (TextView) findViewById(R.id.headertext);
        compareButton = (Button) findViewById(R.id.compare);
        originalImageView = (ImageView) findViewById(R.id.image1);

        sepiaButton = (Button) findViewById(R.id.e1);
        hueButton = (Button) findViewById(R.id.e2);
        pixelationButton = (Button) findViewById(R.id.e3);
        grayscaleButton = (Button) findViewById(R.id.e4);
        gammaButton = (Button) findViewById(R.id.e5);
        posterizeButton = (Button) findViewById(R.id.e6);
        embossButton = (Button) findViewById(R.id.e7);
        highlightShadowButton = (Button) findViewById(R.id.e8);
        rgbButton = (Button) findViewById(R.id.e9);
        monochromeButton = (Button) findViewById(R.id.e10);
        whiteBalanceButton = (Button) findViewById(R.id.e11);
        vignetteButton = (Button) findViewById(R.id.e12);
        toneCurveButton = (Button) findViewById(R.id.e13);
        lookupButton = (Button) findViewById(R.id.e14);
        gaussianBlurButton = (Button) findViewById(R.id.e15);
        dilationButton = (Button) findViewById(R.id.e16);
        kuwaharaButton = (Button) findViewById(R.id.e17);
        rgbDilationButton = (Button) findViewById(R.id.e18);
        toonButton = (Button) findViewById(R.id.e19);
        bulgeButton = (Button) findViewById(R.id.e20);
        exposureButton = (Button) findViewById(R.id.e21);
        swirlButton = (Button) findViewById(R.id.e22);
        falseColorButton = (Button) findViewById(R.id.e23);
        colorBalanceButton = (Button) findViewById(R.id.e24);
        levelsButton = (Button) findViewById(R.id.e25);

        bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(bottomUpAnimation);



        // Precondition: the editor must have set sharedBitmap before starting this activity; if it
        // is null, the getWidth call below throws and the screen never opens.
        sourceBitmap = BabyPics_PhotoEditor.sharedBitmap;
        // The float cast keeps the ratio fractional. For a 1200x800 photo this gives 1.5, where
        // integer division would give 1 and a square preview.
        gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
        gpuImageView.setImage(sourceBitmap);
        originalImageView.setImageBitmap(sourceBitmap);
        // Stays hidden until the compare button's touch listener reveals it.
        originalImageView.setVisibility(View.INVISIBLE);

        // Loaded from the app's assets; Typeface.createFromAsset throws if the font file cannot be
        // found there.
        typeface = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        compareButton.setTypeface(typeface, Typeface.BOLD);

        // Must run after sourceBitmap is set, because onPreExecute scales that bitmap into the
        // thumbnail inputs.
        new ThumbnailTask().execute();


        // Back only finishes. sharedBitmap is not written, so the editor keeps the image it passed
        // in.
        this.findViewById(R.id.btn_bck).setOnClickListener(new BackButtonListener());

        // The first eight buttons use named listener classes and the rest use anonymous ones.
        // Every one builds a fresh filter from FilterFactory, passes it to applyFilter, and then
        // asks the preview to re-render.
        sepiaButton.setOnClickListener(new SepiaListener());
        hueButton.setOnClickListener(new HueListener());
        pixelationButton.setOnClickListener(new PixelationListener());
        grayscaleButton.setOnClickListener(new GrayscaleListener());
        gammaButton.setOnClickListener(new GammaListener());
        posterizeButton.setOnClickListener(new PosterizeListener());
        embossButton.setOnClickListener(new EmbossListener());
        highlightShadowButton.setOnClickListener(new HighlightShadowListener());
        rgbButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new filter object is built on every tap. applyFilter drops it if the RGB
                // filter's class is already current, so tapping the same button twice keeps the
                // seek bar setting.
                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.RGB));
                gpuImageView.requestRender();
            }
        });
        monochromeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.MONOCHROME));
                gpuImageView.requestRender();

            }
        });
        whiteBalanceButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.WHITE_BALANCE));
                gpuImageView.requestRender();

            }
        });
        vignetteButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.VIGNETTE));
                gpuImageView.requestRender();
            }
        });
        toneCurveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.TONE_CURVE));
                gpuImageView.requestRender();
            }
        });
        lookupButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.LOOKUP_AMATORKA));
                gpuImageView.requestRender();
            }
        });
        gaussianBlurButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GAUSSIAN_BLUR));
                gpuImageView.requestRender();
            }
        });
        dilationButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.DILATION));
                gpuImageView.requestRender();
            }
        });
        kuwaharaButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.KUWAHARA));
                gpuImageView.requestRender();
            }
        });
        rgbDilationButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.RGB_DILATION));
                gpuImageView.requestRender();
            }
        });
        toonButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.TOON));
                gpuImageView.requestRender();
            }
        });
        bulgeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.BULGE_DISTORTION));
                gpuImageView.requestRender();
            }
        });
        exposureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.EXPOSURE));
                gpuImageView.requestRender();
            }
        });
        swirlButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.SWIRL));
                gpuImageView.requestRender();
            }
        });
        falseColorButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.FALSE_COLOR));
                gpuImageView.requestRender();
            }
        });
        colorBalanceButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.COLOR_BALANCE));
                gpuImageView.requestRender();
            }
        });

        levelsButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // This button uses the LEVELS_FILTER_MIN type, the same type its thumbnail is
                // rendered with in doInBackground.
                applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.LEVELS_FILTER_MIN));
                gpuImageView.requestRender();
            }
        });


        // Only onProgressChanged does any work. User drags and programmatic setProgress calls both
        // pass through it.
        intensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Before any filter has been picked there is no adjuster, so moving the bar does
                // nothing except trigger the re-render below.
                if (filterAdjuster != null) {
                    filterAdjuster.setIntensity(progress);
                }

                // Re-renders even when filterAdjuster is null, so the preview repaints for every
                // progress change.
                gpuImageView.requestRender();

            }
        });

        /**
         * On done button click hand the filtered image back to the editor
         */
        doneButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                // The outer catch only matters for capture() in the else branch. If capture is
                // interrupted there, finish is skipped and the user stays on this screen.
                try {
                    // In this branch, the result is written back and the activity finished only
                    // inside the listener's onAdClosed() callback. In the else branch both happen
                    // at once.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                try {
                                    // Captures the preview as it stands when the ad closes. An
                                    // interruption is only logged, and finish still runs, so in
                                    // this branch the editor keeps the old sharedBitmap.
                                    BabyPics_PhotoEditor.sharedBitmap = gpuImageView.capture();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                finish();
                                // Starts loading the next interstitial so a later done press can
                                // show one again.
                                loadInterstitialAd();
                            }
                        });

                    } else {

                        // capture() renders the preview into a new Bitmap, and the static field is
                        // replaced with it. finish follows only if capture returns normally.
                        BabyPics_PhotoEditor.sharedBitmap = gpuImageView.capture();
                        finish();
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        });

        // Pressing compare reveals the original over the filtered preview, and releasing hides it
        // again. Returning true consumes the gesture so the ACTION_UP that hides the image is
        // delivered to this listener.
        compareButton.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        originalImageView.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        originalImageView.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Used at startup and again after each ad is closed, so a loaded interstitial is only ever
     * shown once.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }



    /**
     * Swaps in the new filter when none is current yet, or when the new one is a different class.
     * Taps on the current filter's button are ignored. Example: sepia, then sepia again keeps the
     * first sepia object and the bar position; sepia then hue replaces both the filter and the
     * adjuster and resets the bar to 50.
     */
    private void applyFilter(GPUImageFilter filter) {
        if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
            currentFilter = filter;
            gpuImageView.setFilter(currentFilter);
            // A fresh adjuster is bound to the new filter, so the old one no longer affects
            // anything.
            filterAdjuster = new FilterFactory.FilterAdjuster(currentFilter);
            // GONE rather than INVISIBLE, so the layout closes up when the new filter exposes no
            // intensity control.
            intensitySeekBar.setVisibility(filterAdjuster.hasIntensity() ? View.VISIBLE : View.GONE);
            // setProgress fires onProgressChanged only when the value actually changes. The
            // explicit setIntensity on the next line covers the case where the bar is already at
            // 50, so the new filter always starts at the midpoint.
            intensitySeekBar.setProgress(50);
            filterAdjuster.setIntensity(intensitySeekBar.getProgress());
            gpuImageView.requestRender();
        }


    }

    /**
     * Builds the filter previews for the buttons. The scaled input and the renderer are prepared
     * on the UI thread in onPreExecute, all filtering happens in doInBackground, and the finished
     * bitmaps are applied to the buttons in onPostExecute.
     */
    class ThumbnailTask extends AsyncTask<Void, Void, Void> {

        /**
         * One result per filter button. Each field holds the button's finished thumbnail once
         * doInBackground has run.
         */
        Bitmap sepiaThumbnail, hueThumbnail, pixelationThumbnail, grayscaleThumbnail, gammaThumbnail, posterizeThumbnail, embossThumbnail, highlightShadowThumbnail, rgbThumbnail, monochromeThumbnail,
                whiteBalanceThumbnail, vignetteThumbnail, toneCurveThumbnail, lookupThumbnail, gaussianBlurThumbnail, dilationThumbnail, kuwaharaThumbnail,
                rgbDilationThumbnail, toonThumbnail, bulgeThumbnail, exposureThumbnail, swirlThumbnail, falseColorThumbnail, colorBalanceThumbnail, levelsThumbnail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // All twenty-five fields start out pointing at one 200x200 copy of the source. Each
            // filter in doInBackground reads that unfiltered copy and then replaces only its own
            // field with the result. The size is fixed, so non-square photos are stretched, and
            // false disables bilinear smoothing while scaling.
            sepiaThumbnail = hueThumbnail = pixelationThumbnail = grayscaleThumbnail = gammaThumbnail = posterizeThumbnail = embossThumbnail = highlightShadowThumbnail = rgbThumbnail = monochromeThumbnail =
                    whiteBalanceThumbnail = vignetteThumbnail = toneCurveThumbnail = lookupThumbnail = gaussianBlurThumbnail = dilationThumbnail = kuwaharaThumbnail = rgbDilationThumbnail = toonThumbnail = bulgeThumbnail = exposureThumbnail = swirlThumbnail = falseColorThumbnail = colorBalanceThumbnail = levelsThumbnail =
                            Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);

            // Created here, before doInBackground uses it, with the application context.
            gpuImage = new GPUImage(getApplicationContext());
        }

        @Override
        protected Void doInBackground(Void... params) {


            // Sepia
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.SEPIA));
            // Each block follows the same three steps: set the filter on the shared renderer,
            // render the scaled input through it, then add a 3-pixel white frame, so every
            // thumbnail ends up 206x206.
            sepiaThumbnail = gpuImage.getBitmapWithFilterApplied(sepiaThumbnail);
            sepiaThumbnail = addBorder(sepiaThumbnail, 3, Color.WHITE);

            // Hue
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.HUE));
            hueThumbnail = gpuImage.getBitmapWithFilterApplied(hueThumbnail);
            hueThumbnail = addBorder(hueThumbnail, 3, Color.WHITE);

            // Pixelation
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.PIXELATION));
            pixelationThumbnail = gpuImage.getBitmapWithFilterApplied(pixelationThumbnail);
            pixelationThumbnail = addBorder(pixelationThumbnail, 3, Color.WHITE);

            // Grayscale
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GRAYSCALE));
            grayscaleThumbnail = gpuImage.getBitmapWithFilterApplied(grayscaleThumbnail);
            grayscaleThumbnail = addBorder(grayscaleThumbnail, 3, Color.WHITE);


            // Gamma
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GAMMA));
            gammaThumbnail = gpuImage.getBitmapWithFilterApplied(gammaThumbnail);
            gammaThumbnail = addBorder(gammaThumbnail, 3, Color.WHITE);

            // Posterize
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.POSTERIZE));
            posterizeThumbnail = gpuImage.getBitmapWithFilterApplied(posterizeThumbnail);
            posterizeThumbnail = addBorder(posterizeThumbnail, 3, Color.WHITE);

            // Emboss
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.EMBOSS));
            embossThumbnail = gpuImage.getBitmapWithFilterApplied(embossThumbnail);
            embossThumbnail = addBorder(embossThumbnail, 3, Color.WHITE);

            // Highlight shadow
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
            highlightShadowThumbnail = gpuImage.getBitmapWithFilterApplied(highlightShadowThumbnail);
            highlightShadowThumbnail = addBorder(highlightShadowThumbnail, 3, Color.WHITE);

            // RGB filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.RGB));
            rgbThumbnail = gpuImage.getBitmapWithFilterApplied(rgbThumbnail);
            rgbThumbnail = addBorder(rgbThumbnail, 3, Color.WHITE);

            // Monochrome filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.MONOCHROME));
            monochromeThumbnail = gpuImage.getBitmapWithFilterApplied(monochromeThumbnail);
            monochromeThumbnail = addBorder(monochromeThumbnail, 3, Color.WHITE);

            // White balance filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.WHITE_BALANCE));
            whiteBalanceThumbnail = gpuImage.getBitmapWithFilterApplied(whiteBalanceThumbnail);
            whiteBalanceThumbnail = addBorder(whiteBalanceThumbnail, 3, Color.WHITE);

            // Vignette filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.VIGNETTE));
            vignetteThumbnail = gpuImage.getBitmapWithFilterApplied(vignetteThumbnail);
            vignetteThumbnail = addBorder(vignetteThumbnail, 3, Color.WHITE);

            // Tone curve filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.TONE_CURVE));
            toneCurveThumbnail = gpuImage.getBitmapWithFilterApplied(toneCurveThumbnail);
            toneCurveThumbnail = addBorder(toneCurveThumbnail, 3, Color.WHITE);

            // Lookup filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.LOOKUP_AMATORKA));
            // Uses the LOOKUP_AMATORKA type, the same one the lookup button applies to the
            // preview.
            lookupThumbnail = gpuImage.getBitmapWithFilterApplied(lookupThumbnail);
            lookupThumbnail = addBorder(lookupThumbnail, 3, Color.WHITE);

            // Gaussian blur filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GAUSSIAN_BLUR));
            gaussianBlurThumbnail = gpuImage.getBitmapWithFilterApplied(gaussianBlurThumbnail);
            gaussianBlurThumbnail = addBorder(gaussianBlurThumbnail, 3, Color.WHITE);

            // Dilation filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.DILATION));
            dilationThumbnail = gpuImage.getBitmapWithFilterApplied(dilationThumbnail);
            dilationThumbnail = addBorder(dilationThumbnail, 3, Color.WHITE);

            // Kuwahara filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.KUWAHARA));
            kuwaharaThumbnail = gpuImage.getBitmapWithFilterApplied(kuwaharaThumbnail);
            kuwaharaThumbnail = addBorder(kuwaharaThumbnail, 3, Color.WHITE);

            // RGB Dilation filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.RGB_DILATION));
            rgbDilationThumbnail = gpuImage.getBitmapWithFilterApplied(rgbDilationThumbnail);
            rgbDilationThumbnail = addBorder(rgbDilationThumbnail, 3, Color.WHITE);

            // Toon filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.TOON));
            toonThumbnail = gpuImage.getBitmapWithFilterApplied(toonThumbnail);
            toonThumbnail = addBorder(toonThumbnail, 3, Color.WHITE);

            // Bulge distortion filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.BULGE_DISTORTION));
            bulgeThumbnail = gpuImage.getBitmapWithFilterApplied(bulgeThumbnail);
            bulgeThumbnail = addBorder(bulgeThumbnail, 3, Color.WHITE);

            // Exposure filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.EXPOSURE));
            exposureThumbnail = gpuImage.getBitmapWithFilterApplied(exposureThumbnail);
            exposureThumbnail = addBorder(exposureThumbnail, 3, Color.WHITE);

            // Swirl filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.SWIRL));
            swirlThumbnail = gpuImage.getBitmapWithFilterApplied(swirlThumbnail);
            swirlThumbnail = addBorder(swirlThumbnail, 3, Color.WHITE);

            // False color filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.FALSE_COLOR));
            falseColorThumbnail = gpuImage.getBitmapWithFilterApplied(falseColorThumbnail);
            falseColorThumbnail = addBorder(falseColorThumbnail, 3, Color.WHITE);

            // Color balance filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.COLOR_BALANCE));
            colorBalanceThumbnail = gpuImage.getBitmapWithFilterApplied(colorBalanceThumbnail);
            colorBalanceThumbnail = addBorder(colorBalanceThumbnail, 3, Color.WHITE);

            // Levels minimum filter
            gpuImage.setFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.LEVELS_FILTER_MIN));
            // Rendered with LEVELS_FILTER_MIN, matching what the levels button applies.
            levelsThumbnail = gpuImage.getBitmapWithFilterApplied(levelsThumbnail);
            levelsThumbnail = addBorder(levelsThumbnail, 3, Color.WHITE);

            // The results are kept in the task's fields, so the Void result carries nothing.
            return null;
        }

        @SuppressWarnings("deprecation")
        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // View.setBackground only exists from API 16 (Jelly Bean). Older devices take the
            // deprecated setBackgroundDrawable path, and the annotations on this method silence
            // the lint warnings for both branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                // Each thumbnail is wrapped in a BitmapDrawable using the activity's resources, so
                // it is scaled for the screen density.
                sepiaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), sepiaThumbnail));
                hueButton.setBackgroundDrawable(new BitmapDrawable(getResources(), hueThumbnail));
                pixelationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), pixelationThumbnail));
                grayscaleButton.setBackgroundDrawable(new BitmapDrawable(getResources(), grayscaleThumbnail));
                gammaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), gammaThumbnail));
                posterizeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), posterizeThumbnail));
                embossButton.setBackgroundDrawable(new BitmapDrawable(getResources(), embossThumbnail));
                highlightShadowButton.setBackgroundDrawable(new BitmapDrawable(getResources(), highlightShadowThumbnail));
                rgbButton.setBackgroundDrawable(new BitmapDrawable(getResources(), rgbThumbnail));
                monochromeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), monochromeThumbnail));
                whiteBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), whiteBalanceThumbnail));
                vignetteButton.setBackgroundDrawable(new BitmapDrawable(getResources(), vignetteThumbnail));
                toneCurveButton.setBackgroundDrawable(new BitmapDrawable(getResources(), toneCurveThumbnail));
                lookupButton.setBackgroundDrawable(new BitmapDrawable(getResources(), lookupThumbnail));
                gaussianBlurButton.setBackgroundDrawable(new BitmapDrawable(getResources(), gaussianBlurThumbnail));
                dilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), dilationThumbnail));
                kuwaharaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), kuwaharaThumbnail));
                rgbDilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), rgbDilationThumbnail));
                toonButton.setBackgroundDrawable(new BitmapDrawable(getResources(), toonThumbnail));
                bulgeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), bulgeThumbnail));
                exposureButton.setBackgroundDrawable(new BitmapDrawable(getResources(), exposureThumbnail));
                swirlButton.setBackgroundDrawable(new BitmapDrawable(getResources(), swirlThumbnail));
                falseColorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), falseColorThumbnail));
                colorBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), colorBalanceThumbnail));
                levelsButton.setBackgroundDrawable(new BitmapDrawable(getResources(), levelsThumbnail));
            } else {
                sepiaButton.setBackground(new BitmapDrawable(getResources(), sepiaThumbnail));
                hueButton.setBackground(new BitmapDrawable(getResources(), hueThumbnail));
                pixelationButton.setBackground(new BitmapDrawable(getResources(), pixelationThumbnail));
                grayscaleButton.setBackground(new BitmapDrawable(getResources(), grayscaleThumbnail));
                gammaButton.setBackground(new BitmapDrawable(getResources(), gammaThumbnail));
                posterizeButton.setBackground(new BitmapDrawable(getResources(), posterizeThumbnail));
                embossButton.setBackground(new BitmapDrawable(getResources(), embossThumbnail));
                highlightShadowButton.setBackground(new BitmapDrawable(getResources(), highlightShadowThumbnail));
                rgbButton.setBackground(new BitmapDrawable(getResources(), rgbThumbnail));
                monochromeButton.setBackground(new BitmapDrawable(getResources(), monochromeThumbnail));
                whiteBalanceButton.setBackground(new BitmapDrawable(getResources(), whiteBalanceThumbnail));
                vignetteButton.setBackground(new BitmapDrawable(getResources(), vignetteThumbnail));
                toneCurveButton.setBackground(new BitmapDrawable(getResources(), toneCurveThumbnail));
                lookupButton.setBackground(new BitmapDrawable(getResources(), lookupThumbnail));
                gaussianBlurButton.setBackground(new BitmapDrawable(getResources(), gaussianBlurThumbnail));
                dilationButton.setBackground(new BitmapDrawable(getResources(), dilationThumbnail));
                kuwaharaButton.setBackground(new BitmapDrawable(getResources(), kuwaharaThumbnail));
                rgbDilationButton.setBackground(new BitmapDrawable(getResources(), rgbDilationThumbnail));
                toonButton.setBackground(new BitmapDrawable(getResources(), toonThumbnail));
                bulgeButton.setBackground(new BitmapDrawable(getResources(), bulgeThumbnail));
                exposureButton.setBackground(new BitmapDrawable(getResources(), exposureThumbnail));
                swirlButton.setBackground(new BitmapDrawable(getResources(), swirlThumbnail));
                falseColorButton.setBackground(new BitmapDrawable(getResources(), falseColorThumbnail));
                colorBalanceButton.setBackground(new BitmapDrawable(getResources(), colorBalanceThumbnail));
                levelsButton.setBackground(new BitmapDrawable(getResources(), levelsThumbnail));
            }
        }

    }

    /**
     * The banner ad is paused before the activity's own pause and resumed after its resume,
     * mirroring the lifecycle order.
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

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity is torn down. The null check guards the case
            // where onCreate stopped before adView was assigned.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Named click listeners for the first eight filter buttons. Each one creates its filter type
     * and hands it to applyFilter, exactly as the anonymous listeners in onCreate do.
     */
    class SepiaListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.SEPIA));
            gpuImageView.requestRender();
        }
    }

    class HueListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.HUE));
            gpuImageView.requestRender();
        }
    }

    class PixelationListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.PIXELATION));
            gpuImageView.requestRender();
        }
    }

    class GrayscaleListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GRAYSCALE));
            gpuImageView.requestRender();
        }
    }

    class GammaListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.GAMMA));
            gpuImageView.requestRender();
        }
    }

    class PosterizeListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.POSTERIZE));
            gpuImageView.requestRender();
        }
    }

    class EmbossListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.EMBOSS));
            gpuImageView.requestRender();
        }
    }

    class HighlightShadowListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            applyFilter(FilterFactory.createFilter(BabyPics_EffectsActivity.this, FilterFactory.FilterType.HIGHLIGHT_SHADOW));
            gpuImageView.requestRender();
        }
    }

    /**
     * Closes the screen without touching sharedBitmap, discarding whatever filter was being
     * previewed.
     */
    class BackButtonListener implements OnClickListener {

        @Override
        public void onClick(View v) {

            finish();
        }
    }

    /**
     * Returns a new bitmap that is borderSize pixels larger on every side; the input bitmap is
     * left as it was. Example: a 200x200 bitmap with borderSize 3 becomes 206x206.
     */
    private Bitmap addBorder(Bitmap bmp, int borderSize, int borderColor) {
        // Width and height each grow by twice the border, one border on each side, and the input's
        // pixel config is kept.
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());

        Canvas canvas = new Canvas(bmpWithBorder);
        // Fills the whole canvas with the border colour first; the image drawn over it next then
        // leaves only a borderSize-wide ring of that colour visible.
        canvas.drawColor(borderColor);
        // Drawn at offset (borderSize, borderSize) so the image sits centred in the coloured
        // frame. A null paint draws it unmodified.
        canvas.drawBitmap(bmp, borderSize, borderSize, null);

        return bmpWithBorder;
    }

}
