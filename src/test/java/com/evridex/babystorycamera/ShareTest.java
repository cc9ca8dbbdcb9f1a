/*
 * Robolectric tests that open the share activity on a small PNG written before each test, click
 * its buttons, and check the intents, dialogs, toasts and finishing state that follow. savePicture
 * writes a 40x30 picture filled with one colour, and open starts the activity on that file's path,
 * optionally with the extras that drive the opening animation. click and clickDialogButton idle
 * the main looper after every click, so work the activity posted has run before the assertions
 * read started activities or toasts. The last test builds the sticker category screen and checks
 * that its pager and tab strip come up empty.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.evridex.babystorycamera.activity.BabyPics_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The share screen's jobs (show, share, home, back, rate, more apps) and the sticker category
 * screen's opening.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /**
     * The Robolectric application: its external files folder holds the picture, and its shadow
     * decides whether startActivity fails for intents that nothing resolves.
     */
    private Application app;
    private File picture;

    /**
     * Runs before each test, so every test starts from a freshly written file; the fill colour is
     * the one assertShowsPicture later reads back at the centre pixel.
     */
    @Before
    public void savePicture() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 40, 90));
        // The absolute path of this file is what the activity receives in its "path" extra.
        picture = new File(app.getExternalFilesDir(null), "shared.png");
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * With animated true, the extras describe a 40x30 source rectangle at (10, 20), the same size
     * as the picture, in the form the pictures grid passes. setup takes the activity through
     * create, start and resume, and the idle then runs anything it posted.
     */
    private BabyPics_ShareActivity open(boolean animated) {
        Intent intent = new Intent(app, BabyPics_ShareActivity.class).putExtra("path", picture.getAbsolutePath());
        if (animated) {
            intent.putExtra("openingAnim", true).putExtra("left", 10).putExtra("top", 20)
                    .putExtra("width", 40).putExtra("height", 30);
        }
        ActivityController<BabyPics_ShareActivity> controller = Robolectric.buildActivity(BabyPics_ShareActivity.class, intent);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void assertShowsPicture(BabyPics_ShareActivity activity) {
        // Reads the bitmap back from the image view; the size check catches a scaled image and the
        // centre pixel (20, 15) catches a wrong one.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertEquals(Color.rgb(200, 40, 90), shown.getPixel(20, 15));
    }

    private void click(BabyPics_ShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * which is one of the DialogInterface.BUTTON_* constants. Asserting that the latest dialog is
     * showing makes the test fail if the previous step already dismissed it, instead of clicking a
     * stale dialog.
     */
    private static void clickDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSavedPictureAndBackFinishes() {
        BabyPics_ShareActivity activity = open(false);
        assertShowsPicture(activity);
        click(activity, R.id.btn_bck);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void animatedOpeningShowsPictureAndBackFinishesAfterClosingAnimation() {
        BabyPics_ShareActivity activity = open(true);
        assertShowsPicture(activity);
        // One simulated second lets the opening animation finish before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // Back starts the closing animation instead of finishing at once, so the activity finishes
        // only after the next second of simulated time.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOffersChooserWithFileAndText() throws Exception {
        BabyPics_ShareActivity activity = open(false);
        click(activity, R.id.share);
        Intent chooser = null;
        // The chooser can be started from another thread, so the test polls in real time: up to
        // 250 tries 20 ms apart, about five seconds, before giving up with a null.
        for (int i = 0; i < 250 && chooser == null; i++) {
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) {
                Thread.sleep(20);
            }
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; that inner intent carries
        // the type, the file Uri, the subject and the text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start (share text, one space, app name) and the end (the store link) are
        // pinned; whatever lies between them is not checked.
        assertTrue(text, text.startsWith(activity.getString(R.string.sharetext) + " " + activity.getString(R.string.app_name)));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.evridex.babystorycamera"));
    }

    @Test
    public void homeReturnsToHomeScreen() {
        BabyPics_ShareActivity activity = open(false);
        click(activity, R.id.home);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabyPics_MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested by masking, so other flags may be set alongside CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateNoThenYesWritesEmailOrToastsWithoutMailApp() {
        BabyPics_ShareActivity activity = open(false);
        click(activity, R.id.rate);
        // The first rate dialog is answered no, which brings up a second dialog; answering yes
        // there starts the e-mail intent.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertEquals("feedback@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(activity.getString(R.string.email_msg), mail.getStringExtra(Intent.EXTRA_TEXT));
        // After the e-mail is sent, no dialog is left showing.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // No app handles mailto: the toast replaces the e-mail.
        shadowOf(app).checkActivities(true);
        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent no registered activity resolves, and nothing resolves mailto here.
        click(activity, R.id.rate);
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Nothing was started: the activity caught the failure and showed the email_error toast
        // instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsAsksStoreOrWithoutStoreTheWebPage() {
        BabyPics_ShareActivity activity = open(false);
        click(activity, R.id.more);
        // With activity checks still off, the market search intent counts as started.
        assertEquals(Uri.parse("market://search?q=pub:" + activity.getString(R.string.dev_name)),
                shadowOf(activity).getNextStartedActivity().getData());

        // Only a browser is installed.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/developer?id=" + activity.getString(R.string.dev_name)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.Browser";
        // Only this exact web intent gets a resolving activity, so once checks are on, the market
        // intent fails and the activity falls back to the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        click(activity, R.id.more);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void stickerCategoryScreenOpensWithStripAndPager() {
        // The extras select the French language, the sticker type and the grid view; the test then
        // checks that the header is hidden, the pager uses CategoryPagerAdapter with zero pages
        // and no tabs, and language holds the extra.
        Intent intent = new Intent(app, BabyPics_ViewSticker.class)
                .putExtra("lan", "French").putExtra("type", "sticker").putExtra("view", "grid");
        BabyPics_ViewSticker activity = Robolectric.buildActivity(BabyPics_ViewSticker.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, activity.findViewById(R.id.txt_header).getVisibility());
        com.astuetz.PagerSlidingTabStrip tabs = (com.astuetz.PagerSlidingTabStrip) activity.findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.imageviewPager);
        assertTrue(pager.getAdapter() instanceof CategoryPagerAdapter);
        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, tabs.getTabCount());
        assertEquals("French", activity.language);
    }
}
