// Stand-in for SimpleArcLoader (com.leo.simplearcloader): the loader's settings, here only its text.
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {
    private String text = "";

    public ArcConfiguration(Context context) {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
