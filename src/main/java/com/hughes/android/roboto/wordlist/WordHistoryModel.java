package com.hughes.android.roboto.wordlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brinozo.app.RobotoApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The words the user looked up, newest first, kept one a line in the preferences file
 * "WordHistory".
 */
public class WordHistoryModel {

    private static final WordHistoryModel instance = new WordHistoryModel();

    public static WordHistoryModel getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return RobotoApplication.getContext().getSharedPreferences("WordHistory", Context.MODE_PRIVATE);
    }

    /** All looked-up words, newest first. */
    public List<String> getWords() {
        String words = prefs().getString("words", "");
        return words.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    /** Puts the word first; a word already listed (in any case) moves up instead of showing twice. */
    public synchronized void addNewWord(String word) {
        List<String> words = getWords();
        for (Iterator<String> it = words.iterator(); it.hasNext(); ) {
            if (it.next().equalsIgnoreCase(word)) it.remove();
        }
        words.add(0, word);
        prefs().edit().putString("words", TextUtils.join("\n", words)).apply();
    }

    /** The five newest words, or fewer when fewer were looked up. */
    public List<String> getRecent5Words() {
        List<String> words = getWords();
        return words.subList(0, Math.min(5, words.size()));
    }
}
