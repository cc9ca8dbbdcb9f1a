// Stand-in for the support library's activity base under its short name (android.support.v7.app.f),
// the base of the sticker category screen: hands on to the support FragmentActivity.
package android.support.v7.app;

public class f extends android.support.v4.app.FragmentActivity {
}
