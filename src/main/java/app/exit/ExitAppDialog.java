/*
 * Shows a title-less exit confirmation dialog. Its confirm button hands control to the hosting
 * activity through ExitAppListener, and its cancel button only dismisses the dialog. The host must
 * implement the listener, which onAttach checks. A Back key press finishes the activity directly
 * instead of closing the dialog. The view takes the current theme's typeface, and its info title,
 * title color and optional support link come from the ExitAppConfig singleton.
 */
package app.exit;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.brinozo.ui.themes.ThemeManager;

public class ExitAppDialog extends DialogFragment{

    public static final String TAG = ExitAppDialog.class.getSimpleName();
    private String title;

    /**
     * Keeps the title in the arguments bundle so it survives fragment re-creation; onCreateView
     * reads it back under the same key.
     */
    static ExitAppDialog newInstance(String title) {
        ExitAppDialog dialog = new ExitAppDialog();
        Bundle args = new Bundle();
        args.putString("key_dialog_title", title);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Builds the dialog with a fixed title and shows it under the "ExitAppDialog" tag.
     */
    public static void showExitDialog(FragmentManager fragmentManager) {
        ExitAppDialog exitDialog = ExitAppDialog.newInstance("Exit app");
        exitDialog.show(fragmentManager, "ExitAppDialog");
    }

    public interface ExitAppListener {
        void exitApp();
    }
    /**
     * Set from the host activity in onAttach and called by the confirm button.
     */
    private ExitAppListener listener;
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ExitAppListener fails here at attach time, with its own
        // name in the message, rather than later on the first confirm tap.
        try {
            listener = (ExitAppListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement exitAppListener");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title is requested right after the dialog is created, before any content
        // view is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back finishes the whole activity rather than dismissing the dialog, and
                // returning true consumes the event. Any other key returns false and keeps the
                // dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ExitAppDialog.this.getActivity().finish();
                    return true;
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        title = getArguments().getString("key_dialog_title");
        return inflater.inflate(R.layout.exit_app_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ThemeManager themeManager = new ThemeManager(getActivity());
        ViewStyler.applyTypeface(view, themeManager.getCurrentTheme().getFont().getTypeface(getActivity().getApplication()));
        Button confirmExit = view.findViewById(R.id.exit_button);
        confirmExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; what happens next is left to the host's
                // exitApp.
                listener.exitApp();
            }
        });
        Button cancelExit = view.findViewById(R.id.cancel_button);
        cancelExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitAppDialog.this.dismiss();
            }
        });

        // The same ExitAppConfig singleton supplies both the info object and the title color.
        ExitAppConfig.ExitInfo info = ExitAppConfig.getInstance().getExitInfo();
        TextView infoTitle = view.findViewById(R.id.exit_info_title);
        infoTitle.setText(info.getTitle());
        infoTitle.setTextColor(ExitAppConfig.getInstance().getTitleColor());

        TextView supportLink = view.findViewById(R.id.exit_info_link);
        String supportString = info.getSupportText();
        // With no support text the link view is removed from the layout. Otherwise it shows the
        // text, and a tap passes this fragment's context to the info object's openSupport.
        if (supportString == null) {
            supportLink.setVisibility(View.GONE);
        } else {
            supportLink.setVisibility(View.VISIBLE);
            supportLink.setText(supportString);
            supportLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.openSupport(ExitAppDialog.this.getContext());
                }
            });
        }
    }
}
