/*
 * Runs the main reading screen: a toolbar, a left and a right drawer, a sliding bottom panel and a
 * fragment container holding one of two entry pagers, found by the tags "HomePagerFragmentTag" and
 * "HomePagerFragment2Tag". Much of the coordination goes through EventBus2: the activity registers
 * in onResume and unregisters in onPause, its @Subscribe handlers react to bar, full-screen,
 * speech, theme and message events, and it posts panel, drawer and refresh events back. The
 * fragment back stack decides the navigation icon, the ad timer's host state and whether the
 * action bar may hide. currentFullScreenMode is shared by the toggle, the full-screen event
 * handler and the panel listener: 0 is normal, 1 is full screen with an exit button and 2 is full
 * screen without it.
 */
package roboto.newsreader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.timer.AdTimerEvent;
import app.ads.timer.AdUnitType;
import app.ads.timer.UsageAdTimer;
import core.shared.events.AllThemesEvent;
import core.shared.events.AppSettingsEvent;
import core.shared.events.BackStackChangedEvent;
import core.shared.events.DrawerItemSelectedEvent;
import core.shared.events.EventBus2;
import core.shared.events.FullScreenModeEvent;
import core.shared.events.HideBarsEvent;
import core.shared.events.HidePleaseWaitEvent;
import core.shared.events.InvalidateMenuEvent;
import core.shared.events.RefreshDrawerEvent;
import core.shared.events.ScrollRequestEvent;
import core.shared.events.ShareAppEvent;
import core.shared.events.ShowBarsEvent;
import core.shared.events.ShowPleaseWaitEvent;
import core.shared.events.ThemeSettingsEvent;
import core.shared.events.ToggleBarsEvent;
import app.exit.ExitAppDialog;
import core.shared.feedback.ClickFeedback;
import app.refer.ReferFriendsDialog;
import app.share.ShareDialog;
import app.share.TopBottomBars;
import core.shared.share.UrlOpener;
import core.shared.utils.ColorUtil;
import core.shared.utils.PackageUtils;
import core.shared.utils.PerfLog;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.pelraren.roboto.ShowAdRequestEvent;
import com.pelraren.roboto.SpeakRequestEvent;
import com.pelraren.roboto.SpeakStopEvent;
import com.hughes.android.roboto.wordlist.WordListActivity;
import com.brinozo.app.RobotoApplication;
import com.brinozo.app.ThemeHelper;
import com.brinozo.ui.base.BaseFragment;
import com.brinozo.ui.themes.events.ThemeChangedEvent;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.HashMap;

import net.ralnenia.feedex.Constants;
import net.ralnenia.feedex.activity.ProgressActivity;
import net.ralnenia.feedex.service.DeleteFeedsWorker;
import net.ralnenia.feedex.service.FetcherService;
import net.ralnenia.feedex.utils.PrefUtils;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.catalog.OpenFeedItemEvent;
import roboto.newsreader.fragment.EntryPagerFragment;
import roboto.newsreader.fragment.InfoMessageEvent;
import roboto.newsreader.fragment.TypingEntryPagerFragment;
import roboto.newsreader.notifications.NotificationScheduler;
import roboto.newsreader.userstats.UserStats;
import roboto.newsreader.userstats.UserStatsActivity;

public class HomeActivity extends ProgressActivity implements FragmentManager.OnBackStackChangedListener, ThemeHelper.Listener, ExitAppDialog.ExitAppListener, TopBottomBars {
    /**
     * Returned by getName.
     */
    private static final String simpleClassName = HomeActivity.class.getSimpleName();

    /**
     * Built in onCreate from getAdUnitIds. Start and stop post usage events to it, and back-stack
     * changes mark this activity as an available or unavailable host. clearViews sets it to null,
     * so nothing may use it after onDestroy.
     */
    private UsageAdTimer adManager;
    private DrawerLayout drawerLayout;
    private View leftDrawer;
    private View rightDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;
    /**
     * Set in onCreate from a package check. When true, ads are disabled instead of the activity
     * being reported as a host, and the drawer hooks return early.
     */
    private boolean indianNewsEdition;
    private ThemeHelper themeHelper;

    /**
     * Mirrors the "IS_REFRESHING" preference onto the progress bar. It is registered only between
     * onResume and onPause, so changes made while paused are missed; onResume re-reads the value
     * to catch up.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Other keys are ignored, and the value is read again through PrefUtils rather than
            // from the passed SharedPreferences.
            if ("IS_REFRESHING".equals(key)) {
                getProgressBar().setVisibility(PrefUtils.getBoolean("IS_REFRESHING", false) ? View.VISIBLE : View.GONE);
            }
        }
    };

    private SlidingUpPanelLayout slidingLayout;
    private View bottomBar;
    private ViewGroup bottomMenuButtons;
    FloatingActionButton exitFullScreenButton;
    ImageButton fullScreenButton;

    /**
     * Both full-screen listeners call the same toggle, so the button pressed does not decide the
     * direction; currentFullScreenMode does.
     */
    private View.OnClickListener fullScreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggleFullScreenMode();
        }
    };

    private View.OnClickListener exitFullScreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            toggleFullScreenMode();
        }
    };

    /**
     * Intents without the "KEY_OPEN_URL" extra are ignored. The page opens tinted with the current
     * theme's primary color. This runs for the launch intent in onCreate and for later intents in
     * onNewIntent.
     */
    private void openUrlFromIntent(Intent intent) {
        String openUrl = intent.getStringExtra("KEY_OPEN_URL");
        if (openUrl != null)
            UrlOpener.open(this, openUrl, themePresenter.getCurrentTheme().getColorTheme().getColorPrimary());
    }

    /**
     * Maps each ad unit type to its id from string resources; the map is passed to the
     * UsageAdTimer constructor in onCreate.
     */
    private HashMap<AdUnitType, String> getAdUnitIds() {
        HashMap<AdUnitType, String> ids = new HashMap<>();
        String interstitialUnitId = getString(R.string.admob_interstitial_ad_unit_id);
        String bannerUnitId = getString(R.string.native_express_ad_unit_id);
        ids.put(AdUnitType.INTERSTITIAL, interstitialUnitId);
        ids.put(AdUnitType.BANNER, bannerUnitId);
        return ids;
    }

    private Fragment findFragmentByTag(final String fragmentTag) {
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    /**
     * Called from onCreate before slidingLayout is looked up. That order is fine because the click
     * listeners read slidingLayout only when clicked. The speech popup starts hidden here; the
     * speak button shows it and SpeakStopEvent hides it again.
     */
    private void setupButtons() {
        bottomBar = findViewById(R.id.bottomBar);

        ImageButton openCatalogButton = this.findViewById(R.id.open_catalog_button);
        openCatalogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickFeedback.perform(v);
                openFeedsCatalog();
            }
        });
        ImageButton themeSettingsButton = this.findViewById(R.id.theme_settings_button);
        themeSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickFeedback.perform(v);
                // The same expand-then-post pair is used by the menu_theme_settings menu item, so
                // the button and the menu behave alike.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                EventBus2.post(new ThemeSettingsEvent());
            }
        });

        ImageButton appSettingsButton = this.findViewById(R.id.app_settings_button);
        appSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickFeedback.perform(v);
                openSettingsPanel();
            }
        });

        ImageButton changeThemeButton = this.findViewById(R.id.change_theme_button);
        changeThemeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickFeedback.perform(v);
                // Same expand-then-post pattern as the menu_change_theme menu item.
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                EventBus2.post(new AllThemesEvent());
            }
        });

        View speakPopup = findViewById(R.id.typeAndSpeakFragment);
        speakPopup.setVisibility(View.GONE);
        ImageButton speakButton = this.findViewById(R.id.speak_button);
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickFeedback.perform(v);
                findViewById(R.id.typeAndSpeakFragment).setVisibility(View.VISIBLE);
                EventBus2.post(new SpeakRequestEvent());
                new UserStats().recordSpeak();
            }
        });

        ImageButton wordListButton = findViewById(R.id.word_list_button);
        wordListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWordList();
            }
        });
    }

    /**
     * An empty back stack means a pager fragment is the top-level screen. This decides whether the
     * home button opens the drawer or goes back, and whether the action bar may hide.
     */
    private boolean isBackStackEmpty() {
        return (getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    private void openAppSettings() {
        Intent myIntent = new Intent();
        myIntent.setClass(getApplicationContext(), AppSettingsActivity.class);
        startActivity(myIntent);
    }

    /**
     * Only expands the panel and posts AppSettingsEvent; unlike openAppSettings, it starts no
     * activity. The settings button and the action of the InfoMessageEvent snackbar both use it.
     */
    private void openSettingsPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        EventBus2.post(new AppSettingsEvent());
    }

    private void openFeedsCatalog() {
        Intent open = new Intent();
        open.setClass(getApplicationContext(), FeedsCatalogActivity.class);
        // Request code 1 must match the first branch of onActivityResult, which handles results 1
        // and 2 from the catalog.
        startActivityForResult(open, 1);
        // The catalog slides in from the bottom while this screen stays still.
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.keep_still);
    }

    private void openWordList() {
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), WordListActivity.class);
        // Request code 3 pairs with onActivityResult, where result 1 asks the ad timer to show an
        // ad.
        startActivityForResult(intent, 3);
    }

    /**
     * Does nothing when no fragment has the tag. Removal and detach share one transaction.
     * commit() runs asynchronously, so a lookup by the same tag right afterwards can still find
     * the fragment.
     */
    private void removeFragmentByTag(final String fragmentTag) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (f != null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.remove(f).detach(f).commit();
        }
    }

    /**
     * Runs from onDestroy and drops view, listener and ad-timer references. These fields must not
     * be used after that point.
     */
    private void clearViews() {
        drawerLayout = null;
        drawerToggle = null;
        rightDrawer = null;
        leftDrawer = null;
        toolbar = null;

        exitFullScreenButton = null;
        fullScreenButton = null;
        bottomMenuButtons = null;
        fullScreenClickListener = null;
        exitFullScreenClickListener = null;
        preferenceListener = null;
        adManager = null;
    }

    private void onDrawerClosed() {
        if (indianNewsEdition)
            return;
    }

    private void onDrawerOpened() {
        if (indianNewsEdition)
            return;
    }

    /**
     * Shows the referral dialog at most once per ten-day interval. The first call only stores the
     * current time, so the dialog never appears on the very first launch. Example: if it was last
     * shown 11 days ago, the gap is 950,400,000 ms, which exceeds 864,000,000 ms, so the dialog is
     * shown and the timestamp is reset.
     */
    private void showReferAppDialogIfDue() {
        long lastShownTime = PrefUtils.getLong("referapp.lastshowntime", -1);
        long timeNow = System.currentTimeMillis();
        if (lastShownTime == -1) {
            PrefUtils.putLong("referapp.lastshowntime", System.currentTimeMillis());
            return;
        }
        long timeSinceLastShown = timeNow - lastShownTime;
        long daysMs = 10;
        // 86400 * 1000 is computed as an int (86,400,000, within range) and then widened into the
        // long, which gives daysMs = 864,000,000 ms.
        daysMs *= (86400 * 1000);
        if (timeSinceLastShown > daysMs) {
            ReferFriendsDialog.showReferDialog(getSupportFragmentManager());
            PrefUtils.putLong("referapp.lastshowntime", System.currentTimeMillis());
        }
    }

    /**
     * Switches only between modes 0 and 1. Any nonzero mode, including 2, leads to exitFullScreen
     * and a reset to 0.
     */
    private void toggleFullScreenMode() {
        if (currentFullScreenMode == 0) {
            enterFullScreen();
            currentFullScreenMode = 1;
        } else {
            exitFullScreen();
            currentFullScreenMode = 0;
        }
    }

    /**
     * Must run after setupButtons, because bottomBar is assigned there. With a wallpaper, the
     * primary color is applied at 0.6 alpha. The blur layer gets the background style color at 0.2
     * alpha. exitFullScreen repeats the same bottom-bar rule, so the two must change together.
     */
    private void applyThemeColors() {
        int colorPrimary = themePresenter.getCurrentTheme().getColorTheme().getColorPrimary();
        if (themePresenter.getCurrentTheme().showWallpaper()) {
            colorPrimary = ColorUtil.withAlpha(colorPrimary, 0.6f);
        }
        bottomBar.setBackgroundColor(colorPrimary);

        int blurLayerColor = ColorUtil.withAlpha(themePresenter.getCurrentTheme().getColorTheme().getBackgroundStyleColor(), 0.2f);
        findViewById(R.id.blurColorLayer).setBackgroundColor(blurLayerColor);
        themePresenter.applyToAppBar((AppBarLayout) findViewById(R.id.appBarLayout));
    }

    private void deleteFeedsInBackground() {
        // Deletion runs on a new plain thread started from onDestroy, so it can outlive the
        // activity. The static method reference keeps no hold on the activity.
        new Thread(DeleteFeedsWorker::processDeleteFeeds).start();
    }

    @Override
    public int getFullScreenMode() {
        return currentFullScreenMode;
    }

    @Override
    public void onBackStackChanged() {
        // When the back stack empties, the action bar is shown again and the activity is reported
        // as an ad host. Any pushed fragment makes it an unavailable host. In both cases the icon
        // is refreshed and BackStackChangedEvent is posted.
        if (isBackStackEmpty()) {
            if (!getSupportActionBar().isShowing()) {
                getSupportActionBar().show();
            }
            this.adManager.onHostAvailable(this);
        } else
            this.adManager.onHostUnavailable();

        updateNavigationIcon();
        EventBus2.post(new BackStackChangedEvent());
    }

    @Override
    public void exitApp() {
        // Called from the exit dialog. It goes straight to the superclass back handling, because
        // this class's onBackPressed would show the dialog again on the top-level screen.
        super.onBackPressed();
    }

    @Override
    public String getName() {
        return simpleClassName;
    }

    @Override
    public void hideTopBottomBars() {
        // The panel is hidden rather than collapsed. The action bar is hidden only while a
        // fragment is pushed, so the top-level screen keeps its toolbar. newBottom is hidden in
        // every case.
        SlidingUpPanelLayout.PanelState state = this.slidingLayout.getPanelState();
        if (!state.equals(SlidingUpPanelLayout.PanelState.HIDDEN))
            this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        if (!isBackStackEmpty() && this.getSupportActionBar() != null && getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.newBottom).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from openFeedsCatalog and 3 from openWordList, so these numbers
        // must stay in step with those calls. From the catalog, result 2 drops both pager
        // fragments (the drawer's refresh adds a new one), and result 1 closes the left drawer
        // and posts the chosen item URL.
        if (requestCode == 1) {
            if (resultCode == 2) {
                removeFragmentByTag("HomePagerFragmentTag");
                removeFragmentByTag("HomePagerFragment2Tag");
                EventBus2.post(new RefreshDrawerEvent());
            }
            if (resultCode == 1) {
                // When the result code is 1, data is expected to be non-null and to carry
                // "KEY_ITEM_URL".
                String urlToLoad = data.getStringExtra("KEY_ITEM_URL");
                drawerLayout.openDrawer(leftDrawer);
                drawerLayout.closeDrawer(leftDrawer);
                EventBus2.post(new OpenFeedItemEvent(urlToLoad));

            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // For request code 2, RESULT_OK restarts the screen: this instance finishes, a new one
            // of the same class starts, and the two cross-fade.
            finish();
            startActivity(new Intent(this, this.getClass()));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (requestCode == 3 && resultCode == 1) {
            // Result 1 from the word list counts as an ad request, the same as ShowAdRequestEvent.
            adManager.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the first open layer, in this order: expanded panel, left drawer, right
        // drawer. On the top-level screen it shows the exit dialog instead of leaving; otherwise
        // it pops the fragment back stack.
        if (SlidingUpPanelLayout.PanelState.EXPANDED.equals(slidingLayout.getPanelState())) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (drawerLayout.isDrawerOpen(leftDrawer)) {
            drawerLayout.closeDrawer(leftDrawer);
        } else if (drawerLayout.isDrawerOpen(rightDrawer)) {
            drawerLayout.closeDrawer(rightDrawer);
        } else if (isBackStackEmpty()) {
            ExitAppDialog.showExitDialog(getSupportFragmentManager());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The drawer toggle must be told about configuration changes. updateNavigationIcon then
        // reapplies the icon that matches the back stack, over whatever syncState set.
        drawerToggle.onConfigurationChanged(newConfig);
        updateNavigationIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PerfLog.start("PERFORMANCE", "start: onCreate - HomeActivity");
        super.onCreate(savedInstanceState);

        // The ad timer is created first because later steps and lifecycle callbacks post to it.
        // Exactly one of disableAds and onHostAvailable runs, depending on the edition check.
        adManager = new UsageAdTimer(this.getAdUnitIds());
        indianNewsEdition = PackageUtils.isPackage("roboto.maxnewsreader.indianews");
        if (indianNewsEdition)
            adManager.disableAds();
        else
            adManager.onHostAvailable(this);

        FragmentManager fm = this.getSupportFragmentManager();
        // After a recreation, the fragment manager may already hold one or both pagers. If the
        // standard pager is added, it is shown and the typing pager hidden. Otherwise an added
        // typing pager is shown and the standard one hidden. A fresh EntryPagerFragment is added
        // only when neither is added.
        Fragment entryPagerFragment = this.getSupportFragmentManager().findFragmentByTag("HomePagerFragmentTag");
        Fragment entryPagerFragment2 = this.getSupportFragmentManager().findFragmentByTag("HomePagerFragment2Tag");
        if (entryPagerFragment != null && entryPagerFragment.isAdded()) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(entryPagerFragment);
            if (entryPagerFragment2 != null)
                transaction.hide(entryPagerFragment2);
            transaction.commit();
        } else if (entryPagerFragment2 != null && entryPagerFragment2.isAdded()) {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.show(entryPagerFragment2);
            if (entryPagerFragment != null)
                transaction.hide(entryPagerFragment);
            transaction.commit();
        } else
            fm.beginTransaction().add(R.id.fragment_container, new EntryPagerFragment(), "HomePagerFragmentTag").commit();
        this.getSupportFragmentManager().addOnBackStackChangedListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        leftDrawer = findViewById(R.id.left_drawer);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        rightDrawer = findViewById(R.id.right_drawer);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, which the bar show/hide methods and the
        // back-stack listener rely on.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // Remove shadow under the actionbar
            actionBar.setElevation(0.f);
        }

        bottomMenuButtons = findViewById(R.id.bottom_menu_buttons);
        exitFullScreenButton = findViewById(R.id.exit_full_screen_button);
        fullScreenButton = findViewById(R.id.full_screen_button);
        exitFullScreenButton.setOnClickListener(this.exitFullScreenClickListener);
        fullScreenButton.setOnClickListener(this.fullScreenClickListener);

        // Opening a drawer posts InvalidateMenuEvent only while the right drawer is not open, so
        // opening the right drawer skips it. Every drawer close posts RefreshDrawerEvent.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (!drawerLayout.isDrawerOpen(rightDrawer)) {
                    EventBus2.post(new InvalidateMenuEvent());
                    HomeActivity.this.onDrawerOpened();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                EventBus2.post(new RefreshDrawerEvent());
                HomeActivity.this.onDrawerClosed();
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);

        // Notifications are scheduled once, on the first open, and the flag is then cleared so
        // later launches skip this.
        if (PrefUtils.getBoolean("FIRST_OPEN", true)) {
            NotificationScheduler.getInstance().scheduleAll(getBaseContext());
            PrefUtils.putBoolean("FIRST_OPEN", false);
        }

        // The very first launch shows the welcome screen instead of refreshing. Later launches
        // start a refresh through FetcherService when "refreshonopen.enabled" is on (default true)
        // and no refresh is already marked as running.
        if (PrefUtils.getBoolean("APP_OPEN_FIRST_TIME", true)) {
            startActivity(new Intent(getBaseContext(), WelcomeActivity.class));
            PrefUtils.putBoolean("APP_OPEN_FIRST_TIME", false);
        } else if (PrefUtils.getBoolean("refreshonopen.enabled", true) && !PrefUtils.getBoolean("IS_REFRESHING", false)) {
            startService(new Intent(this, FetcherService.class).setAction("net.ralnenia.feedex.REFRESH").putExtra("from_auto_refresh", true));
        }

        setupButtons();

        slidingLayout = findViewById(R.id.sliding_layout);
        // panelSlideListener is a field initializer, so it already exists when it is attached
        // here.
        slidingLayout.addPanelSlideListener(panelSlideListener);

        applyThemeColors();
        // Created here because onResume calls themeHelper.onResume, and onCreate always runs
        // before the first onResume.
        this.themeHelper = new ThemeHelper(this);
        showReferAppDialogIfDue();

        openUrlFromIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // The theme presenter is released and the ad host dropped before clearViews nulls
        // adManager, because the call needs it. Feed deletion starts before super.onDestroy.
        themePresenter.release();
        this.adManager.onHostUnavailable();
        clearViews();
        PerfLog.release();

        deleteFeedsInBackground();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(DrawerItemSelectedEvent event) {
        // Any selection in the drawer closes the left drawer.
        drawerLayout.closeDrawer(leftDrawer);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles URLs in intents delivered to an already running instance.
        openUrlFromIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (item.getItemId() == android.R.id.home) {
            // While any fragment is pushed, the home button pops one entry, so the toolbar arrow
            // acts as back. Only on the top-level screen does the click reach drawerToggle and
            // open the drawer.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
                return true;
            }
        }
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Handle your other action bar items...
        switch (item.getItemId()) {
            case R.id.menu_theme_settings: {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                EventBus2.post(new ThemeSettingsEvent());
                return true;
            }
            case R.id.menu_change_theme: {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                EventBus2.post(new AllThemesEvent());
                return true;
            }
            case R.id.menu_settings_main: {
                openAppSettings();
                return true;
            }
            case R.id.refer_friends:
                ReferFriendsDialog.showReferDialog(getSupportFragmentManager());
                return true;
            case R.id.menu_share_app:
                EventBus2.post(new ShareAppEvent());
                return true;
            case R.id.open_catalog:
                openFeedsCatalog();
                return true;
            case R.id.menu_action_open_word_list:
                openWordList();
                return true;
            case R.id.menu_action_open_my_stats:
                Intent myIntent = new Intent();
                myIntent.setClass(getApplicationContext(), UserStatsActivity.class);
                startActivity(myIntent);
                return true;
            case R.id.menu_app_features:
                // App features live in the right drawer, which only this menu item opens.
                drawerLayout.openDrawer(rightDrawer);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Both listeners are removed here and added back in onResume, so this activity receives no
        // events or preference changes while paused.
        PrefUtils.unregisterOnPrefChangeListener(preferenceListener);
        EventBus2.unregister(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        updateNavigationIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering here pairs with the unregister in onPause.
        EventBus2.register(this);

        themeHelper.onResume();

        // The refresh state is re-read because the listener missed changes while the activity was
        // paused.
        getProgressBar().setVisibility(PrefUtils.getBoolean("IS_REFRESHING", false) ? View.VISIBLE : View.GONE);
        PrefUtils.registerOnPrefChangeListener(preferenceListener);

        // The shared notification manager may not have been set, so the cancel of notification id
        // 0 is guarded.
        if (Constants.NOTIF_MGR != null) {
            Constants.NOTIF_MGR.cancel(0);
        }

        PerfLog.end("PERFORMANCE", "end: onResume - HomeActivity");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop bracket the visible period for the ad timer.
        adManager.postEvent(AdTimerEvent.ON_USER_ACTIVITY_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        adManager.postEvent(AdTimerEvent.ON_USER_ACTIVITY_STOP);
    }

    /**
     * Pops the whole back stack first, then shows the pager for the requested mode and hides the
     * other. A missing pager is created from the feed filter (the typing pager also gets the entry
     * id) and added, with no selectEntry call, so item and skipEntries are not used then. A hidden
     * pager is shown and then gets selectEntry. A visible one only gets selectEntry. The commit
     * runs asynchronously, so selectEntry runs before the show takes effect.
     */
    public void showHomePager(Uri item, long selectedFeedFilter, long selectedEntryId, boolean skipEntries, boolean isTypingMode) {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        EntryPagerFragment fragment1 = (EntryPagerFragment) findFragmentByTag("HomePagerFragmentTag");
        TypingEntryPagerFragment fragment2 = (TypingEntryPagerFragment) findFragmentByTag("HomePagerFragment2Tag");
        if (isTypingMode) {
            if (fragment2 == null) {
                transaction.add(R.id.fragment_container, TypingEntryPagerFragment.newInstance(selectedFeedFilter, selectedEntryId), "HomePagerFragment2Tag");
                if (fragment1 != null) {
                    transaction.hide(fragment1);
                }
                transaction.commit();
            } else if (!fragment2.isVisible()) {
                transaction.show(fragment2);
                if (fragment1 != null) {
                    transaction.hide(fragment1);
                }
                transaction.commit();
                fragment2.selectEntry(item, skipEntries, selectedFeedFilter, selectedEntryId, isTypingMode);
            } else {
                fragment2.selectEntry(item, skipEntries, selectedFeedFilter, selectedEntryId, isTypingMode);
            }
        } else {
            if (fragment1 == null) {
                transaction.add(R.id.fragment_container,
                        EntryPagerFragment.newInstance(selectedFeedFilter), "HomePagerFragmentTag");
                if (fragment2 != null) {
                    transaction.hide(fragment2);
                }
                transaction.commit();
            } else if (!fragment1.isVisible()) {
                transaction.show(fragment1);
                if (fragment2 != null) {
                    transaction.hide(fragment2);
                }
                transaction.commit();
                fragment1.selectEntry(item, skipEntries, selectedFeedFilter, selectedEntryId, isTypingMode);
            } else {
                fragment1.selectEntry(item, skipEntries, selectedFeedFilter, selectedEntryId, isTypingMode);
            }
        }
    }

    @Override
    public void showTopBottomBars() {
        // Collapses the panel rather than expanding it. The action bar is shown only while a
        // fragment is pushed. newBottom appears only in mode 0 and stays hidden in modes 1 and 2.
        SlidingUpPanelLayout.PanelState state = this.slidingLayout.getPanelState();
        if (!state.equals(SlidingUpPanelLayout.PanelState.COLLAPSED))
            this.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        if (!isBackStackEmpty() && this.getSupportActionBar() != null && !getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }
        if (currentFullScreenMode == 0)
            findViewById(R.id.newBottom).setVisibility(View.VISIBLE);
        else
            findViewById(R.id.newBottom).setVisibility(View.GONE);
    }

    @Override
    public void toggleTopBottomBars() {
        // Decides from action bar visibility, not panel state: a visible bar is hidden and the
        // panel hidden, otherwise both return. Nothing happens when there is no support action
        // bar.
        if (this.getSupportActionBar() != null) {
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            } else {
                getSupportActionBar().show();
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    public void updateNavigationIcon() {
        // syncState runs first, and its icon is then overridden: a back arrow while a fragment is
        // pushed, the menu icon otherwise. Invalidating the options menu lets the items follow the
        // new state.
        drawerToggle.syncState();
        boolean backStack = this.getSupportFragmentManager().getBackStackEntryCount() > 0;
        if (backStack) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        }
        supportInvalidateOptionsMenu();
    }

    @Subscribe
    public void onEvent(SpeakStopEvent event) {
        View speakPopup = findViewById(R.id.typeAndSpeakFragment);
        speakPopup.setVisibility(View.GONE);
    }

    //region ad settings
    @Subscribe
    public void onEvent(ShowAdRequestEvent event) {
        // Same ad request as the word list's result 1.
        adManager.postEvent(AdTimerEvent.ON_SHOW_AD_REQUEST);
    }

    //endregion

    //region theme related
    @Override
    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        // Only the standard pager is removed after a theme change; the typing pager is left in
        // place. A new standard pager is then added by showHomePager, from the drawer's refresh,
        // when the tag lookup finds nothing.
        super.onEvent(event);
        // applyThemeColors repaints the bottom bar, the blur layer and the app bar before the
        // pager is dropped.
        applyThemeColors();
        removeFragmentByTag("HomePagerFragmentTag");
        EventBus2.post(new RefreshDrawerEvent());
    }
    //endregion

    @Subscribe
    public void onEvent(ShowPleaseWaitEvent event) {
        // A single view with no counter: one hide ends the wait, even after two shows.
        findViewById(R.id.pleaseWaitProgressBar).setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onEvent(HidePleaseWaitEvent event) {
        findViewById(R.id.pleaseWaitProgressBar).setVisibility(View.GONE);
    }

    //region Fullscreen related

    protected void enterFullScreen() {
        // The action bar is hidden only while a fragment is pushed. The bottom buttons and
        // newBottom are hidden, the exit button appears, and the bottom bar color gets alpha 0, so
        // it is fully transparent. This method does not change currentFullScreenMode; its callers
        // set it.
        boolean backStack = !isBackStackEmpty();
        if (backStack && this.getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        addFullScreenFlags();
        bottomMenuButtons.setVisibility(View.GONE);
        findViewById(R.id.newBottom).setVisibility(View.GONE);
        exitFullScreenButton.setVisibility(View.VISIBLE);
        bottomBar.setBackgroundColor(ColorUtil.withAlpha(themePresenter.getCurrentTheme().getColorTheme().getColorPrimary(), 0.0F));
    }

    protected void exitFullScreen() {
        // With a pushed fragment, the action bar is shown and the window flags are left alone. The
        // full-screen flag is cleared only on the top-level screen. The bottom bar color is then
        // restored by the same rule as applyThemeColors.
        boolean backStack = !isBackStackEmpty();
        if (backStack && this.getSupportActionBar() != null) {
            getSupportActionBar().show();
        } else {
            clearFullScreenFlags();
        }
        findViewById(R.id.newBottom).setVisibility(View.VISIBLE);
        bottomMenuButtons.setVisibility(View.VISIBLE);
        exitFullScreenButton.setVisibility(View.GONE);

        int colorPrimary = themePresenter.getCurrentTheme().getColorTheme().getColorPrimary();
        if (themePresenter.getCurrentTheme().showWallpaper()) {
            colorPrimary = ColorUtil.withAlpha(colorPrimary, 0.6f);
        }
        bottomBar.setBackgroundColor(colorPrimary);
    }

    public void addFullScreenFlags() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API level 21, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void clearFullScreenFlags() {
        Window window = getWindow();
        // Clears only the full-screen flag; on API 21 and up, the system bar background flag stays
        // added.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Subscribe
    public void onEvent(FullScreenModeEvent event) {
        // Mode 0 exits only when not already in mode 0. Mode 1 enters, even when already in mode
        // 1. Mode 2 enters and then hides the exit button. Other values change no views but are
        // still stored. Example: mode 2 arriving in mode 0 enters full screen with no exit button
        // and stores 2; a later toggle then exits and stores 0.
        int mode = event.getMode();
        if (mode == 0) {
            if (currentFullScreenMode != 0) {
                exitFullScreen();
            }
        } else if (mode == 1) {
            enterFullScreen();
        } else if (mode == 2) {
            enterFullScreen();
            exitFullScreenButton.setVisibility(View.GONE);
        }
        currentFullScreenMode = event.getMode();
    }
    //endregion

    @Subscribe
    public void onEvent(BaseFragment.HideBarsRequest event) {
        hideTopBottomBars();
    }

    @Subscribe
    public void onEvent(BaseFragment.ShowBarsRequest event) {
        showTopBottomBars();
    }

    @Subscribe
    public void onEvent(InfoMessageEvent event) {
        // setDuration(10000) replaces LENGTH_LONG, so the message stays for ten seconds. Its
        // action opens the settings panel.
        Snackbar mSnackbar = Snackbar
                .make(findViewById(android.R.id.content), event.getMessage(), Snackbar.LENGTH_LONG)
                .setAction("Change Setting", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSettingsPanel();
                    }
                })
                .setActionTextColor(Color.RED)
                .setDuration(10000);
        mSnackbar.show();
    }

    @Subscribe
    public void onEvent(ShareAppEvent event) {
        // The share text is built from the configured app name and store URL and shown in a
        // ShareDialog tagged "ReferralShareDialog".
        String appName = RobotoApplication.getConfig().getAppName(this);
        String message = "I like this app \"" + appName + "\" and recommend you to try it. We can read news offline, use its dictionary to instantly lookup word meaning and listen to full articles with speak aloud feature.\n\nIt's on play store.\n"
                + RobotoApplication.getConfig().getStoreUrl();
        ShareDialog.newInstance("ShareAppReferralLInk", appName + " app", message).show(getSupportFragmentManager(), "ReferralShareDialog");
    }

    //region slide panel related methods

    @Subscribe
    public void onEvent(HideBarsEvent event) {
        hideTopBottomBars();
    }

    @Subscribe
    public void onEvent(ShowBarsEvent event) {
        showTopBottomBars();
    }

    @Subscribe
    public void onEvent(ToggleBarsEvent event) {
        toggleTopBottomBars();
    }

    /**
     * Fades the bottom bar as the panel opens: alpha = 1 - slideOffset. Example: an offset of 0.25
     * gives alpha 0.75, and fully expanded (offset 1.0) leaves the bar invisible.
     */
    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {
            bottomBar.setAlpha(1.0f - slideOffset);
        }

        @Override
        public void onPanelStateChanged(final View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            switch (newState) {
                // COLLAPSED has no break: it posts ScrollRequestEvent and then also runs the
                // DRAGGING code.
                case COLLAPSED:
                    EventBus2.post(new ScrollRequestEvent());
                case DRAGGING:
                    // Mode 0 restores the menu buttons. Mode 1 restores the exit button and keeps
                    // the bar transparent. Mode 2 leaves both hidden.
                    if (currentFullScreenMode == 0)
                        bottomMenuButtons.setVisibility(View.VISIBLE);
                    else if (currentFullScreenMode == 1) {
                        exitFullScreenButton.setVisibility(View.VISIBLE);
                        bottomBar.setBackgroundColor(ColorUtil.withAlpha(themePresenter.getCurrentTheme().getColorTheme().getColorPrimary(), 0.0F));
                    }
                    break;
                case EXPANDED:

                    // An expanded panel hides both buttons; collapsing or dragging brings back the
                    // ones that suit the current mode.
                    bottomMenuButtons.setVisibility(View.GONE);
                    exitFullScreenButton.setVisibility(View.GONE);
                    break;
                case ANCHORED:
                case HIDDEN:
                default:
                    break;
            }
        }
    };

    //endregion

    @Override
    public int getMainContentResId() {
        // The layout this activity supplies as its main content.
        return R.layout.activity_roboto_home3;
    }

}
