/*
 * Feeds a view pager one page per category: each page is a new ImagePreviewFragment whose
 * arguments hold the title and thumbnail name stored at that position. The page count comes from
 * the fragments list, while page content and titles come from the two string lists, so all three
 * must stay aligned by index.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evridex.babystorycamera.fragments.ImagePreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    public static int currentIndex = 0;
    ArrayList<String> thumbnailNames, titles;

    /**
     * The lists are kept as passed, not copied, so later changes by the caller or by addFragment
     * show up in getCount.
     */
    public CategoryPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles, ArrayList<String> thumbnailsList) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.thumbnailNames = thumbnailsList;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // Throws IndexOutOfBoundsException when either string list is shorter than the count
        // getCount reports.
        String title = this.titles.get(position);
        String thumb = this.thumbnailNames.get(position);

        Fragment fragment = new ImagePreviewFragment();
        Bundle data = new Bundle();
        data.putString("categoryName", title);
        data.putString("thumbi_", thumb);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public static void onPageChanged(int position) {
    }

    @Override
    public CharSequence getPageTitle(int position) {

        onPageChanged(position);
        return titles.get(position);
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    public void addFragment(Class<Fragment> clazz, String title, Bundle extras) {
        fragments.add(Fragment.instantiate(context, clazz.getName(), extras));
    }
}
