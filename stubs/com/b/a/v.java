// Stand-in for an obfuscated image loader (com.b.a), handing on to Picasso 2.5.2:
// v.a(context) is Picasso.with(context), and a(Integer) / a(File) / a(String) are its load calls,
// each giving a z (a RequestCreator).
package com.b.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.io.File;

public class v {
    private Picasso picasso;

    private v(Picasso picasso) {
        this.picasso = picasso;
    }

    public static v a(Context context) {
        return new v(Picasso.with(context));
    }

    // Picasso refuses the id 0 (what getIdentifier gives for an unknown name); z then shows the
    // error image, as a failed load does.
    public z a(Integer resourceId) {
        if (resourceId.intValue() == 0) {
            return new z(picasso.load((String) null), true);
        }
        return new z(picasso.load(resourceId.intValue()), false);
    }

    public z a(File file) {
        return new z(picasso.load(file), false);
    }

    public z a(String path) {
        return new z(picasso.load(path), false);
    }
}
