package com.pelraren.roboto;

/** Asks the speak fragment to go back to the previous item. */
public class SpeakPreviousEvent {
}
