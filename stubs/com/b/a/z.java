// Stand-in for the request builder of an obfuscated image loader (com.b.a), handing on to
// Picasso 2.5.2's RequestCreator: d() is noFade() (the callers use it with and without a resize,
// which rules out fit, centerCrop and centerInside), b(w, h) is resize, a(int) is placeholder,
// b(int) is error, and a(ImageView) / a(ImageView, e) are into.
package com.b.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class z {
    private RequestCreator creator;
    private boolean missing;
    private int errorResId;

    z(RequestCreator creator, boolean missing) {
        this.creator = creator;
        this.missing = missing;
    }

    public z d() {
        creator.noFade();
        return this;
    }

    public z b(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    public z a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        return this;
    }

    public z b(int errorResId) {
        this.errorResId = errorResId;
        creator.error(errorResId);
        return this;
    }

    public void a(ImageView imageView) {
        a(imageView, null);
    }

    public void a(ImageView imageView, final e callback) {
        // A request without an image only cancels the view's earlier request.
        creator.into(imageView, callback == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                callback.a();
            }

            @Override
            public void onError() {
                callback.b();
            }
        });
        if (missing) {
            imageView.setImageResource(errorResId);
            if (callback != null) {
                callback.b();
            }
        }
    }
}
