/*
 * Shows a saved image full screen and offers sharing, the developer's other apps, rating and
 * feedback. onCreate reads the image's starting rectangle and path from the intent extras, loads
 * the bitmap and wires the button listeners. On API 21+ a pre-draw listener measures the laid-out
 * image and computes the translation and scale that map it back onto that starting rectangle. The
 * same values drive the opening zoom-in and the closing zoom-out, and animateOpening decides
 * whether leaving waits for the closing animation before finish(). Sharing may first show an
 * interstitial ad and run only after it closes, while rating leads through a chain of dialogs
 * ending at the store page or a feedback email.
 */
package com.evridex.babystorycamera;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.activity.BabyPics_MainActivity;

import java.io.File;

public class BabyPics_ShareActivity extends Activity {

    ImageView imageView;
    ImageButton homeButton;
    TextView headerText;
    Button shareButton, moreButton, rateButton;
    private Typeface typeface;
    /**
     * Source rectangle of the image, read from the extras; the pre-draw listener compares it with
     * the view's on-screen location and size.
     */
    private int imageWidth;
    private int imageHeight;
    private int startLeft;
    private int startTop;
    /**
     * Factors that shrink the full-size view to the source size; computed in onPreDraw and reused
     * when closing.
     */
    private float startScaleX;
    private float startScaleY;
    private ColorDrawable backgroundDrawable;
    /**
     * Offsets that move the view's top-left corner onto the source's top-left corner; computed in
     * onPreDraw.
     */
    private int startTranslationX;
    private int startTranslationY;
    /**
     * Starts true, but whenever extras exist it is replaced by the "openingAnim" extra, which
     * defaults to false. It is cleared if animation setup throws, and it decides whether leaving
     * the screen animates.
     */
    private boolean animateOpening = true;
    String imagePath;
    RelativeLayout backgroundLayout;
    private AdView adView;
    InterstitialAd interstitialAd;
    Bitmap bitmap;
    SharedPreferences prefs;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babypics_activity_share);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        adView = (AdView) findViewById(R.id.adView);
        // The banner loads at once, and the interstitial is requested early so it may already be
        // loaded when Share is pressed.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        loadInterstitialAd();

        typeface = Typeface.createFromAsset(getAssets(), "Aileron-Thin.otf");
        BabyPics_MainActivity.dataReady = true;

        imageView = (ImageView) findViewById(R.id.image);
        homeButton = (ImageButton) findViewById(R.id.home);
        shareButton = (Button) findViewById(R.id.share);
        moreButton = (Button) findViewById(R.id.more);
        rateButton = (Button) findViewById(R.id.rate);

        // Without extras the ints stay 0, imagePath stays null and animateOpening keeps its true
        // default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            startTop = extras.getInt("top");
            startLeft = extras.getInt("left");
            imageWidth = extras.getInt("width");
            imageHeight = extras.getInt("height");
            imagePath = extras.getString("path");
            animateOpening = getIntent().getBooleanExtra("openingAnim", false);
        }
        headerText = (TextView) findViewById(R.id.headertext);
        // A failed load, including a null path, is only logged, so bitmap stays null and the image
        // view is left empty instead of crashing.
        try {
            bitmap = BitmapUtils.loadBitmap(Uri.parse(imagePath), BabyPics_ShareActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageView.setImageBitmap(bitmap);
        findViewById(R.id.btn_bck).setOnClickListener(new BackClickListener());
        homeButton.setOnClickListener(new HomeClickListener());
        shareButton.setOnClickListener(new ShareClickListener());
        moreButton.setOnClickListener(new DeveloperClickListener());
        rateButton.setOnClickListener(new RateClickListener());

        backgroundLayout = (RelativeLayout) findViewById(R.id.main_background);
        // The opening and closing animations fade this drawable.
        backgroundDrawable = new ColorDrawable(Color.parseColor("#303828"));
        backgroundLayout.setBackground(backgroundDrawable);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Measuring happens only on a fresh start at API 21+; otherwise the start values keep
            // their zero defaults.
            if (savedInstanceState == null) {
                try {
                    imageView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener());
                } catch (Exception e) {
                    animateOpening = false;
                }
            }
        }
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    class PreDrawListener implements
            ViewTreeObserver.OnPreDrawListener {
        @SuppressLint({"InlinedApi", "NewApi"})
        @Override
        public boolean onPreDraw() {
            // Removing itself makes the measurement run for the first frame only, and returning
            // true lets that frame draw.
            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
            int[] screenLocation = new int[2];
            imageView.getLocationOnScreen(screenLocation);
            // Example: a source at left 40, top 300 and width 200, with the view laid out at (0,
            // 150) and width 1080, gives translationX 40, translationY 150 and scaleX 200 / 1080 ≈
            // 0.185.
            startTranslationX = startLeft - screenLocation[0];
            startTranslationY = startTop - screenLocation[1];
            startScaleX = (float) imageWidth / imageView.getWidth();
            startScaleY = (float) imageHeight / imageView.getHeight();

            if (animateOpening) {
                playOpeningAnimation();
            }

            return true;
        }
    }

    public void playOpeningAnimation() {
        // A top-left pivot keeps that corner fixed while scaling, which matches translations
        // measured between top-left corners.
        imageView.setPivotX(0);
        imageView.setPivotY(0);
        // The view first jumps onto the source rectangle, then animates back to identity over 300
        // ms, slowing at the end.
        imageView.setScaleX(startScaleX);
        imageView.setScaleY(startScaleY);
        imageView.setTranslationX(startTranslationX);
        imageView.setTranslationY(startTranslationY);

        imageView.animate().setDuration(300).scaleX(1).scaleY(1).translationX(0)
                .translationY(0).setInterpolator(new DecelerateInterpolator());
        // Fades the background from transparent to opaque over the same 300 ms as the zoom.
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0, 255);
        bgAnim.setDuration(300);
        try {
            bgAnim.start();
        } catch (Exception e) {
            animateOpening = false;
        }
    }

    @SuppressLint("NewApi")
    public void playClosingAnimation(final Runnable callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Clears the layout background, then reverses the opening: the image shrinks and moves
            // back to the stored start values, speeding up as it goes.
            backgroundLayout.setBackgroundColor(Color.TRANSPARENT);

            imageView.animate().setDuration(300).scaleX(startScaleX).scaleY(startScaleY)
                    .translationX(startTranslationX).translationY(startTranslationY)
                    .setInterpolator(new AccelerateInterpolator()).withEndAction(callback);
            ObjectAnimator bgAnim = ObjectAnimator.ofInt(backgroundDrawable, "alpha", 0);
            bgAnim.setDuration(300);
            bgAnim.start();

        } else {
            // Below API 21 there is no animation and the activity closes at once.
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // With animation on, finishing is deferred to FinishRunnable at the end of the zoom-out;
        // otherwise the default back handling runs.
        if (animateOpening) {
            playClosingAnimation(new FinishRunnable());
        } else {
            super.onBackPressed();
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The on-screen back button follows the same rule as the system back key.
            if (animateOpening) {
                playClosingAnimation(new BackFinishRunnable());
            } else {
                BabyPics_ShareActivity.this.finish();
            }
        }

        class BackFinishRunnable implements Runnable {
            @Override
            public void run() {
                BabyPics_ShareActivity.this.finish();
            }
        }
    }

    class FinishRunnable implements Runnable {
        @Override
        public void run() {
            BabyPics_ShareActivity.this.finish();
        }
    }

    class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and closes
            // the activities above it, instead of stacking a new one.
            Intent in = new Intent(getApplicationContext(), BabyPics_MainActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(in);
            BabyPics_ShareActivity.this.finish();
        }
    }

    class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // When isLoaded() is true, show() is called and sharing waits for the listener's
            // onAdClosed() callback. That callback also requests a new ad through
            // loadInterstitialAd. Otherwise sharing starts at once.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        shareImage();
                        loadInterstitialAd();
                    }
                });
            } else {
                shareImage();
            }

        }
    }

    public void shareImage() {
        // A non-cancelable progress dialog blocks input while the share intent is built on a
        // worker thread.
        final ProgressDialog progDial = ProgressDialog.show(BabyPics_ShareActivity.this, "",
                BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.plzwait), true);
        progDial.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    File imageFileToShare = new File(imagePath);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    share.putExtra(
                            Intent.EXTRA_TEXT,
                            getResources().getString(R.string.sharetext) + " "
                                    + getResources().getString(R.string.app_name) + ". "
                                    + getResources().getString(R.string.sharetext1) + "\n\n"
                                    + "https://play.google.com/store/apps/details?id="
                                    + getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
                    // The chooser asks the user to pick a target app every time.
                    startActivity(Intent.createChooser(share, getString(R.string.shareusing)));

                } catch (Exception e) {
                    // A share that fails is told to the user, not dropped.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BabyPics_ShareActivity.this, getResources().getString(R.string.share_error), Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Placed after the try/catch so the dialog is dismissed whether sharing succeeded
                // or failed.
                progDial.dismiss();
            }
        }).start();
    }

    class DeveloperClickListener implements View.OnClickListener {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View view) {
            try {
                // The market: scheme needs a store app; when none handles it,
                // ActivityNotFoundException triggers the web-page fallback.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"
                        + getResources().getString(R.string.dev_name))));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.dev_name))));
            }

        }
    }

    class RateClickListener implements View.OnClickListener {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View view) {
            // Yes leads to the store listing and No to the suggestion dialog; both buttons use the
            // custom typeface.
            int style = android.R.style.Theme_DeviceDefault_Dialog;
            final AlertDialog ratedial = new AlertDialog.Builder(BabyPics_ShareActivity.this, style).create();
            ratedial.setTitle(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.rate_us));
            ratedial.setIcon(R.drawable.icon);
            ratedial.setMessage(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.rate_msg));
            ratedial.setButton(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.yes1), new MarketRateListener());
            ratedial.setButton2(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.no1), new SuggestionDialogListener());
            ratedial.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            ratedial.show();
        }

        class MarketRateListener implements DialogInterface.OnClickListener {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // With no app for market: links, the same listing opens as a web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.cancel();
            }

        }

        class SuggestionDialogListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Shows the follow-up dialog first and then cancels the rating dialog, so the user
                // moves straight from one to the other.
                int style = android.R.style.Theme_DeviceDefault_Dialog;
                final AlertDialog suggdial = new AlertDialog.Builder(BabyPics_ShareActivity.this, style).create();
                suggdial.setMessage(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.sugg_msg));
                suggdial.setButton(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.yes1), new EmailFeedbackListener());
                suggdial.setButton2(BitmapUtils.getStyledString(BabyPics_ShareActivity.this, typeface, R.string.no1), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                suggdial.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                suggdial.show();
                dialog.cancel();
            }

            class EmailFeedbackListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_SENDTO with a bare mailto: Uri matches only email apps; if none is
                    // installed a toast is shown instead.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:"));
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
                    i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_msg));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(BabyPics_ShareActivity.this, getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
                    }

                    dialog.cancel();
                }
            }
        }
    }
}
