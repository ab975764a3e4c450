/*
 * A fixed language name paired with a checked flag that starts false and changes through
 * setChecked.
 */
package com.dornevo.bodycam.model;

public class LanguageModel {

    private final String name;
    private boolean checked;

    public LanguageModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
