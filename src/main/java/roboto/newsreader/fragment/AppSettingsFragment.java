/*
 * Settings screen built from a preference XML resource. It bolds the category titles, shows the
 * chosen entry of each list preference in that preference's title, and forwards changes to the
 * NotificationScheduler singleton and to stored preferences. Almost every change, and every
 * ThemeChangedEvent received while the fragment is resumed, calls scheduleRefresh. That posts a
 * message which reapplies the theme through the ThemeManager 200 ms later on the main thread. The
 * ThemeManager is created in onStart and is also reapplied on every scroll of the list; onDestroy
 * drops pending messages and clears it.
 */
package roboto.newsreader.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import core.shared.events.EventBus2;

import com.brinozo.ui.themes.ThemeManager;
import com.brinozo.ui.themes.events.ThemeChangedEvent;

import net.ralnenia.feedex.utils.PrefUtils;

import org.greenrobot.eventbus.Subscribe;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.notifications.NotificationScheduler;

public class AppSettingsFragment extends PreferenceFragmentCompat implements ThemeManager.ThemeControllerListener {

    private static final String TAG = AppSettingsFragment.class.getSimpleName();
    /**
     * Messages are not coalesced: each scheduleRefresh posts its own message, so n changes within
     * 200 ms reapply the theme n times. themeController is non-null only from onStart until
     * onDestroy.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            themeController.applyTheme();
        }
    };
    private ThemeManager themeController;

    private boolean onDownloadImagesChanged(Preference preference, Object newValue) {
        //contains newly chosen value
        scheduleRefresh();
        return true;
    }

    private void scheduleRefresh() {
        // The message code 1 is also the one onDestroy removes, so both places must use the same
        // value.
        refreshHandler.sendEmptyMessageDelayed(1, 200);
    }

    private boolean onRefreshOnOpenChanged(Preference preference, Object newValue) {
        //contains newly chosen value
        scheduleRefresh();
        return true;
    }


    @Override
    public AppCompatActivity activity() {
        return ((AppCompatActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.fragment_xml_app_settings);
        Preference dataUsageSettings = findPreference("data_usage_settings");
        // The span covers the whole title in bold. The same pattern repeats for the next two
        // category headers, each with a fresh SpannableString.
        SpannableString s = new SpannableString(getString(R.string.settings_category_refresh));
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataUsageSettings.setTitle(s);

        Preference bkgDataUsageSettings = findPreference("bkg_data_usage_settings");
        s = new SpannableString(getString(R.string.settings_category_background_usage));
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bkgDataUsageSettings.setTitle(s);

        Preference notifications = findPreference("notifications");
        s = new SpannableString(getString(R.string.settings_category_notifications));
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notifications.setTitle(s);

        findPreference("refreshwifionly.enabled").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                scheduleRefresh();
                // The new checkbox state is handed to the scheduler as a Boolean; the cast relies
                // on this being a two-state preference.
                NotificationScheduler.getInstance()
                        .rescheduleAutoDownloadOnNetwork((Boolean) newValue);
                return true;
            }
        });

        findPreference("refreshonopen.enabled").setOnPreferenceChangeListener((preference, newValue) -> onRefreshOnOpenChanged(preference, newValue));

        findPreference("refresh.enabled").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                scheduleRefresh();
                // Boolean.TRUE.equals treats a null or non-Boolean value as off. Turning refresh
                // off also stores 0 under lastscheduledrefresh before the scheduled download is
                // cancelled.
                if (Boolean.TRUE.equals(newValue)) {
                    NotificationScheduler.getInstance().rescheduleAutoDownload();
                } else {
                    PrefUtils.putLong("lastscheduledrefresh", 0);
                    NotificationScheduler.getInstance().cancelAutoDownload();
                }
                return true;
            }

        });

        final ListPreference refreshIntervalPref = findPreference("refresh.interval");
        final String refreshIntervalPrefix = getString(R.string.settings_refresh_interval) + " : ";
        // getEntry is the label of the currently stored value, so the title shows the current
        // choice as soon as the screen opens.
        refreshIntervalPref.setTitle(refreshIntervalPrefix + refreshIntervalPref.getEntry());
        refreshIntervalPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                scheduleRefresh();
                CharSequence[] entryValues = refreshIntervalPref.getEntryValues();
                // Finds the index of newValue in entryValues, then reads the matching label from
                // the parallel entries array. For example, values [a, b, c] and newValue c give i
                // = 2. newValue must be one of the entry values; with no match, i ends at the
                // array length.
                int i = 0;
                for (CharSequence value : entryValues) {
                    if (value.equals(newValue)) {
                        break;
                    }
                    i++;
                }
                refreshIntervalPref.setTitle(refreshIntervalPrefix + refreshIntervalPref.getEntries()[i]);
                // The scheduler receives the raw entry value string. Returning true then lets the
                // preference store it.
                NotificationScheduler.getInstance().setRefreshInterval((String) newValue);
                return true;
            }

        });


        findPreference("refresh.download_images").setOnPreferenceChangeListener((preference, newValue) -> onDownloadImagesChanged(preference, newValue));

        //Reminder options for notifications

        Preference notificationEnabled = findPreference("notifications.enabled");
        notificationEnabled.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                scheduleRefresh();
                // The click only triggers a theme refresh; returning false lets the preference go
                // on with its remaining click handling.
                return false;
            }
        });
        notificationEnabled.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {

            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // This change listener does not schedule a theme refresh itself; the click
                // listener above does that.
                if (Boolean.TRUE.equals(newValue)) {
                    NotificationScheduler.getInstance().rescheduleDailyReminder(getContext());
                } else {
                    NotificationScheduler.getInstance().cancelDailyReminder(getContext());
                }
                return true;
            }
        });

        final ListPreference notificationTime = findPreference("notifications.time");
        // The reminder title is rebuilt from the string resource on every change, using the same
        // value-to-label lookup as the refresh interval.
        notificationTime.setTitle(getString(R.string.settings_reminder_time) + " : " + notificationTime.getEntry());
        notificationTime.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                scheduleRefresh();
                CharSequence[] entryValues = notificationTime.getEntryValues();
                int i = 0;
                for (CharSequence c : entryValues) {
                    if (c.equals(newValue)) {
                        break;
                    }
                    i++;
                }
                notificationTime.setTitle(getString(R.string.settings_reminder_time) + " : " + notificationTime.getEntries()[i]);
                // getContext() is read when the change happens, so the fragment must still be
                // attached.
                NotificationScheduler.getInstance().scheduleDailyReminderAt(getContext(), (String) newValue);
                return true;
            }
        });



        final ListPreference listPreference = findPreference("keeptime");
        final String keepEntriesPrefix = getString(R.string.settings_keep_entries) + " ";
        // keeptime follows the same pattern: the title shows the stored choice and is updated from
        // the matching label on change. No scheduler call is made.
        listPreference.setTitle(keepEntriesPrefix + listPreference.getEntry());
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                scheduleRefresh();
                CharSequence[] entryValues = listPreference.getEntryValues();
                int i = 0;
                for (CharSequence value : entryValues) {
                    if (value.equals(newValue)) {
                        break;
                    }
                    i++;
                }
                listPreference.setTitle(keepEntriesPrefix + listPreference.getEntries()[i]);
                int valInt = Integer.parseInt((String) newValue);
                return true;
            }
        });


    }

    /**
     * Left empty because the preferences are loaded in onCreate through
     * addPreferencesFromResource.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending refreshes are dropped, and the scroll listener checks for null, so neither
        // touches a dead theme manager.
        refreshHandler.removeMessages(1);
        themeController = null;
    }

    /**
     * Theme changes made elsewhere reach this screen only while it is resumed, between the
     * register and unregister calls below.
     */
    @Subscribe
    public void onEvent(ThemeChangedEvent event) {
        scheduleRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus2.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus2.register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getView().setTag(com.hughes.android.dictionary.R.string.key_theme_apply_background, Boolean.FALSE);
        // A new ThemeManager is built on every start, replacing the previous one. The view must
        // already exist here, since getView and getListView are used.
        themeController = new ThemeManager(this);
        themeController.applyTheme();
        // A divider height of 0 removes the lines between preference rows.
        setDividerHeight(0);
        // The listener of the previous start is dropped: the list view outlives a stop.
        getListView().clearOnScrollListeners();
        getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (themeController != null) {
                    themeController.applyTheme();
                }
            }

        });

    }

    @Override
    public RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent,
                          Bundle savedInstanceState) {
        RecyclerView listView = super.onCreateRecyclerView(inflater, parent, savedInstanceState);
        // Padding is in raw pixels: 40 on the left and right, 20 on top, none at the bottom.
        listView.setPadding(40, 20, 40, 0);
        return listView;
    }

    @Override
    public View root() {
        return getView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page is hidden, the list returns to its first row so it reopens at the top.
        if (!isVisibleToUser && getListView() != null) {
            getListView().scrollToPosition(0);
        }
    }
}
