/*
 * Simple immutable carriers for recording updates, each holding one final value set in its
 * constructor: an elapsed duration, a status code, a text string or an amplitude reading.
 */
package com.dornevo.bodycam.audio_recorder;

public class Events {

    public static class RecordingDuration {
        public final int duration;

        public RecordingDuration(int duration) {
            this.duration = duration;
        }
    }

    public static class RecordingStatus {
        public final int status;

        public RecordingStatus(int status) {
            this.status = status;
        }
    }

    public static class RecordingText {
        public final String strText;

        public RecordingText(String strText) {
            // The string is kept as passed, so a null text stays null.
            this.strText = strText;
        }
    }

    public static class RecordingAmplitude {
        public final int amplitude;

        public RecordingAmplitude(int amplitude) {
            this.amplitude = amplitude;
        }
    }
}
