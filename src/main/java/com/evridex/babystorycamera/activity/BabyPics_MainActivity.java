/*
 * Runs the app's home screen, which has four cards and a link that opens a store search. On first
 * launch initData fills StickerDatabase from a worker thread behind a progress dialog. It inserts
 * a fixed list of frames, and after each frame the shape, sticker and text records that carry its
 * id. It then writes an isDataStored flag so later launches skip the work. A photo picked from the
 * gallery or taken with the camera is decoded here and left in the static sourceBitmap, and then
 * BabyPics_CreatePictureActivity is started. An interstitial ad is loaded at creation, and when it
 * is ready it is shown before the template screen opens.
 */
package com.evridex.babystorycamera.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evridex.babystorycamera.BabyPics_CreatePictureActivity;
import com.evridex.babystorycamera.R;
import com.evridex.babystorycamera.BitmapUtils;
import com.evridex.babystorycamera.ExifUtils;
import com.evridex.babystorycamera.FrameItem;
import com.evridex.babystorycamera.StickerDatabase;
import com.evridex.babystorycamera.StickerInfo;
import com.evridex.babystorycamera.TextInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * The bitmap handed to the editor lives in a static field and not in the intent, so there is one
 * slot per process and whoever writes it last wins. loadDefaultBitmap fills it with a bundled
 * drawable. openGallery and openCamera clear it before each pick, and onActivityResult replaces it
 * after a successful decode.
 */
public class BabyPics_MainActivity extends FragmentActivity {

    /**
     * The request codes let onActivityResult tell a gallery result from a camera result. The two
     * values only have to differ from each other.
     */
    private static final int CAMERA_REQUEST_CODE = 9062;
    private static final int GALLERY_REQUEST_CODE = 9072;
    /**
     * Written by loadDefaultBitmap and by both result paths of onActivityResult, and set to null
     * by openGallery and openCamera. Because it is public and static, any class in the process
     * reads the same reference.
     */
    public static Bitmap sourceBitmap;
    public static boolean dataReady = false;
    /**
     * Created only near the end of the seeding thread, from activityPrefs, to write the
     * isDataStored flag.
     */
    private SharedPreferences.Editor prefsEditor;
    SharedPreferences defaultPrefs;
    SharedPreferences namedPrefs;
    /**
     * openCamera sets this to temp.jpg at the external storage root and passes it to the camera as
     * the output location. onActivityResult does not read this field. It looks for a file with the
     * same name in that directory.
     */
    private File tempPhotoFile = null;
    /**
     * The preference file from getPreferences belongs to this activity alone. The shown code keeps
     * just the isDataStored key in it.
     */
    private SharedPreferences activityPrefs;
    /**
     * Loaded from assets in onCreate before initData runs, because initData styles the progress
     * message with it. showErrorDialog uses it for the OK label.
     */
    private Typeface font2Typeface;
    /**
     * Mirrors the isDataStored preference. While it is false, initData still runs the seeding
     * thread on each start.
     */
    private boolean dataStored = false;
    /**
     * Holds Poppins while the four card labels are styled, then is reassigned to verdana for the
     * more-apps label. The labels styled earlier keep the Poppins object they were given.
     */
    private Typeface appTypeface;
    TextView galleryLabel, cameraLabel, templateLabel, myPictureLabel, moreAppsLabel;
    CardView galleryCard, cameraCard, templateCard, myPictureCard;
    /**
     * Filled once in onCreate from the display metrics. decodeScaledBitmap takes the larger of the
     * two as the longest edge allowed for a gallery image.
     */
    float screenWidth, availableHeight;
    /**
     * Created and first loaded in onCreate. The template card checks isLoaded on it, and its close
     * listener asks for the next ad.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any findViewById below, or those lookups return
        // null and the setTypeface and setOnClickListener calls throw.
        setContentView(R.layout.babypics_activity_main);

        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from a string resource and is set before loadAdRequest, which runs
        // next.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));

        loadAdRequest();

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        namedPrefs = this.getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        font2Typeface = Typeface.createFromAsset(this.getAssets(), "font2.otf");
        appTypeface =  Typeface.createFromAsset(this.getAssets(), "Poppins-Regular.ttf");
        // getPreferences uses a file scoped to this activity's class, so the seeding flag is
        // stored apart from the default and named preference files opened just above.
        activityPrefs = this.getPreferences(MODE_PRIVATE);
        // Defaults to false when the key is absent, as on a fresh install. initData then seeds the
        // database.
        dataStored = activityPrefs.getBoolean("isDataStored", false);

        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills widthPixels and heightPixels in physical pixels for the default
        // display.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        // Subtracts 110 dp, converted to pixels by BitmapUtils.dpToPx, from the screen height. For
        // example, a 1920-pixel-high screen and a conversion result of 330 give availableHeight
        // 1590.
        availableHeight = metrics.heightPixels - (BitmapUtils.dpToPx(this, 110));
        // Runs after the typefaces and metrics are set, because it uses font2Typeface. It sets
        // sourceBitmap straight away and, when dataStored is false, starts the background seeding
        // before the views are looked up.
        initData();
        galleryLabel = (TextView) findViewById(R.id.tv_gallery);
        cameraLabel = (TextView) findViewById(R.id.tv_camera);
        templateLabel = (TextView) findViewById(R.id.tv_template);
        myPictureLabel = (TextView) findViewById(R.id.tv_mypicture);

        // Each label gets the same Poppins Typeface object. A missing id in babypics_activity_main
        // would make the lookup null and this call throw.
        galleryLabel.setTypeface(appTypeface);
        cameraLabel.setTypeface(appTypeface);
        templateLabel.setTypeface(appTypeface);
        myPictureLabel.setTypeface(appTypeface);

        galleryCard = (CardView) findViewById(R.id.btn_gallery);
        galleryCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Picks go through openGallery, which clears sourceBitmap first. The picked image
                // comes back in onActivityResult with GALLERY_REQUEST_CODE.
                openGallery();
            }

        });

        cameraCard = (CardView) findViewById(R.id.btn_camera);
        cameraCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Captures go through openCamera. The result comes back in onActivityResult with
                // CAMERA_REQUEST_CODE, and the image is read from temp.jpg and not from the result
                // intent.
                openCamera();
            }

        });

        templateCard = (CardView)findViewById(R.id.btn_template);
        templateCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The template screen opens in one of two ways. When isLoaded() is true, show() is
                // called and the screen opens from the listener's onAdClosed(). Otherwise it opens
                // right away. Only the onAdClosed() path calls loadAdRequest again.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    // A new listener is set on every tap that takes this branch. It replaces the
                    // previous one, and it is set after show() has been called.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Intent myIntent = new Intent(BabyPics_MainActivity.this, BabyPics_TemplateActivity.class);
                            startActivity(myIntent);
                            // The next request is started after the template screen has been
                            // launched, so a later tap has a fresh ad to check with isLoaded().
                            loadAdRequest();
                        }
                    });
                } else {
                    Intent myIntent = new Intent(BabyPics_MainActivity.this, BabyPics_TemplateActivity.class);
                    // Opens the same template screen as the ad path, with no extras, and makes no
                    // new ad request here.
                    startActivity(myIntent);
                }
            }

        });


        myPictureCard = (CardView)findViewById(R.id.btn_mypicture);
        myPictureCard.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(BabyPics_MainActivity.this, BabyPics_MyPictureActivity.class);
                // Opens the pictures screen with no extras and expects no result, so
                // onActivityResult never sees this launch.
                startActivity(myIntent);
            }

        });

        moreAppsLabel = (TextView) findViewById(R.id.btn_moreapps);
        // Reassigns appTypeface. The four labels above are unaffected because each already holds
        // the Poppins object.
        appTypeface = Typeface.createFromAsset(this.getAssets(), "verdana.ttf");
        moreAppsLabel.setTypeface(appTypeface);

        moreAppsLabel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme is tried first. If no installed app handles it,
                    // startActivity throws ActivityNotFoundException, and the catch opens the same
                    // publisher search as a web URL.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio")));}

            }
        });

    }

    private void loadAdRequest() {
        // Builds an empty AdRequest on each call and loads it into the single interstitialAd.
        // Loading finishes in the background, so isLoaded turns true only after the ad has
        // arrived.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void openGallery() {
        // Cleared before the picker starts, so a cancelled pick leaves sourceBitmap null instead
        // of the previous image. onActivityResult does nothing when resultCode is not RESULT_OK.
        sourceBitmap = null;
        // ACTION_PICK on the external images collection asks the user to choose a MediaStore
        // image. The choice comes back as a content Uri in data.getData().
        Intent loadIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(loadIntent, GALLERY_REQUEST_CODE);
    }

    private void openCamera() {
        // Cleared for the same reason as in openGallery: a cancelled capture leaves sourceBitmap
        // null.
        sourceBitmap = null;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE);
    }

    private void initData() {
        // Runs on every start before the flag check, so sourceBitmap holds the bundled image
        // whether or not seeding is needed.
        loadDefaultBitmap();
        if (dataStored == false) {
            // The trailing true makes the dialog indeterminate. The message is init_data, styled
            // with font2Typeface through BitmapUtils.getStyledString.
            final ProgressDialog progressDialog = ProgressDialog.show(this, "", BitmapUtils.getStyledString(this, font2Typeface, R.string.init_data), true);
            // Not cancelable, so the back key cannot close the dialog while the inserts are still
            // running and the flag is still false.
            progressDialog.setCancelable(false);

            // The inserts run on a new thread and not on the UI thread. Each insertFrame,
            // insertSticker and insertText call runs in sequence on this one thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StickerDatabase db = StickerDatabase.getInstance(getApplicationContext());

                    // Reassigned once per frame block. insertFrame's long result is narrowed to
                    // int, and every StickerInfo and TextInfo built before the next insertFrame
                    // passes it as its first argument, which links the record to its frame. A
                    // frame has to be inserted before its records. Moving a block to another place
                    // changes which id its frame receives.
                    int oldFrameId;

                    //INSERTING DATA
                    //IDENTIFIER1=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));

                    //SHAPE
                    StickerInfo stickerInfo = new StickerInfo(oldFrameId, 145, 146, 788, 788, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // The blocks below follow one pattern: insertFrame, then StickerInfo records
                    // tagged SHAPE, then records tagged STICKER, then TextInfo records. In the
                    // blocks below, each SHAPE record passes Color.GRAY and 100 as its last two
                    // arguments, while STICKER records vary in both.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 120, 121, 838, 838, 0, 0, "k_37", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    TextInfo textInfo = new TextInfo(oldFrameId,"Baby's Name", "font10.ttf", Color.WHITE, 100, Color.BLACK, 6, "0", Color.TRANSPARENT, 255, 0, -4, 1126, 148, 0, "TEXT", 1);
                    // Text records go through insertText and not insertSticker. Their next-to-last
                    // argument is the string TEXT, next to the SHAPE and STICKER tags used in
                    // StickerInfo.
                    db.insertText(textInfo);

                    // The final integer here, 2, follows the first text's 1 and the STICKER
                    // record's 0, so in this frame the sticker and text records together use 0 to
                    // 2 once each.
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 144, 962, 796, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER1

                    //IDENTIFIER2=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485323662711", "raw1_1485323662132", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 50.409058f, 616.2306f, 554, 554, -90, 0, "sh_51", "SHAPE", 0, Color.GRAY, 100);
                    // Three sh_51 SHAPE records with final integers 0 to 2. Each has a k_34
                    // STICKER record below with the same integer and close second and third
                    // arguments: 50.4 and 616.2 against 48 and 614 for the first.
                    db.insertSticker(stickerInfo);

                    // Same name, size and -90 as the record above; only the second, third and
                    // twelfth arguments differ.
                    stickerInfo = new StickerInfo(oldFrameId, 47.409058f, -89.76941f, 554, 554, -90, 0, "sh_51", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    // The third SHAPE record passes 560 where the other two pass 554.
                    stickerInfo = new StickerInfo(oldFrameId, 470.40906f, 260.2306f, 560, 560, -90, 0, "sh_51", "SHAPE", 2, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 48, 614, 563, 563, -90, 0, "k_34", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // The second k_34 pairs with SHAPE record 1 above by its final integer 1 and
                    // its nearby 44 and -97.
                    stickerInfo = new StickerInfo(oldFrameId, 44, -97, 563, 563, -90, 0, "k_34", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 472, 258, 563, 563, -90, 0, "k_34", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    // STICKER records 3 to 5 have no SHAPE record with a matching integer. The
                    // text that follows takes 6, so the stickers and the text in this frame use 0
                    // to 6 once each.
                    stickerInfo = new StickerInfo(oldFrameId, 632, -38, 420, 420, 0, 0, "h_4", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 634, 674, 420, 420, 0, 0, "h_5", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 59, 313, 360, 360, 0, 0, "h_9", "STICKER", 5, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 34, 627, 406, 92, 0, "TEXT", 6);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER2

                    //IDENTIFIER3=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485324541454", "raw1_1485324540820", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1148, 1148, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // This frame's only SHAPE record starts at 0, 0 with 1148 in both size
                    // arguments. The STICKER records that follow use 0 to 3 and the text uses 4.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 626, 18, 139, 139, 0, -180, "p_104", "STICKER", 0, 0, 100);
                    // p_104 appears twice in this frame with 139 in both size arguments. This
                    // record passes -180 in its seventh argument and the later one passes 0.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 403, -14, 281, 281, 0, 0, "p_26", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 319, 20, 139, 139, 0, 0, "p_104", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 859, 888, 217, 217, 0, 0, "c_65", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font7.otf", Color.WHITE, 100, Color.BLACK, 8, "0", Color.TRANSPARENT, 255, 25, 994, 452, 94, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER3

                    //IDENTIFIER4=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485343625506", "raw1_1485343624646", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 5.9999366f, 167.99988f, 891, 891, 10.702178f, 0, "sh_49", "SHAPE", 0, Color.GRAY, 100);
                    // The SHAPE record passes 10.702178 in its sixth argument, and the k_32
                    // STICKER below passes a close 10.888992 with slightly larger sizes, 910
                    // against 891.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, -4.337515f, 160.75896f, 910, 910, 10.888992f, 0, "k_32", "STICKER", 1, 0, 100);
                    // This STICKER's final integer is 1, while the three texts below use 0, 2 and
                    // 3. The sticker and the texts in this frame use 0 to 3 once each, with no
                    // grouping by record kind.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Daddy's Little Girl", "font36.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 31, -18, 1016, 230, 0, "TEXT", 0);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Name", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 461, 869, 694, 98, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 575, 967, 466, 108, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER4

                    //IDENTIFIER5=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485325299321", "raw1_1485325298774", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 25.068634f, 248.1721f, 853, 853, 12.815261f, 0, "sh_49", "SHAPE", 0, Color.GRAY, 100);
                    // The sh_49 SHAPE and the k_32 STICKER below come in a pair again, as in the
                    // block before. Their sixth arguments are close (12.815261 and 12.87762), and
                    // so are their sizes (853 and 867).
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 19.999754f, 241.00003f, 867, 867, 12.87762f, 0, "k_32", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // g_7 is used twice in this frame with different sizes, 473 and 359. Only this
                    // first one passes a non-zero sixth argument.
                    stickerInfo = new StickerInfo(oldFrameId, -57.406197f, -108.068085f, 473, 473, -6.9152665f, 0, "g_7", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 357.76703f, -65.96643f, 359, 359, 0, 0, "g_7", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    // The four STICKER records in this frame use final integers 0 to 3, and the
                    // text after them takes 4.
                    stickerInfo = new StickerInfo(oldFrameId, 607, -95, 538, 538, 0, 0, "h_3", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 408, 959, 716, 92, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER5

                    //IDENTIFIER6=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485326339148", "raw1_1485326338171", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 551, 154, 490, 490, 0, 0, "sh_40", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_40 SHAPE records share size 490 and differ only in their second and
                    // third arguments and final integer. The two k_23 STICKER records below use
                    // the same layout with 499.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 21, 152, 490, 490, 0, 0, "sh_40", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 17, 150, 499, 499, 0, 0, "k_23", "STICKER", 0, -2726761, 100);
                    // Both k_23 records pass the same color value, -2726761. Changing one without
                    // the other makes the two stickers render differently.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 545, 149, 499, 499, 0, 0, "k_23", "STICKER", 1, -2726761, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font3.ttf", -2538358, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 267, 12, 528, 92, 0, "TEXT", 2);
                    // The title passes a color other than Color.WHITE in the fourth argument. The
                    // text after it passes Color.WHITE in the ninth argument, where the title
                    // passes Color.TRANSPARENT.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "November 20, Monday, 2017", "", -2931331, 100, Color.BLACK, 0, "0", Color.WHITE, 255, 0, 794, 1422, 94, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER6

                    //IDENTIFIER7=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485328195915", "raw1_1485328195123", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 82, 1241, 1241, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // This frame has one SHAPE record and no STICKER records. The three TextInfo
                    // records below use final integers 0 to 2.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "love", "font36.ttf", -12665631, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 320, 99.00003f, 438, 300, -17.032925f, "TEXT", 0);
                    // The only record in this frame with a non-zero fifteenth TextInfo argument,
                    // -17.032925. The other two texts pass 0 there.
                    db.insertText(textInfo);

                    // Passes a color value in the ninth argument where most texts in this method
                    // pass Color.TRANSPARENT, and its first x-like argument is 0 with width 1358.
                    // Only the values are shown here; their rendering is decided elsewhere.
                    textInfo = new TextInfo(oldFrameId, "BABY", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", -11549983, 255, 0, 44, 1358, 102, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font12.ttf", -12140817, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 220, 978, 636, 98, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER7

                    //IDENTIFIER8=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485328590279", "raw1_1485328589680", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 100, 39, 879, 879, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // sh_38 and k_37 appear together again, as in the first block, and k_37 has
                    // the larger sizes: 935 against 879.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 73, 10, 935, 935, 0, 0, "k_37", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // c_54 takes final integer 1 after k_37's 0, and the two texts below continue
                    // with 2 and 3.
                    stickerInfo = new StickerInfo(oldFrameId, 22, 697, 420, 420, 0, 0, "c_54", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 510, 919, 430, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "your text here", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 589, 983, 284, 92, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER8

                    //IDENTIFIER9=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485336110979", "raw1_1485336110414", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 203, 168, 675, 675, 0, 0, "sh_45", "SHAPE", 0, Color.GRAY, 100);
                    // sh_45 with 675 is followed by k_28 with 733. The stickers then use final
                    // integers 0 and 1 and the texts 2 to 5.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 174, 139, 733, 733, 0, 0, "k_28", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // The negative decimals used in these color slots are ARGB ints written in
                    // signed form.
                    stickerInfo = new StickerInfo(oldFrameId, -37, 744, 338, 338, 0, 0, "c_53", "STICKER", 1, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Daddy", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 614, -32, 430, 218, 0, "TEXT", 2);
                    // Daddy, YOUR NAME and THE WORLD'S BEST are separate records, each with its
                    // own font and position values, so they are edited independently in the
                    // database.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "YOUR NAME", "font1.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 294, 883, 690, 98, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 404, 982, 472, 94, 0, "TEXT", 4);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "THE WORLD'S BEST", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 34, 47, 588, 108, 0, "TEXT", 5);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER9

                    //IDENTIFIER10=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485339369125", "raw1_1485339368571", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 81, 83, 534, 534, 0, 0, "sh_48", "SHAPE", 0, Color.GRAY, 100);
                    // sh_48 and k_31 are close in both position and size (81, 83, 534 against 78,
                    // 78, 538).
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 78, 78, 538, 538, 0, 0, "k_31", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // c_64 passes 81 as its last argument where the other STICKER records in this
                    // frame pass 100.
                    stickerInfo = new StickerInfo(oldFrameId, -15, -15, 721, 721, 0, 0, "c_64", "STICKER", 1, 0, 81);
                    db.insertSticker(stickerInfo);

                    // p_103 takes final integer 10. The texts below fill 2 to 9 and 11, so with
                    // stickers 0 and 1 this frame uses 0 to 11 once each.
                    stickerInfo = new StickerInfo(oldFrameId, 686, -80, 359, 359, 0, 0, "p_103", "STICKER", 10, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "than", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 445, 972, 224, 104, 0, "TEXT", 2);
                    // The short words than, dad's, care, mom's and love, and the two no ... is
                    // greater lines, are separate TextInfo records. The phrases they form on
                    // screen exist only through their position values.
                    db.insertText(textInfo);

                    // dad's and mom's pass the same color value, -1365719, and the same
                    // font12.ttf, while the surrounding words use font10.ttf and Color.WHITE.
                    textInfo = new TextInfo(oldFrameId, "dad's", "font12.ttf", -1365719, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 649, 965, 224, 114, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "care", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 878, 955, 156, 132, 0, "TEXT", 4);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "no care is greater", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 483, 877, 560, 110, 0, "TEXT", 5);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "no love is greater", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 37, 688, 560, 110, 0, "TEXT", 6);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "mom's", "font12.ttf", -1365719, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 197, 738, 258, 184, 0, "TEXT", 7);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "love", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 368, 775, 314, 108, 0, "TEXT", 8);
                    db.insertText(textInfo);

                    // A second than record with its own position values (0, 779). It shares width
                    // 224 and height 104 with the first than at 451.
                    textInfo = new TextInfo(oldFrameId, "than", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 0, 779, 224, 104, 0, "TEXT", 9);
                    db.insertText(textInfo);

                    // Final integer 11 here follows p_103's 10 in the sticker list above.
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 704, 266, 342, 276, 0, "TEXT", 11);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER10

                    //IDENTIFIER11=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485342975647", "raw1_1485342975018", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 47.968784f, 27.581697f, 742, 742, -23.081808f, 0, "sh_49", "SHAPE", 0, Color.GRAY, 100);
                    // sh_49 passes -23.081808 in its sixth argument, and the k_32 STICKER with
                    // final integer 1 below passes a close -23.706066.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 447, 637, 276, 276, 0, 0, "g_2", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 39.303253f, 18.354866f, 753, 753, -23.706066f, 0, "k_32", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_105 passes Color.WHITE as its color, while g_2 and k_32 pass 0.
                    stickerInfo = new StickerInfo(oldFrameId, 247, 694, 594, 594, 0, 0, "p_105", "STICKER", 4, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    // Two g_7 records in this frame pass different color values and different
                    // sixth arguments. Only this one passes -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 802.24207f, 834.2317f, 296, 296, 11.309925f, -180, "g_7", "STICKER", 5, -16688243, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -16.999989f, 842.99994f, 296, 296, -7.985353f, 0, "g_7", "STICKER", 6, -16622965, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font17.ttf", -16493945, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 741, 230, 330, 384, 0, "TEXT", 2);
                    // Final integers 2 and 3 for the texts fill the gap between stickers 0 and 1
                    // and stickers 4 to 6.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "(your text here)", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 743, 591, 328, 92, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER11

                    //IDENTIFIER12=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485346506685", "raw1_1485346505849", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 480.00006f, 401, 531, 531, 17.792809f, 0, "sh_49", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_49 SHAPE records, each paired with a k_32 STICKER below with a close
                    // sixth argument: 17.79 with 17.52, and -13.84 with -14.25.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 46.999996f, 168.00002f, 531, 531, -13.838596f, 0, "sh_49", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 476.5885f, 397.13443f, 536, 536, 17.517038f, 0, "k_32", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // g_4 appears twice, with 124 and 113 in the size arguments. The second passes
                    // -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 136.90598f, 609.292f, 124, 124, 22.866972f, 0, "g_4", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 42.999958f, 163.00003f, 536, 536, -14.245976f, 0, "k_32", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 41.905926f, 629.29205f, 113, 113, -16.639174f, -180, "g_4", "STICKER", 5, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 645.99994f, 116.00006f, 390, 390, 17.340908f, 0, "p_38", "STICKER", 6, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font12.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 27, 717, 510, 132, 0, "TEXT", 1);
                    // Texts 1 and 3 sit between stickers 0, 2, 4, 5 and 6, so this frame uses 0 to
                    // 6 once each.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 31, 819, 406, 94, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER12

                    //IDENTIFIER13=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485164476679", "raw1_1485164476097", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -103, 141, 801, 801, 0, 0, "sh_51", "SHAPE", 0, Color.GRAY, 100);
                    // One sh_51 SHAPE record. Two k_33 stickers below share the third argument
                    // 110.49048, the size 865 and -90, and differ only in the second argument and
                    // final integer.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 536.6487f, 110.49048f, 865, 865, -90, 0, "k_33", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -807.3513f, 110.49048f, 865, 865, -90, 0, "k_33", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    // k_86 and k_74 pass color values where the k_33 records pass 0.
                    stickerInfo = new StickerInfo(oldFrameId, -211, 359, 366, 366, 0, 0, "k_86", "STICKER", 2, -1267297, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 542, 264, 559, 559, 0, 0, "k_74", "STICKER", 3, -416103, 100);
                    db.insertSticker(stickerInfo);

                    // The k_34 STICKER with final integer 7 is inserted last among the stickers
                    // but after index 3. The texts below fill 4 to 6.
                    stickerInfo = new StickerInfo(oldFrameId, -107, 139, 810, 810, 0, 0, "k_34", "STICKER", 7, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Baby's Name", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 412, 360, 792, 94, 0, "TEXT", 4);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Born Friday, April 22, 2017", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 544, 435, 532, 92, 0, "TEXT", 5);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 628, 620, 366, 92, 0, "TEXT", 6);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER13

                    //IDENTIFIER14=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485167084316", "raw1_1485167083793", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 11, 10, 530, 530, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_38 SHAPE records of size 530 and two k_37 STICKER records of size
                    // 531, with p_26 as a third sticker with final integer 2.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 540, 539, 530, 530, 0, 0, "sh_38", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 546, 4, 531, 531, 0, 0, "k_37", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 5, 545, 531, 531, 0, 0, "k_37", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 580, 37, 464, 464, 0, 0, "p_26", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 85, 625, 370, 372, 0, "TEXT", 3);
                    // The only text in this frame takes final integer 3 after stickers 0 to 2.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER14

                    //IDENTIFIER15=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485170089897", "raw1_1485170089381", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 70, -170, 938, 938, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at a negative third argument, -170. b_40 follows with
                    // Color.WHITE in the color slot.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 332, 360, 420, 420, 0, 0, "b_40", "STICKER", 0, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    // Four p_67 records, with final integers 1 to 4 and size 219, alternate 0 and
                    // -180 in the seventh argument. The first two pass Color.WHITE as their color
                    // and the last two pass 0.
                    stickerInfo = new StickerInfo(oldFrameId, -35.675655f, 605.3061f, 219, 219, 14.302617f, 0, "p_67", "STICKER", 1, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 41.9261f, 607.5399f, 219, 219, -12.02825f, -180, "p_67", "STICKER", 2, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 821.3244f, 604.30597f, 219, 219, 14.302617f, 0, "p_67", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 900.9262f, 604.54016f, 219, 219, -12.02825f, -180, "p_67", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font26.ttf", -772, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 239, 792, 602, 156, 0, "TEXT", 5);
                    // The two texts take 5 and 6 after stickers 0 to 4.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font1.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 112, 937, 848, 120, 0, "TEXT", 6);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER15

                    //IDENTIFIER16=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485171365309", "raw1_1485171363936", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 37, 567, 458, 458, 0, 0, "sh_41", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_41 SHAPE records of size 458, each followed by a k_24 STICKER of size
                    // 469 or 468 with close position values.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 570, 564, 458, 458, 0, 0, "sh_41", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 29, 561, 469, 469, 0, 0, "k_24", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 564, 559, 468, 468, 0, 0, "k_24", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    // c_23 appears twice with 122. This one passes -180 in its seventh argument
                    // and the next passes 0.
                    stickerInfo = new StickerInfo(oldFrameId, 926, 2, 122, 122, 0, -180, "c_23", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 15, 2, 122, 122, 0, 0, "c_23", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", -2136457, 100, Color.BLACK, 0, "0", Color.WHITE, 255, 0, 23, 1346, 98, 0, "TEXT", 2);
                    // The only text takes final integer 2, between stickers 0 and 1 and stickers 3
                    // and 4. It passes Color.WHITE in its ninth argument.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER16

                    //IDENTIFIER17=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485175295011", "raw1_1485175294202", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0.07525635f, 0.4753418f, 2970, 2970, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // The size arguments here, 2970 for the SHAPE and 1760 for the STICKER, are
                    // the largest in this frame. They are passed as given, with no check against
                    // the display size.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1760, 1760, 0, 0, "k_37", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "B", "font41.ttf", Color.WHITE, 100, Color.BLACK, 13, "0", Color.TRANSPARENT, 255, 33, -63, 180, 390, 0, "TEXT", 1);
                    // B and irthday Of are two records with the same font41.ttf that together
                    // spell one word on screen. Editing or moving one without the other splits it.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Celebrating the", "font1.ttf", Color.WHITE, 100, Color.BLACK, 10, "0", Color.TRANSPARENT, 255, 205, 48, 484, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "irthday Of", "font41.ttf", Color.WHITE, 100, Color.BLACK, 13, "0", Color.TRANSPARENT, 255, 100, 125, 478, 108, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    // Four texts take final integers 1 to 4 after the single sticker's 0. Each
                    // passes 13 or 10 in its seventh argument, where most texts in this method
                    // pass 0.
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font7.otf", Color.WHITE, 100, Color.BLACK, 13, "0", Color.TRANSPARENT, 255, 504, 120, 478, 108, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER17

                    //IDENTIFIER18=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485176180932", "raw1_1485176179482", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 190.62119f, 0.11395264f, 1249, 1249, 90, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 90 in its sixth argument. c_61 and p_41 below take final
                    // integers 0 and 1, and the texts take 2 to 4.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 2, -16, 373, 373, 0, 0, "c_61", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 429, -225, 582, 582, 0, 0, "p_41", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font12.ttf", -15765889, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 43, 580, 288, 190, 0, "TEXT", 2);
                    // The three texts here pass three different color values in their fourth
                    // argument. No two texts in this frame share one.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "43006", "font7.otf", -15373701, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 8, 914, 362, 92, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "first bath", "font36.ttf", -15437689, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, -120, 797, 616, 118, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER18

                    //IDENTIFIER19=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485177618454", "raw1_1485177616805", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 154, 161, 768, 768, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // sh_38 and k_37 again, with k_37 larger (892 against 768) and taking final
                    // integer 1, because the text below takes 0.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 92, 99, 892, 892, 0, 0, "k_37", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    // f_30 passes a color value, and the text below, with final integer 0, passes
                    // a different one.
                    stickerInfo = new StickerInfo(oldFrameId, 240, -219, 601, 601, 0, 0, "f_30", "STICKER", 2, -12281169, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font40.ttf", -11824463, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 146, 982, 792, 94, 0, "TEXT", 0);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER19

                    //IDENTIFIER20=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485178568567", "raw1_1485178567938", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 269, -1, 272, 272, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // Twelve sh_38 SHAPE records of size 272 with final integers 0 to 11. They
                    // differ only in their second and third arguments.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 540, -1, 272, 272, 0, 0, "sh_38", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 812, -1, 272, 272, 0, 0, "sh_38", "SHAPE", 2, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 810, 269, 272, 272, 0, 0, "sh_38", "SHAPE", 3, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 810, 540, 272, 272, 0, 0, "sh_38", "SHAPE", 4, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 811, 811, 272, 272, 0, 0, "sh_38", "SHAPE", 5, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 539, 811, 272, 272, 0, 0, "sh_38", "SHAPE", 6, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 0, 810, 272, 272, 0, 0, "sh_38", "SHAPE", 7, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 270, 811, 272, 272, 0, 0, "sh_38", "SHAPE", 8, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 0, 540, 272, 272, 0, 0, "sh_38", "SHAPE", 9, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 0, 269, 272, 272, 0, 0, "sh_38", "SHAPE", 10, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 0, -2, 272, 272, 0, 0, "sh_38", "SHAPE", 11, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 278, 215, 526, 526, 0, 0, "h_9", "STICKER", 0, 0, 100);
                    // After the twelve SHAPE records, the stickers restart at final integer 0, and
                    // the text takes 2.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 256, 256, 568, 568, 0, 0, "k_37", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your text here", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 268, 677, 544, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER20

                    //IDENTIFIER21=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484906671219", "raw1_1484906670715", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 206.26163f, -0.0115356445f, 1258, 1258, 90, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 90 in its sixth argument, and the texts below use final
                    // integers 0 to 2 with no STICKER records.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Baby's Name", "font2.otf", -12813652, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, -9, 645, 392, 180, 0, "TEXT", 0);
                    // font2.otf is the same asset name that onCreate loads into font2Typeface.
                    // Here it is only stored as a string in the record.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "All of God's grace in one tiny face", "font36.ttf", -1814613, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 13, -36, 370, 622, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Born Nov 1st, 2017", "", -12813652, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 21, 890, 346, 116, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER21

                    //IDENTIFIER22=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484908953990", "raw1_1484908953353", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 29, -150, 1022, 1022, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // One sh_37 SHAPE and one p_14 STICKER with a color value, followed by two
                    // texts with final integers 1 and 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 326, 507, 430, 430, 0, 0, "p_14", "STICKER", 0, -3643571, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Name Here", "font36.ttf", -5549248, 100, Color.BLACK, 1, "0", Color.TRANSPARENT, 255, 253, 801, 572, 240, 0, "TEXT", 1);
                    // Passes 1 in the seventh argument, where the text after it passes 0.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "", -5747926, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 381, 983, 322, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER22

                    //IDENTIFIER23=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484909645644", "raw1_1484909644973", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 49, 49, 982, 982, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // This frame has no TextInfo records. It ends after the two STICKER records
                    // with final integers 0 and 1.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1628, 1628, 0, 0, "k_21", "STICKER", 0, -1199819, 100);
                    // k_21 passes 1628 in both size arguments and a color value, and n_27 after it
                    // passes Color.WHITE.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 330, -58, 420, 420, 0, 0, "n_27", "STICKER", 1, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);
                    //END OF IDENTIFIER23

                    //IDENTIFIER24=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484911454845", "raw1_1484911454147", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -1, -196, 1249, 1249, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument -196. The stickers below use final integers 2
                    // to 4 and the texts 0 and 1.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 178, 850, 168, 168, 0, 0, "c_49", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 510, 703, 402, 402, 0, 0, "n_9", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    // c_69 passes 10 as its last argument where the other stickers in this frame
                    // pass 100.
                    stickerInfo = new StickerInfo(oldFrameId, 0, -455, 1185, 1185, 0, 0, "c_69", "STICKER", 4, 0, 10);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "OUR LITTLE BOY IS TURNING", "font34.TTF", Color.WHITE, 100, Color.BLACK, 3, "0", Color.TRANSPARENT, 255, 120, 703, 842, 108, 0, "TEXT", 0);
                    // This text passes 3 in its seventh argument and its neighbor passes 0.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "NE", "font5.otf", -4128768, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 276, 851, 366, 176, 0, "TEXT", 1);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER24

                    //IDENTIFIER25=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484913960534", "raw1_1484913959716", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 382, 383, 664, 664, 0, 0, "sh_46", "SHAPE", 0, Color.GRAY, 100);
                    // sh_46 and k_29 are close in position and size (382, 383, 664 against 377,
                    // 379, 677).
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 377, 379, 677, 677, 0, 0, "k_29", "STICKER", 0, -2603129, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "WE'RE HAVING A", "", -6148254, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 275, 23, 406, 94, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    // Girl ! passes a color value in its sixth argument where the other two texts
                    // pass Color.BLACK, and 6 in its seventh where they pass 0.
                    textInfo = new TextInfo(oldFrameId, "Girl !", "font10.ttf", -2857571, 100, -3308636, 6, "0", Color.TRANSPARENT, 255, 625, 15, 450, 212, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "", -4770469, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 575, 236, 440, 114, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER25

                    //IDENTIFIER26=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484914749262", "raw1_1484914748657", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -4, -1, 533, 533, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // Two SHAPE records with different names in one frame: sh_38 at 533 and sh_37
                    // at 823 with 90 in its sixth argument.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 400.65967f, -9.28363f, 823, 823, 90, 0, "sh_37", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 1, 542, 543, 543, 0, 0, "b_38", "STICKER", 0, 0, 100);
                    // b_38 takes final integer 0 and the text takes 1, so this frame uses 0 and 1
                    // once each.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font36.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 411, 899, 786, 98, 0, "TEXT", 1);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER26

                    //IDENTIFIER27=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484916223342", "raw1_1484916222628", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1989, 1989, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // sh_38 passes 1989 in both size arguments. f_2 takes final integer 0 and the
                    // two texts take 1 and 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 374, -41, 333, 333, 0, 0, "f_2", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY NAME", "font23.TTF", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 230, 202, 622, 114, 0, "TEXT", 1);
                    // Passes 5 in its seventh argument, and the text after it passes 0.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "DATE OF BIRTH", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 678, 982, 382, 94, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER27

                    //IDENTIFIER28=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484918075076", "raw1_1484918074448", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 91, 1281, 1281, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument 91. The STICKER records below use final
                    // integers 0, 1, 4, 5 and 6, and the texts use 2 and 3.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, -50, 60, 204, 204, 0, 0, "g_7", "STICKER", 0, -2412496, 100);
                    // Two g_7 records with close sizes, 204 and 187, and different color values.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 72, 40, 187, 187, 0, 0, "g_7", "STICKER", 1, -3855316, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 849, 15, 222, 222, 0, 0, "c_48", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    // Two c_70 records pass 40 as their last argument and share size 830. This one
                    // passes -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 707, 244, 830, 830, 0, -180, "c_70", "STICKER", 5, 0, 40);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -453, 243, 830, 830, 0, 0, "c_70", "STICKER", 6, 0, 40);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font4.otf", -11447983, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 349, 982, 386, 96, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    // Love Bug takes final integer 3 and fills the gap with Your Text Here's 2,
                    // between stickers 1 and 4.
                    textInfo = new TextInfo(oldFrameId, "Love Bug", "font13.ttf", -9013642, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 217, -7, 632, 300, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER28

                    //IDENTIFIER29=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484919875016", "raw1_1484919874110", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 82, 1259, 1259, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument 82. k_78, k_25 and f_7 below sit close
                    // together (332 and 62, 346 and 75, 335 and 55) with final integers 0 to 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 332, 62, 420, 420, 0, 0, "k_78", "STICKER", 0, -10439197, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 346, 75, 392, 392, 0, 0, "k_25", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 335, 55, 409, 409, 0, 0, "f_7", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    // k_74 passes 1279 and final integer 4. The texts take 3 and 5.
                    stickerInfo = new StickerInfo(oldFrameId, 0, 780, 1279, 1279, 0, 0, "k_74", "STICKER", 4, -10832929, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Baby", "font36.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 416, 309, 250, 112, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, -2, 980, 1102, 92, 0, "TEXT", 5);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER29

                    //IDENTIFIER30=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484972369858", "raw1_1484972369213", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1434, 1434, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // sh_38 starts at 0, 0 with 1434. The single g_4 sticker takes 2, after texts
                    // 0 and 1.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 328, 874, 185, 185, 0, 0, "g_4", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "", Color.WHITE, 100, Color.BLACK, 13, "0", Color.TRANSPARENT, 255, 509, 868, 488, 94, 0, "TEXT", 0);
                    // Both texts pass non-zero values in their seventh argument, 13 and 10.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "is one month", "font41.ttf", Color.WHITE, 100, Color.BLACK, 10, "0", Color.TRANSPARENT, 255, 438, 936, 622, 138, 0, "TEXT", 1);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER30

                    //IDENTIFIER31=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484973595353", "raw1_1484973594660", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 0, 1276, 1276, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // sh_38 starts at 0, 0 with 1276. n_1 takes final integer 0 and the texts take
                    // 1 and 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 13, -27, 420, 420, 0, 0, "n_1", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR NAME", "", -10835222, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 663, 905, 358, 92, 0, "TEXT", 1);
                    // Both texts here pass 5 in their seventh argument.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Date Of Birth", "", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 665, 980, 318, 96, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER31

                    //IDENTIFIER32=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484975354110", "raw1_1484975353435", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 190, 1405, 1405, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // This frame has a single sh_37 SHAPE and five TextInfo records with no
                    // STICKER records between them.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Oh", "font10.ttf", -3877037, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 148, 241, 102, 120, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    // Boy! passes 408 in its fourteenth argument, larger than the other texts in
                    // this frame.
                    textInfo = new TextInfo(oldFrameId, "Boy!", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 481, -97, 502, 408, 0, "TEXT", 0);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "WE'RE HAVING A", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 112, 16, 400, 106, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 24, 283, 1030, 94, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "17 Jun 2017", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 217, 104, 194, 92, 0, "TEXT", 3);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER32

                    //IDENTIFIER33=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484978702015", "raw1_1484978701462", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 203, 0.00012207031f, 1698, 1698, 90, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 90 in its sixth argument and 1698 in its size arguments. k_74,
                    // k_24 and k_77 below take final integers 0 to 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, -28, 735, 420, 420, 0, 0, "k_74", "STICKER", 0, -9718549, 100);
                    db.insertSticker(stickerInfo);

                    // k_24 and k_77 are close in position (11 and 219, 31 and 238) with sizes 368
                    // and 328.
                    stickerInfo = new StickerInfo(oldFrameId, 11, 219, 368, 368, 0, 0, "k_24", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 31, 238, 328, 328, 0, 0, "k_77", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Oh", "font10.ttf", -3877037, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 148, 241, 102, 120, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    // Baby and SWEET pass different color values but the same font10.ttf. Texts 3
                    // to 7 follow stickers 0 to 2.
                    textInfo = new TextInfo(oldFrameId, "Baby", "font10.ttf", -11617563, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 66, 395, 242, 182, 0, "TEXT", 4);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "SWEET", "font10.ttf", -2720316, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 71, 260, 252, 260, 0, "TEXT", 5);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Date Of Birth", "", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 52, 936, 282, 108, 0, "TEXT", 6);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Baby's Name", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 6, 810, 380, 138, 0, "TEXT", 7);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER33

                    //IDENTIFIER34=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484980711591", "raw1_1484980710970", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 191, 1211, 1211, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument 191. p_29 takes final integer 2 after the
                    // texts' 0 and 1.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 330, 188, 420, 420, 0, 0, "p_29", "STICKER", 2, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Best.  Year.  Ever.", "font8.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 0, -11, 1138, 124, 0, "TEXT", 0);
                    // Best.  Year.  Ever. keeps its double spaces as given, and they are stored in
                    // the record.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "BABY'S  NAME", "font17.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 103, 124, 870, 94, 0, "TEXT", 1);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER34

                    //IDENTIFIER35=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484982753816", "raw1_1484982753130", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 92.72212f, 41.52722f, 895, 895, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 895 with fractional position values. Four p_104 stickers follow
                    // with final integers 0 to 3.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 99.60255f, 29.146135f, 158, 158, 12.01071f, 0, "p_104", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_104 appears four times in this frame with sizes 158, 187, 154 and 187 and
                    // different sixth arguments.
                    stickerInfo = new StickerInfo(oldFrameId, 908.7665f, 886.90375f, 187, 187, 25.434418f, 0, "p_104", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 820.1972f, 921.3739f, 154, 154, -13.022052f, 0, "p_104", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -20.802738f, 8.37393f, 187, 187, -13.022052f, 0, "p_104", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_12 takes final integer 4 and the text below takes 5, so this frame uses 0
                    // to 5 once each.
                    stickerInfo = new StickerInfo(oldFrameId, 331, 670, 420, 420, 0, 0, "p_12", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Baby's Name - 2017", "font7.otf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 287, 92, 508, 104, 0, "TEXT", 5);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER35

                    //IDENTIFIER36=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484984000772", "raw1_1484983999669", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 196.99994f, 0, 1398, 1398, 90, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 90 in its sixth argument. The stickers below use 2, 5 and 6 and
                    // the texts use 0, 1, 3 and 4.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 73, 554, 207, 207, 0, 0, "c_50", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 49, 23, 256, 256, 0, 0, "p_93", "STICKER", 5, -13139533, 100);
                    db.insertSticker(stickerInfo);

                    // k_33 passes a negative second argument, -394, with 1061 in its size
                    // arguments and a color value.
                    stickerInfo = new StickerInfo(oldFrameId, -394, 8, 1061, 1061, 0, 0, "k_33", "STICKER", 6, -11490095, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Lucky", "font7.otf", -5803471, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 37, 910, 280, 92, 0, "TEXT", 0);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Baby's Name", "font10.ttf", -7114958, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 19, 837, 312, 92, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    // BOY and It's a pass 10 and 11 in their seventh argument, while Lucky and
                    // Baby's Name pass 0.
                    textInfo = new TextInfo(oldFrameId, "BOY", "font11.ttf", Color.WHITE, 100, Color.BLACK, 10, "0", Color.TRANSPARENT, 255, 16, 299, 320, 280, 0, "TEXT", 3);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "It's a", "font7.otf", Color.WHITE, 100, Color.BLACK, 11, "0", Color.TRANSPARENT, 255, 81, 255, 176, 92, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER36

                    //IDENTIFIER37=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484990232782", "raw1_1484990232211", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -189, 2.670288e-05f, 1909, 1909, 90, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes a very small third argument, 2.670288e-05f, written in exponent
                    // form, and 1909 in its size arguments.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 705.6803f, -10.4165945f, 299, 299, -112.399994f, 0, "l_1", "STICKER", 0, 0, 100);
                    // l_1 and l_3 pass large negative sixth arguments, -112.399994 and -42.370094,
                    // unlike the 0 of the k_33 and g_7 records after them.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 729.41833f, 313.57843f, 356, 356, -42.370094f, 0, "l_3", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 404, -1, 1225, 1225, 0, 0, "k_33", "STICKER", 6, 0, 100);
                    db.insertSticker(stickerInfo);

                    // Two g_7 records of size 204 take final integers 7 and 8, the highest in this
                    // frame, with the texts taking 1, 2, 4 and 5.
                    stickerInfo = new StickerInfo(oldFrameId, 715, 918, 204, 204, 0, 0, "g_7", "STICKER", 7, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 888, 916, 204, 204, 0, 0, "g_7", "STICKER", 8, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "a star is", "font7.otf", Color.WHITE, 100, Color.BLACK, 9, "0", Color.TRANSPARENT, 255, 815, 165, 258, 92, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    // Born passes 17 in its seventh argument, and a star is passes 9.
                    textInfo = new TextInfo(oldFrameId, "Born", "font10.ttf", Color.WHITE, 100, Color.BLACK, 17, "0", Color.TRANSPARENT, 255, 744, 233, 318, 198, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font1.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 728, 602, 348, 208, 0, "TEXT", 4);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Date Of Birth", "font4.otf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 787, 839, 232, 92, 0, "TEXT", 5);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER37

                    //IDENTIFIER38=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484992098140", "raw1_1484992097478", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 191, 2198, 2198, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 passes 2198 in its size arguments. This frame has no TextInfo records.
                    // Its nine STICKER records use final integers 0 to 8.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 786, -75, 233, 233, 0, 0, "g_7", "STICKER", 0, 0, 100);
                    // Six g_7 records of size 233 with final integers 0 to 5 differ only in their
                    // second and third arguments.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 994, -73, 233, 233, 0, 0, "g_7", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -15, -72, 233, 233, 0, 0, "g_7", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 181, -78, 233, 233, 0, 0, "g_7", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 380, -77, 233, 233, 0, 0, "g_7", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 582, -76, 233, 233, 0, 0, "g_7", "STICKER", 5, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 29, 13, 420, 420, 0, 0, "p_9", "STICKER", 6, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 297, -87, 780, 780, 0, 0, "k_8", "STICKER", 7, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_16 is the only sticker in this frame with a color value. The others pass
                    // 0.
                    stickerInfo = new StickerInfo(oldFrameId, 612, 26, 314, 314, 0, 0, "p_16", "STICKER", 8, -14206075, 100);
                    db.insertSticker(stickerInfo);
                    //END OF IDENTIFIER38

                    //IDENTIFIER39=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484994080296", "raw1_1484994079627", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 12, 11, 516, 516, 0, 0, "sh_45", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_45 SHAPE records of size 516, each followed by a k_28 STICKER of size
                    // 522 that passes Color.WHITE.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 552, 551, 516, 516, 0, 0, "sh_45", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 11, 7, 522, 522, 0, 0, "k_28", "STICKER", 0, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 552, 550, 522, 522, 0, 0, "k_28", "STICKER", 1, Color.WHITE, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 505, -36, 603, 603, 0, 0, "h_2", "STICKER", 2, -3056506, 100);
                    db.insertSticker(stickerInfo);

                    // Three g_7 records of size 207 share one color value, -2531202, with final
                    // integers 3 to 5.
                    stickerInfo = new StickerInfo(oldFrameId, -8, 505, 207, 207, 0, 0, "g_7", "STICKER", 3, -2531202, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 169, 507, 207, 207, 0, 0, "g_7", "STICKER", 4, -2531202, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 360, 510, 207, 207, 0, 0, "g_7", "STICKER", 5, -2531202, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font36.ttf", -2793595, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 31, 683, 498, 212, 0, "TEXT", 6);
                    // The texts take 6 and 7 after stickers 0 to 5, and pass two different color
                    // values.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your text here", "font4.otf", -3185787, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 78, 964, 412, 94, 0, "TEXT", 7);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER39

                    //IDENTIFIER40=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484997472923", "raw1_1484997472316", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 71, -111, 937, 937, -90, 0, "sh_51", "SHAPE", 0, Color.GRAY, 100);
                    // sh_51 passes -90 in its sixth argument. k_34 below passes -90 too, with
                    // close position values and a larger size, 962 against 937.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 357, 643, 370, 370, 0, 0, "k_39", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_14 passes a color value and sits between k_39 and k_37, which are close in
                    // position and size.
                    stickerInfo = new StickerInfo(oldFrameId, 323, 613, 436, 436, 0, 0, "p_14", "STICKER", 1, -9926430, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 332, 618, 420, 420, 0, 0, "k_37", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 58, -127, 962, 962, -90, 0, "k_34", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 1, 732, 344, 344, 0, 0, "c_51", "STICKER", 5, 0, 100);
                    db.insertSticker(stickerInfo);

                    // c_51 appears twice with size 344 and the same third argument 732. This one
                    // passes -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 734, 732, 344, 344, 0, -180, "c_51", "STICKER", 6, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "BABY'S NAME", "font1.ttf", Color.WHITE, 100, Color.BLACK, 20, "0", Color.TRANSPARENT, 255, 195, 476, 688, 198, 0, "TEXT", 2);
                    // The only text takes final integer 2 and passes 20 in its seventh argument,
                    // the largest such value in this frame.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER40

                    //IDENTIFIER41=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484998854154", "raw1_1484998853514", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 36, 230, 622, 622, 0, 0, "sh_42", "SHAPE", 0, Color.GRAY, 100);
                    // sh_42 and k_25 are close in position and size (36, 230, 622 against 34, 228,
                    // 628).
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 34, 228, 628, 628, 0, 0, "k_25", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 636, 385, 468, 468, 0, 0, "p_71", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    // Two p_67 records of size 330 with sixth arguments of opposite sign. Only
                    // this one passes -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 646.41785f, 26.044827f, 330, 330, 12.077571f, -180, "p_67", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 763.69867f, 24.867193f, 330, 330, -12.6352415f, 0, "p_67", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR  TEXT  HERE", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 85, 956, 910, 96, 0, "TEXT", 1);
                    // The text takes final integer 1, between k_25's 0 and the stickers 2 to 4.
                    // Its string keeps double spaces.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER41

                    //IDENTIFIER42=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485001041838", "raw1_1485001041053", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -118, 139, 784, 784, 0, 0, "sh_51", "SHAPE", 0, Color.GRAY, 100);
                    // sh_51 starts at a negative second argument, -118. k_34 below is close to it
                    // (-126, 127, 807 against -118, 139, 784).
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 701.079f, 311.31827f, 206, 206, -37.515007f, 0, "l_3", "STICKER", 0, -3192468, 100);
                    // Three l_3 records share size 206, sixth argument -37.515007 and color value
                    // -3192468. They differ in position and final integer (0, 3, 6).
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 511.07916f, 316.31845f, 206, 206, -37.515007f, 0, "l_3", "STICKER", 3, -3192468, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -126, 127, 807, 807, 0, 0, "k_34", "STICKER", 5, -3584397, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 874.0792f, 312.3184f, 206, 206, -37.515007f, 0, "l_3", "STICKER", 6, -3192468, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Baby's Name", "font36.ttf", -3786392, 100, -5038768, 0, "0", Color.TRANSPARENT, 255, 536, 236, 508, 146, 0, "TEXT", 1);
                    // Passes a color value in its sixth argument where the other two texts in this
                    // frame pass Color.BLACK.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Born Friday, April 22", "", -3783829, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 611, 736, 360, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font7.otf", -2535047, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 561, 512, 456, 172, 0, "TEXT", 4);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER42

                    //IDENTIFIER43=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485144643314", "raw1_1485144642375", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 730, 0, 373, 373, 0, 0, "sh_01", "SHAPE", 0, Color.GRAY, 100);
                    // Six sh_01 SHAPE records of size 373 with final integers 0 to 5, three
                    // sharing third argument 0 and three sharing 707. No STICKER records follow.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -16, 0, 373, 373, 0, 0, "sh_01", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 357, 0, 373, 373, 0, 0, "sh_01", "SHAPE", 2, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -19, 707, 373, 373, 0, 0, "sh_01", "SHAPE", 3, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 354, 707, 373, 373, 0, 0, "sh_01", "SHAPE", 4, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 727, 707, 373, 373, 0, 0, "sh_01", "SHAPE", 5, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "All you need is", "font10.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 207, 370, 668, 100, 0, "TEXT", 0);
                    // The three texts use final integers 0 to 2 and each passes 5 in its seventh
                    // argument.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "LOVE", "font8.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 299, 415, 484, 226, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font11.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 97, 605, 880, 122, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER43

                    //IDENTIFIER44=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1485147519101", "raw1_1485147518514", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 195, 1254, 1254, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // One sh_37 SHAPE and three texts with final integers 0 to 2 and no STICKER
                    // records.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "introducing", "font13.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 303, 14, 476, 122, 0, "TEXT", 0);
                    // Each of the three texts passes 5 in its seventh argument, and all pass
                    // Color.WHITE in the fourth.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "BABY' NAME", "font17.ttf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 57, 129, 966, 174, 0, "TEXT", 1);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Born on September 7, 2017 ( Thrusday )", "", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 46, 279, 990, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER44

                    //IDENTIFIER45=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484832539426", "raw1_1484832538791", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, 81, 1547, 1547, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument 81. c_48 and p_105 below take final integers
                    // 0 and 1, and the text takes 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 9, 5, 357, 357, 0, 0, "c_48", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // p_105 passes a color value, and the text below passes a different one.
                    stickerInfo = new StickerInfo(oldFrameId, 354, -181, 729, 729, 0, 0, "p_105", "STICKER", 1, -2958373, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font3.ttf", -4798518, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 128, 983, 828, 92, 0, "TEXT", 2);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER45

                    //IDENTIFIER46=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484658632001", "raw1_1484658631416", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 14, 195, 1055, 1055, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // This frame has no TextInfo records. It ends after the three STICKER records
                    // with final integers 0 to 2.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 205, -136, 660, 660, 0, 0, "c_59", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // r_3 and r_12 pass the same color value, -7911352.
                    stickerInfo = new StickerInfo(oldFrameId, -40, 61, 266, 266, 0, 0, "r_3", "STICKER", 1, -7911352, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 852, 110, 219, 219, 0, 0, "r_12", "STICKER", 2, -7911352, 100);
                    db.insertSticker(stickerInfo);
                    //END OF IDENTIFIER46

                    //IDENTIFIER47=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484732173406", "raw1_1484732172899", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -138, 165, 816, 816, 0, 0, "sh_51", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_51 SHAPE records of size 816, each followed later by a k_34 STICKER
                    // of size 824 with close position values.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 405, 169, 816, 816, 0, 0, "sh_51", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, -142, 162, 824, 824, 0, 0, "k_34", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);

                    // The color here is written in hex form, 0xFFFFFDFD, and is the same kind of
                    // ARGB int as the signed decimals in other color slots. Both c_75 records pass
                    // it.
                    stickerInfo = new StickerInfo(oldFrameId, 519, 68, 354, 354, 0, 0, "c_75", "STICKER", 1, 0xFFFFFDFD, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -24, 70, 354, 354, 0, 0, "c_75", "STICKER", 2, 0xFFFFFDFD, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 400, 162, 824, 824, 0, 0, "k_34", "STICKER", 4, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font50.ttf", Color.BLACK, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, -261, 192, 844, 112, 0, "TEXT", 3);
                    // Two identical-looking Your Text Here records with font50.ttf and Color.BLACK
                    // in the fourth argument. They differ only in position and final integer (3
                    // and 5).
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font50.ttf", Color.BLACK, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 278, 189, 844, 112, 0, "TEXT", 5);
                    db.insertText(textInfo);

                    // Passes 3 in its seventh argument. The other texts in this frame pass 0.
                    textInfo = new TextInfo(oldFrameId, "WHERE HAS THE TIME GONE?", "", Color.WHITE, 100, Color.BLACK, 3, "0", Color.TRANSPARENT, 255, 81, -11, 924, 180, 0, "TEXT", 6);
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font3.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 57, 982, 956, 104, 0, "TEXT", 7);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER47

                    //IDENTIFIER48=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484822442581", "raw1_1484822441900", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, -1.2430115f, 1.1490479f, 1182, 1182, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // This frame has one SHAPE and one STICKER and no TextInfo records. Both use
                    // small fractional position values near 0.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 1.823204f, -4.72052f, 1125, 1125, 0, 0, "c_72", "STICKER", 0, 0, 100);
                    db.insertSticker(stickerInfo);
                    //END OF IDENTIFIER48

                    //IDENTIFIER49=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484825987322", "raw1_1484825986676", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, -196, 1132, 1132, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 238, -242, 605, 605, 0, 0, "c_76", "STICKER", 1, 0, 24);
                    // c_76 passes 24 as its last argument where the other stickers in this frame
                    // pass 100.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 238, 512, 606, 606, 0, 0, "c_60", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 409, 897, 256, 256, 0, 0, "g_7", "STICKER", 3, 0, 100);
                    db.insertSticker(stickerInfo);

                    // Two b_5 records of size 343 with sixth arguments of opposite sign and
                    // different color values. Only this one passes -180 in its seventh argument.
                    stickerInfo = new StickerInfo(oldFrameId, 765.99994f, 722.99976f, 343, 343, 17.371101f, -180, "b_5", "STICKER", 4, -9764864, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -20.000065f, 727.99976f, 343, 343, -17.255342f, 0, "b_5", "STICKER", 5, -9502720, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font2.otf", Color.WHITE, 100, Color.BLACK, 7, "0", Color.TRANSPARENT, 255, 308, 31, 470, 92, 0, "TEXT", 0);
                    // The only text takes final integer 0 and passes 7 in its seventh argument.
                    // The stickers use 1 to 5.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER49

                    //IDENTIFIER50=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484828404199", "raw1_1484828403642", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 740, -2, 362, 362, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // Six sh_38 SHAPE records of size 362 with final integers 0 to 5.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -4, -1, 362, 362, 0, 0, "sh_38", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -6, 723, 362, 362, 0, 0, "sh_38", "SHAPE", 2, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 739, 722, 362, 362, 0, 0, "sh_38", "SHAPE", 3, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 368, -1, 362, 362, 0, 0, "sh_38", "SHAPE", 4, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, 367, 722, 362, 362, 0, 0, "sh_38", "SHAPE", 5, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 202, 85, 675, 675, 0, 0, "p_105", "STICKER", 2, -5030289, 100);
                    // The single p_105 STICKER takes final integer 2, after the two texts' 0 and
                    // 1.
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font7.otf", -4831875, 100, -7264174, 0, "0", Color.TRANSPARENT, 255, 138, 509, 808, 100, 0, "TEXT", 0);
                    // Both texts here pass color values in their sixth argument where most texts
                    // in this method pass Color.BLACK.
                    db.insertText(textInfo);

                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "", -5289853, 100, -4175502, 0, "0", Color.TRANSPARENT, 255, 110, 624, 856, 92, 0, "TEXT", 1);
                    db.insertText(textInfo);
                    //END OF IDENTIFIER50

                    //IDENTIFIER51=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484829255239", "raw1_1484829254234", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 541, -13, 555, 555, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100);
                    // Two sh_38 SHAPE records of size 555. p_91 and p_62 below pass color values
                    // and take final integers 0 and 1.
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -15, 541, 555, 555, 0, 0, "sh_38", "SHAPE", 1, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 651, 775, 318, 318, 0, 0, "p_91", "STICKER", 0, -16741205, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -22, -24, 585, 585, 0, 0, "p_62", "STICKER", 1, -16290163, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "Your Text Here", "font10.ttf", -16747620, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 575, 521, 476, 306, 0, "TEXT", 2);
                    // The single text takes 2 and passes a color value in its fourth argument.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER51

                    //IDENTIFIER52=============================================================================================================================
                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_1484831035963", "raw1_1484831035306", "DEFAULT"));

                    //SHAPE
                    stickerInfo = new StickerInfo(oldFrameId, 0, -212, 1614, 1614, 0, 0, "sh_37", "SHAPE", 0, Color.GRAY, 100);
                    // sh_37 starts at third argument -212 with 1614 in its size arguments.
                    db.insertSticker(stickerInfo);

                    //STICKER
                    stickerInfo = new StickerInfo(oldFrameId, 209, 500, 660, 660, 0, 0, "h_16", "STICKER", 0, -16739116, 100);
                    db.insertSticker(stickerInfo);

                    // Two k_33 records pass -90 in their sixth argument and differ in size, 1188
                    // and 1489.
                    stickerInfo = new StickerInfo(oldFrameId, -340.00003f, 805.0001f, 1188, 1188, -90, 0, "k_33", "STICKER", 1, 0, 100);
                    db.insertSticker(stickerInfo);

                    stickerInfo = new StickerInfo(oldFrameId, -371.00003f, 790, 1489, 1489, -90, 0, "k_33", "STICKER", 2, 0, 100);
                    db.insertSticker(stickerInfo);

                    //TEXT
                    textInfo = new TextInfo(oldFrameId, "YOUR TEXT HERE", "font3.ttf", -15295277, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 56, 971, 970, 116, 0, "TEXT", 3);
                    // The text takes final integer 3 after stickers 0 to 2.
                    db.insertText(textInfo);
                    //END OF IDENTIFIER52

                    oldFrameId = (int) db.insertFrame(new FrameItem("raw1_12345", "raw1_12345", "DEFAULT"));

                    // The last frame passes the same string for both FrameItem names and carries
                    // one SHAPE record and no STICKER or text records.
                    stickerInfo = new StickerInfo(oldFrameId, 366, 27, 666, 666, 0, 0, "sh_45", "SHAPE", 0, Color.GRAY, 100);
                    db.insertSticker(stickerInfo);

                    //END OF INSERTING DATA

                    Log.e("not rrrrr", "eeeee");
                    // The flag is set only after every insert above has returned. If the thread
                    // ends earlier, isDataStored stays false, and the next onCreate runs the whole
                    // sequence again from the first frame.
                    dataStored = true;
                    prefsEditor = activityPrefs.edit();
                    prefsEditor.putBoolean("isDataStored", true);
                    // commit writes the preference synchronously on this worker thread, so the
                    // value is on disk before the dialog is dismissed.
                    prefsEditor.commit();

                    // Dismissed only after the flag is written, so the non-cancelable dialog
                    // covers the full insert sequence and the flag write.
                    progressDialog.dismiss();
                    progressDialog.setOnDismissListener(new ReloadDefaultBitmapListener());
                }

                // A named local class inside the Runnable, so an instance can be passed to
                // setOnDismissListener. onDismiss reloads the bundled drawable into sourceBitmap.
                class ReloadDefaultBitmapListener implements DialogInterface.OnDismissListener {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Log.e("rrrrr", "eeeee");
                        loadDefaultBitmap();
                    }
                }

            }).start();

        }
    }

    private void loadDefaultBitmap() {
        // Decodes the os30 drawable with the resources' density scaling. It replaces whatever
        // sourceBitmap held, including a null left by openGallery or openCamera.
        sourceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) { // when the photo is selected successfully
            // Any resultCode other than RESULT_OK, such as a cancelled pick, falls through without
            // touching sourceBitmap. openGallery and openCamera have already set it to null.
            if (requestCode == GALLERY_REQUEST_CODE) {
                try {
                    // decodeScaledBitmap returns null instead of throwing on a bad image, which
                    // leads to the else branch. A null data intent makes data.getData() throw,
                    // which lands in the catch.
                    Bitmap newBitmap = decodeScaledBitmap(data.getData());
                    if (newBitmap != null) {
                        sourceBitmap = newBitmap;

                        Intent intent = new Intent(BabyPics_MainActivity.this, BabyPics_CreatePictureActivity.class);
                        // The editor gets only loadUserFrame true and index -1. The decoded
                        // picture is left in sourceBitmap, which is assigned before startActivity.
                        intent.putExtra("loadUserFrame", true);
                        intent.putExtra("index", -1);
                        startActivity(intent);
                    } else {
                        showErrorDialog();
                    }
                } catch (Exception e) {
                    // Appending an empty string turns a null message into the text null before it
                    // reaches Log and Toast.
                    Log.e("error type", e.getMessage() + "");
                    e.printStackTrace();
                    showErrorDialog();
                    // The exception path shows both the error dialog and a long toast with the
                    // message. The null-bitmap path above shows only the dialog.
                    Toast.makeText(BabyPics_MainActivity.this, e.getMessage() + "", Toast.LENGTH_LONG).show();
                }
            }

            // A separate if and not else-if. Since the two request codes differ, at most one
            // branch runs per result.
            if(requestCode == CAMERA_REQUEST_CODE) {

                // Searches the storage root for the file the camera wrote. If no temp.jpg is
                // found, or the root cannot be listed, f stays the directory itself and that path
                // is passed on below.
                File dir = new File(Environment.getExternalStorageDirectory().toString());
                File f = dir;
                File[] files = dir.listFiles();
                for (File temp : files != null ? files : new File[0]) {
                    // Matching is by exact, case-sensitive file name, and the first match ends the
                    // loop.
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }

                try {

                    // Uri.parse on an absolute path gives a Uri with no scheme, only the path.
                    // Unlike the gallery path, this class does no sample-size or EXIF step here;
                    // BitmapUtils.decodeBitmapFromUri handles the whole decode.
                    sourceBitmap = BitmapUtils.decodeBitmapFromUri(Uri.parse(f.getAbsolutePath()), this);

                    Intent intent = new Intent(BabyPics_MainActivity.this, BabyPics_CreatePictureActivity.class);
                    intent.putExtra("loadUserFrame", true);
                    // Same extras as the gallery path. The picture is left in sourceBitmap, which
                    // is assigned on the line above startActivity.
                    intent.putExtra("index", -1);
                    startActivity(intent);
                } catch (Exception e) {
                    // A failed camera decode shows the error dialog. The editor does not open, and
                    // sourceBitmap stays as openCamera left it.
                    e.printStackTrace();
                    showErrorDialog();

                }

            }
        }
    }

    private void showErrorDialog() {
        // Uses the device-default dialog theme. The message is styled with Typeface.DEFAULT and
        // the OK label with font2Typeface.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
        builder.setMessage(BitmapUtils.getStyledString(this, Typeface.DEFAULT, R.string.error_NotImage))
                .setPositiveButton(BitmapUtils.getStyledString(this, font2Typeface, R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK only cancels the dialog, and no activity state changes. The user can
                        // tap a card again to retry.
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        // The dialog's window exists after create() and before show(), so the window animation
        // style is set on its attributes in between.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        dialog.show();
    }

    /**
     * Reads the image size in a first pass and decodes pixels at a computed sample size in a
     * second pass over the same descriptor. It then builds one Matrix with a downscale to maxSize
     * when needed and the EXIF rotation, and applies both in a single createBitmap. A failure
     * inside the try returns null. Only closing the descriptor can throw IOException to the
     * caller.
     */
    private Bitmap decodeScaledBitmap(Uri uri) throws IOException {
        Bitmap bitmap = null;
        ParcelFileDescriptor pfd = null;
        try {
            // Read-only mode. A Uri that cannot be opened throws FileNotFoundException, which the
            // catch below turns into a null result.
            pfd = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fd = pfd.getFileDescriptor();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, the decode returns null and allocates no pixels, and
            // only outWidth and outHeight are filled. If the data is not a decodable image, both
            // are -1.
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            // A fresh Options object keeps inJustDecodeBounds false for the real decode.
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            // maxSize is the larger screen extent. For example, screenWidth 1080 and
            // availableHeight 1590 give 1590.
            int maxSize = (int)((screenWidth > availableHeight) ? screenWidth : availableHeight);
            // Example: a 4000 by 3000 photo with maxSize 1590 gets 2 from calculateSampleSize, so
            // the decode returns about 2000 by 1500. With bounds of -1 by -1, the sample size
            // comes out as 1.
            decodeOptions.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxSize);
            // A null result here, for undecodable data, makes bitmap.getWidth() below throw, which
            // the catch turns into a null return.
            bitmap = BitmapFactory.decodeFileDescriptor(fd, null, decodeOptions);
            // One matrix collects both steps. The scale is posted first and the rotation after it,
            // so rotation applies to the already-scaled image.
            Matrix matrix = new Matrix();

            // Continuing the example, 2000 by 1500 exceeds 1590 in width, so a scale is added.
            // BitmapUtils.getScaledOptions supplies the target outWidth and outHeight, and each
            // axis factor is target over current size.
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                BitmapFactory.Options optionsScale = BitmapUtils.getScaledOptions(bitmap.getWidth(), bitmap.getHeight(), maxSize);
                matrix.postScale((float) optionsScale.outWidth / (float) bitmap.getWidth(), (float) optionsScale.outHeight / (float) bitmap.getHeight());
            }

            // The file path from the Uri is needed for the EXIF read below. It is looked up even
            // when the API-level check turns out false.
            String imagePath = BitmapUtils.getPathFromUri(uri, this);

            // Build.VERSION.SDK holds the API level as a string, for example "28", which parses to
            // 28. The EXIF rotation is read only when the level is above DONUT (4).
            if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.DONUT) {
                int deg = ExifUtils.getRotationDegrees(imagePath);

                if (deg != 0) {
                    // The angle from ExifUtils.getRotationDegrees is posted after any scale. A
                    // return of 0 adds no rotation.
                    matrix.postRotate(deg);
                }
            }

            // Builds a new bitmap from the full source bounds through the matrix, with filter true
            // for smoother resampling. If the matrix is identity, the source bitmap itself may be
            // returned.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the try ends here with a null result, including a null decode that
            // makes getWidth throw.
            bitmap = null;
        } finally {
            // Closed on every path, a failed decode too.
            if (pfd != null) {
                pfd.close();
            }
        }
        return bitmap;

    }

    /**
     * Finds the largest n with n times requestSize no greater than the longer edge. It does this
     * by stepping i up from 1 until i times requestSize exceeds that edge, then clamps n to at
     * least 1. For example, 4000 and 1590 give 2 (3 times 1590 is 4770, above 4000), and a
     * 500-pixel edge gives 0, clamped to 1.
     */
    private static int calculateSampleSize(int width, int height, int requestSize) {
        int length = Math.max(width, height); // pick the larger one to downsample
        // Integer.MAX_VALUE remains only if the loop never breaks.
        int sampleSize = Integer.MAX_VALUE;

        for (int i = 1; i < Integer.MAX_VALUE; i++) {
            if (i * requestSize > length) {
                // i - 1 is the last multiplier that still fit within the edge. When i is 1 this
                // gives 0, and the clamp below makes it 1.
                sampleSize = i - 1;
                break;
            }
        }

        sampleSize = (sampleSize <= 0) ? 1 : sampleSize; // make sure the sample size is positive

        // The result goes to inSampleSize, and BitmapFactory uses it to shrink both dimensions by
        // about that factor.
        return sampleSize;
    }
}
