/*
 * An empty event class; its type alone is the message.
 */
package com.pelraren.roboto;

public class StopClickEvent {
}
