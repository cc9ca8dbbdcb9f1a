package com.evridex.babystorycamera.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.b.a.e;
import com.b.a.v;
import com.evridex.babystorycamera.R;

public class ImagePreviewFragment extends Fragment {
    String imageUrl = "";
    ImageView imageView;
    ProgressBar progressBar;
    TextView caption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; the child views are looked up in onActivityCreated, once getView()
        // returns this layout.
        View view = inflater.inflate(R.layout.babypics_item_dymacstrk, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getArguments().getString("categoryName");
        // Arguments must be set and hold "thumbi_"; a missing key gives null and the equals check
        // below throws.
        this.imageUrl = this.getArguments().getString("thumbi_");
        this.imageView = (ImageView) this.getView().findViewById(R.id.imageView);
        // Assigned before the load starts, so the callback never finds a null progress bar.
        this.progressBar = (ProgressBar) this.getView().findViewById(R.id.progressbar);
        this.caption = (TextView) this.getView().findViewById(R.id.txt_eImage);
        // An empty URL requests nothing, so the progress bar stays visible.
        if (!this.imageUrl.equals("")) {
            v.a(this.getActivity()).a(this.imageUrl.toString()).b(R.drawable.no_image).a(this.imageView, new ImagePreviewFragment.ImageLoadCallback());
        }

    }

    // Hides the progress bar once the image load finishes, whether it succeeded or failed.
    class ImageLoadCallback implements e {
        ImageLoadCallback() {
        }

        @Override
        public void a() {
            // 8 is View.GONE.
            ImagePreviewFragment.this.progressBar.setVisibility(8);
        }

        @Override
        public void b() {
            ImagePreviewFragment.this.progressBar.setVisibility(8);
        }
    }
}
