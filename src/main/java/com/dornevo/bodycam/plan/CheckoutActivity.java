/*
 * Shows a checkout summary for a chosen plan, computes a total that includes tax, lets the user
 * apply a discount or referral code, and passes the billing details and final total on to
 * BaseCardFormActivity. onCreate reads the prices, tax rate and billing fields from the launching
 * Intent into fields, then wires the listeners. The apply button and the checkout button both call
 * getSubscriptionPackage, which posts the code and, on success, rewrites the displayed totals. The
 * field dd holds the undiscounted total and is set before any code can be applied. codeApplyFlag
 * decides whether a successful response also opens the card form.
 */
package com.dornevo.bodycam.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.retrofit.ApiClientRoot;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostDiscountCodeModelClass;
import com.preference.PowerPreference;

import info.androidhive.fontawesome.FontTextView;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also serves as an editor listener: onEditorAction handles the Done key by hiding the keyboard
 * and submitting the code.
 */
public class CheckoutActivity extends AppCompatActivity implements TextView.OnEditorActionListener {


    private ImageView ivBack;
    TextView bt_apply_code;

    RelativeLayout rl_code_applied,rl_ref_code;
   private TextView titleTv,priceTv,order_amount,referral_discount,tv_total,_bottom_total,plan_type,tv_ref_code,taxTv;
    ProgressBar progress_bar;
    FloatingActionButton checkBtn;
    FontTextView ftv_cross;
    EditText codeET;
    /**
     * Set to true when the code request comes from the checkout button, so a successful response
     * goes on to the card form; the apply button clears it so that only the totals change.
     */
    boolean codeApplyFlag;
    private String title,versionid,promo="";
    /**
     * dd minus the server's discount record; set only when a code response succeeds.
     */
    double codePrice=0.0;
    /**
     * Tax rate from the Intent, used as a fraction multiplied by the price; 0.0 when the extra is
     * absent.
     */
    Double taxAmount=0.0;
    /**
     * Price plus tax for whichever price extra onCreate chose; the cross button restores this
     * value and discounts are subtracted from it.
     */
    double dd;
    String firstName,lastName,address,email,state,country,zip,city,country_code;

    /**
     * Set to true in onCreate only when the tax rate is exactly 0.0.
     */
    boolean taxapplied=false;

    /**
     * Last code sent to the server, forwarded to the card form as pCode; stays empty if no code
     * was ever applied.
     */
    String type,pmode="",pCode="";
    private String amount,price,priceA,priceM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode is process-wide, so this forces light mode for every AppCompat
        // activity, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_checkout);

        Toolbar topAppBar = findViewById(R.id.main_toolbar);
        setSupportActionBar(topAppBar);

        // Throws NullPointerException if setSupportActionBar did not install an action bar, before
        // the up arrow is enabled.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        _bottom_total=findViewById(R.id._bottom_total);
        plan_type=findViewById(R.id.plan_type);
        order_amount=findViewById(R.id.order_amount);
        referral_discount=findViewById(R.id.referral_discount);
        tv_total=findViewById(R.id.tv_total);
        progress_bar=findViewById(R.id.progress_bar);
        rl_ref_code=findViewById(R.id.rl_ref_code);
        rl_code_applied=findViewById(R.id.rl_code_applied);
        tv_ref_code=findViewById(R.id.tv_ref_code);

        titleTv = findViewById(R.id.title);
        priceTv = findViewById(R.id.price);
        codeET = findViewById(R.id.code);
        codeET.setAllCaps(true);
        // The AllCaps filter upper-cases both typed and pasted text, so the code sent to the
        // server is upper case; setAllCaps only changes how the text is drawn.
        codeET.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        checkBtn=findViewById(R.id.check);
        bt_apply_code=findViewById(R.id.bt_apply_code);

        ftv_cross=findViewById(R.id.ftv_cross);

        taxTv=findViewById(R.id.taxTv);


        Utils utils=new Utils();
        // Stops the floating widget service while checkout opens, but only if Utils reports that
        // it is running.
        if (utils.isMyServiceRunning(FloatingWidgetService.class, CheckoutActivity.this)) {
            stopService(new Intent(CheckoutActivity.this, FloatingWidgetService.class));
        }

        Intent intent=getIntent();
        price=intent.getStringExtra("price");
        country_code=intent.getStringExtra("country_code");
        priceA=intent.getStringExtra("priceA");
        priceM=intent.getStringExtra("priceM");

        Log.e("price",price+"");
        Log.e("priceA",priceA+"");
        Log.e("priceM",priceM+"");
        taxAmount=intent.getDoubleExtra("taxAmount",0.0);
        // Picks one price: price if it is not the string "0.0", otherwise priceM if it is not
        // "0.0", otherwise priceA. The comparison is on strings, so "0" or "0.00" count as
        // non-zero, and a missing extra makes equalsIgnoreCase throw. For price and priceA a "0"
        // is appended, so "9.9" shows as "$9.90".
        if (!price.equalsIgnoreCase("0.0")){
            priceTv.setText("$"+price+"0");
            order_amount.setText("$"+price+"0");
            tv_total.setText("$"+price+"0");
            _bottom_total.setText("$"+price+"0");

            // Tax is price times rate. For example, price "10.0" and rate 0.08 show 0.8 here and
            // set dd to 10.8.
            taxTv.setText(String.valueOf(Double.parseDouble(price)*taxAmount));
            dd=Double.parseDouble(price)+Double.parseDouble(price)*taxAmount;

        }else  if (!priceM.equalsIgnoreCase("0.0")) {

            priceTv.setText("$"+priceM);
            order_amount.setText("$"+priceM);
            tv_total.setText("$"+priceM);
            _bottom_total.setText("$"+priceM);

            taxTv.setText(String.valueOf(Double.parseDouble(priceM)*taxAmount));
            dd=Double.parseDouble(priceM)+Double.parseDouble(priceM)*taxAmount;
        }else{
            priceTv.setText("$"+priceA+"0");
            order_amount.setText("$"+priceA+"0");
            tv_total.setText("$"+priceA+"0");
            _bottom_total.setText("$"+priceA+"0");

            taxTv.setText(String.valueOf(Double.parseDouble(priceA)*taxAmount));
            dd=Double.parseDouble(priceA)+Double.parseDouble(priceA)*taxAmount;
        }
        type=intent.getStringExtra("type");
        title=intent.getStringExtra("name");
        versionid=intent.getStringExtra("versionid");
        zip=intent.getStringExtra("zip");
        pmode=intent.getStringExtra("pmode");
        codeET.setImeOptions(EditorInfo.IME_ACTION_DONE);



        //billing info
        firstName=intent.getStringExtra("firstName");
        lastName=intent.getStringExtra("lastName");
        address=intent.getStringExtra("address");
        email=intent.getStringExtra("email");
        state=intent.getStringExtra("state");
        country=intent.getStringExtra("country");
        city=intent.getStringExtra("city");

        if(taxAmount==0.0){
            taxapplied=true;
        }


        titleTv.setText(title);

        // Replaces the pre-tax totals set above with the unformatted tax-inclusive dd, for example
        // "$10.8".
        tv_total.setText("$"+dd);

        _bottom_total.setText("$"+dd);
        Log.e("pmode>>>",pmode+"");
        plan_type.setText(pmode);

        // Removing a code brings back the input row, sets the discount label to 0.0 and restores
        // both totals from dd.
        ftv_cross.setOnClickListener(v ->{

            codeET.setText("");
            rl_ref_code.setVisibility(View.VISIBLE);
            rl_code_applied.setVisibility(View.GONE);

            referral_discount.setText("0.0");
            tv_total.setText("$"+dd);
            _bottom_total.setText("$"+dd);
        });
        // Apply path: clears codeApplyFlag so a successful response only updates the totals, then
        // hides the input row and shows the spinner until getSubscriptionPackage gets its
        // response.
        bt_apply_code.setOnClickListener(v ->{

            String code=codeET.getText().toString().trim();
            if (TextUtils.isEmpty(code)){
                Toast.makeText(this,"No code applied",Toast.LENGTH_SHORT).show();
            }else {
                codeApplyFlag=false;
                rl_ref_code.setVisibility(View.GONE);
                tv_ref_code.setText(code);
                progress_bar.setVisibility(View.VISIBLE);
                pCode=code;
                getSubscriptionPackage(code);
            }
        });

        // Done on the keyboard triggers the apply button; returning false lets TextView's own Done
        // handling run afterwards.
        codeET.setOnEditorActionListener((v, actionId, event) -> {

            if(actionId == EditorInfo.IME_ACTION_DONE){
                bt_apply_code.performClick();
            }

            return false;
        });

        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the field has text, checkout first validates the untrimmed text as a code
                // and sets codeApplyFlag, so the response opens the card form.
                if (codeET.getText().toString().length()!=0){
                    pCode=codeET.getText().toString();
                    codeApplyFlag=true;
                    getSubscriptionPackage(pCode);

                }else {

                    // With no code, the card form opens directly; price is the displayed total
                    // text, including its "$" prefix, sent with the billing fields.
                    Intent _intent=new Intent(CheckoutActivity.this, BaseCardFormActivity.class);

                    //billing info
                    _intent.putExtra("firstName",firstName);
                    _intent.putExtra("lastName",lastName);
                    _intent.putExtra("address",address);
                    _intent.putExtra("email",email);

                    _intent.putExtra("title",title);

                    _intent.putExtra("state",state);
                    _intent.putExtra("country",country);
                    _intent.putExtra("zip",zip);
                    _intent.putExtra("city",city);
                    _intent.putExtra("country_code",country_code);
                    _intent.putExtra("price",tv_total.getText().toString());
                    _intent.putExtra("versionid",versionid);
                    _intent.putExtra("pmode",pmode);
                    _intent.putExtra("type",type);
                    _intent.putExtra("pCode",pCode);
                    startActivity(_intent);
                }
            }
        });
        Log.e("referrr",PowerPreference.getDefaultFile().getString("referralCode")+"");
        // A referral code saved in the default preference file is filled in and applied
        // automatically; this runs after the listeners are set, so performClick reaches the apply
        // handler.
        if (!PowerPreference.getDefaultFile().getString("referralCode").equals("")){
            codeET.setText(PowerPreference.getDefaultFile().getString("referralCode"));
            bt_apply_code.performClick();
        }

    }
    /**
     * Posts the code and the plan's versionid to the discount endpoint; the result arrives
     * asynchronously in Retrofit's callback. versionid must parse as an int, or parseInt throws
     * before any request is sent. The payment mode is always sent as "monthly", whatever pmode
     * holds.
     */
    private void getSubscriptionPackage(String pCode) {

        this.pCode=pCode;
        JsonObject body = new JsonObject();
        body.addProperty("appModuleID", 58);
        body.addProperty("versionID", Integer.parseInt(versionid));
        body.addProperty("code", pCode);
        body.addProperty("paymentMode", "monthly");
        body.addProperty("environment", CommonUtilities.isDevelopmentEnvironment(this));

        Log.d("TAG", "getSubscriptionPackage: "+ body.toString());

        ApiInterface apiService = ApiClientRoot.getApiClient(getApplicationContext())
                .create(ApiInterface.class);
        Call<PostDiscountCodeModelClass> call = apiService.postDiscountCode(body);
        call.enqueue(new Callback<PostDiscountCodeModelClass>() {
            @Override
            public void onResponse(Call<PostDiscountCodeModelClass> call, Response<PostDiscountCodeModelClass> response) {
                PostDiscountCodeModelClass pdcmc=response.body();

                // On 401 or 403 the application handles the expired token; processing continues,
                // and the null-body check below then restores the input row.
                if (response.code() == 401 || response.code() == 403) {
                    ((NovoTraxApplication) getApplication()).tokenExpired();
                }

                // error responses carry no body
                if (pdcmc == null) {
                    progress_bar.setVisibility(View.GONE);
                    rl_ref_code.setVisibility(View.VISIBLE);
                    return;
                }

                // On success the discount record is subtracted from dd. For example, dd 10.8 and
                // record 2.0 give codePrice 8.8. The totals show that value without a "$", and the
                // tax label shows codePrice times the rate.
                if(pdcmc.getStatus()){
                    progress_bar.setVisibility(View.GONE);
                    rl_ref_code.setVisibility(View.GONE);
                    rl_code_applied.setVisibility(View.VISIBLE);

                    codePrice=dd - pdcmc.getRecord();

                    Log.e("DD",dd+"");
                    Log.e("codePrice",codePrice+"");

                    referral_discount.setText("(-)$"+String.format("%.2f", pdcmc.getRecord()));

                   Double ta=Double.valueOf(codePrice)*taxAmount;

                    taxTv.setText("$"+String.format("%.2f", ta));

                    tv_total.setText(""+codePrice);
                    _bottom_total.setText(""+codePrice);

                    // Only a request from the checkout button goes on to the card form, passing
                    // the discounted total as price.
                    if (codeApplyFlag){
                        Intent _intent=new Intent(CheckoutActivity.this, BaseCardFormActivity.class);

                        //billing info
                        _intent.putExtra("firstName",firstName);
                        _intent.putExtra("lastName",lastName);
                        _intent.putExtra("address",address);
                        _intent.putExtra("email",email);
                        _intent.putExtra("title",title);

                        _intent.putExtra("state",state);
                        _intent.putExtra("country",country);
                        _intent.putExtra("zip",zip);
                        _intent.putExtra("city",city);
                        _intent.putExtra("country_code",country_code);
                        _intent.putExtra("price",tv_total.getText().toString());
                        _intent.putExtra("versionid",versionid);
                        _intent.putExtra("pmode",pmode);
                        _intent.putExtra("type",type);
                        _intent.putExtra("pCode",pCode);
                        startActivity(_intent);
                    }

                }else{
                    // A rejected code restores the input row and shows the server's message, or
                    // "Invalid code" if there is none.
                    rl_code_applied.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.GONE);
                    rl_ref_code.setVisibility(View.VISIBLE);

                    if (pdcmc.getMessage()!=null){
                        Toast.makeText(CheckoutActivity.this,pdcmc.getMessage(),Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(CheckoutActivity.this,"Invalid code",Toast.LENGTH_SHORT).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<PostDiscountCodeModelClass> call, Throwable t) {

            }
        });

    }
    /**
     * Done handler: hides the keyboard and submits the trimmed code like the apply button, but
     * leaves codeApplyFlag unchanged. Returns true to consume Done and false for any other action.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager inputManager = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

            String code=codeET.getText().toString().trim();
            if (TextUtils.isEmpty(code)){
                Toast.makeText(this,"No code applied",Toast.LENGTH_SHORT).show();
            }else {
                rl_ref_code.setVisibility(View.GONE);
                tv_ref_code.setText(code);
                progress_bar.setVisibility(View.VISIBLE);
                 getSubscriptionPackage(code);
                pCode=code;


            }
            return true;
        }
        return false;
    }
}
