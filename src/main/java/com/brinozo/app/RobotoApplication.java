package com.brinozo.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import lib.core.analytics.AnalyticsHelper;
import lib.core.license.LicenseKeyDecoder;
import com.uservoice.uservoicesdk.Config;
import com.uservoice.uservoicesdk.UserVoice;

import com.brinozo.ui.themes.ThemeManager;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This is a Application class for the Roboto android application.
 *
 */
public abstract class RobotoApplication extends Application {

    /**
     * Assigned by the subclass in initConfig; onCreate reads it through getConfig() straight
     * afterwards.
     */
    protected static AppConfig appConfig;
    private static final String TAG = RobotoApplication.class.getSimpleName();
    /**
     * Application context saved in onCreate. The static helpers below dereference it, so they only
     * work once onCreate has run.
     */
    private static Context context;
    private static boolean activityVisible;
    private static int availableMemoryInMB = 0 ;
    private static boolean isLowRamDevice = false;

    private static String sharedPrefFileName;
    private static String billingLicenseKey;

    /**
     * One shared flag with no count of visible activities, so whichever of these was called last
     * wins.
     */
    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    /**
     * Returns the memory class of the app in MB, as set by initAppMemoryInfo.
     */
    public static int getAvailableMemoryInMB() {
        return availableMemoryInMB;
    }

    public static boolean isAppVisible() {
        return activityVisible;
    }

    /**
     *
     * @return The first line of /proc/meminfo, something like " MemTotal:      760288 kB"
     */
    public static String getTotalRAM() {
        // Reads only the first line, and returns null if the file cannot be opened or is empty.
        String load = null;
        try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {
            load = reader.readLine();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return load;
    }

    public static boolean isLowRamDevice() {
        return isLowRamDevice;
    }

    /**
     * The low-RAM decision is built in layers. A memory class of 48 MB or less sets it. On API 19+
     * the system's own flag replaces that. On API 16+ it is forced to true when total RAM is under
     * 1024 MB. Example: memory class 64 MB, system flag false, totalMem 768 MB gives true.
     */
    public static void initAppMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        availableMemoryInMB = activityManager.getMemoryClass();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (availableMemoryInMB <= 48) {
            isLowRamDevice = true;
        } else {
            isLowRamDevice = false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            // api 19 onwards the system supports this function call.
            isLowRamDevice = activityManager.isLowRamDevice();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { //16
            // 1048576 is 1024*1024 bytes per MB, so totalMem 805306368 gives 768 MB.
            if(memoryInfo.totalMem / 1048576L < 1024) {
                isLowRamDevice = true;
            }
        }
    }

    /**
     * Returns the base url of the favicon service; the domain is appended to it.
     */
    public static String faviconBuilder() {
        // Callers append a domain to this base string.
        return "http://www.google.com/s2/favicons?sz=64&domain_url=";
    }

    /**
     * Called when the Roboto application is starting, before any other application
     * component is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Must assign appConfig, because the license key is read through getConfig() two lines
        // down.
        initConfig();

        initAppMemoryInfo(getApplicationContext());
        // Decoded once here; getBillingLicenseKey returns null until this has run.
        billingLicenseKey = LicenseKeyDecoder.decode(getConfig().getLicenseKey());
        // Uses the static context, so it must stay after the assignment at the top of onCreate.
        initTheme();
        
        AnalyticsHelper.init(getApplicationContext());
        initUserVoice();
    }

    /**
     * This method should be implemented by derived classes to set up
     * the configuration of the application (appConfig).
     */
    protected abstract void initConfig();

    /**
     * Called when the overall system is running low on memory, and actively running
     * processes should trim their memory usage.  This is a good opportunity to clear
     * any quickly accessible caches of data.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Reads the file named by setSharedPrefFileName; a key that was never written reads as false.
     */
    public static boolean getIsPurchasedStatus(String key) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefFileName(), Context.MODE_PRIVATE);
    	return sharedPreferences.getBoolean(key, false);
    }
    
    public static void setIsPurchasedStatus(String key, boolean flag) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences(getSharedPrefFileName(), Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPreferences.edit();
    	editor.putBoolean(key, flag);
    	// commit() blocks until the write finishes, so the flag is on disk when this returns.
    	editor.commit();
    }
    
    /**
     * Internal method to initialise the theme manager with this application
     */
    private void initTheme() {
        ThemeManager.initialise(getContext());
    	/* set context color theme style */
    	ThemeManager themeManager = new ThemeManager();
    	themeManager.init(this);
    }

    private void initUserVoice() {
    	String sdk = Build.VERSION.SDK;
    	// Build.VERSION.SDK is the API level as a string. UserVoice is only started on API 14 and
    	// above.
    	if(Integer.valueOf(sdk) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    	Config config = new Config("support.example");
	    	UserVoice.init(config, this);
    	}
    }
    
    public static Context getContext() {
        return context;
    }

    public static AppConfig getConfig() {
        return appConfig;
    }

    /**
     * Finishes the caller and relaunches the package's launch activity in a new task. CLEAR_TOP
     * removes whatever sits above it, and the no-animation flag plus overridePendingTransition(0,
     * 0) keep the swap from showing a transition.
     */
    public static void restartFirstActivity(Activity cur_activity) {
        cur_activity.finish();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        cur_activity.startActivity(launchIntent);
        cur_activity.overridePendingTransition(0, 0);
    }

    public static String getSharedPrefFileName() {
        return sharedPrefFileName;
    }

    
	public static void setSharedPrefFileName(String sharedPrefFileName) {
		RobotoApplication.sharedPrefFileName = sharedPrefFileName;
	}

	public static String getBillingLicenseKey() {
		return billingLicenseKey;
	}
}
