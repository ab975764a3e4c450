/*
 * Shows the subscription plans as overlapping, swipeable pages in a ViewPager, with a row of
 * indicator dots and a loading area that turns into an error message with a retry button. onCreate
 * stops any floating widget services, wires the pager and its page listeners, then requests the
 * plans. The response turns the first record into a SubscriptionPackage and hands it, with the raw
 * records, to SubscriptionViewPagerAdapter. Page changes move the highlighted dot and cache the
 * visible SubscriptionItemFragment, whose selected billing option decides the price the
 * confirmation dialog passes to CheckoutActivity.
 */
package com.dornevo.bodycam.plan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.retrofit.ApiClientRoot;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetAdvertisementListModelClass;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChangePlanActivity extends AppCompatActivity
    implements ClickableViewPager.OnItemClickListener, View.OnClickListener, ViewPager.OnPageChangeListener {

  public static final int REQUEST_CODE = 1001;
  private static final String TAG_PAYMENT_TOKEN = "req_payment_token";
  private static final String TAG_CHANGE_PLAN = "req_change_plan";
  private static final String TAG = "RegisterUserSubscriptionFragment";
  public static final String EXTRA_PLAN_ID = "extra_plan_id";


  String which;
  /**
   * A {@link ViewPager} which allow to swipe between Subscription plan items
   */
  private ClickableViewPager viewPager;

  /**
   * Adapter
   */
  public SubscriptionViewPagerAdapter adapter;

  /**
   * To hold {@link SubscriptionPackage} list
   */
  private ArrayList<SubscriptionPackage> subscriptionPackageList;
  private View errorContainer;
  private View mProgressContainer;
  private boolean upgradeDiscount;
  private TextView txtErrorMessage;
  private Button btnRetry;
  private int FIRST_PAGE = 1;
  private String paymentMethodNonce;
  private String paymentToken;
  private String currentPlanId;
  /**
   * Right now selected plan index
   */
  private int mSelectedItem = -1;

  /**
   * The selected plans.
   */
  private SubscriptionPackage subscriptionPackage;
  LinearLayout layout_dot;
  TextView[] dot;
  /**
   * Colour resources, one per indicator dot; addDot creates one dot per entry, so the single entry
   * added in onCreate yields a single dot.
   */
  ArrayList<Integer> arrayList;
  GetAdvertisementListModelClass getAdvertisementListModelClass;
  /**
   * Fragment of the page most recently selected, set by the anonymous page listener in onCreate;
   * the confirmation dialog reads its selected billing option.
   */
  SubscriptionItemFragment selectedFragment;
  /**
   * Plan records from the latest successful response; the position given to the confirmation
   * dialog indexes into this list.
   */
  List<GetAdvertisementListModelClass.Record> data = new ArrayList<>();
  /**
   * Records from every successful load, appended each time and passed to the pager adapter.
   */
  ArrayList<GetAdvertisementListModelClass.Record> newArraylist = new ArrayList<>();
  private ImageView ivBack;
  /**
   * Holds the "plan" intent extra after onCreate, and becomes null when the intent carries no such
   * extra.
   */
  String selectedPlan="-1";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    setContentView(R.layout.activity_subscription_plan);
    Toolbar toolbar = findViewById(R.id.main_toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Both widget services are stopped while this screen is open, each one only if it is already
    // running.
    boolean isMyServiceRunning = new Utils().isMyServiceRunning(FloatingWidgetService.class, this);
    if (isMyServiceRunning) {
      stopService(new Intent(this, FloatingWidgetService.class));
    }


    if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, this)) {
      stopService(new Intent(this, EmergencyCallWidgetService.class));
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    if (getIntent() != null) {
      selectedPlan = getIntent().getStringExtra("plan");
      Log.d(TAG, "onCrjheate: "+selectedPlan);
      if (selectedPlan != null) {
        // Any value other than "0" leaves FIRST_PAGE at its default of 1.
        if (selectedPlan.equals("0"))
          FIRST_PAGE = 0;
        else if (selectedPlan.equals("1"))
          FIRST_PAGE = 1;



      }
    }


    arrayList = new ArrayList<>();
    arrayList.add(R.color.red);



    layout_dot = findViewById(R.id.layout_dot);

    viewPager = findViewById(R.id.view_pager);
    viewPager.setOnItemClickListener(this);
    viewPager.addOnPageChangeListener(this);
    // The dot row is drawn before any plan loads, with the first dot highlighted.
    addDot(0);
    // A negative page margin makes neighbouring pages overlap the current one; on a screen 1080
    // pixels wide it is (int)(1080 * -0.15) = -162 pixels.
    int defaultPageSpace = (int)(getResources().getDisplayMetrics().widthPixels * -0.15); // Have some space for other views
    viewPager.setPageMargin(defaultPageSpace);
    // Every page is drawn at 85% width and 90% height whatever its scroll position, which leaves
    // the overlapping neighbours visible at the sides.
    viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      public void transformPage(View page, float position) {
        page.setScaleX(0.85f);
        page.setScaleY(0.90f);
      }
    });
    // Remove page fragments left over from a previous instance
    for (int g = 0; g < 5; g++)
    {
      // The tag follows the "android:switcher:<pager id>:<position>" form that
      // FragmentPagerAdapter uses, so restored fragments for positions 0 to 4 are removed before a
      // new adapter is attached.
      Fragment myFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + g);
      if (myFragment instanceof SubscriptionItemFragment) {
          SubscriptionItemFragment someFragment = (SubscriptionItemFragment) myFragment;
          getSupportFragmentManager().beginTransaction().remove(someFragment).commit();
      }
    }



    // This second page listener runs alongside the activity itself, and both receive each page
    // change.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        addDot(i);

        // Depends on adapter, which is assigned only once the plans load; the cast assumes every
        // page is a SubscriptionItemFragment.
        selectedFragment = (SubscriptionItemFragment) adapter.getRegisteredFragment(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // The progress and error views must be looked up before getSubscriptionPackage runs, because
    // it toggles them straight away.
    mProgressContainer = findViewById(R.id.progressContainer);

    errorContainer = findViewById(R.id.error_container);
    txtErrorMessage =  errorContainer.findViewById(R.id.txtErrorMessage);
    btnRetry =  errorContainer.findViewById(R.id.btn_create_new);
    btnRetry.setText("Retry");
    btnRetry.setOnClickListener(this);

    subscriptionPackageList = new ArrayList<>();
    getSubscriptionPackage();

    getPaymentToken(false);

  }


  public void addDot(int page_position) {

    // Each call replaces the old row with one fresh TextView per colour entry; page_position must
    // be less than arrayList.size(), or the highlight line throws ArrayIndexOutOfBoundsException.
    dot = new TextView[arrayList.size()];
    layout_dot.removeAllViews();

    for (int i = 0; i < dot.length; i++) {

      dot[i] = new TextView(this);
      dot[i].setText(Html.fromHtml("&#9673;"));
      dot[i].setTextSize(35);
      dot[i].setTextColor(getResources().getColor(R.color.buttonlight));
      layout_dot.addView(dot[i]);
    }
    dot[page_position].setTextColor(getResources().getColor(R.color.buttoncolor));
  }

  /**
   * Get all available subscription packages
   */
  private void getSubscriptionPackage() {
    // Shows the spinner and hides any earlier error, so a retry starts with only the spinner
    // visible.
    showLoading(true);
    showErrorRetryView(false);
    Retrofit retrofit = ApiClientRoot.getApiClient(getApplicationContext());
    ApiInterface apiInterface = retrofit.create(ApiInterface.class);
    Call<GetAdvertisementListModelClass> call = apiInterface.getAppVersionForPlan(Constants.AppModuleID, CommonUtilities.isDevelopmentEnvironment(this));
    call.enqueue(new Callback<GetAdvertisementListModelClass>() {
      @Override
      public void onResponse(Call<GetAdvertisementListModelClass> call, Response<GetAdvertisementListModelClass> response) {
        getAdvertisementListModelClass = response.body();
        // A 401 or 403 hands control to the application's tokenExpired handling; the code below
        // still runs, and because the code is not 200 it ends in the error view.
        if (response.code() == 401 || response.code() == 403) {
          ((NovoTraxApplication) getApplication()).tokenExpired();
        }
        Log.e("TAG", "egjytfkytfvktg: " + response.code() + "====" + new Gson().toJson(getAdvertisementListModelClass));
        // These locals shadow the Integer colour list field of the same name; the first becomes
        // the feature list and the second stays empty and is passed on as is.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList1 = new ArrayList<>();

        if (response.code() == 200 && null != getAdvertisementListModelClass
                )
        {
          // data can be null even on a 200; the checks below cover that case, and the adapter is
          // still created with whatever lists exist.
          data = getAdvertisementListModelClass.getRecord();
          if (getAdvertisementListModelClass.getRecord() != null)
          {
            newArraylist.addAll(getAdvertisementListModelClass.getRecord());
          }

          // Only the first record becomes a SubscriptionPackage, and only when its version
          // description is non-empty; otherwise the package list stays unchanged.
          if (data != null && !data.isEmpty()
                  && data.get(0).getVersionDesc() != null && !data.get(0).getVersionDesc().isEmpty())
          {
            String str = data.get(0).getVersionDesc();
            // The description is split on '|' into feature lines, so "A|B|C" becomes [A, B, C];
            // the same string is also split on ',' for the package's array argument.
            List<String> stringList = Arrays.asList(str.split("\\|"));
            arrayList = new ArrayList<String>(stringList);
            Log.e("size_vik", ""+arrayList.size());
            Log.e("size_vik", ""+arrayList1.size());
            String arr[] = str.split(",");
            // The registration cost fills both price-string arguments, and the monthly and annual
            // prices are passed separately.
            SubscriptionPackage subscriptionPackage =
                    new SubscriptionPackage(String.valueOf(data.get(0).getVersionID()),
                            data.get(0).getVersionName(),
                            arr,
                            String.valueOf(data.get(0).getRegistrationCost()),
                            String.valueOf(data.get(0).getRegistrationCost()),
                            false,false, R.color.red,data.get(0).getMonthlyPrice(),data.get(0).getAnnualPrice(),
                            arrayList, arrayList1);
            subscriptionPackageList.add(subscriptionPackage);
          }

          // A new adapter is created on every successful load, retries included.
          adapter = new SubscriptionViewPagerAdapter(ChangePlanActivity.this, getSupportFragmentManager(), viewPager, arrayList, arrayList1, "",newArraylist);
          adapter.setSubscriptionPackageList(subscriptionPackageList);

          viewPager.setAdapter(adapter);
          viewPager.setCurrentItem(0);
          // Keeping as many offscreen pages as there are records keeps every page fragment alive,
          // so setSelectedItem and onPageSelected can find them by tag; ViewPager raises 0 to its
          // minimum of 1.
          viewPager.setOffscreenPageLimit(data != null ? data.size() : 0);
          // Runs right after setAdapter; any fragment not yet added is not found by its tag and is
          // skipped by the instanceof check.
          setSelectedItem();
          adapter.notifyDataSetChanged();
          showLoading(false);
        } else {
          showLoading(false);
          setErrorMessage("Unable to load plans.", false);
          showErrorRetryView(true);
        }
      }

      @Override
      public void onFailure(Call<GetAdvertisementListModelClass> call, Throwable t) {
        // A network or parsing failure shows the same message and retry button as a non-200
        // response.
        showLoading(false);
        setErrorMessage("Unable to load plans.", false);
        showErrorRetryView(true);
      }
    });
  }

  /**
   * Mark the page of the current plan as subscribed
   */
  private void setSelectedItem() {
    // With no current plan id there is nothing to mark.
    if (currentPlanId == null) {
      return;
    }

    for (int i = 0; i < subscriptionPackageList.size(); i++) {
      if (subscriptionPackageList.get(i).getId().equals(currentPlanId)) {
        if (adapter != null) {
          Fragment fragment =
              getSupportFragmentManager().findFragmentByTag(adapter.getFragmentTag(i));
          if (fragment instanceof SubscriptionItemFragment) {
            ((SubscriptionItemFragment) fragment).setSubscriptionsText(
                getString(R.string.button_title_subscribed));
          }
        }
        // Only the first package whose id matches is marked, and the loop stops there.
        break;
      }
    }
  }

  @Override
  public void onClick(View view) {
    // Only the retry button is routed here, and it reloads the plans.
    if (view.getId() == R.id.btn_create_new) {
      getSubscriptionPackage();
    }
  }

  /**
   * Show/Hide Error and Retry Button
   *
   * @param show show or hide
   */
  public void showErrorRetryView(boolean show) {
    errorContainer.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Show progress dialog
   *
   * @param show show or hide
   */
  public void showLoading(boolean show) {
    mProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  /**
   * Set Error message in Error View
   *
   * @param message    message for error to show
   * @param hideButton button visibility
   */
  public void setErrorMessage(String message, boolean hideButton) {
    btnRetry.setVisibility(hideButton ? View.GONE : View.VISIBLE);
    txtErrorMessage.setText(message);
  }

  /**
   * Override method which will call when any item related to ViewPager is clicked.
   *
   * @param i index of clicked view.
   */
  @Override
  public void onItemClick(int i) {
    if (adapter != null) {
      // Records the tapped package, then returns at once when its id equals the saved "planid"
      // preference.
      subscriptionPackage = subscriptionPackageList.get(i);
      if (subscriptionPackage.getId()
          .equals(PowerPreference.getDefaultFile().getString("planid"))) {
        return;
      }
    }
  }

  /**
   * Display {@link AlertDialog} to confirm that do you want to update with selected Plan
   *
   * @param position index number of selected Payment Plan
   */
  private void subscriptionUpdateDialog(int position) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Update Subscription?");
    builder.setMessage(String.format(Locale.US,
        "Do you want to update subscription plan",
        subscriptionPackage.getTitle(), subscriptionPackage.getPriceString()));
    builder.setNegativeButton("cancel", null);
    builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int whichButton) {

        String price="0";
        // The cached fragment's selected option picks the price: 0 gives the registration cost, 1
        // the monthly price and 2 the annual price, so selected 2 at position 0 sends
        // data.get(0).getAnnualPrice(); any other value sends "0".
        if (selectedFragment.selected==0)
        {
          price= String.valueOf(data.get(position).getRegistrationCost());

        }
        else if (selectedFragment.selected==1)
        {
          price= String.valueOf(data.get(position).getMonthlyPrice());

        }
        else if (selectedFragment.selected==2)
        {
          price= String.valueOf(data.get(position).getAnnualPrice());

        }

        // The monthly and annual prices, the name and the version id are sent as strings with the
        // chosen price, all from the record at position in data.
        Intent i = new Intent(getApplicationContext(), CheckoutActivity.class);
        i.putExtra("price",price);
        i.putExtra("priceM",String.valueOf(data.get(position).getMonthlyPrice()));
        i.putExtra("priceA",String.valueOf(data.get(position).getAnnualPrice()));
        i.putExtra("name", String.valueOf(data.get(position).getVersionName()));
        i.putExtra("versionid",String.valueOf(data.get(position).getVersionID()));

        Log.d(TAG, "onClick: kuhiuhkik"+price+"-------"+selectedFragment.selected);
        startActivity(i);

      }
    });
    builder.create().show();

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a cancelled result for REQUEST_CODE is handled, and only by logging it; other results
    // are ignored.
    if (requestCode == REQUEST_CODE) {
      if (resultCode == Activity.RESULT_CANCELED) {
        // the user canceled
        Log.d("braintree", "RESULT_CANCELED");
      }
    }

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Notify the fragment of the selected page when it is the selected plan
   *
   * @param position position
   */
  @Override
  public void onPageSelected(int position) {
    Log.d(TAG, "onPageSelected: " + position);
    // The fragment is notified only when the new page equals mSelectedItem; with its starting
    // value of -1, no page matches.
    if (adapter != null && position == mSelectedItem) {
      Fragment fragment =
          getSupportFragmentManager().findFragmentByTag(adapter.getFragmentTag(position));
      if (fragment instanceof SubscriptionItemFragment) {
        ((SubscriptionItemFragment) fragment).onSelect(position);
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  private void getPaymentToken(boolean verify) {
  }

  private void updateSubscription() {
  }

  public void onBraintreeSubmit() {
  }

}
