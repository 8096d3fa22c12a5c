package com.hughes.android.roboto.wordlist;

/**
 * Posted when the dictionary dialog closes, so the article page clears its word selection.
 */
public class EventOnDictionaryDialogDismissed {
}
