package com.brinozo.ui.themes;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.common.ui.ViewStyler;

import com.brinozo.ui.themes.events.ThemeChangedEvent;
import com.brinozo.ui.views.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import core.shared.events.EventBus2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;

/**
 * Reads and changes the current theme (kept by ThemesModel) and applies it to a screen: the
 * listener's root view and activity, or any view handed in.
 */
public class ThemeManager {

    /**
     * A screen styled by a ThemeManager.
     */
    public interface ThemeControllerListener {
        View root();

        AppCompatActivity activity();
    }

    private ThemeControllerListener listener;
    /**
     * List rows get the theme's text styling only; their adapter sets their background.
     */
    private boolean listStyle;

    public ThemeManager() {
    }

    public ThemeManager(Context context) {
        initialise(context);
    }

    public ThemeManager(ThemeControllerListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the saved themes once per process.
     */
    public static void initialise(Context context) {
        if (ThemesModel.getInstance() == null) {
            ThemesModel.initialise(context.getApplicationContext());
            ThemesModel.getInstance().loadModel();
        }
    }

    /**
     * Gives the application the colour style of the current theme.
     */
    public void init(Application app) {
        app.setTheme(getCurrentTheme().getColorTheme().getColorThemeStyleResId());
    }

    public Theme getCurrentTheme() {
        return ThemesModel.getInstance().getCurrentTheme();
    }

    public ArrayList<Theme> getAllThemes() {
        return ThemesModel.getInstance().getAllThemesForUserPreview();
    }

    public void selectTheme(Theme theme) {
        ThemesModel.getInstance().onNewThemeSelected(theme);
        EventBus2.post(new ThemeChangedEvent());
    }

    /**
     * While enabled, each ThemeChangedEvent re-applies the theme to the listener's root. The
     * registration ends when the listener's lifecycle is destroyed, or with release().
     */
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            EventBus2.unregister(this);
            return;
        }
        EventBus2.register(this);
        if (listener instanceof LifecycleOwner) {
            ((LifecycleOwner) listener).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            });
        }
    }

    public void initialize(boolean enabled) {
        setEnabled(enabled);
        applyTheme();
    }

    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        applyTheme();
    }

    public void release() {
        EventBus2.unregister(this);
        listener = null;
    }

    /**
     * Styles the listener's whole screen: window background (wallpaper or background colour),
     * status bar, screen brightness and the root view.
     */
    public void start() {
        AppCompatActivity activity = listener.activity();
        Theme theme = getCurrentTheme();
        Window window = activity.getWindow();
        window.setBackgroundDrawable(theme.showWallpaper() ? loadWallpaper(activity, theme)
                : new ColorDrawable(theme.getColorTheme().getBackgroundStyleColor()));
        window.setStatusBarColor(theme.getColorTheme().getColorPrimaryDark());
        applyScreenBrightness(activity, theme.getScreenBrightness());
        applyTheme();
    }

    public void applyTheme() {
        if (listener != null) {
            applyTheme(listener.root());
        }
    }

    /**
     * Gives the view the theme background (see-through over a wallpaper), unless list style is on
     * or its key_theme_apply_background tag is FALSE, and gives every text view below it the
     * theme font and text colour.
     */
    public void applyTheme(View view) {
        if (view == null) {
            return;
        }
        Theme theme = getCurrentTheme();
        if (!listStyle && !Boolean.FALSE.equals(view.getTag(R.string.key_theme_apply_background))) {
            int background = theme.getColorTheme().getBackgroundStyleColor();
            if (theme.showWallpaper()) {
                background = (background & 0x00FFFFFF) | ((int) (255 * Theme.ALPHA_XX) << 24);
            }
            view.setBackgroundColor(background);
        }
        ViewStyler.applyTypeface(view, theme.getFont().getTypeface(null));
        applyText(view, theme.getFont());
    }

    /**
     * Text colour for every text view; CustomTextViews also take the theme size (scaled by their
     * textSizeLevel, when autoSized), capitals and underline.
     */
    private void applyText(View view, Font font) {
        if (view instanceof Switch) {
            updateSwitch((Switch) view);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(font.getColor());
            if (view instanceof CustomTextView) {
                CustomTextView custom = (CustomTextView) view;
                if (custom.isAutoSized()) {
                    float factor = "small".equals(custom.getTextSizeLevel()) ? 0.8f
                            : "large".equals(custom.getTextSizeLevel()) ? 1.25f : 1f;
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize() * factor);
                }
                textView.setAllCaps(custom.isCapitalized());
                if (custom.isUnderlined()) {
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyText(group.getChildAt(i), font);
            }
        }
    }

    public void applyToAppBar(AppBarLayout appBar) {
        appBar.setBackgroundColor(getCurrentTheme().getColorTheme().getColorPrimary());
    }

    public void setListStyle(boolean listStyle) {
        this.listStyle = listStyle;
    }

    /**
     * Inflates the current theme's entry row.
     */
    public View createEntryView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(getCurrentTheme().getEntryRowLayoutResId(), parent, false);
    }

    /**
     * Thumb and track in the primary colour when on, grey when off.
     */
    public void updateSwitch(Switch view) {
        int color = view.isChecked() ? getCurrentTheme().getColorTheme().getColorPrimary() : Color.LTGRAY;
        view.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        view.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setWallpaper(boolean showWallpaper, int blurFactor, String wallpaper) {
        Theme theme = getCurrentTheme();
        theme.setShowWallPaper(showWallpaper);
        theme.setBlurFactor(blurFactor);
        theme.setWallPaper(wallpaper);
        ThemesModel.getInstance().onThemePropertyChanged();
    }

    /**
     * A fraction from 0 to 1, or -1 for the system brightness; shown at once on the listener's
     * activity.
     */
    public void setScreenBrightness(float brightness) {
        getCurrentTheme().setScreenBrightness(brightness);
        if (listener != null && listener.activity() != null) {
            applyScreenBrightness(listener.activity(), brightness);
        }
        ThemesModel.getInstance().onThemePropertyChanged();
    }

    public void setColorTheme(ColorTheme colorTheme) {
        getCurrentTheme().setColorTheme(colorTheme);
        ThemesModel.getInstance().onThemePropertyChanged();
    }

    public void setFont(Font font) {
        getCurrentTheme().setFont(font);
        ThemesModel.getInstance().onThemePropertyChanged();
    }

    public void resetTheme() {
        getCurrentTheme().resetToDefault();
        ThemesModel.getInstance().onThemePropertyChanged();
    }

    private static void applyScreenBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The wallpaper (the bundled one when none is chosen), decoded at a size that shrinks as the
     * blur factor grows; stretched back over the window, the picture blurs.
     */
    private static Drawable loadWallpaper(Context context, Theme theme) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1 + (int) (theme.getBlurFactor() / 100f * Theme.MAX_BLUR_SAMPLING);
        Bitmap bitmap = null;
        if (theme.getWallPaper() == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), Theme.DEFAULT_WALL_PAPER, options);
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(theme.getWallPaper()))) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        return bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : Theme.getDefaultWallPaper(context);
    }
}
