// Stand-in for RapidFloatingActionButton (com.wangjie.rapidfloatingactionbutton): the frame that shows the menu above the button.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RapidFloatingActionLayout extends RelativeLayout {
    private View content;

    public RapidFloatingActionLayout(Context context) {
        super(context);
    }

    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attachContent(View content, View button) {
        if (this.content != null) {
            removeView(this.content);
        }
        this.content = content;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_END);
        if (button.getId() != View.NO_ID && button.getParent() == this) {
            lp.addRule(ABOVE, button.getId());
        } else {
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = (int) (88 * getResources().getDisplayMetrics().density);
        }
        content.setVisibility(GONE);
        addView(content, lp);
    }

    boolean isExpanded() {
        return content != null && content.getVisibility() == VISIBLE;
    }

    void setExpanded(boolean expanded) {
        if (content != null) {
            content.setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
