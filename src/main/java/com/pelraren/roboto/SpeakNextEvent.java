package com.pelraren.roboto;

/** Asks the speak fragment to go on to the next item (posted to retry an item not laid out). */
public class SpeakNextEvent {
}
