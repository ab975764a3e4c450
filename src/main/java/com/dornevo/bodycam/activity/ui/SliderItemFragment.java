/*
 * Builds one page of the intro slider. newInstance stores the page position in the arguments,
 * onCreate reads it back, and onViewCreated uses it to pick the background, title, description and
 * image from parallel arrays.
 */
package com.dornevo.bodycam.activity.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dornevo.bodycam.R;

public class SliderItemFragment extends Fragment {

    /**
     * Argument key that carries the page index from newInstance to onCreate.
     */
    private static final String ARG_POSITION = "slider-position";

    /**
     * Indexed by position, together with PAGE_TEXT and PAGE_IMAGE, so the valid positions are 0 to
     * 2.
     */
    private static final int[] PAGE_TITLES = {R.string.intro_screen_one_title,
            R.string.intro_screen_two_title,
            R.string.intro_screen_three_title
            };

    private static final int[] PAGE_TEXT = {R.string.intro_screen_one_des,
            R.string.intro_screen_two_des,
            R.string.intro_screen_three_des
            };

    private static final int[] PAGE_IMAGE = {R.drawable.walkthrough,
            R.drawable.walkthrough2,
            R.drawable.walkthrough3
    };

    /**
     * Also indexed by position; positions above 2 still fail at the three-entry arrays.
     */
    private static final int[] BG_IMAGE = {R.color.primaryColor,
            R.color.primaryColor,
            R.color.primaryColor,
            R.color.primaryColor
            };


    private int position;

    public static SliderItemFragment newInstance(int position) {
        SliderItemFragment fragment = new SliderItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, position stays 0 and the first page is shown.
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.intro_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The color resource is loaded as a drawable and becomes the page background.
        view.setBackground(requireActivity().getDrawable(BG_IMAGE[position]));
        TextView textTitle = view.findViewById(R.id.textView);
        TextView textDesc = view.findViewById(R.id.textView2);
        ImageView imageView = view.findViewById(R.id.imageView);
        textTitle.setText(PAGE_TITLES[position]);
        textDesc.setText(PAGE_TEXT[position]);
        Glide.with(this).load(PAGE_IMAGE[position]).into(imageView);
        // Makes links in the description text respond to taps.
        textDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
