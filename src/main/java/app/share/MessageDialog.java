/*
 * Builds a message dialog from four strings kept as fragment arguments. onCreateView places the
 * message_dialog layout inside the base dialog body, and onViewCreated then fills it: title,
 * message, and the two buttons. Every button only dismisses the dialog, so the caller is told
 * nothing about which button was pressed.
 */
package app.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brinozo.ui.base.BaseDialogFragment;

import roboto.maxnewsreader.indianews.R;

/**
 * A titled message with up to two buttons that close it. Without button texts it shows one OK
 * button; a null message or negative text hides that part.
 */
public class MessageDialog extends BaseDialogFragment {

    public static MessageDialog newInstance(String title, String message, String positiveButtonText, String negativeButtonText) {
        MessageDialog dialog = new MessageDialog();
        Bundle args = new Bundle();
        // Stored under KEY_DIALOG_SUBJECT, not KEY_DIALOG_TITLE, so the base class finds no title
        // and hides it; onViewCreated then sets it through setTitle.
        args.putString("KEY_DIALOG_SUBJECT", title);
        args.putString("KEY_DIALOG_MESSAGE", message);
        args.putString("KEY_DIALOG_POSITIVE_BUTTON", positiveButtonText);
        args.putString("KEY_DIALOG_NEGATIVE_BUTTON", negativeButtonText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // With a non-null root, inflate attaches the layout to root and returns root, so the views
        // found in onViewCreated lie under the base body.
        return inflater.inflate(R.layout.message_dialog, root);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        setTitle(args.getString("KEY_DIALOG_SUBJECT"));
        String message = args.getString("KEY_DIALOG_MESSAGE");
        TextView messageView = view.findViewById(R.id.dialog_message);
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        String positive = args.getString("KEY_DIALOG_POSITIVE_BUTTON");
        // A null positive text falls back to the system OK string, so this button is always shown.
        setupButton(view.findViewById(R.id.positive_button), positive != null ? positive : getString(android.R.string.ok));
        // No fallback here: a null negative text hides the button.
        setupButton(view.findViewById(R.id.negative_button), args.getString("KEY_DIALOG_NEGATIVE_BUTTON"));
    }

    private void setupButton(Button button, String text) {
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
