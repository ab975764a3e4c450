/*
 * Wraps fragment_account in a ViewBinding that holds the root LinearLayout and direct references
 * to seven child views. inflate inflates the layout and hands the root to bind. bind looks every
 * required view up by id, in field order, and builds the binding only once all seven are found. If
 * any is absent, bind stops at the first missing one and throws a NullPointerException naming that
 * id, so a layout that drops or renames an id fails when the binding is created.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_account: the profile header, the plan label, the settings menu list and log
 * out.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentplantxt;

  @NonNull
  public final CircleImageView imageview5;

  @NonNull
  public final ImageView ivLiveList;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView currentplantxt,
      @NonNull CircleImageView imageview5, @NonNull ImageView ivLiveList,
      @NonNull TextView logoutTv, @NonNull TextView name, @NonNull RelativeLayout profileLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.currentplantxt = currentplantxt;
    this.imageview5 = imageview5;
    this.ivLiveList = ivLiveList;
    this.logoutTv = logoutTv;
    this.name = name;
    this.profileLayout = profileLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is done by hand
    // below, since inflating with attach set to true would return the parent instead of the
    // inflated root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that was
    // not found. For example, if name and profileLayout are both absent, name is checked first and
    // is the one reported.
    missingId: {
      id = R.id.currentplantxt;
      TextView currentplantxt = ViewBindings.findChildViewById(rootView, id);
      if (currentplantxt == null) {
        break missingId;
      }

      id = R.id.imageview5;
      CircleImageView imageview5 = ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      id = R.id.ivLiveList;
      ImageView ivLiveList = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveList == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAccountBinding((LinearLayout) rootView, currentplantxt, imageview5, ivLiveList, logoutTv, name,
          profileLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
