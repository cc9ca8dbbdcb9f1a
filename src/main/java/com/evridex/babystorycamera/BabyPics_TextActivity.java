/*
 * Edits a styled text overlay and hands its settings back to the caller. The user types into an
 * auto-fitting editor, then picks a font from a pager, text and shadow colors from swatch lists or
 * a picker dialog, text alpha and shadow radius from seek bars, and a background that is either a
 * numbered drawable or a solid color with its own alpha. Incoming extras are applied in a Runnable
 * posted to the preview image, and that Runnable then opens the keyboard option. A global layout
 * listener watches for the soft keyboard and, when it closes, reopens the option panel that was
 * last chosen. The listeners update shared fields, and buildResultBundle writes those fields into
 * the result extras when OK is pressed with non-blank text.
 */
package com.evridex.babystorycamera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BabyPics_TextActivity extends FragmentActivity implements OnClickListener, OnSeekBarChangeListener {
	private String fontName = "";
	private String text="";
	/**
	 * Solid background color, where 0 means no color; restoreState checks for 0 before applying
	 * it.
	 */
	private int bgColor=0;
	private int bgAlpha=255;
	/**
	 * Name of the chosen background drawable, such as btxt3, or "0" for none. Choosing a color
	 * resets this to "0" and choosing a drawable resets bgColor to 0, so each picker clears the
	 * other.
	 */
	private String bgDrawable="0";
	private BabyPics_AutoFitEditText textEditor;
	private ImageView previewImage;
	private ImageButton backButton, okButton;
	private TextView hintText;
	private Bundle extras;
	private RelativeLayout belowLayout,fontOptionLayout, colorOptionLayout,shadowOptionLayout, bgOptionLayout, fontPanel, colorPanel, shadowPanel, bgPanel;
	private RelativeLayout keyboardLayout;
	private SeekBar alphaSeekBar, shadowSeekBar, bgAlphaSeekBar;
	/**
	 * Option whose panel is reopened when the keyboard closes; it starts as the font option.
	 */
	View selectedOption;
	private AdView adView;
	InterstitialAd interstitialAd;
	
	/**
	 * Set by the keyboard option click and cleared once the keyboard is seen on screen, so the
	 * layout listener does not reopen a panel while the keyboard is still coming up.
	 */
	boolean keyboardPending=true;
	/**
	 * Each index here must match its drawable name: BgDrawableItemClickListener turns list
	 * position n into the name btxt plus n, so reordering this array would save a different
	 * drawable from the one shown.
	 */
	int[]backgroundDrawableIds = { 
			R.drawable.btxt0, 
			R.drawable.btxt1, 
			R.drawable.btxt2, 
			R.drawable.btxt3, 
			R.drawable.btxt4, 
			R.drawable.btxt5, 
			R.drawable.btxt6, 
			R.drawable.btxt7, 
			R.drawable.btxt8, 
			R.drawable.btxt9, 
			
			R.drawable.btxt10, 
			R.drawable.btxt11, 
			R.drawable.btxt12, 
			R.drawable.btxt13, 
			R.drawable.btxt14, 
			R.drawable.btxt15, 
			R.drawable.btxt16, 
			R.drawable.btxt17, 
			R.drawable.btxt18, 
			R.drawable.btxt19, 
			
			R.drawable.btxt20, 
			R.drawable.btxt21, 
			R.drawable.btxt22, 
			R.drawable.btxt23, 
			R.drawable.btxt24
			};
	private InputMethodManager inputMethodManager;
	private ViewPager fontPager;
	private FontPagerAdapter fontAdapter;
	private boolean keyboardSelected=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.babypics_activity_text);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		adView =(AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
		loadInterstitialAd();
		initViews();
		initViewPager();
		// Posted so that restoreState runs after the first layout, when textEditor has a width and
		// height for sampling the background bitmap.
		previewImage.post(new InitRunnable());
		textEditor.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener());
	}
	class InitRunnable implements Runnable{

		@Override
		public void run() {
			restoreState();
			// Marks the keyboard option active and asks for the soft keyboard, as a user tap
			// would.
			keyboardLayout.performClick();
			
		}
		
	}
	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	private boolean isKeyboardShown(View rootView) {
		/* The keyboard counts as shown when the visible frame is more than 128dp above the root view's bottom */
       
       final int softKeyboardHeight = 128;
       Rect r = new Rect();
       rootView.getWindowVisibleDisplayFrame(r);
       DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
       int heightDiff = rootView.getBottom() - r.bottom;
       // With a density of 2.0 the threshold is 256 px, so a 700 px gap counts as a keyboard and a
       // 96 px gap, such as a navigation bar, does not.
       boolean isKeyboardShown = heightDiff > softKeyboardHeight * dm.density;
       
       Log.i("testing", "isKeyboardShown ? " + isKeyboardShown + ", heightDiff:"+heightDiff + ", density:"+dm.density 
         +"root view height:"+rootView.getHeight()+", rect:"+r);
       
       return isKeyboardShown;
	}
	
	class KeyboardLayoutListener implements OnGlobalLayoutListener{

		@Override
		public void onGlobalLayout() {
			
			// This runs on every layout pass of the window, so either branch can fire many times
			// for a single keyboard change.
			if(isKeyboardShown(textEditor.getRootView()))
			{
				keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_kb_act);
				// The option panels share the space below the editor, so they are hidden while the
				// keyboard covers it.
				belowLayout.setVisibility(View.INVISIBLE);
				updateOptionIcons(R.id.laykeyboard);
				keyboardPending=false;
			}
			else
			{
				keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_kb_inact);
				// Only after the keyboard has been seen shown: clicking the last option shows its
				// panel again and highlights its icon again.
				if(!keyboardPending)
				{
					updateOptionIcons(selectedOption.getId());
					selectedOption.performClick();
				}
				
			}
			
		}
	}
	
	class HintVisibilityWatcher implements TextWatcher
	{

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// The hint overlay is visible only while the editor is empty.
			if(s.length() == 0)
				hintText.setVisibility(View.VISIBLE);
			else
				hintText.setVisibility(View.GONE);
				
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	
	}

	private void initViews() {
        textEditor = (BabyPics_AutoFitEditText) findViewById(R.id.auto_fit_edit_text);
        previewImage= (ImageView) findViewById(R.id.lay_back_txt);
        
        backButton=(ImageButton)findViewById(R.id.btn_back);
    	okButton=(ImageButton)findViewById(R.id.btn_ok);
    	hintText=(TextView) findViewById(R.id.hint_txt);
    	
    	belowLayout=(RelativeLayout)findViewById(R.id.lay_below);
    	
    	keyboardLayout =(RelativeLayout)findViewById(R.id.laykeyboard);
    	fontOptionLayout=(RelativeLayout)findViewById(R.id.lay_txtfont);
    	colorOptionLayout=(RelativeLayout)findViewById(R.id.lay_txtcolor);
    	shadowOptionLayout=(RelativeLayout)findViewById(R.id.lay_txtshadow);
    	bgOptionLayout=(RelativeLayout)findViewById(R.id.lay_txtbg);
    	
    	fontPanel=(RelativeLayout)findViewById(R.id.font_grid_rel);
    	colorPanel=(RelativeLayout)findViewById(R.id.color_rel);
    	shadowPanel=(RelativeLayout)findViewById(R.id.shadow_rel);
    	bgPanel=(RelativeLayout)findViewById(R.id.bg_rel);
    	
    	// Default target for the first keyboard close, so the font panel is the first one shown.
    	selectedOption =fontOptionLayout;
    	
    	alphaSeekBar=(SeekBar) findViewById(R.id.seekBar1);
    	shadowSeekBar=(SeekBar) findViewById(R.id.seekBar2);
    	bgAlphaSeekBar =(SeekBar)findViewById(R.id.seekBar3);
    	
    	// This is set before the listener is attached later in this method, so it only moves the
    	// bar; textAlphaProgress still holds its initializer value of 100 here.
    	alphaSeekBar.setProgress(textAlphaProgress);
    	
    	textEditor.addTextChangedListener(new HintVisibilityWatcher());
    	
    	findViewById(R.id.txt_bg_none).setOnClickListener(this);
    	
    	HorizontalListView listView = (HorizontalListView) findViewById(R.id.listview);
		
		BackgroundDrawableAdapter adapter = new BackgroundDrawableAdapter(BabyPics_TextActivity.this, backgroundDrawableIds);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BgDrawableItemClickListener());
		
		findViewById(R.id.color_picker3).setOnClickListener(new BgColorClickListener());
		findViewById(R.id.color_picker2).setOnClickListener(new ShadowColorClickListener());
		findViewById(R.id.color_picker1).setOnClickListener(new TextColorClickListener());
		
		HorizontalListView bgColorListView =(HorizontalListView)findViewById(R.id.color_listview3);
		
		final ColorAdapter bgColorAdapter = new ColorAdapter(this, colorHexes);
		bgColorListView.setAdapter(bgColorAdapter);
		// Picking a swatch switches the background to a plain color: the drawable name goes back
		// to "0" and the bitmap is cleared so it does not hide the color.
		bgColorListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				bgDrawable="0";
				bgColor=(Integer) bgColorAdapter.getItem(position);
				
				previewImage.setImageBitmap(null);
				previewImage.setBackgroundColor(bgColor);
				
				previewImage.setVisibility(View.VISIBLE);
				
			}
			
		});
		
		HorizontalListView shadowColorListView =(HorizontalListView)findViewById(R.id.color_listview2);
		final ColorAdapter shadowColorAdapter = new ColorAdapter(this, colorHexes);
		
		shadowColorListView.setAdapter(shadowColorAdapter);
		shadowColorListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				applyColor((Integer) shadowColorAdapter.getItem(position), 2);
			}
		});
		
		HorizontalListView textColorListView =(HorizontalListView)findViewById(R.id.color_listview1);
		final ColorAdapter textColorAdapter = new ColorAdapter(this, colorHexes);
		
		textColorListView.setAdapter(textColorAdapter);
		textColorListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
				applyColor((Integer) textColorAdapter.getItem(position), 1);
				
			}
		});
		
    	backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        keyboardLayout.setOnClickListener(this);
    	fontOptionLayout.setOnClickListener(this);
    	colorOptionLayout.setOnClickListener(this);
    	shadowOptionLayout.setOnClickListener(this);
    	bgOptionLayout.setOnClickListener(this);
    	
    	alphaSeekBar.setOnSeekBarChangeListener(this);
    	shadowSeekBar.setOnSeekBarChangeListener(this);
    	bgAlphaSeekBar.setOnSeekBarChangeListener(this);
    	// This is called after the listener is attached, so if it changes the bar,
    	// onProgressChanged applies a radius-5 shadow in the default shadowColor.
    	shadowSeekBar.setProgress(5);
    	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(textEditor, 0);
    	
	}
	private void initViewPager() {
		
		fontPager = (ViewPager) findViewById(R.id.imageviewPager);
		
		fontAdapter = new FontPagerAdapter(this, getSupportFragmentManager());
		 
		// fontName is an asset path, and Typeface.createFromAsset throws for a name that is not
		// among the assets.
		fontAdapter.setFontSelectListener(new FontSelectListener() {
			@Override
			public void onFontSelected(String selectedFont) {
				
				fontName = selectedFont;

				Editable ed = textEditor.getText();

				textEditor.setTypeface(Typeface.createFromAsset(getAssets(),
						fontName));
				
				textEditor.setText(ed);
				textEditor.invalidate();
			}
		});
		
		fontPager.setAdapter(fontAdapter);
		fontPager.setCurrentItem(0);
	}
	int textAlphaProgress=100;
	/**
	 * Applies the launching intent's extras, which use the same keys that buildResultBundle
	 * writes, so an overlay can be reopened with its earlier settings. Without extras, every field
	 * keeps its initializer.
	 */
	private void restoreState() {
		extras = getIntent().getExtras();
		if(extras != null)
		{
			text = extras.getString("text", "");
			fontName=extras.getString("fontName", "");
			textColor=extras.getInt("tColor",Color.parseColor("#4149b6"));
			textAlpha=extras.getInt("tAlpha", 100);
			shadowColor=extras.getInt("shadowColor",Color.parseColor("#7641b6"));
			shadowProgress=extras.getInt("shadowProg", 5);
			bgDrawable=extras.getString("bgDrawable","0");
			
			bgColor = extras.getInt("bgColor",0);
			bgAlpha = extras.getInt("bgAlpha", 255);
		
			textEditor.setText(text);
			// Where a value differs from the bar's current progress, onProgressChanged applies it
			// to the editor alpha or the shadow radius.
			alphaSeekBar.setProgress(textAlpha);
			shadowSeekBar.setProgress(shadowProgress);
			try {
				applyColor(textColor, 1);
				applyColor(shadowColor, 2);  
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The drawable name is resolved to an id at run time and decoded at the editor's size,
			// which is why this method waits for layout.
			if(!bgDrawable.equals("0"))
			{
				previewImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(
						BabyPics_TextActivity.this, 
						getResources().getIdentifier(
								bgDrawable, 
								"drawable",
								getPackageName()) , 
								textEditor.getWidth(), 
								textEditor.getHeight()
								));
				previewImage.setVisibility(View.VISIBLE);
				previewImage.postInvalidate();
				previewImage.requestLayout();
				
			}
			// A zero color counts as none. Both blocks can run, and then the bitmap is drawn over
			// the color.
			if(bgColor!=0)
			{
				previewImage.setBackgroundColor(bgColor);
				previewImage.setVisibility(View.VISIBLE);
			}
			
			// Through the listener, this sets the preview alpha to bgAlpha/255; for example, 128
			// gives about 0.5.
			bgAlphaSeekBar.setProgress(bgAlpha);
			
			// An empty or unknown fontName makes createFromAsset throw, and the catch leaves the
			// editor's current typeface.
			try {
				textEditor.setTypeface(Typeface.createFromAsset(
						getAssets(),
						fontName));
			} catch (Exception e) {
			}
			
		}
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		
		case R.id.btn_back:
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			finish();
			break;
		case R.id.btn_ok:
			// Text made only of spaces or newlines is rejected with a toast, and the screen stays
			// open.
			if(textEditor.getText().toString().trim().length()>0)
			{
				inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				Intent returnIntent=new Intent();
				returnIntent.putExtras(buildResultBundle());
				setResult(RESULT_OK, returnIntent);
				finish();
				
			}
			else
			{
				Toast.makeText(this, getResources().getString(R.string.warn_text), Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		// Each option case shows only its own panel, records itself as selectedOption for the
		// layout listener, and hides the keyboard so the panel has room.
		case R.id.lay_txtfont:
			updateOptionIcons(v.getId());
			selectedOption = v;
			fontPanel.setVisibility(View.VISIBLE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.GONE);
			
			belowLayout.setVisibility(View.VISIBLE);
			
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtcolor:
			updateOptionIcons(v.getId());
			selectedOption = v;
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.VISIBLE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.GONE);
			belowLayout.setVisibility(View.VISIBLE);
			
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtshadow:
			updateOptionIcons(v.getId());		
			selectedOption = v;
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.VISIBLE);
			bgPanel.setVisibility(View.GONE);
			belowLayout.setVisibility(View.VISIBLE);
			
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtbg:
			updateOptionIcons(v.getId());
			selectedOption = v;
			fontPanel.setVisibility(View.GONE);
			colorPanel.setVisibility(View.GONE);
			shadowPanel.setVisibility(View.GONE);
			bgPanel.setVisibility(View.VISIBLE);
			belowLayout.setVisibility(View.VISIBLE);
			
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.laykeyboard:
			keyboardSelected=true;
			// Stops the layout listener from reopening a panel until the keyboard has actually
			// appeared.
			keyboardPending=true;
			updateOptionIcons(v.getId());
			inputMethodManager.showSoftInput(textEditor, 0);
			break;
		// Removes both kinds of background, so the result reports none.
		case R.id.txt_bg_none:
			previewImage.setVisibility(View.GONE);
			bgDrawable="0";
			bgColor=0;
			break;
		
		}
		
	}

	@Override
	public void onPause() {
		// The banner is paused before super.onPause, resumed after super.onResume, and destroyed
		// with the activity.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
	    // Both fields take the progress of whichever bar moved, not only the alpha bar.
	    textAlphaProgress=progress;
	    lastProgress=progress;
		switch(seekBar.getId())
		{
		case R.id.seekBar1:
			// Alpha is the fraction of the bar's max; for example, 50 of 100 gives 0.5.
			textEditor.setAlpha((float) seekBar.getProgress()/seekBar.getMax());
			break;
		case R.id.seekBar2:
			// The shadow radius equals the progress. Before any shadow color is picked, the default
			// shadowColor that the result returns is used.
			if(shadowColorHex.equals(""))
				textEditor.setShadowLayer(progress, 0, 0, shadowColor);
			else
				textEditor.setShadowLayer(progress, 0, 0, Color.parseColor("#"+shadowColorHex));
			break;
		case R.id.seekBar3:
			// This divides by 255 rather than the bar's max, so the preview alpha matches the
			// bgAlpha value that is returned.
			previewImage.setAlpha((float) progress/255);
			
			break;
		
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}
	
	private Bundle buildResultBundle() {
		if(extras==null)
		{
			// Reusing the incoming extras returns any other keys the caller passed in unchanged.
			extras=new Bundle();
		}
		
		// Newlines become spaces after trimming; for example, " Hi\nBaby " becomes "Hi Baby".
		text=textEditor.getText().toString().trim().replace("\n", " ");

		extras.putString("text", text);
		extras.putString("fontName",fontName);
		extras.putInt("tColor", textColor);
		// Alpha and shadow radius are read from the bars, so they reflect the last drag rather
		// than the restored fields.
		extras.putInt("tAlpha", alphaSeekBar.getProgress());
		extras.putInt("shadowColor", shadowColor);
		extras.putInt("shadowProg", shadowSeekBar.getProgress());
		extras.putString("bgDrawable",bgDrawable);
		
		extras.putInt("bgColor",bgColor);
		extras.putInt("bgAlpha", bgAlphaSeekBar.getProgress());
		
		return extras;
	
	}
	
	/**
	 * Swatches shared by the text, shadow and background color lists; each ColorAdapter is built
	 * from this same array.
	 */
	String[]colorHexes={
		"#4182b6", 
		"#4149b6", 
		"#7641b6", 
		"#b741a7", 
		"#c54657", 
		"#d1694a", 
		"#24352a", 
		"#b8c847", 
		"#67bb43", 
		"#41b691",
		
		"#293b2f",
		"#1c0101", 
		"#420a09", 
		"#b4794b", 
		"#4b86b4", 
		"#93b6d2", 
		"#72aa52", 
		"#67aa59", 
		"#fa7916", 
		"#16a1fa", 
		
		"#165efa", 
		"#1697fa", 
		
		};
	String textColorHex="";
	/**
	 * Empty until a shadow color is applied; until then, onProgressChanged uses shadowColor
	 * instead of parsing this.
	 */
	String shadowColorHex="";
	int lastProgress=0;
	private int shadowColor=Color.parseColor("#7641b6");
	private int shadowProgress=5;
	private int textAlpha=100;
	private int textColor=Color.parseColor("#4149b6");
	/**
	 * Type 1 sets the text color and type 2 the shadow color; any other value does nothing. The
	 * field is assigned first, so it keeps the new color even if the view update throws and is
	 * caught.
	 */
	private void applyColor(final int color,  int type) {

		if (type == 1) {
			try {
				textColor=color;
				// The color goes to a hex string and back: 0xFF4149B6 gives "ff4149b6", and
				// "#ff4149b6" parses to the same ARGB value.
				textColorHex = Integer.toHexString(color);
				
				textEditor.setTextColor(Color.parseColor("#"+textColorHex));
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} else if (type == 2) {

			try {
				shadowColor=color;
				// The shadow keeps the radius currently set on the shadow bar.
				int progress=shadowSeekBar.getProgress();
				shadowColorHex=Integer.toHexString(color);
				textEditor.setShadowLayer(progress, 0, 0, Color.parseColor("#"+shadowColorHex));
			} catch (Exception e) {
				e.printStackTrace();
				
			}

		} 
	}
	
	public void updateOptionIcons(int id) {
		// All five icons are reset first, so afterwards exactly one is active when id matches an
		// option, and none is active otherwise.
		keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_kb_inact);
		fontOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.text_inactive);
		colorOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tcolor_inact);
		shadowOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tshadow_inact);
		bgOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tbg_inact);
		
		if (id == R.id.laykeyboard) {
			keyboardLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_kb_act);
		}
		if (id == R.id.lay_txtfont) {
			fontOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.text_active);
		}
		if (id == R.id.lay_txtcolor) {
			colorOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tcolor_act);
		}
		if (id == R.id.lay_txtshadow) {
			shadowOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tshadow_act);
		}
		if (id == R.id.lay_txtbg) {
			bgOptionLayout.getChildAt(0).setBackgroundResource(R.drawable.ic_tbg_act);
		}
		
	}
	class TextColorClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			// The dialog opens on the current text color, and cancelling leaves everything as it
			// was.
			AmbilWarnaDialog c = new AmbilWarnaDialog(BabyPics_TextActivity.this, textColor,
					new TextColorPickedListener());
			c.show();
		}
		
		class TextColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {

			}
	
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				
				applyColor(color, 1);

			}

		}
	}
	
	class ShadowColorClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			AmbilWarnaDialog c = new AmbilWarnaDialog(BabyPics_TextActivity.this, shadowColor,
					new ShadowColorPickedListener());
			c.show();
		}
		
		class ShadowColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {

			}
	
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {

				applyColor(color, 2);

			}

		}
	}
	
	class BgColorClickListener implements OnClickListener{

		@Override
		public void onClick(View v) {
			AmbilWarnaDialog c = new AmbilWarnaDialog(BabyPics_TextActivity.this, bgColor,
					new BgColorPickedListener());
			c.show();
		}
		
		class BgColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {

			}
	
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				
				// A picked color replaces any background drawable, as the swatch list does.
				bgDrawable="0";
				
				bgColor=color;
				
				previewImage.setImageBitmap(null);
				previewImage.setBackgroundColor(bgColor);
				previewImage.setVisibility(View.VISIBLE);
				
			}

		}
	}
	
	class BgDrawableItemClickListener implements OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			previewImage.setVisibility(View.VISIBLE);
			// Position n maps to the drawable btxt plus n, which relies on the order of
			// backgroundDrawableIds.
			String resourceName="btxt"+String.valueOf(position);
			int resourceIdentifier=getResources().getIdentifier(resourceName, "drawable", getPackageName());
			bgDrawable=resourceName;
			// Sets the color to transparent so that only the decoded bitmap, sampled for the
			// editor's size, shows.
			bgColor=0;
			previewImage.setBackgroundColor(bgColor);
			
			previewImage.setImageBitmap(BitmapUtils.decodeSampledBitmap(
					BabyPics_TextActivity.this, 
					resourceIdentifier, 
					textEditor.getWidth(), 
					textEditor.getHeight()
					));
			
		}
		
	}
	
}
