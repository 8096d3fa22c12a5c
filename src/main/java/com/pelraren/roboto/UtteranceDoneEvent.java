package com.pelraren.roboto;

/** The player has spoken the whole of the current text. */
public class UtteranceDoneEvent {
}
