/*
 * Wraps the activity_state_country_picker layout so callers reach its ten child views through
 * typed final fields instead of repeated lookups. inflate builds the view tree from that layout
 * and hands its root to bind. bind finds each child by ID, in the order the fields are declared,
 * and builds the wrapper only once all ten are found. A missing child makes bind throw before any
 * object exists, so a returned binding never holds a null reference. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.dornevo.bodycam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornevo.bodycam.R;

/**
 * Instances come only from bind, since the constructor is private, and every reference is fixed at
 * construction.
 */
public final class ActivityStateCountryPickerBinding implements ViewBinding {
    /**
     * The view passed to bind; it is kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView countryCodeTextView;

    @NonNull
    public final TextView countryCurrencyTextView;

    @NonNull
    public final TextView countryDialCodeTextView;

    @NonNull
    public final TextView countryNameTextView;

    /**
     * Typed as ImageView, so the view found under flag_image must be an ImageView or a subclass,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView flagImage;

    /**
     * The three pick buttons are AppCompatButton, so a plain Button under these IDs would fail the
     * cast in bind.
     */
    @NonNull
    public final AppCompatButton pickCity;

    @NonNull
    public final AppCompatButton pickCountry;

    @NonNull
    public final AppCompatButton pickState;

    @NonNull
    public final TextView stateName;

    /**
     * Stores the views without checking them, since bind has already rejected any null.
     */
    private ActivityStateCountryPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cityName, @NonNull TextView countryCodeTextView,
            @NonNull TextView countryCurrencyTextView, @NonNull TextView countryDialCodeTextView,
            @NonNull TextView countryNameTextView, @NonNull ImageView flagImage,
            @NonNull AppCompatButton pickCity, @NonNull AppCompatButton pickCountry,
            @NonNull AppCompatButton pickState, @NonNull TextView stateName) {
        this.rootView = rootView;
        this.cityName = cityName;
        this.countryCodeTextView = countryCodeTextView;
        this.countryCurrencyTextView = countryCurrencyTextView;
        this.countryDialCodeTextView = countryDialCodeTextView;
        this.countryNameTextView = countryNameTextView;
        this.flagImage = flagImage;
        this.pickCity = pickCity;
        this.pickCountry = pickCountry;
        this.pickState = pickState;
        this.stateName = stateName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStateCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout attributes are not resolved against a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStateCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // from parent without adding the view. The add happens below only when asked, and it needs
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_state_country_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityStateCountryPickerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out of the block to report the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so after a break it holds the ID that failed;
            // for example, if only flag_image is absent, the first five lookups succeed and id is
            // left at R.id.flag_image.
            id = R.id.city_name;
            TextView cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.countryCodeTextView;
            TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeTextView == null) {
                break missingId;
            }

            id = R.id.countryCurrencyTextView;
            TextView countryCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryCurrencyTextView == null) {
                break missingId;
            }

            id = R.id.countryDialCodeTextView;
            TextView countryDialCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryDialCodeTextView == null) {
                break missingId;
            }

            id = R.id.countryNameTextView;
            TextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryNameTextView == null) {
                break missingId;
            }

            id = R.id.flag_image;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.pick_city;
            AppCompatButton pickCity = ViewBindings.findChildViewById(rootView, id);
            if (pickCity == null) {
                break missingId;
            }

            id = R.id.pickCountry;
            AppCompatButton pickCountry = ViewBindings.findChildViewById(rootView, id);
            if (pickCountry == null) {
                break missingId;
            }

            id = R.id.pickState;
            AppCompatButton pickState = ViewBindings.findChildViewById(rootView, id);
            if (pickState == null) {
                break missingId;
            }

            id = R.id.state_name;
            TextView stateName = ViewBindings.findChildViewById(rootView, id);
            if (stateName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child was found.
            return new ActivityStateCountryPickerBinding((ConstraintLayout) rootView, cityName,
                    countryCodeTextView, countryCurrencyTextView, countryDialCodeTextView,
                    countryNameTextView, flagImage, pickCity, pickCountry, pickState, stateName);
        }
        // getResourceName turns the integer ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
