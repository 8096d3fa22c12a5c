/*
 * Walks a list of text items from a SpeakCallback source, speaking each one and pulling the next
 * when an UtteranceDoneEvent arrives. On-screen buttons and bus events for next, previous and stop
 * all feed the same private helpers, which share the source, player and state fields. setSource
 * must come before resume(), which initializes the source and speaks its first item. A null or
 * "The end" item speaks the end string and stops three seconds later. Bus registration spans
 * onCreate to onDestroy, so the event handlers fire only in between.
 */
package com.pelraren.roboto;

import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelraren.typeandspeak.R;

import core.shared.events.EventBus2;
import core.event.bus.StopRequestEvent;

import org.greenrobot.eventbus.Subscribe;

public class SpeakListFragment extends BaseSpeakFragment {

    /**
     * One listener serves every playback button and dispatches on the view id. After any click
     * that button is disabled for 500 ms, so a quick double tap cannot fire the same action twice.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if (id == R.id.play_start) {
                SpeakListFragment.this.navigator.jumpTo(START, v);
            } else if (id == R.id.play_end) {
                SpeakListFragment.this.navigator.jumpTo(END, v);
            } else if (id == R.id.play_metronome) {
                // The metronome button has no action here.
            } else if (id == R.id.play_stop) {
                // The click event is posted before stop(), so its listeners hear of it ahead of
                // the SpeakStopEvent that stop() posts.
                EventBus2.post(new StopClickEvent());
                stop();
            } else if (id == R.id.play_pause) {
                pause();
            } else if (id == R.id.play_resume) {
                // Setting ACTIVE first means a later pause() passes its state check again.
                state = State.ACTIVE;
                player.setPosition(player.getPosition());
                player.play();
                showPauseButton();
            } else if (id == R.id.play_back) {
                playPrevious();
            } else if (id == R.id.play_forward) {
                playNext();
            }

            // Quick debounce.
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 500);
        }
    };

    /**
     * Play and pause are never visible together; showPlayButton and showPauseButton swap them.
     */
    private View playButton;
    private View pauseButton;

    /**
     * Sets the source that supplies the text to speak.
     */
    public void setSource(SpeakCallback source) {
        this.source = source;
    }

    /**
     * Resume the previous requested action.
     */
    public void resume() {
        // With no source, resume does nothing and leaves the state as it was.
        if (source != null) {
            // initialize() runs before the first getNextItem(), so the source can set up its
            // position before items are read.
            source.initialize();

            state = State.ACTIVE;

            speak(source.getNextItem());
        }
    }

    /**
     * Clear the particular text source.
     */
    public void clearSource(SpeakCallback requestCallback) {
        // The source is cleared only when the caller passes the current source, so an older caller
        // cannot drop a newer one.
        if (source != null && source.equals(requestCallback)) {
            source = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; the @Subscribe handlers receive events only between
        // the two.
        EventBus2.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_speak_list, container, false);
        bindButtons(v);
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus2.unregister(this);
        stop();
    }

    @Subscribe
    public void onEvent(UtteranceDoneEvent event) {
        // Each finished utterance pulls the next item; a null from getNextItem() ends the list.
        if (source != null) {
            speak(source.getNextItem());
        }
    }

    @Subscribe
    public void onEvent(StopRequestEvent event) {
        stop();
    }

    @Subscribe
    public void onEvent(SpeakNextEvent event) {
        playNext();
    }

    @Subscribe
    public void onEvent(SpeakPreviousEvent event) {
        playPrevious();
    }

    private void bindButtons(View v) {
        v.findViewById(R.id.play_stop).setOnClickListener(clickListener);

        v.findViewById(R.id.play_back).setOnClickListener(clickListener);
        v.findViewById(R.id.play_forward).setOnClickListener(clickListener);

        pauseButton = v.findViewById(R.id.play_pause);
        pauseButton.setOnClickListener(clickListener);
        playButton = v.findViewById(R.id.play_resume);
        playButton.setOnClickListener(clickListener);



        // Starts with pause showing, the same layout stop() restores.
        showPauseButton();

        v.findViewById(R.id.play_start).setOnClickListener(clickListener);
        v.findViewById(R.id.play_end).setOnClickListener(clickListener);
    }

    private void showPauseButton() {
        playButton.setVisibility(View.GONE);

        pauseButton.setVisibility(View.VISIBLE);
    }

    private void showPlayButton() {
        pauseButton.setVisibility(View.GONE);

        playButton.setVisibility(View.VISIBLE);
    }

    private void pause() {
        // Pause only acts from ACTIVE; in PAUSED, STOPPED or INIT it does nothing, so a second
        // pause tap is ignored.
        if (state.equals(State.ACTIVE)) {
            player.pause();

            showPlayButton();

            state = State.PAUSED;
        }
    }

    private void speak(final CharSequence text) {

        // Null or "The end" marks the end of the list. The end string is spoken with QUEUE_FLUSH,
        // dropping anything already queued, and shown as a toast. stop() runs 3000 ms later,
        // giving the end text time to play.
        if (text == null || text.equals("The end")) {

            String endText = (getContext()).getResources().getString(R.string.cause_end);
            tts.speak(endText, TextToSpeech.QUEUE_FLUSH, null);
            Toast.makeText(getContext(), endText, Toast.LENGTH_LONG).show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stop();
                }
            }, 3000);
        } else {
            // A "pause_tts" item pauses playback and, like "skip", is not spoken.
            if (text.equals("pause_tts")) {
                pause();
            }

            if (text.equals("skip") || text.equals("pause_tts")) {
                // Skipped lines are not spoken.
            } else {
                // Normal items reach say() after a 500 ms delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        say(text);
                    }
                }, 500);

            }
        }
    }

    private void stop() {
        // From INIT or STOPPED, release and player.stop are skipped, but SpeakStopEvent is still
        // posted, so each call notifies listeners once.
        if (state.equals(State.INIT) || state.equals(State.STOPPED)) {
            // Let listeners know that speaking has stopped.
            EventBus2.post(new SpeakStopEvent());
            return;
        }

        if (source != null) {
            source.release();
        }

        // STOPPED is set before the player stops, so a repeated stop() takes the early return
        // above.
        state = State.STOPPED;

        player.stop(CURRENT);
        // Restores pause as the visible button, matching the layout bindButtons sets up.
        showPauseButton();

        // Let listeners know that speaking has stopped.
        EventBus2.post(new SpeakStopEvent());
    }

    private void playNext() {
        // Stops with END, then fetches the next item after 500 ms. The source check runs inside
        // the delayed task, so a source cleared during that gap is skipped.
        player.stop(END);

        // Give TTS a little time to stop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (source != null) {
                    speak(source.getNextItem());
                }
            }
        }, 500);
    }

    private void playPrevious() {
        // Mirrors playNext with getPreviousItem(); the item still goes through speak(), so the end
        // and marker rules apply.
        player.stop(END);

        // Give TTS a little time to stop.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (source != null) {
                    speak(source.getPreviousItem());
                }
            }
        }, 500);
    }
}
