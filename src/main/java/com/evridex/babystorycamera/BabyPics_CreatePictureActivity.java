/*
 * Builds the editable picture once the square frame has had its first layout, then keeps it in
 * step with the other screens. Layers are children of the frame, placed by addLayer from template
 * pixels through scale. The photo arrives through the static currentBitmap, and onItemSelected
 * redraws it into the full-size view or into every shape. Stickers come from the grid fragments
 * through onGridItemSelected and texts from the text screen through onActivityResult. Touches move
 * the border to the touched sticker, and saving draws the frame itself into a bitmap.
 */
package com.evridex.babystorycamera;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evridex.babystorycamera.activity.BabyPics_MainActivity;
import com.evridex.babystorycamera.edit_image.BabyPics_PhotoEditor;
import com.evridex.babystorycamera.fragments.BabyGridFragment;
import com.evridex.babystorycamera.fragments.EightGridFragment;
import com.evridex.babystorycamera.fragments.ElevenGridFragment;
import com.evridex.babystorycamera.fragments.FifteenGridFragment;
import com.evridex.babystorycamera.fragments.FiveGridFragment;
import com.evridex.babystorycamera.fragments.FourteenGridFragment;
import com.evridex.babystorycamera.fragments.FourGridFragment;
import com.evridex.babystorycamera.fragments.GridSelectionListener;
import com.evridex.babystorycamera.fragments.NineGridFragment;
import com.evridex.babystorycamera.fragments.OnItemSelectedListener;
import com.evridex.babystorycamera.fragments.OneGridFragment;
import com.evridex.babystorycamera.fragments.SevenGridFragment;
import com.evridex.babystorycamera.fragments.SixGridFragment;
import com.evridex.babystorycamera.fragments.TenGridFragment;
import com.evridex.babystorycamera.fragments.ThirteenGridFragment;
import com.evridex.babystorycamera.fragments.ThreeGridFragment;
import com.evridex.babystorycamera.fragments.TwelveGridFragment;
import com.evridex.babystorycamera.fragments.TwoGridFragment;
import com.evridex.babystorycamera.fragments.ZeroGridFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor: the user's photo, or a template from StickerDatabase with the photo inside
 * its shapes, under stickers and texts that move, scale and rotate. Save writes the square
 * picture as a PNG into getSaveFolder() and opens the share screen on it.
 */
public class BabyPics_CreatePictureActivity extends FragmentActivity implements OnItemSelectedListener, GridSelectionListener {

    /**
     * Request codes that tell onActivityResult whether the text screen's result is a new text or
     * new values for editedText.
     */
    private static final int ADD_TEXT_REQUEST = 1;
    private static final int EDIT_TEXT_REQUEST = 2;
    /**
     * The seed's templates are in pixels of a 1080 px picture: its grid of 272 px shapes, for
     * example, starts at 0, 270, 540 and 810.
     */
    private static final float TEMPLATE_SIZE = 1080f;
    /**
     * Pager pages in this order, which differs from the grid numbers at the end: page 15 is
     * Fifteen and page 16 is Baby.
     */
    private static final Class[] GRID_FRAGMENTS = {ZeroGridFragment.class, OneGridFragment.class,
            TwoGridFragment.class, ThreeGridFragment.class, FourGridFragment.class, FiveGridFragment.class,
            SixGridFragment.class, SevenGridFragment.class, EightGridFragment.class, NineGridFragment.class,
            TenGridFragment.class, ElevenGridFragment.class, TwelveGridFragment.class, ThirteenGridFragment.class,
            FourteenGridFragment.class, FifteenGridFragment.class, BabyGridFragment.class};
    // By the number a grid reports: 0-14 Zero..Fourteen, 15 Baby, 16 Fifteen.
    private static final int[][] GRID_STICKERS = {StickerCatalog.zeroGrid, StickerCatalog.oneGrid,
            StickerCatalog.twoGrid, StickerCatalog.threeGrid, StickerCatalog.fourGrid, StickerCatalog.fiveGrid,
            StickerCatalog.sixGrid, StickerCatalog.sevenGrid, StickerCatalog.eightGrid, StickerCatalog.nineGrid,
            StickerCatalog.tenGrid, StickerCatalog.elevenGrid, StickerCatalog.twelveGrid,
            StickerCatalog.thirteenGrid, StickerCatalog.fourteenGrid, StickerCatalog.babyGrid,
            StickerCatalog.fifteenGrid};
    /**
     * Rows are indexed like GRID_STICKERS, with each name at the same position as its drawable;
     * for languages other than English these names pick the sticker file or the drawable.
     */
    private static final String[][] GRID_NAMES = {StickerCatalog.localizedZeroGrid,
            StickerCatalog.localizedOneGrid, StickerCatalog.localizedTwoGrid, StickerCatalog.localizedThreeGrid,
            StickerCatalog.localizedFourGrid, StickerCatalog.localizedFiveGrid, StickerCatalog.localizedSixGrid,
            StickerCatalog.localizedSevenGrid, StickerCatalog.localizedEightGrid, StickerCatalog.localizedNineGrid,
            StickerCatalog.localizedTenGrid, StickerCatalog.localizedElevenGrid,
            StickerCatalog.localizedTwelveGrid, StickerCatalog.localizedThirteenGrid,
            StickerCatalog.localizedFourteenGrid, StickerCatalog.localizedBabyGrid,
            StickerCatalog.localizedFifteenGrid};

    /**
     * The running editor, which the photo editor tells when the photo changed.
     */
    public static Activity activity;
    /**
     * The photo, written back by the photo editor and the orientation screen.
     */
    public static Bitmap currentBitmap;

    /**
     * The square frame every layer is added to; its width sets scale.
     */
    CustomSquareFrameLayout picture;
    View stickerPanel;
    ViewPager stickerPager;
    SharedPreferences prefs;
    /**
     * From the intent: true shows the plain photo, and false builds template frameIndex from
     * StickerDatabase.
     */
    boolean loadUserFrame;
    int frameIndex;
    /**
     * Screen pixels per template pixel, set once the picture is laid out.
     */
    float scale;
    /**
     * Set only on the plain-photo path; it stays null when a template is shown, so showPhoto then
     * fills only the shapes.
     */
    ImageView photoView;
    /**
     * The shape layers of a template, each tagged with its shape's drawable name; empty on the
     * plain-photo path.
     */
    ArrayList<ImageView> shapeViews = new ArrayList<ImageView>();
    /**
     * The text sticker whose tap opened the text screen; an EDIT_TEXT_REQUEST result updates it.
     */
    TextStickerView editedText;
    /**
     * One callback shared by every sticker and text, so a touch on any of them moves the
     * selection.
     */
    StickerTouchListener.TouchCallback selectCallback = new SelectCallback();

    public static File getSaveFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Baby Story Camera");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babypics_activity_create);
        activity = this;
        // Takes the shared reference itself, so the layers show whatever bitmap it points at when
        // showPhoto runs.
        currentBitmap = BabyPics_MainActivity.sourceBitmap;
        if (currentBitmap == null) {
            // No photo was picked: the default photo the home screen holds before any pick.
            currentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.os30);
        }
        // Without the extra, the plain photo is shown; index is read only on the template path, as
        // a position in getFrames().
        loadUserFrame = getIntent().getBooleanExtra("loadUserFrame", true);
        frameIndex = getIntent().getIntExtra("index", -1);

        picture = (CustomSquareFrameLayout) findViewById(R.id.picture);
        stickerPanel = findViewById(R.id.sticker_panel);
        stickerPager = (ViewPager) findViewById(R.id.sticker_pager);

        // Every grid reads the language when its view is made, so it is stored before the pager
        // gets its grids.
        prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        String language = prefs.getString("setLanguage", "English");
        prefs.edit().putString("setLanguage", language).apply();
        RadioGroup languageGroup = (RadioGroup) findViewById(R.id.language_group);
        // Each radio button's tag is a language name as stored under setLanguage; the check is
        // made before the listener is set, so it does not rebuild the pager.
        languageGroup.check(languageGroup.findViewWithTag(language).getId());
        languageGroup.setOnCheckedChangeListener(new LanguageChangeListener());
        stickerPager.setAdapter(new GridPagerAdapter(getSupportFragmentManager()));

        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener());
        findViewById(R.id.btn_photo).setOnClickListener(new PhotoClickListener());
        findViewById(R.id.btn_stickers).setOnClickListener(new StickersClickListener());
        findViewById(R.id.btn_text).setOnClickListener(new TextClickListener());
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener());

        // Posted so the layers are made after the first layout, when the picture's width is known.
        picture.post(new LayersRunnable());
    }

    class LayersRunnable implements Runnable {

        @Override
        public void run() {
            loadLayers();
        }

    }

    /**
     * The photo filling the picture, or the template's picture with its rows laid over it in
     * their order.
     */
    private void loadLayers() {
        // Example: a frame 720 px wide gives a scale of 0.667, so a 272 px shape at 270 becomes
        // 181 px wide at a margin of 180.
        scale = picture.getWidth() / TEMPLATE_SIZE;
        if (loadUserFrame) {
            photoView = new ImageView(this);
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Covers the whole template square; CENTER_CROP fills it from a photo of any aspect.
            addLayer(photoView, 0, 0, TEMPLATE_SIZE, TEMPLATE_SIZE);
        } else {
            StickerDatabase db = StickerDatabase.getInstance(this);
            FrameItem frame = db.getFrames().get(frameIndex);
            ImageView frameView = new ImageView(this);
            // FIT_XY stretches the template's picture to the square.
            frameView.setScaleType(ImageView.ScaleType.FIT_XY);
            frameView.setImageResource(getDrawableId(frame.imageName));
            addLayer(frameView, 0, 0, TEMPLATE_SIZE, TEMPLATE_SIZE);

            // The shapes by their own order, then the stickers and texts by the order they share.
            List<StickerInfo> stickers = db.getStickers(frame.id);
            List<TextInfo> texts = db.getTexts(frame.id);
            // Shapes go first, so they lie over the template's picture and under every sticker and
            // text.
            for (StickerInfo info : stickers) {
                if (info.type.equals("SHAPE")) {
                    // The shape's name stays as the tag, to cut the photo again when it changes.
                    ImageView layer = new ImageView(this);
                    layer.setTag(info.name);
                    shapeViews.add(layer);
                    addStickerLayer(layer, info);
                }
            }
            // Merges the texts into the stickers by order, which keeps the drawing order only if
            // both lists come in ascending order. Example: stickers 2 and 5 with texts 1, 3 and 6
            // are added as text 1, sticker 2, text 3, sticker 5, text 6; a text with the same
            // order as a sticker goes after it, because the test is strictly less.
            int nextText = 0;
            for (StickerInfo info : stickers) {
                if (!info.type.equals("SHAPE")) {
                    while (nextText < texts.size() && texts.get(nextText).order < info.order) {
                        addTextLayer(texts.get(nextText++));
                    }
                    ImageView layer = newSticker();
                    layer.setImageResource(getDrawableId(info.name));
                    // A color of 0 means no tint; any other color is drawn only over the sticker's
                    // own opaque pixels, so its transparency is kept.
                    if (info.color != 0) {
                        layer.setColorFilter(info.color, PorterDuff.Mode.SRC_ATOP);
                    }
                    // alpha is a percentage: 60 gives 0.6.
                    layer.setAlpha(info.alpha / 100f);
                    addStickerLayer(layer, info);
                }
            }
            // Texts ordered after the last sticker go on top.
            while (nextText < texts.size()) {
                addTextLayer(texts.get(nextText++));
            }
        }
        // Runs after the shapes are added, since it sizes each cut from the shape's layout params.
        showPhoto();
    }

    private void addStickerLayer(ImageView layer, StickerInfo info) {
        layer.setRotation(info.rotation);
        // -180 mirrors the sticker.
        layer.setRotationY(info.yRotation);
        addLayer(layer, info.x, info.y, info.width, info.height);
    }

    private void addTextLayer(TextInfo info) {
        TextStickerView text = newTextSticker();
        text.setValues(info.text, info.fontName, info.textColor, info.textAlpha, info.shadowColor,
                info.shadowProgress, info.bgDrawable, info.bgColor, info.bgAlpha);
        text.setRotation(info.rotation);
        addLayer(text, info.x, info.y, info.width, info.height);
    }

    // x, y (the layer's left and top), width and height are template pixels.
    private void addLayer(View layer, float x, float y, float width, float height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(width * scale), Math.round(height * scale));
        params.leftMargin = Math.round(x * scale);
        params.topMargin = Math.round(y * scale);
        // Added as the last child, so it draws above every layer added before it; the order of
        // calls is the stacking order.
        picture.addView(layer, params);
    }

    private BorderedView newSticker() {
        BorderedView sticker = new BorderedView(this);
        // Gesture scale and rotation are applied to the view itself, and the callback moves the
        // border to it when it is touched.
        sticker.setOnTouchListener(new StickerTouchListener()
                .setScaleApplied(true)
                .setRotationApplied(true)
                .setTouchCallback(selectCallback));
        return sticker;
    }

    private TextStickerView newTextSticker() {
        TextStickerView text = new TextStickerView(this);
        // Like newSticker, plus a gesture detector whose single tap opens the text screen on this
        // text.
        text.setOnTouchListener(new StickerTouchListener()
                .setScaleApplied(true)
                .setRotationApplied(true)
                .setTouchCallback(selectCallback)
                .setGestureDetector(new GestureDetector(this, new TextTapListener(text))));
        return text;
    }

    private int getDrawableId(String name) {
        // Looks the name up at run time; a name with no drawable gives 0.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    // Shows currentBitmap wherever the photo shows: filling the picture, or inside every shape.
    private void showPhoto() {
        if (photoView != null) {
            photoView.setImageBitmap(currentBitmap);
        }
        for (ImageView shape : shapeViews) {
            // Each shape is cut at the pixel size addLayer put in its params rather than a
            // measured size, so this works before the shape has been laid out.
            shape.setImageBitmap(cutPhoto((String) shape.getTag(), shape.getLayoutParams().width, shape.getLayoutParams().height));
        }
    }

    /**
     * The photo centre-cropped to width x height, kept only where the shape drawable is opaque.
     */
    private Bitmap cutPhoto(String shapeName, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Example: a 1000x500 photo cut into a 181x181 shape gives max(0.181, 0.362) = 0.362, so
        // the photo is drawn at 362x181 and shifted by (181 - 362) / 2 = -90.5 to centre it,
        // cropping the sides.
        float photoScale = Math.max((float) width / currentBitmap.getWidth(), (float) height / currentBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(photoScale, photoScale);
        matrix.postTranslate((width - currentBitmap.getWidth() * photoScale) / 2,
                (height - currentBitmap.getHeight() * photoScale) / 2);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(currentBitmap, matrix, paint);

        Bitmap shape = BitmapFactory.decodeResource(getResources(), getDrawableId(shapeName));
        // DST_IN keeps the photo's pixels only where the shape is opaque, weighted by the shape's
        // alpha; the shape is stretched over the whole bitmap.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(shape, null, new Rect(0, 0, width, height), paint);
        return result;
    }

    // Shows the border of the selected sticker and hides the others'; null hides them all.
    private void selectSticker(View selected) {
        // Shape, photo and template layers are plain ImageViews, so this loop leaves them alone.
        for (int i = 0; i < picture.getChildCount(); i++) {
            View child = picture.getChildAt(i);
            if (child instanceof BorderedView) {
                ((BorderedView) child).setBorderVisibility(child == selected);
            } else if (child instanceof TextStickerView) {
                ((TextStickerView) child).setBorderVisibility(child == selected);
            }
        }
    }

    /**
     * 1: the photo editor has put the edited photo into currentBitmap.
     */
    @Override
    public void onItemSelected(int objectType) {
        // Redraws the photo view and cuts every shape again from the new currentBitmap; stickers
        // and texts are untouched.
        if (objectType == 1) {
            showPhoto();
        }
    }

    /**
     * English takes the catalog's drawable. The other languages take the sticker's file in
     * DCIM/.Baby Pics Stickers/<language>/, else the drawable of its name, as the grid cells do.
     */
    @Override
    public void onGridItemSelected(int position, int grid) {
        // A new view is made on every choice, so choosing the same item twice gives two stickers.
        BorderedView sticker = newSticker();
        String language = prefs.getString("setLanguage", "English");
        if (language.equals("English")) {
            // grid indexes GRID_STICKERS and GRID_NAMES by the number the grid reports, not by the
            // pager page.
            sticker.setImageResource(GRID_STICKERS[grid][position]);
        } else {
            String name = GRID_NAMES[grid][position];
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    ".Baby Pics Stickers/" + language + "/" + name + ".png");
            if (file.exists()) {
                sticker.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } else {
                sticker.setImageResource(getDrawableId(name));
            }
        }
        // The size of the seed's stickers, in the middle of the picture.
        addLayer(sticker, 330, 330, 420, 420);
        // 330 + 420 + 330 = 1080, so the sticker is centred on both axes; selecting it hides every
        // other border.
        selectSticker(sticker);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled text screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_TEXT_REQUEST) {
                // A new text's box is most of the picture's width, in the middle.
                TextStickerView text = newTextSticker();
                setTextValues(text, data.getExtras());
                // 108 + 864 + 108 and 475 + 130 + 475 both make 1080, so the box is centred.
                addLayer(text, 108, 475, 864, 130);
                selectSticker(text);
            } else if (requestCode == EDIT_TEXT_REQUEST) {
                // editedText is the text last tapped, so this result goes back to the text that
                // opened the screen.
                setTextValues(editedText, data.getExtras());
            }
        }
    }

    // The text screen's result keys.
    private static void setTextValues(TextStickerView text, Bundle extras) {
        // A missing int key reads as 0 and a missing string as null.
        text.setValues(extras.getString("text"), extras.getString("fontName"), extras.getInt("tColor"),
                extras.getInt("tAlpha"), extras.getInt("shadowColor"), extras.getInt("shadowProg"),
                extras.getString("bgDrawable"), extras.getInt("bgColor"), extras.getInt("bgAlpha"));
    }

    class SelectCallback implements StickerTouchListener.TouchCallback {

        @Override
        public void onTouchCallback(View view) {
            selectSticker(view);
        }

        /**
         * Nothing happens on release; the border stays on the last touched sticker until another
         * one is touched or the picture is saved.
         */
        @Override
        public void onTouchUpCallback(View view) {
        }

    }

    // A tap on a text sticker opens the text screen on its values.
    class TextTapListener extends GestureDetector.SimpleOnGestureListener {
        TextStickerView textSticker;

        TextTapListener(TextStickerView textSticker) {
            this.textSticker = textSticker;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Kept here because the result arrives later in onActivityResult, which has no other
            // way to know which text was tapped.
            editedText = textSticker;
            Intent intent = new Intent(BabyPics_CreatePictureActivity.this, BabyPics_TextActivity.class);
            // The text screen opens on the sticker's current values.
            intent.putExtras(textSticker.getValues());
            startActivityForResult(intent, EDIT_TEXT_REQUEST);
            return true;
        }
    }

    class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's tag is the language name that the grids and onGridItemSelected
            // read.
            prefs.edit().putString("setLanguage", (String) group.findViewById(checkedId).getTag()).apply();
            // A new adapter makes the pager build the grids' views again, and they read the
            // language then.
            int page = stickerPager.getCurrentItem();
            stickerPager.setAdapter(new GridPagerAdapter(getSupportFragmentManager()));
            // false jumps to the page without scrolling, so the user stays on the grid they were
            // viewing.
            stickerPager.setCurrentItem(page, false);
        }

    }

    class GridPagerAdapter extends FragmentPagerAdapter {

        GridPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Makes a new instance of the page's class by name, which needs a public no-argument
            // constructor.
            return Fragment.instantiate(BabyPics_CreatePictureActivity.this, GRID_FRAGMENTS[position].getName());
        }

        @Override
        public int getCount() {
            return GRID_FRAGMENTS.length;
        }

    }

    class BackClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }

    }

    // The photo editor reads the action: ACTION_MAIN takes currentBitmap.
    class PhotoClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(BabyPics_CreatePictureActivity.this, BabyPics_PhotoEditor.class);
            intent.setAction(Intent.ACTION_MAIN);
            startActivity(intent);
        }

    }

    class StickersClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Toggles the sticker grids; GONE also frees their space in the layout.
            stickerPanel.setVisibility(stickerPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }

    class TextClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // No extras: the text screen starts empty, and its result adds a new text.
            startActivityForResult(new Intent(BabyPics_CreatePictureActivity.this, BabyPics_TextActivity.class), ADD_TEXT_REQUEST);
        }

    }

    class SaveClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Hides every border first, so no selection frame is drawn into the saved file.
            selectSticker(null);
            // Uses the frame's on-screen pixel size, so the saved picture has the screen size of
            // the square rather than 1080 px.
            Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
            picture.draw(new Canvas(bitmap));
            File folder = getSaveFolder();
            // If the folder still does not exist after this, opening the stream throws and the
            // toast below shows.
            folder.mkdirs();
            // Named by the current time in milliseconds, so each save makes a new file.
            File file = new File(folder, System.currentTimeMillis() + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The share screen opens only after the file has been written and closed.
                Intent intent = new Intent(BabyPics_CreatePictureActivity.this, BabyPics_ShareActivity.class);
                intent.putExtra("path", file.getAbsolutePath());
                startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the editor stays open with its layers, so the user can try again.
                Toast.makeText(BabyPics_CreatePictureActivity.this, R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            }
        }

    }
}
