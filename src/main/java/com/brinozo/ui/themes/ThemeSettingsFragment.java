/*
 * Builds a theme settings page where each control reads the current theme from themePresenter, a
 * ThemeManager created in onCreateView, and writes changes back through it with setWallpaper,
 * setScreenBrightness, setColorTheme, setFont or resetTheme. setupViews wires every control. It
 * runs again after a reset and whenever the page becomes visible, so each run re-reads the theme
 * and replaces all listeners. Color choices, storage permission results and the picked wallpaper
 * image arrive as EventBus2 events, so the fragment registers on the bus before it opens a picker
 * or requests permission. The ColorPickedEvent handler dispatches on the dialog tag and
 * unregisters the fragment at its end unless it stopped on a refused color, and onDestroyView
 * unregisters it as well.
 */
package com.brinozo.ui.themes;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.main.event.ActivityResultEvent;
import app.main.event.PermissionResultEvent;
import app.share.ColorItem;
import app.share.ColorPickerDialog;
import app.share.MessageDialog;
import app.common.ui.ViewStyler;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.base.RobotoActivity;
import com.brinozo.ui.views.CircularButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import core.shared.events.EventBus2;
import core.shared.events.ScrollRequestEvent;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;

public class ThemeSettingsFragment extends BaseFragment implements ThemeManager.ThemeControllerListener {
	
	private static final String TAG = ThemeSettingsFragment.class.getSimpleName();
	
	/**
	 * The three color buttons are fields so the ColorPickedEvent handler can repaint them once a
	 * choice is accepted.
	 */
	private CircularButton primaryColorButton;
	private CircularButton backgroundColorButton;
	private CircularButton textColorButton;
	private CircularButton fontSizeUpButton;
	private CircularButton fontSizeDownButton;
	
	private Spinner fontSpinner;
	/**
	 * Assigned by setupWallpaperSection and setupBlur, then dimmed or enabled together by
	 * setControlsEnabled.
	 */
	private CircularButton wallpaperButton;
	private SeekBar blurSeekBar;
	
	private TextView wallpaperLabel;
	private TextView blurLabel;
	
	/**
	 * Follows the wallpaper switch: off dims the wallpaper and blur rows to half opacity and
	 * disables the seek bar and image button, while the two labels are only dimmed. All four views
	 * must already be looked up, so it may only run after setupBlur and the wallpaper lookups.
	 */
	private void setControlsEnabled(boolean enabled) {
		float alpha = enabled ? 1.0f : 0.5f;
		blurLabel.setAlpha(alpha);
		blurSeekBar.setAlpha(alpha);
		wallpaperLabel.setAlpha(alpha);
		wallpaperButton.setAlpha(alpha);
		
		blurSeekBar.setEnabled(enabled);
		wallpaperButton.setEnabled(enabled);
	}
	
	private void setupBackgroundColor(final View view) {
		backgroundColorButton = view.findViewById(R.id.background_color_button);
		backgroundColorButton.setEditable(false);
		backgroundColorButton.setOnClickListener(new View.OnClickListener() {
			
			@Override public void onClick(View v) {
				// defaultColorIndex counts the entries before the first match with the current
				// background color: for colors {A, B, C} with B current it ends at 1, and if the
				// color is absent it ends at 3, the list size.
				int defaultColorIndex = 0;			
				boolean found = false;
				int color = themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor();
				int[] colors = getResources().getIntArray(R.array.colors);
				ArrayList<ColorItem> colorStyleList = new ArrayList<ColorItem>();
				for (int i = 0; i < colors.length; i++) {
					ColorItem colorItem = new ColorItem(null, colors[i]);
					colorStyleList.add(colorItem);
					if (colors[i] == color) {
						found = true;
					}
					if (!found) {
						defaultColorIndex++;
					}
				}				
				ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(getActivity().getString(R.string.pick_background_color), colorStyleList, false, defaultColorIndex);
				colorPickerDialog.show(getChildFragmentManager(), "colorStylePickerDialog");
				// Registering here lets the dialog's ColorPickedEvent reach onEvent, which
				// recognizes it by the tag colorStylePickerDialog passed to show.
				EventBus2.register(ThemeSettingsFragment.this);
			}
		});
		
		// Paints the button with the stored background color when the view is built, independent
		// of any dialog.
		int themeColor = themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor();		
		backgroundColorButton.setButtonColor(themeColor);
	}

	/**
	 * Called from setupWallpaperSection, which relies on it assigning blurLabel and blurSeekBar
	 * before setControlsEnabled runs.
	 */
	private void setupBlur(View view) {
		
		int blurVal = themePresenter.getCurrentTheme().getBlurFactor();		
		
		blurLabel = view.findViewById(R.id.blur_label);				
		
		blurSeekBar = view.findViewById(R.id.blur_seek_bar);	
		// Set before the listener is attached; later programmatic changes are ignored anyway
		// because onProgressChanged records only changes with fromUser true.
		blurSeekBar.setProgress(blurVal);
		blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			// Per-listener state: only a user drag is saved, and only once on release, so dragging
			// through many values makes a single setWallpaper call.
			boolean userTouched = false;
			int progress;

			@Override public void onStopTrackingTouch(SeekBar seekBar) {
				if (userTouched) {
					// Blur is stored through setWallpaper, which keeps the current switch state
					// and wallpaper path and replaces only the blur factor.
					themePresenter.setWallpaper(themePresenter.getCurrentTheme().showWallpaper(), progress, themePresenter.getCurrentTheme().getWallPaper());					
				}
			}
			
			@Override public void onStartTrackingTouch(SeekBar seekBar) {				
			}
			
			@Override public void onProgressChanged(SeekBar seekBar, int intProgress,
					boolean fromUser) {
				if (fromUser) {
					userTouched = true;
					progress = intProgress;
				}
			}
		});		
	}
	
	private void setupBrightness(View view) {
		int brightness;
		float brightnessFloat = themePresenter.getCurrentTheme().getScreenBrightness();
		
		// -1 marks a theme that keeps the system brightness, so the seek bar starts from the
		// system value instead.
		if (brightnessFloat == -1) {
			ContentResolver cResolver = getActivity().getContentResolver();		    
		    try {
		        brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
			    // System brightness runs from 0 to 255 and is scaled to the 0 to 100 seek range:
			    // 128 gives 128 / 255 * 100 = 50.2, truncated to 50. If the setting is missing,
			    // the bar starts at 0.
			    brightness = (int) (brightness / 255.0f * 100.0f);			    
		    } 
		    catch (Settings.SettingNotFoundException e) {
		        brightness = 0;
		    }
		}
		else {
			brightnessFloat = themePresenter.getCurrentTheme().getScreenBrightness();
			// A stored brightness is a fraction, so 0.75 shows as 75.
			brightness = (int) (brightnessFloat * 100.0f);
		}
				
		final SeekBar brightnessSeekBar = view.findViewById(R.id.brightness_seek_bar);
		brightnessSeekBar.setProgress(brightness);
		brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {			
			
			boolean userTouched = false;
			int progress;

			@Override public void onStopTrackingTouch(SeekBar seekBar) {
				if (userTouched) {
					// Converts back to a fraction, so a release at 60 stores 0.6; the system
					// setting itself is not written here.
					themePresenter.setScreenBrightness(progress / 100f);					
				}
			}
			
			@Override public void onStartTrackingTouch(SeekBar seekBar) {				
			}
			
			@Override public void onProgressChanged(SeekBar seekBar, int intProgress,
					boolean fromUser) {
				if (fromUser) {
					userTouched = true;
					progress = intProgress;				
				}
			}
		});
		
	}

	private void setupPrimaryColor(View view) {
		primaryColorButton = view.findViewById(R.id.primary_color_button);
		primaryColorButton.setOnClickListener(new View.OnClickListener() {
			
			@Override public void onClick(View v) {
								
				int defaultColorIndex = 0;
				boolean found = false;
				
				// Primary colors come from the theme's list of named color themes and are matched
				// by name. defaultColorIndex ends at the number of entries before the first name
				// match, or at the list size if none matches.
				ArrayList<ColorTheme> themes = themePresenter.getCurrentTheme().getColorThemesList();
				String themeName = themePresenter.getCurrentTheme().getColorTheme().getColorThemeName();
				ArrayList<ColorItem> colorItems = new ArrayList<ColorItem>();
				for (ColorTheme theme : themes) {
					String title = theme.getColorThemeName();
					int color = theme.getColorPrimary();
					ColorItem colorItem = new ColorItem(title, color);
					colorItems.add(colorItem);
					if (theme.getColorThemeName().equals(themeName)) {
						found = true;
					}
					if (!found) {
						defaultColorIndex++;
					}
				}								
				
				ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(getActivity().getString(R.string.pick_color), colorItems, false, defaultColorIndex);
				colorPickerDialog.show(getChildFragmentManager(), "colorPickerDialog");
				// Results arrive as a ColorPickedEvent tagged colorPickerDialog.
				EventBus2.register(ThemeSettingsFragment.this);
			}
		});

		int themeColor = themePresenter.getCurrentTheme().getColorTheme().getColorPrimary();
		primaryColorButton.setButtonColor(themeColor);
	}
	
	private void setupFont(View view) {
		
		fontSpinner = view.findViewById(R.id.font_spinner);
		
		// Keyed by display name in enum order; if two fonts shared a name, the later one would
		// replace the value but keep the first position.
		final LinkedHashMap<String, FontFamily> mapFonts = new LinkedHashMap<String, FontFamily>();
		for (FontFamily font : FontFamily.values()) {
			mapFonts.put(font.getName(), font);
		}
		
		final List<String> spinnerArray = new ArrayList<String>(mapFonts.keySet().size());
		spinnerArray.addAll(mapFonts.keySet());
		// Each row is a font_spinner_item whose root is cast to TextView, and getItemId derives
		// ids from the name's hash.
		SpinnerAdapter spinnerArrayAdapter = new BaseAdapter() {
			@Override public View getView(int position, View convertView, ViewGroup parent) {
				if(convertView == null){
			        LayoutInflater inflater = LayoutInflater.from(getActivity());
			        convertView = inflater.inflate(R.layout.font_spinner_item, parent, false);
			    }
				((TextView) convertView).setText(spinnerArray.get(position));

				// Show each entry in its own font
			    ViewStyler.applyFont(convertView, mapFonts.get(spinnerArray.get(position)).getPath());
			    
			    return convertView;
		    }
			@Override public long getItemId(int position) {
				return spinnerArray.get(position).hashCode();
			}
			@Override public Object getItem(int position) {
				return spinnerArray.get(position);
			}
			@Override public int getCount() {
				return spinnerArray.size();
			}
		};
		
		fontSpinner.setAdapter(spinnerArrayAdapter);		
		int pos = 0;
		boolean found = false;
		// Finds the current font's name in the list, and with no match the first font is selected;
		// false asks setSelection not to animate.
		for (String item : spinnerArray) {
			if (themePresenter.getCurrentTheme().getFont().getName().equals(item)) {
				found = true;
				fontSpinner.setSelection(pos, false);
				break;
			}
			pos++;
		}
		if (!found) {			
			fontSpinner.setSelection(0, false);
		}		
		fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				FontFamily selectedFont = mapFonts.get(spinnerArray.get(position));						
				
				Font font = themePresenter.getCurrentTheme().getFont();
				// Rebuilding the page selects the font in use again: nothing changes then.
				if (selectedFont.getName().equals(font.getName())) {
					return;
				}
				// The theme's Font object is changed in place and handed back to setFont, so the
				// size and color it carries are kept.
				font.setFontName(selectedFont.getName());
				themePresenter.setFont(font);
			}
			@Override public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
	
	private void setupResetButton(View view) {
		TextView resetLabel = view.findViewById(R.id.reset_button);
		resetLabel.setOnClickListener(new View.OnClickListener() {
			
			@Override public void onClick(View v) {				
				// After the reset the whole page is rebuilt from getView() so every control shows
				// the reset values; setupViews also replaces each listener.
				themePresenter.resetTheme();
				setupViews(getView());
			}
		});
	}
	
	private void setupTextColor(View view) {
		textColorButton = view.findViewById(R.id.text_color_button);
		textColorButton.setEditable(false);
		textColorButton.setOnClickListener(new View.OnClickListener() {
			
			@Override public void onClick(View v) {
								
				int defaultColorIndex = 0;			
				boolean found = false;
				int color = themePresenter.getCurrentTheme().getFont().getColor();
				int[] colors = getResources().getIntArray(R.array.colors);
				ArrayList<ColorItem> colorStyleList = new ArrayList<ColorItem>();
				for (int i = 0; i < colors.length; i++) {
					ColorItem colorItem = new ColorItem(null, colors[i]);
					colorStyleList.add(colorItem);
					if (colors[i] == color) {
						found = true;
					}
					if (!found) {
						defaultColorIndex++;
					}
				}				
				ColorPickerDialog colorPickerDialog = ColorPickerDialog.newInstance(getActivity().getString(R.string.pick_color), colorStyleList, false, defaultColorIndex);
				colorPickerDialog.show(getChildFragmentManager(), "colorPickerForText");
				EventBus2.register(ThemeSettingsFragment.this);
			}
		});
		int textColor = themePresenter.getCurrentTheme().getFont().getColor();
		textColorButton.setButtonColor(textColor);
	}	
	
	private void setupFontSize(View view) {
		fontSizeUpButton = view.findViewById(R.id.font_size_up_button);	
		fontSizeDownButton = view.findViewById(R.id.font_size_down_button);		
		
		fontSizeUpButton.setOnClickListener(new View.OnClickListener() {			
			@Override public void onClick(View v) {			
				// Both buttons change the current Font by one step in place and save it; any size
				// limits are left to Font.
				Font font = themePresenter.getCurrentTheme().getFont();
				font.incrementSizeByOne();
				themePresenter.setFont(font);
			}
		});		
		
		fontSizeDownButton.setOnClickListener(new View.OnClickListener() {			
			@Override public void onClick(View v) {				
				Font font = themePresenter.getCurrentTheme().getFont();
				font.decrementSizeByOne();
				themePresenter.setFont(font);								
			}
		});		
	}
	
	private void setupThemeName(View view) {
		String themeName = themePresenter.getCurrentTheme().getThemeDefaultName();
		TextView themeNameTextView = view.findViewById(R.id.theme_name);
		// The prefix is a fixed English string, not a resource.
		themeNameTextView.setText("Theme: " + themeName);
	}
	
	/**
	 * setupWallpaperSection must fill the fields that setControlsEnabled needs, and every setup
	 * reads themePresenter, so the presenter must exist first.
	 */
	private void setupViews(View view) {
		setupThemeName(view);
		setupWallpaperSection(view);
		setupBrightness(view);		
		setupPrimaryColor(view);
		setupBackgroundColor(view);
		setupFont(view);
		setupTextColor(view);
		setupFontSize(view);
		setupResetButton(view);
	}

	private void setupWallpaperSection(View view) {
		boolean showWallpaper = themePresenter.getCurrentTheme().showWallpaper();
		Switch wallpaperSwitch = view.findViewById(R.id.wallpaper_switch);
		wallpaperSwitch.setChecked(showWallpaper);
		wallpaperSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// updateSwitch receives the switch itself. The wallpaper setting is then saved
				// with the new on or off state plus the existing blur and image path, and the
				// dependent controls are enabled or dimmed to match.
				themePresenter.updateSwitch((Switch) buttonView);
				themePresenter.setWallpaper(isChecked, themePresenter.getCurrentTheme().getBlurFactor(), themePresenter.getCurrentTheme().getWallPaper());
				setControlsEnabled(isChecked);
			}
		});
				
		setupBlur(view);
		
		wallpaperLabel = view.findViewById(R.id.wallpaper_label);
		wallpaperButton = view.findViewById(R.id.wallpaper_button);
		loadWallpaper(themePresenter.getCurrentTheme().getWallPaper());
		wallpaperButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Without storage read permission the fragment only registers on the bus, and the
				// PermissionResultEvent handler then opens the picker; with permission the picker
				// opens at once.
				if (((RobotoActivity)getActivity()).hasPermissionIfNotRequest(Manifest.permission.READ_EXTERNAL_STORAGE) == false) {
					EventBus2.register(ThemeSettingsFragment.this);
				}
				else {
					pickImage();
				}
			}
		});
		
		// Sets the initial state of the dependent controls; it runs last because setupBlur and the
		// wallpaper lookups above assign them.
		setControlsEnabled(showWallpaper);
	}

	private void pickImage() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);		
		// The activity starts the picker with request code 1, so Android delivers the result to
		// the activity. The fragment registers to receive it as an ActivityResultEvent, which
		// onEvent hands to onActivityResult.
		getActivity().startActivityForResult(photoPickerIntent, 1);
		EventBus2.register(ThemeSettingsFragment.this);
	}
	
	private void scrollToTop() {
		// Called from setUserVisibleHint and ScrollRequestEvent, which may arrive when no view
		// exists, so both the root and the scroll view are null-checked.
		if (getView() != null) {
			NestedScrollView scroll = getView().findViewById(R.id.scroll_view);
			if (scroll != null) {
				scroll.scrollTo(0, 0);
			}
		}
	}

	private void loadWallpaper(String imagePath) {		
		// A null path means no chosen wallpaper: the bundled default is decoded and center-cropped
		// to a 240 by 240 thumbnail for the button.
		if (imagePath == null) {
			Bitmap b = BitmapFactory.decodeResource(getResources(), Theme.DEFAULT_WALL_PAPER);						
			
			Bitmap thumbnail = ThumbnailUtils.extractThumbnail(b, 240, 240);
			BitmapDrawable drawable = new BitmapDrawable(getActivity().getResources(), thumbnail);
			
			wallpaperButton.setImageDrawable(drawable);
		}
		else {
			// This ImageView is never added to a layout; it only gives ImageLoader a 240 by 240
			// target. When loading completes, the bitmap is cropped again and set on
			// wallpaperButton.
			final ImageView wallPaper = new ImageView(getActivity());
			wallPaper.setLayoutParams(new ViewGroup.LayoutParams(240, 240));
			ImageLoader.getInstance().displayImage(imagePath, wallPaper, new ImageLoadListener(wallPaper) {
				@Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					super.onLoadingComplete(imageUri, view, loadedImage);
					Bitmap thumbnail = ThumbnailUtils.extractThumbnail(loadedImage, 240, 240);
					BitmapDrawable drawable = new BitmapDrawable(wallPaper.getResources(), thumbnail);
					wallpaperButton.setImageDrawable(drawable);
				}
				
			});
		}
	}

	/**
	 * ThemeManager callbacks for its host activity and root view; root returns null before
	 * onCreateView has returned and after onDestroyView.
	 */
	@Override public AppCompatActivity activity() {
		return (AppCompatActivity) getActivity();
	}
	
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		// Uses only request code 1 from pickImage with a successful result. The content URI string
		// serves as the wallpaper path, is shown on the button and is saved with the current
		// switch state and blur.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && 
				data != null) {
			String filePath = data.getData().toString();
			loadWallpaper(filePath);
			themePresenter.setWallpaper(themePresenter.getCurrentTheme().showWallpaper(), themePresenter.getCurrentTheme().getBlurFactor(), filePath);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_theme_settings, container, false);
		// The presenter is created before setupViews because every setup method reads the current
		// theme through it; passing this makes the fragment its ThemeControllerListener.
		themePresenter = new ThemeManager(this);
		themePresenter.initialize(true);
		setupViews(view);
		
		return view;
	}
	
	@Override public void onDestroyView() {
		super.onDestroyView();
		// Drops the bus subscription so events no longer reach the views of the destroyed layout.
		EventBus2.unregister(this);
	}
	
	@Subscribe public void onEvent(ActivityResultEvent event) {
		onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
	}
	
	@Override public void onResume() {
		super.onResume();
	}
	
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {		
		super.onViewCreated(view, savedInstanceState);
		view.setTag(R.string.tag_key, false);
		// Registers for the page's lifetime so ScrollRequestEvent reaches onEvent; the
		// ColorPickedEvent handler may unregister it, after which the pick buttons register it
		// again.
		EventBus2.register(this);
	}

	@Override public View root() {
		return getView();
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The page scrolls back to the top whenever it is hidden, and shows the current theme
		// (another may have been selected meanwhile) when shown again.
		if (!isVisibleToUser) {
			scrollToTop();
		} else if (getView() != null) {
			// getView is null before onCreateView, so a hint delivered earlier skips the rebuild.
			setupViews(getView());
		}
	}
	@Subscribe public void onEvent(PermissionResultEvent event) {
		// Only the first permission in the event is compared.
		if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(event.getPermissions()[0])) {
			pickImage();
		}
	}
	
	@Subscribe public void onEvent(ColorPickerDialog.ColorPickedEvent event) {
		ColorItem selectedColor = event.getColorItem();
		String tag = event.getTag();	
		
		ColorTheme currentTheme = themePresenter.getCurrentTheme().getColorTheme();
		
		// The three tags match those that the primary, background and text color buttons pass to
		// show.
		if (tag.equals("colorPickerDialog")) {
			// A primary pick becomes a new ColorTheme named after the chosen item, with the dark
			// flag and background color copied from the current one; only the name identifies the
			// primary color.
			ColorTheme theme = new ColorTheme(selectedColor.getName());
			theme.setIsDarkTheme(currentTheme.isDarkTheme());
			theme.setBackgroundStyleColor(currentTheme.getBackgroundStyleColor());			

			primaryColorButton.setButtonColor(selectedColor.getColor());
			themePresenter.setColorTheme(theme);			
		}
		if (tag.equals("colorStylePickerDialog")) {
			int colorText =  themePresenter.getCurrentTheme().getFont().getColor();
			// A background equal to the text color is refused with an error dialog. Returning here
			// skips the unregister below, so the fragment stays registered.
			if (colorText == selectedColor.getColor()) {
				String messageDialogFragtag = "ColorErrorDialog";
				MessageDialog messageDialogFrag = MessageDialog.newInstance("Error", "Background color cannot be same as text color. Please choose a different color.", null, null);
				messageDialogFrag.show(getFragmentManager(), messageDialogFragtag);
				return;
			}
			else {
				// The current ColorTheme is changed in place and saved, unlike the primary branch,
				// which builds a new one.
				currentTheme.setBackgroundStyleColor(selectedColor.getColor());
				backgroundColorButton.setButtonColor(selectedColor.getColor());			
				themePresenter.setColorTheme(currentTheme);
				
			}
			
		}
		if (tag.equals("colorPickerForText")) {
			int colorTheme =  themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor();
			// Mirrors the background check: a text color equal to the background is refused the
			// same way.
			if (colorTheme == selectedColor.getColor()) {
				String messageDialogFragtag = "ColorErrorDialog";
				MessageDialog messageDialogFrag = MessageDialog.newInstance("Error", "Text color cannot be same as background color. Please choose a different color.", null, null);
				messageDialogFrag.show(getFragmentManager(), messageDialogFragtag);
				return;
			}
			else {
				textColorButton.setButtonColor(selectedColor.getColor());
				Font font = themePresenter.getCurrentTheme().getFont();
				font.setColor(selectedColor.getColor());
				themePresenter.setFont(font);
			}
			
		}		
		// Reached for accepted picks and for unknown tags alike.
		EventBus2.unregister(this);
	}
	@Subscribe public void onEvent(ScrollRequestEvent event) {
		scrollToTop();
	}
	/**
	 * Holds the target ImageView for subclasses; loadWallpaper overrides onLoadingComplete on an
	 * anonymous instance.
	 */
	public static class ImageLoadListener extends SimpleImageLoadingListener {
		protected ImageView imageView;
		public ImageLoadListener(ImageView imageView) {
			this.imageView = imageView;
		}
	}	
	
}
