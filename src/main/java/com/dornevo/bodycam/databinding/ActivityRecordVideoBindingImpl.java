/*
 * Concrete binding for activity_record_video that fills the fields declared by
 * ActivityRecordVideoBinding and implements the rebinding hooks. A static table gives each view id
 * a slot. The public constructor asks mapBindings to fill a 28-slot array from the tree, and the
 * private constructor passes those slots, cast to their types, to the superclass; slot 0 is kept
 * as the root FrameLayout. There are no variables or observed fields, so the dirty-flag methods
 * only set and clear one pending bit under the object's lock.
 */
package com.dornevo.bodycam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.PortraitFrameLayout;
import com.pedro.rtplibrary.view.OpenGlView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityRecordVideoBindingImpl extends ActivityRecordVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null means the layout has no included layouts to bind.
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Indices 1 to 27 are used, leaving
        // 0 for the root, which is why 28 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrap_view, 1);
        sViewsWithIds.put(R.id.openGlView, 2);
        sViewsWithIds.put(R.id.noVideo, 3);
        // Goback sits at index 4, so the private constructor reads it from bindings[4] as its
        // first view argument.
        sViewsWithIds.put(R.id.Goback, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.txtSubTitle, 6);
        sViewsWithIds.put(R.id.constraintTurnLocation, 7);
        sViewsWithIds.put(R.id.tvMsgTop, 8);
        sViewsWithIds.put(R.id.btnTurnOn, 9);
        sViewsWithIds.put(R.id.goLive, 10);
        sViewsWithIds.put(R.id.layoutEnd, 11);
        sViewsWithIds.put(R.id.tvTittle, 12);
        sViewsWithIds.put(R.id.btnEndNow, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.record_image, 15);
        sViewsWithIds.put(R.id.llLive, 16);
        sViewsWithIds.put(R.id.livetxt, 17);
        sViewsWithIds.put(R.id.simpleChronometer, 18);
        sViewsWithIds.put(R.id.constraintCountUser, 19);
        sViewsWithIds.put(R.id.tvCount, 20);
        sViewsWithIds.put(R.id.ivGroupCount, 21);
        sViewsWithIds.put(R.id.rotate_camera, 22);
        sViewsWithIds.put(R.id.flash_camera, 23);
        sViewsWithIds.put(R.id.ivVideoCam, 24);
        sViewsWithIds.put(R.id.videoPreview, 25);
        sViewsWithIds.put(R.id.timemm, 26);
        sViewsWithIds.put(R.id.tvConnecting, 27);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityRecordVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view listed in sViewsWithIds at
        // its index, in an array of 28 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRecordVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields this binding tracks. Each cast must match
        // sViewsWithIds: btnCancel is slot 14 and btnEndNow is slot 13, so 14 is read before 13 to
        // match the superclass parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (AppCompatButton) bindings[14]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[9]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[23]
            , (MaterialButton) bindings[10]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (RelativeLayout) bindings[3]
            , (OpenGlView) bindings[2]
            , (ImageView) bindings[15]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[22]
            , (Chronometer) bindings[18]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[20]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (CircleImageView) bindings[25]
            , (PortraitFrameLayout) bindings[1]
            );
        // Slot 0 holds the outermost view, kept privately as a FrameLayout with no public field.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on root so the
        // binding can be reached from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single pending bit and schedules a rebind. This also replaces the all-ones
        // start value of mDirtyFlags, whose initializer runs after the super constructor but
        // before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as there are no variables that need separate bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers hold, so a long written on another
            // thread is never seen half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: any variableId and value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (a count of 0 was passed up), so no field change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the pending state;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
