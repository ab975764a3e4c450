/*
 * Builds one page of a set of subscription plans. Each page reads its index, scale and package
 * list from its arguments, plus a static record list that newInstance overwrites, and renders the
 * plan at that index. A plan titled "Free" and any other plan are laid out differently. Each fills
 * a RecyclerView of feature strings through SubInnerAdapter or SubEnterpriseAdapter and wires two
 * buttons that pick a monthly or a yearly price. The pick is kept in selected, ii, pmode and from,
 * which the colour-strip click reads to open CurrentPlanActivity or BillingInfoActivity. onSelect,
 * onDeselect and getindexx act on views bound in onCreateView, so that method must have run first.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.retrofit.GetAdvertisementListModelClass;
import com.preference.PowerPreference;

import info.androidhive.fontawesome.FontTextView;

import java.util.ArrayList;
import java.util.Locale;

public class SubscriptionItemFragment extends Fragment {

    private static final String ARGS_POSITION = "args_pos";
    private static final String ARGS_SCALE = "args_scale";
    private static final String ARGS_SUB_ITEMS = "args_sub_items";
    /**
     * Index of this page's plan, used for both the parcelled package list and newArraylist1. It is
     * read back from ARGS_POSITION in onCreateView.
     */
    private int pos;
    private FontTextView checkMark;
    String check ;

    private TextView txtSubscribe;
    private FontTextView gmdiCheck;
    TextView subscriptionProp,subscriptionTime,monthly,yearly,monthlyplan,yearlyplan,tvURSubscribe,tvPlanName,pricef;
    RelativeLayout root;
    LinearLayout watch, create;
    LinearLayout join, imagetwoCopy, imageoneCopy,llPick;
    private int mSelectedItem = -1;
    /**
     * Current price choice: 0 when pricef is visible at setup, 1 after a monthly (create) pick and
     * 2 after a yearly (join) pick. getindexx returns it.
     */
    int selected = 0;
    /**
     * Billing period sent with the billing intent, either "monthly" or "yearly". The button
     * listeners update it together with ii.
     */
    String pmode = "";
    /**
     * Chosen price as text, built with String.valueOf from a record's Double, so a price of 12.5
     * becomes "12.5". It is sent as the "price" extra.
     */
    String ii = "0";
    ArrayList<String>Split = new ArrayList<>();
    ArrayList<String>two = new ArrayList<>();
    /**
     * Plan kind passed to CurrentPlanActivity: "Professional" on the Free page and "enterprice" on
     * every other page.
     */
    String from;
    RecyclerView recyclerViewProfessional,recyclerViewEnterPrise;
    // Shared across all pages; replaced on each newInstance call
    static ArrayList<GetAdvertisementListModelClass.Record>newArraylist1 = new ArrayList<>();
    /**
     * Everything except the record list goes into the arguments Bundle. arrayList is only stored
     * in the static field, so every page reads whichever list the latest call supplied, and pos
     * must index both that list and sp. The literal "args_pos" equals ARGS_POSITION, which
     * onCreateView reads back.
     */
    public static Fragment newInstance(Context c, int pos, float scale, ArrayList<SubscriptionPackage> sp, ArrayList<String>list,ArrayList<String>list1,String check,ArrayList<GetAdvertisementListModelClass.Record> arrayList) {
        Bundle b = new Bundle();
        b.putString("check",check);
        b.putInt("args_pos", pos);
        b.putFloat(ARGS_SCALE, scale);
        newArraylist1 = arrayList;

        b.putStringArrayList("list",list);
        b.putStringArrayList("list_two",list1);

        b.putParcelableArrayList(ARGS_SUB_ITEMS, sp);

        return Fragment.instantiate(c, SubscriptionItemFragment.class.getName(), b);

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach the page to, so no view is built and
        // none of the view fields get bound.
        if (container == null) return null;
        Log.e("hasPro:--->",""+PowerPreference.getDefaultFile().getBoolean("hasPro",false));
        Log.e("hasPro:--->",""+PowerPreference.getDefaultFile().getBoolean("hasPro",false));
        LinearLayout l = (LinearLayout) inflater
                .inflate(R.layout.fragment_sub_item, container, false);
        LinearLayout colorStrip = (LinearLayout) l.findViewById(R.id.color_strip);
        subscriptionProp = (TextView) l.findViewById(R.id.subscription_attrs);
        subscriptionTime = (TextView) l.findViewById(R.id.sub_title);
        imagetwoCopy = (LinearLayout) l.findViewById(R.id.imagetwoCopy);
        imageoneCopy = (LinearLayout) l.findViewById(R.id.imageoneCopy);
        monthly = l.findViewById(R.id.priceM);
        llPick = l.findViewById(R.id.llPick);
        tvPlanName = l.findViewById(R.id.tvPlanName);
        yearlyplan = l.findViewById(R.id.yearlyplan);
        monthlyplan = l.findViewById(R.id.monthlyplan);
        yearly = l.findViewById(R.id.priceY);
        pricef = l.findViewById(R.id.pricef);
        join = l.findViewById(R.id.join);
        create = l.findViewById(R.id.create);
        watch = l.findViewById(R.id.watch);
        root = l.findViewById(R.id.setImgRl);
        tvURSubscribe = l.findViewById(R.id.tvURSubscribe);
        recyclerViewProfessional = l.findViewById(R.id.recyclerViewProfessional);
        recyclerViewEnterPrise = l.findViewById(R.id.recyclerViewEnterPrise);
        gmdiCheck = (FontTextView) l.findViewById(R.id.gmdi_check);
        txtSubscribe = (TextView) l.findViewById(R.id.sub_text);
        pos = getArguments().getInt(ARGS_POSITION);
        check = getArguments().getString("check");
        ArrayList<SubscriptionPackage> sp = getArguments().getParcelableArrayList(ARGS_SUB_ITEMS);
            Log.e("iteemmmeememme",""+newArraylist1.size());
        ContextCompat.getDrawable(getContext(), R.drawable.card_corner).mutate();
            // A null or empty package list skips all plan binding, leaving the layout's defaults;
            // only the scale at the end is applied.
            if (sp != null && sp.size() > 0) {
            // pos must be below sp.size(), and newArraylist1 must hold a record at the same index,
            // since both are indexed by pos throughout this block.
            SubscriptionPackage item = sp.get(pos);
            subscriptionTime.setText(item.getTitle());
            // The exact title "Free" gets the first card (imageoneCopy) and fills
            // recyclerViewProfessional. Any other title gets the second card and fills
            // recyclerViewEnterPrise.
            if (item.getTitle().equals("Free")) {
                ArrayList<String>list = getArguments().getStringArrayList("list");
                imageoneCopy.setVisibility(View.VISIBLE);
                imagetwoCopy.setVisibility(View.INVISIBLE);
                join.setVisibility(View.INVISIBLE);
                create.setVisibility(View.GONE);
                ii = String.valueOf(newArraylist1.get(pos).getAnnualPrice());
                pmode = "monthly";

                monthly.setText("$" + sp.get(pos).getMonthlyPrice() + "/month");
                // The "list" argument supplies the feature rows; an empty list just shows no rows.
                SubInnerAdapter adapter = new SubInnerAdapter(getActivity(),list);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                recyclerViewProfessional.setLayoutManager(mLayoutManager);
                recyclerViewProfessional.setItemAnimator(new DefaultItemAnimator());
                recyclerViewProfessional.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                recyclerViewProfessional.setAdapter(adapter);
                ((SimpleItemAnimator) recyclerViewProfessional.getItemAnimator()).setSupportsChangeAnimations(false);
                // A stored hasEnterprise flag turns this page into a manage-subscription view. The
                // label set here is what the colour-strip click checks later to choose its target.
                if (PowerPreference.getDefaultFile().getBoolean("hasEnterprise",false)){
                    txtSubscribe.setText("Manage Subscription");
                    watch.setVisibility(View.INVISIBLE);
                    llPick.setVisibility(View.GONE);
                    tvURSubscribe.setVisibility(View.VISIBLE);
                }

                // from is set before any button press, so a click on the strip that comes first
                // still carries a plan kind.
                from = "Professional";

                // create picks the monthly price. It highlights create and the monthly texts,
                // records selected 1 and copies the record's monthly price into ii.
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_blue));
                        join.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.whitebackground_with_primary_border));
                        selected = 1;
                        from = "Professional";
                        monthly.setTextColor(getActivity().getColor(R.color.white));
                        monthlyplan.setTextColor(getActivity().getColor(R.color.white));
                        yearly.setTextColor(getActivity().getColor(R.color.blue));
                        yearlyplan.setTextColor(getActivity().getColor(R.color.blue));
                        ii = String.valueOf(newArraylist1.get(pos).getMonthlyPrice());
                        pmode = "monthly";

                    }
                });
                // join is the yearly counterpart. It stores selected 2, the record's annual price
                // and pmode "yearly".
                join.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        join.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.background_blue));
                        create.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.whitebackground_with_primary_border));
                        selected = 2;
                        Log.e("chec",""+check);
                        from = "Professional";
                        monthly.setTextColor(getActivity().getColor(R.color.blue));
                        monthlyplan.setTextColor(getActivity().getColor(R.color.blue));
                        yearly.setTextColor(getActivity().getColor(R.color.white));
                        yearlyplan.setTextColor(getActivity().getColor(R.color.white));
                        ii = String.valueOf(newArraylist1.get(pos).getAnnualPrice());
                        pmode = "yearly";

                    }
                });

            } else {
                // The plan name comes from the record only when its version name is non-empty;
                // otherwise the layout's own text stays.
                if (newArraylist1.get(pos) != null && newArraylist1.get(pos).getVersionName() != null && !newArraylist1.get(pos).getVersionName().isEmpty()){
                    tvPlanName.setText(newArraylist1.get(pos).getVersionName());
                }
                from = "enterprice";
                // ii gets the annual price here, but the performClick below replaces it with the
                // monthly price before the page is shown.
                ii = String.valueOf(newArraylist1.get(pos).getAnnualPrice());
                // On non-Free pages the two buttons switch text colours between green and black or
                // gray, and they do not change backgrounds.
                join.setOnClickListener(v -> {
                    selected = 2;
                    Log.e("chec",""+check);
                    from = "enterprice";
                    monthly.setTextColor(getActivity().getColor(R.color.black));
                    monthlyplan.setTextColor(getActivity().getColor(R.color.gray));
                    yearly.setTextColor(getActivity().getColor(R.color.green_ios));
                    yearlyplan.setTextColor(getActivity().getColor(R.color.green_ios));
                    ii = String.valueOf(newArraylist1.get(pos).getAnnualPrice());
                    pmode = "yearly";

                });
                create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = 1;
                        monthly.setTextColor(getActivity().getColor(R.color.green_ios));
                        monthlyplan.setTextColor(getActivity().getColor(R.color.green_ios));
                        yearly.setTextColor(getActivity().getColor(R.color.black));
                        yearlyplan.setTextColor(getActivity().getColor(R.color.gray));
                        from = "enterprice";
                        ii = String.valueOf(newArraylist1.get(pos).getMonthlyPrice());
                        pmode = "monthly";

                    }
                });
                pmode = "monthly";
                // performClick only runs a listener that is already attached, so it must come
                // after both listeners are set. It starts the page on the monthly choice, filling
                // ii, pmode and selected and applying the green monthly colours.
                create.performClick();
                join.setVisibility(View.VISIBLE);
                imageoneCopy.setVisibility(View.INVISIBLE);
                imagetwoCopy.setVisibility(View.VISIBLE);
                ArrayList<String>list1 = getArguments().getStringArrayList("list");

                SubEnterpriseAdapter adapter1 = new SubEnterpriseAdapter(getActivity(),list1);
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                recyclerViewEnterPrise.setLayoutManager(mLayoutManager1);
                recyclerViewEnterPrise.setItemAnimator(new DefaultItemAnimator());
                recyclerViewEnterPrise.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
                recyclerViewEnterPrise.setAdapter(adapter1);
                ((SimpleItemAnimator) recyclerViewEnterPrise.getItemAnimator()).setSupportsChangeAnimations(false);
                monthly.setText("$" + sp.get(pos).getMonthlyPrice() + "/month");

                // When CommonUtilities reports canSaveVideo true and isTrialSubscription false,
                // the page shows Manage Subscription with no purchase controls; otherwise it shows
                // Buy Now with both price options.
                if (new CommonUtilities().canSaveVideo() && !new CommonUtilities().isTrialSubscription()){
                    txtSubscribe.setText("Manage Subscription");
                    join.setVisibility(View.GONE);
                    llPick.setVisibility(View.GONE);
                    tvURSubscribe.setVisibility(View.VISIBLE);
                }else {
                    txtSubscribe.setText("Buy Now");
                    join.setVisibility(View.VISIBLE);
                    llPick.setVisibility(View.VISIBLE);
                    tvURSubscribe.setVisibility(View.GONE);
                }

            }


            // These checks run after the branch above and can change the visibility it set. With
            // both prices zero, join is hidden and watch is shown. Otherwise an option priced zero
            // is hidden: for example, monthly 0 and annual 49.99 leaves only join visible. The
            // Double values are unboxed for the comparisons, so the package must supply non-null
            // prices.
            Double monad = item.getAnnualPrice();
            Double momn = item.getMonthlyPrice();
            if (monad == 0 && momn == 0) {
                join.setVisibility(View.GONE);
                watch.setVisibility(View.VISIBLE);
                monthly.setText("$" + sp.get(pos).getMonthlyPrice() + "/month");
                yearly.setText(sp.get(pos).getAnnualPrice() + "/year");
            } else {
                watch.setVisibility(View.GONE);
                join.setVisibility(View.VISIBLE);
                create.setVisibility(View.VISIBLE);
                monthly.setText("$" + sp.get(pos).getMonthlyPrice() + "/month");
                yearly.setText("$" + sp.get(pos).getAnnualPrice() + "/year");
                if (sp.get(pos).getMonthlyPrice() == 0) {
                    create.setVisibility(View.GONE);
                }
                if (sp.get(pos).getAnnualPrice() == 0) {
                    join.setVisibility(View.GONE);
                }

            }
            // The default selection depends on pricef. If it is visible, selected becomes 0 and
            // watch gets the bordered background. Otherwise create is marked as the default with
            // selected 1, and join gets the gray border.
            if (pricef.getVisibility() == View.VISIBLE) {
                selected = 0;
                watch.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.whitebackground_with_primary_border));
            } else {
                create.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.whitebackground_with_primary_border));
                join.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.whitebackground_with_gray_border));
                selected = 1;
            }


            item.getDiscountPercent();

            subscriptionTime.setTextColor(item.getCardColor());

            // Joins the attributes one per line, each followed by a space: {"A", "B"} gives "A \nB
            // ". An empty array leaves the text empty.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.getAttrs().length; i++) {
                if (i != 0) {
                    sb.append('\n');
                }
                sb.append(String.format(Locale.US, "%s ", item.getAttrs()[i]));
            }
            subscriptionProp.setText(sb.toString());

            colorStrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ll",""+ii);
                    Log.e("pmode",""+pmode);

                    // The label also acts as state: "Manage Subscription" opens
                    // CurrentPlanActivity with from, and any other label starts billing.
                    if (txtSubscribe.getText().equals("Manage Subscription")){
                        Intent i = new Intent(getActivity(),CurrentPlanActivity.class);
                        i.putExtra("from",from);
                        startActivity(i);
                    } else {
                        Log.e("pmode>>>", ""+pmode);

                        // Billing receives both record prices, the chosen price in ii and the
                        // period in pmode, all as strings; this page always sends "type" as
                        // "normal".
                        Intent i = new Intent(getActivity(), BillingInfoActivity.class);
                        i.putExtra("price", ii);
                        i.putExtra("priceM", String.valueOf(newArraylist1.get(pos).getMonthlyPrice()));
                        i.putExtra("priceA", String.valueOf(newArraylist1.get(pos).getAnnualPrice()));
                        i.putExtra("name", String.valueOf(newArraylist1.get(pos).getVersionName()));
                        i.putExtra("versionid", String.valueOf(newArraylist1.get(pos).getVersionID()));
                        i.putExtra("pmode", pmode);
                        i.putExtra("type", "normal");
                        startActivity(i);
                    }
                }
            });
        }
        // The root layout is scaled by the factor passed to newInstance, even when no plan was
        // bound.
        SubsLinearLayout subsLinearLayout = (SubsLinearLayout) l.findViewById(R.id.root);
        float scale = getArguments().getFloat(ARGS_SCALE);
        subsLinearLayout.setScaleBoth(scale);
        return l;
    }

    /**
     * Shows the check icon in place of the subscribe label. Both views are bound in onCreateView,
     * so this method and onDeselect need the view to exist.
     */
    public void onSelect(int position) {

        gmdiCheck.setVisibility(View.VISIBLE);
        txtSubscribe.setVisibility(View.GONE);
    }
    public void setSubscriptionsText(String text) {
        checkMark.setVisibility(
                TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);

        // Before onCreateView binds txtSubscribe, the text is dropped rather than stored.
        if (txtSubscribe == null) return;
        txtSubscribe.setText(text);
    }

    public void onDeselect(int position) {
        gmdiCheck.setVisibility(View.GONE);
        txtSubscribe.setVisibility(View.VISIBLE);
    }
    /**
     * Returns the code held in selected: 0, 1 or 2, from the last button press or the default set
     * in onCreateView.
     */
    public Integer getindexx(){
        return selected;
    }
}
