/*
 * Looks up a word in each installed dictionary and shows the combined meanings in an alert dialog
 * titled with the word. The word travels from showDictionaryDialog to onCreateDialog through the
 * fragment arguments. When the dialog closes, an event goes out on EventBus2.
 */
package com.hughes.android.roboto.wordlist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hughes.android.dictionary.DictionaryApplication;
import com.hughes.android.dictionary.engine.Dictionary;

import java.io.IOException;
import java.util.List;

import core.shared.events.EventBus2;
import roboto.maxnewsreader.indianews.R;

/**
 * Shows a word's meaning from each installed dictionary that has it. Closing it posts
 * EventOnDictionaryDialogDismissed.
 */
public class DictionaryDialogPagerFragment extends DialogFragment {

    public static void showDictionaryDialog(FragmentActivity activity, String word) {
        DictionaryDialogPagerFragment fragment = new DictionaryDialogPagerFragment();
        Bundle args = new Bundle();
        // The word is trimmed once here, so the title and every lookup use the same text.
        args.putString("KEY_WORD", word.trim());
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "DictionaryDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The word is read from the arguments rather than kept in a field, so it survives the
        // fragment being recreated.
        String word = requireArguments().getString("KEY_WORD");
        return new AlertDialog.Builder(requireContext())
                .setTitle(word)
                .setMessage(meaningOf(word))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** One paragraph per dictionary that has the word, led by the dictionary's name. */
    private String meaningOf(String word) {
        List<Dictionary> dictionaries = Dictionary.installed(DictionaryApplication.getDictDir());
        // With no dictionaries installed, the user gets a different message from the one shown
        // when none has the word.
        if (dictionaries.isEmpty()) return getString(R.string.dict_none_installed);
        StringBuilder meanings = new StringBuilder();
        for (Dictionary dictionary : dictionaries) {
            try {
                String meaning = dictionary.lookup(word);
                // For example, meanings m1 and m2 from dictionaries A and B build "A: m1\n\nB:
                // m2\n\n"; the trailing blank line is trimmed below.
                if (meaning != null) meanings.append(dictionary.getName()).append(": ").append(meaning).append("\n\n");
            } catch (IOException e) {
                // An unreadable dictionary adds nothing.
            }
        }
        // The builder stays empty when no dictionary had the word or every one failed to read.
        return meanings.length() == 0 ? getString(R.string.dict_word_not_found, word) : meanings.toString().trim();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus2.post(new EventOnDictionaryDialogDismissed());
    }
}
