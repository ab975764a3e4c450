// Stand-in for Vosk (org.vosk): answers in Vosk's JSON forms ({"text": ...}, {"partial": ...}); each accepted
// chunk of audio completes the next line of the model's transcript, if it has one, else nothing is heard.
package org.vosk;

import org.json.JSONException;
import org.json.JSONObject;

public class Recognizer implements AutoCloseable {
    private final Model model;
    private int next;
    private String lastText = "";

    public Recognizer(Model model, float sampleRate) {
        this.model = model;
    }

    public boolean acceptWaveForm(byte[] data, int len) {
        if (len > 0 && model != null && next < model.transcript.size()) {
            lastText = model.transcript.get(next++);
            return true;
        }
        lastText = "";
        return false;
    }

    public String getResult() {
        String text = lastText;
        lastText = "";
        return json("text", text);
    }

    public String getPartialResult() {
        return json("partial", "");
    }

    public String getFinalResult() {
        return getResult();
    }

    @Override
    public void close() {
    }

    private static String json(String key, String value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
