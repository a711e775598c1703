/*
 * Keeps one Android TextToSpeech engine behind a lazily created static instance and speaks text
 * through it. The engine starts asynchronously, and its callback sets ready only when start-up
 * succeeded and the engine accepted the locale at languageIndex in LocaleTable.locales. Changing
 * the language shuts the current engine down and builds a new instance, whose callback then
 * applies the new index.
 */
package com.quaravex.dictdroid.tts;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.quaravex.dictdroid.MainApplication;
import com.quaravex.dictdroid.theme.LocaleTable;

import java.util.Locale;

public final class Speaker {
    private static Speaker instance;
    /**
     * Read only when an engine finishes starting, so a change reaches the live engine only through
     * setLanguageIndex.
     */
    private static int languageIndex = 14;
    private TextToSpeech tts;
    public boolean ready = false;

    public static void setLanguageIndex(int index) {
        languageIndex = index;

        // Invalidate current instance if existent
        if (instance != null) {
            instance.kill();
            instance = null;
        }

        // Immediately run initialization procedure
        getInstance();
    }

    public static Speaker getInstance() {
        if (instance == null) {
            instance = new Speaker();
        }

        return instance;
    }

    private Speaker () {
        if (tts == null) {
            tts = new TextToSpeech(MainApplication.getAppContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        // Runs later, in the engine's callback, so ready is still false right
                        // after construction.
                        ready = setTTSLanguage();
                    } else {
                        ready = false;
                    }
                }
            });
        }
    }

    private boolean setTTSLanguage() {
        boolean success = false;

        if (tts == null)
            return false;

        int result = TextToSpeech.ERROR;
        Locale locale = LocaleTable.locales.get(languageIndex);

        if (locale != null) {
            result = tts.setLanguage(locale);
        }

        // Any other result, such as LANG_AVAILABLE, counts as success. A null locale leaves result
        // at ERROR.
        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED
                && result != TextToSpeech.ERROR) {
            success = true;
        }

        return success;
    }

    public final void speak(String text) {
        if (tts == null) {
            return;
        }

        // Text passed while the engine is still speaking is dropped, not queued.
        if (!tts.isSpeaking()) {
            AudioManager audio = (AudioManager) MainApplication.getAppContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            // Set audio stream to 2/3 of maximum
            int volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 2 / 3;

            // Integer math: a maximum of 15 gives 15 * 2 / 3 = 10. Flag 0 shows no volume UI.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            tts.speak(text, TextToSpeech.QUEUE_ADD, null);
        }
    }

    private void kill() {
        if (tts == null) {
            return;
        }

        // After shutdown the engine cannot be reused, so tts is cleared and speak on this old
        // instance returns early.
        tts.stop();
        tts.shutdown();
        tts = null;
    }
}
