// Stand-in for SimpleArcLoader (com.leo.simplearcloader): a plain progress dialog.
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SimpleArcDialog extends Dialog {
    private final TextView textView;

    public SimpleArcDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // A platform ProgressBar spins here in place of the library's arc loader.
        root.addView(new ProgressBar(context));
        textView = new TextView(context);
        root.addView(textView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setConfiguration(ArcConfiguration configuration) {
        textView.setText(configuration == null ? "" : configuration.getText());
    }
}
