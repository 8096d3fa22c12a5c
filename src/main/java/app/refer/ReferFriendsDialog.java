/*
 * Shows a "Tell Your Friends" dialog whose Share button opens the system share chooser for the
 * app's configured share text. It logs one Firebase Analytics event when the dialog is dismissed.
 * On API 23 and up, shareApp attaches a broadcast PendingIntent to the chooser and registers
 * chooserReceiver, which appends each picked component to chosenApps. chooserRegistered records
 * whether the receiver still needs unregistering. onDismiss combines shareClicked, chosenApps and
 * the API level into the event's parameters.
 */
package app.refer;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.common.ui.ViewStyler;
import roboto.maxnewsreader.indianews.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brinozo.app.RobotoApplication;
import com.brinozo.ui.themes.ThemeManager;

public class ReferFriendsDialog extends DialogFragment{

    public static final String TAG = ReferFriendsDialog.class.getSimpleName();
    private String title;
    /**
     * Set by the Share button after shareApp returns; onDismiss reads it to tell a share attempt
     * from a plain close.
     */
    private boolean shareClicked = false;
    /**
     * Null until the chooser reports a pick, then a comma-separated list of "package/shortClass"
     * entries, one per reported pick.
     */
    private String chosenApps;
    /**
     * True from registerReceiver in shareApp until the first unregister, whether by the receiver
     * itself or by onDismiss, so the receiver is unregistered only once.
     */
    private boolean chooserRegistered;

    static ReferFriendsDialog newInstance(String title) {
        ReferFriendsDialog dialog = new ReferFriendsDialog();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", title);
        dialog.setArguments(args);
        return dialog;
    }

    public static void showReferDialog(FragmentManager fragmentManager) {
        ReferFriendsDialog referDialog = ReferFriendsDialog.newInstance("Tell Your Friends");
        referDialog.show(fragmentManager, "ReferFriendsFragment");
    }

    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and the configured share text,
     * and lets the user pick a target through the system chooser.
     */
    public void shareApp() {
        String shareText = RobotoApplication.getConfig().getShareText(this.getContext());

        Intent sendIntent = new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_SUBJECT, "Check this app")
                .putExtra(Intent.EXTRA_TEXT, shareText)
                .setType("text/plain");

        // Only API 23 and up use the chooser overload that takes an IntentSender; older versions
        // get the plain chooser with no callback, so chosenApps stays null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The broadcast's action string matches the IntentFilter registered below; with
            // request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse and update the same
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0,
                        new Intent("com.brinozo.share.SHARE_ACTION"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                // The receiver is registered before the chooser starts so the callback cannot
                // arrive first. It unregisters itself on its first broadcast, so each call here
                // pairs with one callback; a chooser closed without a pick sends none, and onDismiss
                // unregisters it then.
                this.getContext().registerReceiver(this.chooserReceiver, new IntentFilter("com.brinozo.share.SHARE_ACTION"));
                chooserRegistered = true;
                startActivity(Intent.createChooser(sendIntent, "Share", pendingIntent.getIntentSender()));
         } else {
            startActivity(Intent.createChooser(sendIntent, "Share"));
         }
    }

    // Collects the apps the user picked in the share chooser
    BroadcastReceiver chooserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.unregisterReceiver(this);
            chooserRegistered = false;
            // EXTRA_CHOSEN_COMPONENT is read only from API 22; a broadcast without a component
            // leaves chosenApps unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                ComponentName componentName = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
                if (componentName != null) {
                    // Example: a first pick of com.example.mail/.Compose turns null into
                    // "com.example.mail/.Compose"; a second pick first appends ", " and then its
                    // own entry.
                    if (chosenApps == null) chosenApps = "";
                    else chosenApps = chosenApps.concat(", ");
                    chosenApps = chosenApps.concat(componentName.getPackageName()).concat("/").concat(componentName.getShortClassName());
                }
            }
        }
    };




    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before inflation so onViewCreated can put it on the title label.
        title = getArguments().getString("key_dialog_title");
        return inflater.inflate(R.layout.refer_friends_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers a chooser that was closed or left open without a pick. unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered, and the flag keeps this
        // call from running after the receiver has already removed itself.
        if (chooserRegistered) {
            getContext().unregisterReceiver(chooserReceiver);
            chooserRegistered = false;
        }
        Bundle bundle = new Bundle();
        // Event shape: Share tapped plus chosen apps; Share tapped with no pick reported on API
        // 23+; Share tapped below API 23; or closed without sharing.
        if (shareClicked) {
            bundle.putBoolean("ShareButtonClicked",true);
            // The fields are read at dismiss time and the receiver is gone afterwards, so a pick
            // reported after dismissal is not included in the event.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (chosenApps != null){
                    bundle.putString("ShareChosenApps", chosenApps);
                } else {
                    bundle.putBoolean("ShareDismissedOnAPI>22",true);
                }
            } else {
                bundle.putString("ShareChosenApps", "NotAvailableOnAPI<22");
            }
        } else {
            bundle.putBoolean("DismissedCompletely", true);
        }
        // Sends one "ReferAppDialog" event for each dismissal, with the parameters chosen above.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getActivity());
        mFirebaseAnalytics.logEvent("ReferAppDialog", bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeManager themeManager = new ThemeManager(getActivity());
        TextView titleLabel = view.findViewById(R.id.dialog_title);
        titleLabel.setText(title);
        ViewStyler.applyTypeface(view, themeManager.getCurrentTheme().getFont().getTypeface(getActivity().getApplication()));
        // The title is made bold after the themed typeface has been applied to the view, so the
        // bold style builds on that typeface.
        titleLabel.setTypeface(titleLabel.getTypeface(), Typeface.BOLD);
        Button shareApp = view.findViewById(R.id.share_button);
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a new chooser and registers the receiver again before marking the
                // share as clicked.
                shareApp();
                shareClicked = true;
            }
        });
    }
}
