package com.pelraren.roboto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;

import androidx.fragment.app.Fragment;

import core.shared.events.EventBus2;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * Speaks texts with the platform text-to-speech engine. The player speaks one text sentence by
 * sentence and keeps its position (the sentence being spoken), so a pause resumes from there;
 * when the last sentence is done it posts UtteranceDoneEvent.
 */
public abstract class BaseSpeakFragment extends Fragment {

    public enum State {INIT, ACTIVE, PAUSED, STOPPED}

    /** Where the navigator jumps and where a stop leaves the player's position. */
    public static final int START = 1, CURRENT = 2, END = 3;

    protected final Player player = new Player();
    protected final Navigator navigator = new Navigator();
    protected TextToSpeech tts;
    protected State state = State.INIT;
    protected SpeakCallback source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tts = new TextToSpeech(getContext(), null);
        tts.setOnUtteranceProgressListener(player);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tts.shutdown();
    }

    /** Makes the text the player's, from its start; it is spoken now only while ACTIVE. */
    protected void say(CharSequence text) {
        player.setText(text);
        if (state == State.ACTIVE) {
            player.play();
        }
    }

    public class Navigator {
        /** Moves to the START or END sentence of the text; while ACTIVE, speaks from there. */
        public void jumpTo(int where, View button) {
            player.stop(where);
            if (state == State.ACTIVE) {
                player.play();
            }
        }
    }

    public class Player extends UtteranceProgressListener {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final List<String> sentences = new ArrayList<>();
        private int position;
        // Counts plays and stops; an utterance of an earlier run no longer moves the position.
        private int run;

        void setText(CharSequence text) {
            run++;
            position = 0;
            sentences.clear();
            BreakIterator it = BreakIterator.getSentenceInstance();
            String s = text.toString();
            it.setText(s);
            for (int start = it.first(), end = it.next(); end != BreakIterator.DONE; start = end, end = it.next()) {
                sentences.add(s.substring(start, end));
            }
            if (sentences.isEmpty()) {
                sentences.add(s);
            }
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = Math.max(0, Math.min(position, sentences.size() - 1));
        }

        /** Speaks the sentences from the position on; the utterance ids are "run:sentence". */
        public void play() {
            run++;
            for (int i = position; i < sentences.size(); i++) {
                tts.speak(sentences.get(i), i == position ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD,
                        null, run + ":" + i);
            }
        }

        public void pause() {
            stop(CURRENT);
        }

        public void stop(int where) {
            run++;
            tts.stop();
            setPosition(where == START ? 0 : where == END ? sentences.size() - 1 : position);
        }

        @Override
        public void onStart(String utteranceId) {
        }

        // The engine calls back on its own thread; the position moves on the main thread.
        @Override
        public void onDone(final String utteranceId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String[] ids = utteranceId.split(":");
                    if (Integer.parseInt(ids[0]) != run) {
                        return;
                    }
                    int done = Integer.parseInt(ids[1]);
                    if (done == sentences.size() - 1) {
                        EventBus2.post(new UtteranceDoneEvent());
                    } else {
                        position = done + 1;
                    }
                }
            });
        }

        // A sentence the engine could not speak is passed over like a spoken one.
        @Override
        public void onError(String utteranceId) {
            onDone(utteranceId);
        }
    }
}
