/*
 * A registration step that shows subscription packages as pages of a ClickableViewPager, where
 * each page is a SubscriptionItemFragment that can be selected or deselected. onCreateView gives
 * the pager an overlapping look, drops stale page fragments and wires the error and retry views.
 * It then calls getSubscriptionPackage, which builds the adapter over subscriptionPackageList and
 * jumps to page 2. Taps toggle the selection held in mSelectedItem, and page changes re-apply it
 * to the selected page; both reach the page fragments through the fragment manager by the
 * adapter's tags. The retry button rebuilds the adapter through the same method.
 */
package com.dornevo.bodycam.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.GetAdvertisementListModelClass;

import java.util.ArrayList;

import org.json.JSONObject;

public class RegisterUserSubscriptionFragment extends RegisterUserStepFragment implements ClickableViewPager.OnItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String TAG = "RegisterUserSubscriptionFragment";
    private static final String ARG_SECTION_NUMBER = "";

    private View mProgressContainer;
    private View errorContainer;
    private ClickableViewPager viewPager;
    /**
     * The page index shown after each adapter rebuild.
     */
    private static final int FIRST_PAGE = 2;
    public int[] coverUrl;
    public SubscriptionViewPagerAdapter adapter;
    private Request<JSONObject> mRequest;
    private ArrayList<SubscriptionPackage> subscriptionPackageList;
    private SubscriptionPackage subscriptionPackage;
    /**
     * Index of the selected page, or -1 when none is selected. No page has index -1, so position
     * comparisons never match while nothing is selected.
     */
    private int mSelectedItem = -1;
    private Button btnRetry;
    private TextView txtErrorMessage;


    public static RegisterUserSubscriptionFragment newInstance(int sectionNumber) {
        RegisterUserSubscriptionFragment fragment = new RegisterUserSubscriptionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public RegisterUserSubscriptionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_user_subscription, container,
                false);
        viewPager = (ClickableViewPager) rootView.findViewById(R.id.view_pager);
        viewPager.setOnItemClickListener(this);
        viewPager.addOnPageChangeListener(this);
        // The negative margin overlaps neighbouring pages by 15% of screen width. Example: 1080 px
        // width gives a margin of -162 px.
        int pageMargin = (int) ((getResources().getDisplayMetrics().widthPixels / 1) * -0.15);
        viewPager.setPageMargin(pageMargin);


        // Every page is scaled to 85% width and 90% height whatever its position, so the centred
        // page is not enlarged.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setScaleX(0.85f);
                page.setScaleY(0.90f);

            }
        });

        Fragment fragment;
        // Removes any SubscriptionItemFragment still held under the "android:switcher:<pager
        // id>:<index>" tags for indices 0 to 5, before a new adapter is attached.
        for (int i = 0; i < 6; i++) {
            fragment = getFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
            if (fragment instanceof SubscriptionItemFragment) {
                SubscriptionItemFragment subscriptionItemFragment = (SubscriptionItemFragment) fragment;
                getFragmentManager().beginTransaction().remove(subscriptionItemFragment).commit();
            }
        }

        mProgressContainer = rootView.findViewById(R.id.progressContainer);
        errorContainer = rootView.findViewById(R.id.error_container);
        txtErrorMessage = (TextView) errorContainer.findViewById(R.id.txtErrorMessage);
        btnRetry = (Button) errorContainer.findViewById(R.id.btn_create_new);
        btnRetry.setText(R.string.label_button_retry);
        btnRetry.setOnClickListener(this);
        // getSubscriptionPackage hands this list to the adapter, so it must exist before that
        // call.
        subscriptionPackageList = new ArrayList<>();


        getSubscriptionPackage();
        return rootView;
    }

    private void getSubscriptionPackage() {

        String[] cover_images = new String[]{"a", "b", "c"};
        ArrayList<String> featuredServerList = new ArrayList<String>();
        ArrayList<String> featuredCameraList = new ArrayList<String>();
        ArrayList<GetAdvertisementListModelClass.Record> advertisementList = new ArrayList<GetAdvertisementListModelClass.Record>();
        // Each call builds a fresh adapter, passing empty lists.
        adapter = new SubscriptionViewPagerAdapter(getContext(), getFragmentManager(), viewPager, featuredServerList,
                featuredCameraList,"check", advertisementList);

        adapter.setSubscriptionPackageList(subscriptionPackageList);
        viewPager.setAdapter(adapter);
        // The adapter is attached before the current item is set. An offscreen limit of 3 keeps up
        // to three pages on each side alive, so their fragments can still be found by tag.
        viewPager.setCurrentItem(FIRST_PAGE);
        viewPager.setOffscreenPageLimit(3);
        // Selection is re-applied before the data change is signalled and the loading view is
        // hidden.
        setSelectedItem();
        adapter.notifyDataSetChanged();
        showLoading(false);

    }

    private void setSelectedItem() {
        // Nothing is marked when there are no packages or no package has been chosen.
        if (subscriptionPackageList.size() == 0 || subscriptionPackage == null) {

            return;
        }
        int i = 0;
        // A linear search by id; i stops at the first match or reaches the list size.
        while (i < subscriptionPackageList.size()) {
            if (subscriptionPackage.getId().equals(subscriptionPackageList.get(i).getId())) {
                break;
            }
            i++;
        }
        // No matching package in the list
        if (i == subscriptionPackageList.size()) {
            return;
        }
        // Only a page fragment the manager already holds gets onSelect; pages not yet created are
        // skipped.
        if (adapter != null) {
            Fragment fragment;
            fragment = getFragmentManager().findFragmentByTag(adapter
                    .getFragmentTag(i));
            if (fragment instanceof SubscriptionItemFragment) {
                SubscriptionItemFragment subscriptionItemFragment = (SubscriptionItemFragment) fragment;
                subscriptionItemFragment.onSelect(i);
            }
        }
    }

    @Override
    public void onClickBack() {
    }

    @Override
    public void onClickNext() {
        saveDetails();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry rebuilds the pager adapter through the same path as first load.
            case R.id.btn_create_new:
                getSubscriptionPackage();
                break;
        }
    }

    public void showErrorRetryView(boolean val) {
        errorContainer.setVisibility(val ? View.VISIBLE : View.GONE);
    }

    public void showLoading(boolean val) {
        mProgressContainer.setVisibility(val ? View.VISIBLE : View.GONE);
    }


    public void setErrorMessage(String val, boolean hideButton) {
        // hideButton true removes the retry button with GONE while the message is still shown.
        btnRetry.setVisibility(hideButton ? View.GONE : View.VISIBLE);
        txtErrorMessage.setText(val);
    }


    private void saveDetails() {

    }

    @Override
    public void onItemClick(int position) {
        Fragment fragment;
        if (adapter != null) {
            // Tapping the selected page again deselects it and clears the chosen package.
            // mSelectedItem becomes -1 even when that page's fragment is not found.
            if (position == mSelectedItem) {
                fragment = getFragmentManager().findFragmentByTag(adapter
                        .getFragmentTag(position));
                if (fragment instanceof SubscriptionItemFragment) {
                    SubscriptionItemFragment subscriptionItemFragment = (SubscriptionItemFragment) fragment;
                    subscriptionItemFragment.onDeselect(position);
                    subscriptionPackage = null;

                }
                mSelectedItem = -1;
            } else {
                // Any other tap scans positions 0 to 5, selecting the tapped page and deselecting
                // the rest. Example: with page 1 selected, tapping 3 sets mSelectedItem to 3,
                // calls onSelect on page 3 and onDeselect on pages 0, 1, 2, 4 and 5 where those
                // fragments exist.
                mSelectedItem = position;
                for (int i = 0; i < 6; i++) {
                    fragment = getFragmentManager().findFragmentByTag(adapter
                            .getFragmentTag(i));
                    if (fragment instanceof SubscriptionItemFragment) {
                        SubscriptionItemFragment subscriptionItemFragment = (SubscriptionItemFragment) fragment;
                        if (position == i) {
                            mSelectedItem = position;
                            subscriptionItemFragment.onSelect(i);

                        } else {
                            subscriptionItemFragment.onDeselect(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment;
        if (adapter != null) {
            // When the selected page becomes current, onSelect is called on it again. Other pages
            // are left as they are.
            if (position == mSelectedItem) {
                fragment = getFragmentManager().findFragmentByTag(adapter
                        .getFragmentTag(position));
                if (fragment instanceof SubscriptionItemFragment) {
                    SubscriptionItemFragment subscriptionItemFragment = (SubscriptionItemFragment) fragment;
                    subscriptionItemFragment.onSelect(position);

                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
