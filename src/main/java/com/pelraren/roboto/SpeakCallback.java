package com.pelraren.roboto;

/**
 * The source of the texts that the speak fragment reads aloud, one item after the other.
 */
public interface SpeakCallback {

    /** Gets ready to read from the current screen; called when speaking starts or resumes. */
    void initialize();

    /** The next item's text, "skip" to leave one out, or "The end" past the last item. */
    CharSequence getNextItem();

    /** The previous item's text, "skip" to leave one out, or "The end" before the first item. */
    CharSequence getPreviousItem();

    /** Speaking has stopped: drops whatever the source holds. */
    void release();
}
