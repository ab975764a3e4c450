/*
 * Supplies a ClickableViewPager with one subscription page fragment per package and keeps track of
 * the fragments currently attached. getItem builds each page through SubscriptionItemFragment,
 * passing the shared feature lists, check value and records. instantiateItem and destroyItem keep
 * a map from position to fragment so callers can reach a live page. The page count follows the
 * package list, which is empty until setSubscriptionPackageList is called.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dornevo.bodycam.retrofit.GetAdvertisementListModelClass;

import java.util.ArrayList;

public class SubscriptionViewPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final ClickableViewPager viewPager;
    private final ArrayList<String> features;
    private final ArrayList<String> list2;
    private final String check;
    private final ArrayList<GetAdvertisementListModelClass.Record> records;
    /**
     * Not final because setSubscriptionPackageList replaces it; null is stored as an empty list,
     * so getCount never fails.
     */
    private ArrayList<SubscriptionPackage> subscriptionPackageList = new ArrayList<>();
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SubscriptionViewPagerAdapter(Context context, FragmentManager fm, ClickableViewPager viewPager,
                                        ArrayList<String> features, ArrayList<String> list2, String check,
                                        ArrayList<GetAdvertisementListModelClass.Record> records) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;
        this.features = features;
        this.list2 = list2;
        this.check = check;
        this.records = records;
    }

    /**
     * Only swaps the list; it does not notify the pager of the change.
     */
    public void setSubscriptionPackageList(ArrayList<SubscriptionPackage> subscriptionPackageList) {
        this.subscriptionPackageList = subscriptionPackageList != null ? subscriptionPackageList : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Passes the whole package list together with the position, at a fixed scale of 1.0f.
        return SubscriptionItemFragment.newInstance(context, position, 1.0f, subscriptionPackageList,
                features, list2, check, records);
    }

    @Override
    public int getCount() {
        return subscriptionPackageList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds instead of
        // calling getItem; both cases pass through here, so this is where the map is filled.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass detaches it, so getRegisteredFragment returns null for
        // pages that are not attached.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives its fragments from the pager's view id and
     * getItemId, which is the position by default; e.g. pager id 5 and position 2 give
     * "android:switcher:5:2".
     */
    public String getFragmentTag(int position) {
        return "android:switcher:" + viewPager.getId() + ":" + getItemId(position);
    }
}
