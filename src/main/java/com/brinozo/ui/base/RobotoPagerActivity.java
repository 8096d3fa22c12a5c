/*
 * Hosts a tabbed pager of eight fragments and paints the action bar background with a chosen
 * color. onCreate wires the ViewPager to an adapter whose pages come from FragmentFactory, ties
 * the TabLayout to it, and then applies the starting color. Color taps and restored state both go
 * through applyBackgroundColor, which fades from the previous background to the new one.
 * currentColor is kept in the saved instance state so it survives recreation, and onStart hands
 * this activity to a fresh ThemeManager as its listener, answering its root and activity queries.
 */
package com.brinozo.ui.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import roboto.maxnewsreader.indianews.R;

import com.google.android.material.tabs.TabLayout;
import com.brinozo.app.FragmentFactory;
import com.brinozo.ui.themes.ThemeManager;

public class RobotoPagerActivity extends AppCompatActivity implements ThemeManager.ThemeControllerListener {
	
    private ViewPager viewPager;
    private RobotoPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    ThemeManager themeController;
    
    /* BACKGROUND START CODE */
    private final Handler handler = new Handler();
    /**
     * Last layer drawable applied; it is null until the first call, and that decides whether the
     * next change cross-fades or is set at once.
     */
    private Drawable background = null;
    /**
     * Opaque gray in ARGB: the color painted on first creation and the value saved if no other
     * color is picked.
     */
    private int currentColor = 0XFF666666;

    private void applyBackgroundColor(int newColor) {
    	// Below Honeycomb only currentColor is updated and the action bar keeps its look.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {              
    		final ColorDrawable newBackground = new ColorDrawable(newColor);

    		// The new color sits under the actionbar_overlay drawable, with the overlay drawn on
    		// top.
    		Drawable[] layers = {
    				newBackground,
    				getResources().getDrawable(R.drawable.actionbar_overlay),
    		};

    		LayerDrawable layerDrawable = new LayerDrawable(layers);

    		// Below Jelly Bean MR1 the drawable is not set directly; its callback sets it on the
    		// action bar each time it invalidates.
    		if (background == null)
    			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
    				//noinspection deprecation
    				layerDrawable.setCallback(callback);
    			} else {
    				getSupportActionBar().setBackgroundDrawable(layerDrawable);
    			}
    		else {
    			// With a previous background, the transition fades from it to the new layer over
    			// 200 ms; the first call from onCreate skips this because background is still
    			// null.
    			TransitionDrawable td = new TransitionDrawable(new Drawable[] { background, layerDrawable });
    			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
    				//noinspection deprecation
    				td.setCallback(callback);
    			} else {
    				getSupportActionBar().setBackgroundDrawable(td);
    			}
    			td.startTransition(200);
    		}

    		// Stored so the next color change fades from this layer.
    		this.background = layerDrawable;
    		getSupportActionBar().setDisplayShowTitleEnabled(false);
    		getSupportActionBar().setDisplayShowTitleEnabled(true);
    	}
    	currentColor = newColor;
    }

    /**
     * Used on releases below Jelly Bean MR1 so drawables push each invalidated frame onto the
     * action bar and run their scheduled steps on this activity's handler.
     */
    private Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable drawable) {
            getSupportActionBar().setBackgroundDrawable(drawable);
        }

        @Override
        public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
            handler.postAtTime(runnable, when);
        }

        @Override
        public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
            handler.removeCallbacks(runnable);
        }
    };

    public void onColorClicked(View v) {
        // The clicked view's tag must be a color string that Color.parseColor accepts, such as
        // "#FF0000"; otherwise it throws IllegalArgumentException.
        int color = Color.parseColor(v.getTag().toString());
        applyBackgroundColor(color);
    }
	/* END BACKGROUND CODE */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pager);

		tabLayout = findViewById(R.id.tabs);
		viewPager = findViewById(R.id.pager);

		// ViewPager and its adapters use support library
		// fragments, so use getSupportFragmentManager.
		pagerAdapter = new RobotoPagerAdapter(getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);

		tabLayout.setupWithViewPager(viewPager);

		applyBackgroundColor(currentColor);
	}
	
	public class RobotoPagerAdapter extends FragmentPagerAdapter {
        /**
         * These eight titles fix the page count; position i gets FragmentFactory.create(i) and
         * titles[i], so position 1 is Home.
         */
        final private String[] titles = new String[] { "Categories","Home", "Top Paid", "Top Free", "Top Grossing", "Top New Paid", "Top New Free", "Trending" };
    	public RobotoPagerAdapter(FragmentManager fm) {
    		super(fm);
    	}

    	@Override
    	public Fragment getItem(int i) {
    		return FragmentFactory.create(i);
    	}

    	@Override
    	public int getCount() {
    		return titles.length;
    	}
    	
    	@Override
    	public CharSequence getPageTitle(int position) {

    		return titles[position];
    	}
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate has already applied the default gray, so a saved color fades in from
		// it; a missing key yields 0.
		applyBackgroundColor(this.currentColor = savedInstanceState.getInt("currentColor"));
	}

	@Override
	protected void onSaveInstanceState(Bundle out) {

		super.onSaveInstanceState(out);

		// The key must match the one read in onRestoreInstanceState.
		out.putInt("currentColor", currentColor);
	}
	
	@Override
	public void onStart() {

		super.onStart();
	
		// A new ThemeManager is made on every start, with this activity as its listener.
		themeController = new ThemeManager((ThemeManager.ThemeControllerListener) this);
		themeController.start();
    	}


    	/* Extract view from Activity */
	@Override
	public View root() {

		return findViewById(android.R.id.content);
	}

	/* Hosting activity */
	@Override
	public AppCompatActivity activity() {
		return this;
	}
}
