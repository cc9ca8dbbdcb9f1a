/*
 * Shows one image, taken by URL from the fragment arguments, loaded with Picasso while a progress
 * bar is visible. The layout is inflated in onCreateView, and its views are looked up in
 * onActivityCreated, once getView() returns that layout. The load starts there and its callback
 * hides the progress bar, with no_image shown if loading fails.
 */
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

import com.evridex.babystorycamera.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImagePreviewFragment extends Fragment {
    String imageUrl = "";
    ImageView imageView;
    ProgressBar progressBar;
    TextView caption;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.babypics_item_dymacstrk, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.getArguments().getString("categoryName");
        // The arguments bundle must be set and must hold a non-null "thumbi_" string, because
        // imageUrl is dereferenced below. If the key is missing, getString returns null and the
        // equals call throws.
        this.imageUrl = this.getArguments().getString("thumbi_");
        this.imageView = (ImageView) this.getView().findViewById(R.id.imageView);
        this.progressBar = (ProgressBar) this.getView().findViewById(R.id.progressbar);
        this.caption = (TextView) this.getView().findViewById(R.id.txt_eImage);
        // With an empty URL nothing is loaded, so the progress bar stays visible.
        if (!this.imageUrl.equals("")) {
            Picasso.with(this.getActivity()).load(this.imageUrl).error(R.drawable.no_image).into(this.imageView, new ImagePreviewFragment.ImageLoadCallback());
        }

    }

    // Hides the progress bar once the image load finishes, whether it succeeded or failed.
    class ImageLoadCallback implements Callback {
        ImageLoadCallback() {
        }

        @Override
        public void onSuccess() {
            ImagePreviewFragment.this.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            ImagePreviewFragment.this.progressBar.setVisibility(View.GONE);
        }
    }
}
