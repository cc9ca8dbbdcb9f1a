/*
 * Lists the .png files in the editor's save folder as a grid of square thumbnails. onResume
 * refills the shared pictures list and sorts it by modification time. The adapter reads that same
 * list for its count and its cells, and the click listener indexes it too, so grid positions and
 * list positions always agree. A tap passes the file path and the cell's on-screen rectangle to
 * the share screen.
 */
package com.evridex.babystorycamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.evridex.babystorycamera.BabyPics_CreatePictureActivity;
import com.evridex.babystorycamera.CustomSquareImageView;
import com.evridex.babystorycamera.BabyPics_ShareActivity;
import com.evridex.babystorycamera.BitmapUtils;
import com.evridex.babystorycamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * My pictures screen: the PNG files the editor saved, newest first. A tap opens the share screen,
 * which grows the picture out of the tapped cell.
 */
public class BabyPics_MyPictureActivity extends FragmentActivity {

    /**
     * Size in pixels that a thumbnail keeps on both sides at least, when the picture is that big.
     */
    private static final int THUMB_SIZE = 200;
    GridView gridView;
    PictureAdapter adapter;
    /**
     * Shared by the loader, the adapter and the click listener. It is cleared and refilled in
     * place, so the adapter always holds the same list object.
     */
    List<File> pictures = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babypics_activity_mypicture);

        adapter = new PictureAdapter();
        gridView = (GridView) findViewById(R.id.grid_pictures);
        // The grid hides itself and shows this text while the list is empty.
        gridView.setEmptyView(findViewById(R.id.tv_no_pictures));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new PictureClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so pictures saved or removed meanwhile show up.
        loadPictures();
    }

    private void loadPictures() {
        pictures.clear();
        File[] files = BabyPics_CreatePictureActivity.getSaveFolder().listFiles();
        // listFiles gives null while the folder does not exist yet.
        if (files != null) {
            for (File file : files) {
                // Lower-casing the name also lets ".PNG" and ".Png" through. Folders and other
                // files are skipped.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".png")) {
                    pictures.add(file);
                }
            }
        }
        // This runs even on an empty list. notifyDataSetChanged then lets the grid redraw or
        // switch to its empty view.
        Collections.sort(pictures, new NewestFirstComparator());
        adapter.notifyDataSetChanged();
    }

    class NewestFirstComparator implements Comparator<File> {
        @Override
        public int compare(File first, File second) {
            // The arguments are swapped so that larger, newer timestamps sort first. Long.compare
            // avoids the overflow of casting a long difference to int.
            return Long.compare(second.lastModified(), first.lastModified());
        }
    }

    class PictureClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The share screen starts its opening animation from this rectangle on the screen.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Intent intent = new Intent(BabyPics_MyPictureActivity.this, BabyPics_ShareActivity.class);
            intent.putExtra("path", pictures.get(position).getAbsolutePath());
            intent.putExtra("left", location[0]);
            intent.putExtra("top", location[1]);
            // The cell's size in pixels, together with its screen corner above, gives the
            // rectangle the animation starts from.
            intent.putExtra("width", view.getWidth());
            intent.putExtra("height", view.getHeight());
            intent.putExtra("openingAnim", true);
            startActivity(intent);
        }
    }

    /**
     * Item ids are plain positions, so they change whenever the list is re-sorted.
     */
    class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView thumbnail;
            // Recycled cells are reused as they are; only their bitmap is replaced.
            if (convertView == null) {
                thumbnail = new CustomSquareImageView(BabyPics_MyPictureActivity.this);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                thumbnail = (ImageView) convertView;
            }
            // A new decode runs on every bind, recycled cells included, so the image always
            // matches the file now at this position.
            thumbnail.setImageBitmap(BitmapUtils.decodeSampledFile(pictures.get(position).getAbsolutePath(), THUMB_SIZE));
            return thumbnail;
        }
    }
}
