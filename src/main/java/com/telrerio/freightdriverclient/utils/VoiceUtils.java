/*
 * Speaks a text in Chinese through one shared TextToSpeech engine, replacing any earlier engine on
 * each call.
 */
package com.telrerio.freightdriverclient.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * 语音播报
 */
public class VoiceUtils {

    private static TextToSpeech textToSpeech;

    /**
     * 初始化完成后用中文播报 text
     */
    public static void TextToSpeech(final String text, Context context) {
        if (textToSpeech != null) {
            // Shutting the previous engine down stops any speech it is still playing.
            textToSpeech.shutdown();
        }
        // The array lets the listener reach the engine created by the same expression; if onInit
        // came before the assignment, the null check skips speaking.
        final TextToSpeech[] holder = new TextToSpeech[1];
        holder[0] = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS && holder[0] != null) {
                    holder[0].setLanguage(Locale.CHINA);
                    // QUEUE_FLUSH drops anything already queued before this text is spoken.
                    holder[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "voice");
                }
            }
        });
        textToSpeech = holder[0];
    }
}
