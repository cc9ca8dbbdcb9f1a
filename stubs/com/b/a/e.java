// Stand-in for the callback interface of an obfuscated image loader (com.b.a), handing on to
// Picasso 2.5.2: a() is com.squareup.picasso.Callback.onSuccess, b() is onError.
package com.b.a;

public interface e {
    void a();

    void b();
}
