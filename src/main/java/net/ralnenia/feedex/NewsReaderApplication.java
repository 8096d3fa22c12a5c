/*
 * Sets up app-wide services once per process: attachBaseContext installs MultiDex, and onCreate
 * then configures OneSignal push, starts ad setup in the background, sets the preference file
 * name, clears a refresh flag, initialises feeds and notification scheduling, and calls
 * onAppCreated on the config.
 */
package net.ralnenia.feedex;

import android.content.Context;

import androidx.multidex.MultiDex;

import common.extras.utils.AdFreeChecker;
import core.shared.utils.PerfLog;

import com.google.android.gms.ads.MobileAds;
import com.hughes.android.dictionary.DictionaryApplication;
import com.onesignal.OneSignal;
import com.brinozo.app.RobotoApplication;

import feeds.NewsReaderConfig;
import feeds.PushNotificationHandler;

import net.ralnenia.feedex.utils.PrefUtils;

import roboto.maxnewsreader.indianews.R;
import roboto.newsreader.catalog.FeedSubscriptionManager;
import roboto.newsreader.notifications.NotificationScheduler;

public class NewsReaderApplication extends DictionaryApplication {
   private static final String SHARED_PREF_FILE_NAME = "RobotoNewsReaderPrefFile";

   private void initAdsForFreeVersion() {
      (new Thread(() -> {
         if(!AdFreeChecker.isAdFree("roboto.maxnewsreader.indianews")) {
            MobileAds.initialize(NewsReaderApplication.this);
         }

      })).start();
   }

   private void initFeedsModel() {
      FeedSubscriptionManager.initialize(this.getApplicationContext());
   }

   @Override
   protected void attachBaseContext(Context context) {
      super.attachBaseContext(context);
      // MultiDex is installed here, before onCreate, so classes in secondary dex files can load.
      MultiDex.install(this);
   }

   @Override
   protected void initConfig() {
      // An existing config is kept; a NewsReaderConfig is created only when none is set.
      if(RobotoApplication.appConfig == null) {
         RobotoApplication.appConfig = new NewsReaderConfig();
      }

   }

   @Override
   public void onCreate() {
      PerfLog.start("PERFORMANCE", "start: onCreateApp");
      super.onCreate();
      String appId = this.getString(R.string.onesignal_app_id);
      OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
      OneSignal.initWithContext(this);
      OneSignal.setAppId(appId);
      OneSignal.setNotificationOpenedHandler(new PushNotificationHandler());
      OneSignal.promptForPushNotifications();
      this.initAdsForFreeVersion();
      RobotoApplication.setSharedPrefFileName(SHARED_PREF_FILE_NAME);
      // Resets IS_REFRESHING to false at each start, so a true value stored by an earlier process
      // does not carry over.
      PrefUtils.putBoolean("IS_REFRESHING", false);
      this.initFeedsModel();
      NotificationScheduler.init();
      RobotoApplication.getConfig().onAppCreated();
      PerfLog.end("PERFORMANCE", "end: onCreateApp");
   }
}
