/*
 * Shows a tip dialog whose title is the double-tap dictionary string, passed under
 * KEY_DIALOG_TITLE, with its body inflated from a tip layout into the base dialog's view.
 */
package roboto.newsreader.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.brinozo.ui.base.BaseDialogFragment;

import roboto.maxnewsreader.indianews.R;

public class DictionaryTipDialog extends BaseDialogFragment {

    public static DialogFragment newInstance(Context context) {
        DictionaryTipDialog fragment = new DictionaryTipDialog();
        Bundle args = new Bundle();
        String tip = context.getResources().getString(R.string.dict_tip_double_tap);
        args.putString("KEY_DIALOG_TITLE", tip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
        // With a non-null root the inflated layout is attached to it and the root itself is
        // returned.
        return inflater.inflate(R.layout.fragment_dictionary_tip_dialog, root);
    }
}
