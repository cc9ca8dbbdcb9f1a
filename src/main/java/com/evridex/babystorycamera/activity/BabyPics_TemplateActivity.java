/*
 * Shows every stored template frame as a square thumbnail and opens the editor on the tapped one.
 * The frame list is read once in onCreate and kept in frames. Both the adapter and the index sent
 * to the editor depend on that list keeping the database's order.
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
import com.evridex.babystorycamera.FrameItem;
import com.evridex.babystorycamera.R;
import com.evridex.babystorycamera.StickerDatabase;

import java.util.List;

/**
 * Templates screen: the frames stored in StickerDatabase as a grid of their thumbnails, in the
 * order they were inserted. A tap opens the editor on that frame.
 */
public class BabyPics_TemplateActivity extends FragmentActivity {

    GridView gridView;
    List<FrameItem> frames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babypics_activity_template);

        // Read only once, so the grid is not refreshed when the user comes back to this screen.
        frames = StickerDatabase.getInstance(this).getFrames();
        gridView = (GridView) findViewById(R.id.grid_templates);
        gridView.setAdapter(new TemplateAdapter());
        gridView.setOnItemClickListener(new TemplateClickListener());
    }

    class TemplateClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The editor finds the frame again by its position in getFrames().
            Intent intent = new Intent(BabyPics_TemplateActivity.this, BabyPics_CreatePictureActivity.class);
            intent.putExtra("loadUserFrame", false);
            intent.putExtra("index", position);
            startActivity(intent);
        }
    }

    class TemplateAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return frames.size();
        }

        @Override
        public Object getItem(int position) {
            return frames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, the same numbers that are sent to the editor as "index".
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView thumbnail;
            if (convertView == null) {
                thumbnail = new CustomSquareImageView(BabyPics_TemplateActivity.this);
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                thumbnail = (ImageView) convertView;
            }
            // thumbName is looked up as a drawable by name at run time; getIdentifier returns 0
            // for a name it does not know.
            thumbnail.setImageResource(getResources().getIdentifier(frames.get(position).thumbName, "drawable", getPackageName()));
            return thumbnail;
        }
    }
}
