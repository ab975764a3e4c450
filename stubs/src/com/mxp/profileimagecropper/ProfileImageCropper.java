// Stand-in for ProfileImageCropper (com.mxp.profileimagecropper): an ImageView that shows the picture to crop.
package com.mxp.profileimagecropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ProfileImageCropper extends AppCompatImageView {
    public ProfileImageCropper(Context context) {
        super(context);
    }

    public ProfileImageCropper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
