/*
 * Fills a GridView with sticker thumbnails for one named set from StickerCatalog, chosen by
 * gridName. getCount maps the name to the length of its base array, and getView maps the same name
 * plus the language to one array entry. English uses the base arrays as drawable resource IDs for
 * loadResourceImage. French, Spanish and Portuguese share the localized arrays of sticker names,
 * which go to loadStickerImage. That method builds a per-language PNG path on external storage and
 * hands it to loadFileOrResource, which falls back to a drawable with the same name. Two static
 * helpers decode downscaled bitmaps from resources.
 */
package com.evridex.babystorycamera.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evridex.babystorycamera.CustomSquareFrameLayout;
import com.evridex.babystorycamera.CustomSquareImageView;
import com.evridex.babystorycamera.R;
import com.evridex.babystorycamera.StickerCatalog;
import com.squareup.picasso.Picasso;

import java.io.File;

public class StickerGridAdapter extends BaseAdapter {
    /**
     * Used for Picasso, the inflater service, resources and the package name; the fragments pass
     * their activity.
     */
    private Context context;
    LayoutInflater inflater;
    /**
     * Must match one of the seventeen names tested in getCount and getView exactly, such as
     * "EightGrid" or "babyGrid" with its lower-case b. An unknown name gives a count of zero and
     * so an empty grid.
     */
    String gridName;
    /**
     * Compared case-sensitively. Only "English", "French", "Spanish" and "Portuguese" select
     * images, and any other value, such as the fragments' default when setLanguage is unset, makes
     * getView bind nothing.
     */
    String language;

    public StickerGridAdapter(Context context, String gridName, String language) {
        this.context = context;
        this.gridName = gridName;
        this.inflater = LayoutInflater.from(context);
        this.language = language;
    }

    /**
     * Walks the same name chain as getView but always reads the base array, whatever the language.
     * For French, Spanish and Portuguese, each localized array must therefore have at least as
     * many entries as its base array, or getView indexes past its end. Example: "NineGrid" returns
     * StickerCatalog.nineGrid.length, while "Ninegrid" matches nothing and returns 0.
     */
    @Override
    public int getCount() {
        int count = 0;
        if (gridName.equals("ZeroGrid")) {
            count = StickerCatalog.zeroGrid.length;
        } else if (gridName.equals("OneGrid")) {
            count = StickerCatalog.oneGrid.length;
        } else if (gridName.equals("TwoGrid")) {
            count = StickerCatalog.twoGrid.length;
        } else if (gridName.equals("ThreeGrid")) {
            count = StickerCatalog.threeGrid.length;
        } else if (gridName.equals("FourGrid")) {
            count = StickerCatalog.fourGrid.length;
        } else if (gridName.equals("FiveGrid")) {
            count = StickerCatalog.fiveGrid.length;
        } else if (gridName.equals("SixGrid")) {
            count = StickerCatalog.sixGrid.length;
        } else if (gridName.equals("SevenGrid")) {
            count = StickerCatalog.sevenGrid.length;
        } else if (gridName.equals("EightGrid")) {
            count = StickerCatalog.eightGrid.length;
        } else if (gridName.equals("NineGrid")) {
            count = StickerCatalog.nineGrid.length;
        } else if (gridName.equals("TenGrid")) {
            count = StickerCatalog.tenGrid.length;
        } else if (gridName.equals("ElevenGrid")) {
            count = StickerCatalog.elevenGrid.length;
        } else if (gridName.equals("TwelveGrid")) {
            count = StickerCatalog.twelveGrid.length;
        } else if (gridName.equals("ThirteenGrid")) {
            count = StickerCatalog.thirteenGrid.length;
        } else if (gridName.equals("FourteenGrid")) {
            count = StickerCatalog.fourteenGrid.length;
        } else if (gridName.equals("FifteenGrid")) {
            count = StickerCatalog.fifteenGrid.length;
        } else if (gridName.equals("babyGrid")) {
            count = StickerCatalog.babyGrid.length;
        }

        return count;
    }

    /**
     * Returns null for every position, so getItemAtPosition yields null. The fragments' click
     * listeners use only the position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Every cell reports id 0, so the id passed to onItemClick is always 0 and only the position
     * identifies a cell.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses a recycled cell when the GridView offers one. It then picks the image source by
     * language first and grid name second, and starts an asynchronous Picasso load into the
     * thumbnail. Example: language "Spanish", gridName "TwoGrid" and position 3 send
     * localizedTwoGrid[3] to loadStickerImage, while "English" would load the resource ID
     * twoGrid[3]. The cell is returned before the image arrives, with the placeholder shown
     * meanwhile.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is nothing to recycle; its views are looked up
        // once and kept in a ViewHolder.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.babypics_item_snap, null);

            holder = new ViewHolder();
            holder.root = (CustomSquareFrameLayout) convertView.findViewById(R.id.root);
            holder.thumbnail = (CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);
            // Keeping the holder in the tag lets the else branch skip findViewById for recycled
            // cells. This relies on every convertView having been produced by this method.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // English reads the int arrays directly as drawable IDs, with no storage lookup.
        if (language.equals("English")) {
            if (gridName.equals("ZeroGrid")) {
                loadResourceImage(StickerCatalog.zeroGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("OneGrid")) {
                loadResourceImage(StickerCatalog.oneGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwoGrid")) {
                loadResourceImage(StickerCatalog.twoGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThreeGrid")) {
                loadResourceImage(StickerCatalog.threeGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourGrid")) {
                loadResourceImage(StickerCatalog.fourGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FiveGrid")) {
                loadResourceImage(StickerCatalog.fiveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SixGrid")) {
                loadResourceImage(StickerCatalog.sixGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SevenGrid")) {
                loadResourceImage(StickerCatalog.sevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("EightGrid")) {
                loadResourceImage(StickerCatalog.eightGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("NineGrid")) {
                loadResourceImage(StickerCatalog.nineGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TenGrid")) {
                loadResourceImage(StickerCatalog.tenGrid[position],
                        holder.thumbnail);

            } else if (gridName.equals("ElevenGrid")) {
                loadResourceImage(StickerCatalog.elevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwelveGrid")) {
                loadResourceImage(StickerCatalog.twelveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThirteenGrid")) {
                loadResourceImage(StickerCatalog.thirteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourteenGrid")) {
                loadResourceImage(StickerCatalog.fourteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FifteenGrid")) {
                loadResourceImage(StickerCatalog.fifteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("babyGrid")) {
                loadResourceImage(StickerCatalog.babyGrid[position],
                        holder.thumbnail);
            }
        } else if (language.equals("French")) {
            // French, Spanish and Portuguese read the same localized name arrays; the language
            // only changes which storage folder loadStickerImage searches.
            if (gridName.equals("ZeroGrid")) {
                loadStickerImage(StickerCatalog.localizedZeroGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("OneGrid")) {
                loadStickerImage(StickerCatalog.localizedOneGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwoGrid")) {
                loadStickerImage(StickerCatalog.localizedTwoGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThreeGrid")) {
                loadStickerImage(StickerCatalog.localizedThreeGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourGrid")) {
                loadStickerImage(StickerCatalog.localizedFourGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FiveGrid")) {
                loadStickerImage(StickerCatalog.localizedFiveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SixGrid")) {
                loadStickerImage(StickerCatalog.localizedSixGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SevenGrid")) {
                loadStickerImage(StickerCatalog.localizedSevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("EightGrid")) {
                loadStickerImage(StickerCatalog.localizedEightGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("NineGrid")) {
                loadStickerImage(StickerCatalog.localizedNineGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TenGrid")) {
                loadStickerImage(StickerCatalog.localizedTenGrid[position],
                        holder.thumbnail);

            } else if (gridName.equals("ElevenGrid")) {
                loadStickerImage(StickerCatalog.localizedElevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwelveGrid")) {
                loadStickerImage(StickerCatalog.localizedTwelveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThirteenGrid")) {
                loadStickerImage(StickerCatalog.localizedThirteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFourteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FifteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFifteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("babyGrid")) {
                loadStickerImage(StickerCatalog.localizedBabyGrid[position],
                        holder.thumbnail);
            }
        } else if (language.equals("Spanish")) {
            // Same lookups as the French branch; loadStickerImage resolves the names under the
            // Spanish folder.
            if (gridName.equals("ZeroGrid")) {
                loadStickerImage(StickerCatalog.localizedZeroGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("OneGrid")) {
                loadStickerImage(StickerCatalog.localizedOneGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwoGrid")) {
                loadStickerImage(StickerCatalog.localizedTwoGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThreeGrid")) {
                loadStickerImage(StickerCatalog.localizedThreeGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourGrid")) {
                loadStickerImage(StickerCatalog.localizedFourGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FiveGrid")) {
                loadStickerImage(StickerCatalog.localizedFiveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SixGrid")) {
                loadStickerImage(StickerCatalog.localizedSixGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SevenGrid")) {
                loadStickerImage(StickerCatalog.localizedSevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("EightGrid")) {
                loadStickerImage(StickerCatalog.localizedEightGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("NineGrid")) {
                loadStickerImage(StickerCatalog.localizedNineGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TenGrid")) {
                loadStickerImage(StickerCatalog.localizedTenGrid[position],
                        holder.thumbnail);

            } else if (gridName.equals("ElevenGrid")) {
                loadStickerImage(StickerCatalog.localizedElevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwelveGrid")) {
                loadStickerImage(StickerCatalog.localizedTwelveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThirteenGrid")) {
                loadStickerImage(StickerCatalog.localizedThirteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFourteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FifteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFifteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("babyGrid")) {
                loadStickerImage(StickerCatalog.localizedBabyGrid[position],
                        holder.thumbnail);
            }
        } else if (language.equals("Portuguese")) {
            // Same lookups again; loadStickerImage resolves the names under the Portuguese folder.
            if (gridName.equals("ZeroGrid")) {
                loadStickerImage(StickerCatalog.localizedZeroGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("OneGrid")) {
                loadStickerImage(StickerCatalog.localizedOneGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwoGrid")) {
                loadStickerImage(StickerCatalog.localizedTwoGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThreeGrid")) {
                loadStickerImage(StickerCatalog.localizedThreeGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourGrid")) {
                loadStickerImage(StickerCatalog.localizedFourGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FiveGrid")) {
                loadStickerImage(StickerCatalog.localizedFiveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SixGrid")) {
                loadStickerImage(StickerCatalog.localizedSixGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("SevenGrid")) {
                loadStickerImage(StickerCatalog.localizedSevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("EightGrid")) {
                loadStickerImage(StickerCatalog.localizedEightGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("NineGrid")) {
                loadStickerImage(StickerCatalog.localizedNineGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TenGrid")) {
                loadStickerImage(StickerCatalog.localizedTenGrid[position],
                        holder.thumbnail);

            } else if (gridName.equals("ElevenGrid")) {
                loadStickerImage(StickerCatalog.localizedElevenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("TwelveGrid")) {
                loadStickerImage(StickerCatalog.localizedTwelveGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("ThirteenGrid")) {
                loadStickerImage(StickerCatalog.localizedThirteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FourteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFourteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("FifteenGrid")) {
                loadStickerImage(StickerCatalog.localizedFifteenGrid[position],
                        holder.thumbnail);
            } else if (gridName.equals("babyGrid")) {
                loadStickerImage(StickerCatalog.localizedBabyGrid[position],
                        holder.thumbnail);
            }
        }
        // When the language matches none of the four branches, no new load starts, so a recycled
        // cell keeps the image it last showed.
        return convertView;
    }

    /**
     * Loads a drawable by resource ID, resized to 200 by 200 pixels and shown without a fade-in.
     * no_image is shown while loading and stays if decoding fails. Picasso tracks requests per
     * ImageView, so a new call on a recycled thumbnail replaces its earlier request.
     */
    void loadResourceImage(int resourceId, ImageView imageView) {
        Picasso.with(context)
                .load(resourceId)
                .noFade()
                .resize(200, 200)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(imageView);
    }

    /**
     * Builds the path .Baby Pics Stickers/<language>/<name>.png under the public DCIM directory
     * and passes it to loadFileOrResource. Example: language "French" and name "star" give .Baby
     * Pics Stickers/French/star.png. An empty name, or a language outside the three branches,
     * loads nothing and leaves the ImageView as it was.
     */
    void loadStickerImage(String stickerName, ImageView imageView) {
        File imageFile;
        if (!stickerName.equals("")) {
            // Runs on every bind, so scrolling writes one error-level log line per bound cell.
            Log.e("nme is", "" + stickerName);
            if (language.equals("French")) {
                // The folder name is the language value itself, so the directory on storage must
                // be spelled exactly French, Spanish or Portuguese. The leading dot of the parent
                // folder is part of the path.
                imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Baby Pics Stickers/" + "French" + "/" + stickerName + ".png");
                loadFileOrResource(imageFile, imageView, stickerName);
            } else if (language.equals("Spanish")) {
                imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        ".Baby Pics Stickers/" + "Spanish" + "/" + stickerName + ".png");
                loadFileOrResource(imageFile, imageView, stickerName);
            } else if (language.equals("Portuguese")) {
                imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        ".Baby Pics Stickers/" + "Portuguese" + "/" + stickerName + ".png");
                loadFileOrResource(imageFile, imageView, stickerName);
            }
        }
    }

    // Uses the sticker file on storage if present, otherwise the bundled drawable with the same name.
    private void loadFileOrResource(File imageFile, ImageView imageView, String stickerName) {
        // exists() is checked on every bind, so a file copied to storage while the grid is open is
        // used the next time that cell binds.
        if (imageFile.exists()) {
            // Unlike loadResourceImage, this path has no resize, so the file is decoded at its
            // stored size.
            Picasso.with(context)
                    .load(imageFile.getAbsoluteFile())
                    .noFade()
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(imageView);
        } else {
            // getIdentifier returns 0 when no drawable has that name, which Picasso refuses, so
            // each sticker name must also be a drawable resource name.
            Picasso.with(context)
                    .load(context.getResources().getIdentifier(stickerName, "drawable", context.getPackageName()))
                    .noFade()
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(imageView);
        }
    }

    /**
     * Decodes a drawable at half size in each dimension, then stretches it to exactly 150 by 150
     * pixels, whatever width and height are passed and whatever the source aspect ratio. Example:
     * a source sampled from 800 by 600 down to 400 by 300 still comes out 150 by 150.
     */
    public static Bitmap decodeScaledBitmap(Resources resources, int resId, int width, int height) {
        // Decode dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds true, decodeResource returns null and only fills outWidth and
        // outHeight, so this pass allocates no pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(resources, resId, options);

        options.inSampleSize = 2;
        // Must be reset to false, or the second decode would again return only bounds and
        // createScaledBitmap would receive null.
        options.inJustDecodeBounds = false;

        Bitmap unscaledBitmap = BitmapFactory.decodeResource(resources, resId, options);
        // filter false picks the nearest pixels when stretching, which is faster but gives harder
        // edges than filtered scaling.
        return Bitmap.createScaledBitmap(unscaledBitmap, 150, 150, false);
    }

    /**
     * Expects options already filled by a bounds-only decode. Returns the largest power of two
     * that keeps both decoded sides at least the requested size, or 1 when the image fits.
     * Example: width 1000, height 800, with 100 by 100 requested, gives halves of 500 and 400. The
     * loop doubles at 1, 2 and 4, then stops at 8 because 400/8 = 50 < 100. It returns 8, so the
     * image decodes at 125 by 100.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // If neither side exceeds its requested size, the method skips the loop and returns 1.
        if (height > reqHeight || width > reqWidth) {

            // Comparing halves tests the next power of two, so the loop doubles only while one
            // more halving still leaves both sides at least the requested size.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                // Requested sizes must be positive. If both are zero, the test stays true until
                // inSampleSize overflows to zero, and the division then throws
                // ArithmeticException.
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Per-cell cache of the views getView fills; one instance lives in each inflated cell's tag
     * for as long as the cell is recycled.
     */
    public class ViewHolder {
        CustomSquareFrameLayout root;
        CustomSquareImageView thumbnail;
    }
}
