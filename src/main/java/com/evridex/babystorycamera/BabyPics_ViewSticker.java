/*
 * Builds a tabbed page viewer. It reads the lan, type and view extras, opens the default
 * preference store and a private named one, and creates parallel lists for item names, paths,
 * labels, urls, ids and checked flags. One ImagePreviewFragment is made for each entry of
 * itemNames and passed, with the names and urls, to a CategoryPagerAdapter, and that pager then
 * drives a PagerSlidingTabStrip.
 */
package com.evridex.babystorycamera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.evridex.babystorycamera.fragments.ImagePreviewFragment;

import java.util.ArrayList;

 public class BabyPics_ViewSticker extends FragmentActivity {
	 
	 ArrayList<Boolean> itemChecked;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
	}

	@Override
	protected void onCreate (Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	     
		setContentView(R.layout.babypics_viewsticker_activity);
		
		defaultPrefs=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		progressBar=(ProgressBar)findViewById(R.id.progressbar);
    	
    	Bundle extras = getIntent().getExtras();
    	// The launching intent must carry extras, because getExtras returns null without them and
    	// this line would then throw.
    	language = extras.getString("lan", "");
    	type = extras.getString("type", "");
    	viewMode = extras.getString("view", "");
		((TextView)findViewById(R.id.txt_header)).setVisibility(View.GONE);
    	tabStrip = (PagerSlidingTabStrip)findViewById(R.id.tabs);
		
		pager = (ViewPager) findViewById(R.id.imageviewPager);
		
		tabStrip.setOnTabReselectedListener(new TabReselectedListener());
		
		itemNames=new ArrayList<String>();
		itemPaths=new ArrayList<String>();
		itemLabels=new ArrayList<String>();
		itemUrls=new ArrayList<String>();
		itemIds=new ArrayList<String>();
		itemChecked=new ArrayList<Boolean>();
		// One page per category: the names are the tab titles, the urls their thumbnails.
		ArrayList<Fragment> pages=new ArrayList<Fragment>();
		// The page count follows the size of itemNames at this point, so entries must be in the
		// lists before this loop for any tab to appear.
		for (int i=0;i<itemNames.size();i++) pages.add(new ImagePreviewFragment());
		pager.setAdapter(new CategoryPagerAdapter(this, getSupportFragmentManager(), pages, itemNames, itemUrls));
		// The strip reads its tabs from the pager's adapter, so the adapter has to be set first.
		tabStrip.setViewPager(pager);
	}
	class TabReselectedListener implements PagerSlidingTabStrip.OnTabReselectedListener {
		/**
		 * Reselecting the current tab does nothing.
		 */
		@Override
		public void onTabReselected(int position) {
			
		}
		
	}
	private ViewPager pager;
	
	ProgressBar progressBar ;
	
	String language, type, viewMode;
	
	
	        ArrayList<String> itemNames;
	        ArrayList<String> itemPaths;
	        ArrayList<String> itemLabels;
	        ArrayList<String> itemUrls;
	        ArrayList<String> itemIds;
	        SharedPreferences defaultPrefs;
	        SharedPreferences prefs ;
	        SharedPreferences.Editor prefsEditor;
	        PagerSlidingTabStrip tabStrip;
	}
