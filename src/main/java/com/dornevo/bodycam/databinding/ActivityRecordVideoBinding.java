/*
 * Declares the data-binding view of the activity_record_video layout: 27 final fields for the
 * views a subclass extracts from the inflated tree, plus static factories that create or attach a
 * binding. Construction goes through ViewDataBinding, which takes a binding component and a count
 * of observed fields. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to versions that pass this layout id to
 * inflateInternal or to the static bind. Mapping views to fields happens in a subclass
 * constructor, which passes the views up in a fixed parameter order.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.PortraitFrameLayout;
import com.pedro.rtplibrary.view.OpenGlView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because it holds no binding logic of its own; the factories return instances typed as
 * this class.
 */
public abstract class ActivityRecordVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView Goback;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnEndNow;

  @NonNull
  public final AppCompatButton btnTurnOn;

  @NonNull
  public final ConstraintLayout constraintCountUser;

  @NonNull
  public final ConstraintLayout constraintTurnLocation;

  @NonNull
  public final ImageView flashCamera;

  @NonNull
  public final MaterialButton goLive;

  @NonNull
  public final ImageView ivGroupCount;

  @NonNull
  public final ImageView ivVideoCam;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final TextView livetxt;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final RelativeLayout noVideo;

  @NonNull
  public final OpenGlView openGlView;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rotateCamera;

  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final TextView timemm;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMsgTop;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final CircleImageView videoPreview;

  @NonNull
  public final PortraitFrameLayout wrapView;

  /**
   * Protected so only a subclass can supply the views. Argument order must match the parameter
   * order exactly: several parameters share a type, so a swapped pair such as btnCancel and
   * btnEndNow would still compile but fill the wrong fields.
   */
  protected ActivityRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView Goback, AppCompatButton btnCancel, AppCompatButton btnEndNow,
      AppCompatButton btnTurnOn, ConstraintLayout constraintCountUser,
      ConstraintLayout constraintTurnLocation, ImageView flashCamera, MaterialButton goLive,
      ImageView ivGroupCount, ImageView ivVideoCam, ConstraintLayout layoutEnd, TextView livetxt,
      LinearLayout llLive, RelativeLayout noVideo, OpenGlView openGlView, ImageView recordImage,
      RecyclerView recyclerView, ImageView rotateCamera, Chronometer simpleChronometer,
      TextView timemm, TextView tvConnecting, TextView tvCount, TextView tvMsgTop, TextView tvTittle,
      TextView txtSubTitle, CircleImageView videoPreview, PortraitFrameLayout wrapView) {
    // The component, root and observed-field count go to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Goback = Goback;
    this.btnCancel = btnCancel;
    this.btnEndNow = btnEndNow;
    this.btnTurnOn = btnTurnOn;
    this.constraintCountUser = constraintCountUser;
    this.constraintTurnLocation = constraintTurnLocation;
    this.flashCamera = flashCamera;
    this.goLive = goLive;
    this.ivGroupCount = ivGroupCount;
    this.ivVideoCam = ivVideoCam;
    this.layoutEnd = layoutEnd;
    this.livetxt = livetxt;
    this.llLive = llLive;
    this.noVideo = noVideo;
    this.openGlView = openGlView;
    this.recordImage = recordImage;
    this.recyclerView = recyclerView;
    this.rotateCamera = rotateCamera;
    this.simpleChronometer = simpleChronometer;
    this.timemm = timemm;
    this.tvConnecting = tvConnecting;
    this.tvCount = tvCount;
    this.tvMsgTop = tvMsgTop;
    this.tvTittle = tvTittle;
    this.txtSubTitle = txtSubTitle;
    this.videoPreview = videoPreview;
    this.wrapView = wrapView;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_record_video into root, attaches it if asked, and
    // returns the binding for that layout, typed through the explicit type argument.
    return ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag build the view detached from any container.
    return ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, null, false, component);
  }

  public static ActivityRecordVideoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding is declared to return ViewDataBinding, hence the downcast
    // to this type.
    return (ActivityRecordVideoBinding)bind(component, view, R.layout.activity_record_video);
  }
}
