/*
 * Reads WebVTT-style text into timed cues and answers which cue covers a given moment. parse
 * buffers the whole stream and drops byte-order marks. It turns each "start --> end" line, plus
 * the non-blank lines after it, into a cue shifted by offsetMs. Cues add up across parse calls,
 * since the list is never cleared. getCue scans them all, and parseTimestamp converts each timing
 * to milliseconds.
 */
package com.dornevo.bodycam.vtt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebvttParser {
    private static final Pattern TIMING = Pattern.compile("^\\s*(\\S+)\\s+-->\\s+(\\S+).*$");

    public static class WebvttCue {
        public final long startMs;
        public final long endMs;
        public final String text;

        public WebvttCue(long startMs, long endMs, String text) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.text = text;
        }
    }

    private final List<WebvttCue> cues = new ArrayList<>();

    public void parse(InputStream in, String charset, long offsetMs) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // The stream is read to the end and closed even if a read throws.
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
        } finally {
            in.close();
        }
        String[] lines = bytes.toString(charset).replace("\uFEFF", "").split("\r\n|\r|\n", -1);
        for (int i = 0; i < lines.length; i++) {
            Matcher m = TIMING.matcher(lines[i]);
            if (!m.matches()) continue;
            long start, end;
            try {
                start = parseTimestamp(m.group(1));
                end = parseTimestamp(m.group(2));
            } catch (NumberFormatException e) {
                // A timing that fails to parse drops only this line; its text lines are then
                // scanned as ordinary lines.
                continue;
            }
            StringBuilder text = new StringBuilder();
            // Text runs until a blank line or the end, each line trimmed and joined with newlines;
            // a cue with no text gets an empty string.
            while (i + 1 < lines.length && !lines[i + 1].trim().isEmpty()) {
                if (text.length() > 0) text.append('\n');
                text.append(lines[++i].trim());
            }
            cues.add(new WebvttCue(start + offsetMs, end + offsetMs, text.toString()));
        }
    }

    public WebvttCue getCue(long ms) {
        WebvttCue found = null;
        for (WebvttCue cue : cues) {
            // Among overlapping cues the latest start wins, and on equal starts the one added
            // later; the end time is exclusive.
            if (cue.startMs <= ms && ms < cue.endMs && (found == null || cue.startMs >= found.startMs)) found = cue;
        }
        return found;
    }

    static long parseTimestamp(String value) {
        String[] parts = value.split(":");
        if (parts.length < 2 || parts.length > 3) throw new NumberFormatException(value);
        long ms = 0;
        // Despite its name, ms first folds the leading fields into total minutes: "1:02:03.5"
        // gives 62 here.
        for (int p = 0; p < parts.length - 1; p++) ms = ms * 60 + Long.parseLong(parts[p]);
        String last = parts[parts.length - 1];
        int dot = last.indexOf('.');
        long seconds = Long.parseLong(dot < 0 ? last : last.substring(0, dot));
        long millis = 0;
        if (dot >= 0) {
            // The fraction is padded or cut to three digits, so ".5" gives 500 ms and "1:02:03.5"
            // returns (62*60+3)*1000+500 = 3,723,500.
            String frac = (last.substring(dot + 1) + "000").substring(0, 3);
            millis = Long.parseLong(frac);
        }
        return (ms * 60 + seconds) * 1000 + millis;
    }
}
