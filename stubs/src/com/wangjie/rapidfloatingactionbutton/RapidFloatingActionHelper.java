// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton): joins button, frame and menu.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;

import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;

public class RapidFloatingActionHelper {
    private final RapidFloatingActionLayout layout;
    private final RapidFloatingActionButton button;
    private final RapidFloatingActionContentLabelList content;

    public RapidFloatingActionHelper(Context context, RapidFloatingActionLayout layout,
                                     RapidFloatingActionButton button, RapidFloatingActionContentLabelList content) {
        this.layout = layout;
        this.button = button;
        this.content = content;
    }

    public RapidFloatingActionHelper build() {
        layout.attachContent(content, button);
        button.setOnClickListener(v -> {
            if (layout.isExpanded()) {
                collapseContent();
            } else {
                expandContent();
            }
        });
        return this;
    }

    /**
     * Only toggles the menu's visibility, with no animation or dimmed frame, unlike the library,
     * which animates expanding and collapsing.
     */
    public void expandContent() {
        layout.setExpanded(true);
    }

    public void collapseContent() {
        layout.setExpanded(false);
    }
}
