// Stand-in for Vosk (org.vosk): no speech model is loaded on this host. A model is a folder; an optional
// transcript.txt in it gives, line by line, the text the recognizer "hears".
package org.vosk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Model implements AutoCloseable {
    final List<String> transcript = new ArrayList<>();

    public Model(String path) throws IOException {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            throw new IOException("Failed to create a model from " + path);
        }
        File lines = new File(dir, "transcript.txt");
        if (lines.isFile()) {
            for (String line : Files.readAllLines(lines.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    transcript.add(line.trim());
                }
            }
        }
    }

    @Override
    public void close() {
    }
}
