/*
 * Tests the subscription screens against the test server: the plan list, billing and checkout with
 * tax and a promo code, a card payment that leaves the plan unchanged, and the free trial. They
 * also cover the current plan with add-ons and cancelling, and filling the billing location from
 * the last GPS fix. Most tests sign up a fresh user, then move between screens by launching the
 * intent the previous screen started. Server state is checked with withToken, which sends the
 * stored login token.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.SubscrptionPopup;
import com.dornevo.bodycam.activity.UpgradePlanActivity;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.plan.BaseCardFormActivity;
import com.dornevo.bodycam.plan.BillingInfoActivity;
import com.dornevo.bodycam.plan.BuyPlan;
import com.dornevo.bodycam.plan.ChangePlanActivity;
import com.dornevo.bodycam.plan.CheckoutActivity;
import com.dornevo.bodycam.plan.CurrentPlanActivity;
import com.dornevo.bodycam.plan.PlanActivity;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlansTest extends AppTest {

    /**
     * Signs up and logs in with one password, so later screens run as this user.
     */
    private static void newUser(String email) throws Exception {
        signUp(email, "secret1");
        logIn(email, "secret1");
    }

    /**
     * Sends the token saved in preferences; a null json means GET, anything else is POSTed as
     * JSON. Returns the raw body text so callers can search it.
     */
    static String withToken(String path, String json) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(serverUrl() + path)
                .header("Token", PowerPreference.getDefaultFile().getString("token"));
        if (json != null) {
            request.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Depth-first search for the first view of the given type whose label equals text, matching an
     * EditText by its hint and other TextViews by their text; returns null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The type test comes first, so the TextView cast only meets the EditText and Button types
        // passed in this file.
        if (type.isInstance(root) && text.equals(root instanceof EditText ? String.valueOf(((EditText) root).getHint())
                : ((TextView) root).getText().toString())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ChangePlanActivity plans(Intent intent) {
        // Fails early if the intent targets another screen.
        assertEquals(ChangePlanActivity.class.getName(), intent.getComponent().getClassName());
        ChangePlanActivity plans = launch(ChangePlanActivity.class, intent);
        // Waits until the colour strip view exists, since callers read or tap it next.
        waitUntil(() -> plans.findViewById(R.id.color_strip) != null);
        return plans;
    }

    @Test
    public void upgradePromptsListTheServersPlans() throws Exception {
        newUser("plans@mail.example");
        SubscrptionPopup popup = launch(SubscrptionPopup.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscrption).performClick();
        ChangePlanActivity plans = plans(nextStarted(popup));
        assertTrue(textsOnScreen(plans).toString(), textsOnScreen(plans).containsAll(java.util.List.of("Pro", "$5.0/month", "$50.0/year", "Buy Now")));

        UpgradePlanActivity upgrade = launch(UpgradePlanActivity.class, new Intent());
        upgrade.findViewById(R.id.buttonOne).performClick();
        plans(nextStarted(upgrade));
    }

    /** Fills the billing form that the intent opens and returns the checkout that it starts. */
    private static Intent checkout(Intent toBilling) {
        BillingInfoActivity billing = launch(BillingInfoActivity.class, toBilling);
        // Ids and values are paired by index, so both arrays must keep the same order and length.
        int[] ids = {R.id.tv_first_name, R.id.tv_last_name, R.id.tv_email, R.id.tv_address, R.id.et_city, R.id.et_state, R.id.et_country, R.id.et_zip};
        String[] values = {"Ann", "Lee", "buy@mail.example", "1 Main St", "Austin", "Texas", "United States", "73301"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) billing.findViewById(ids[i])).setText(values[i]);
        }
        billing.findViewById(R.id.nextBtn).performClick();
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent, so any intent that does not name
        // CheckoutActivity is passed over.
        waitUntil(() -> (next[0] = nextStarted(billing)) != null && next[0].getComponent().getClassName().equals(CheckoutActivity.class.getName()));
        return next[0];
    }

    @Test
    public void checkoutAddsTaxAndDiscountButUnpaidLeavesPlan() throws Exception {
        newUser("buy@mail.example");
        // Opens the plan list directly, with plan set to "0".
        ChangePlanActivity plans = plans(new Intent(app(), ChangePlanActivity.class).putExtra("plan", "0"));
        tap(plans, plans.findViewById(R.id.color_strip));
        Intent[] next = {checkout(nextStarted(plans))};
        CheckoutActivity checkout = launch(CheckoutActivity.class, next[0]);
        // The tax the checkout shows before any code is applied.
        assertEquals("0.3625", ((TextView) checkout.findViewById(R.id.taxTv)).getText().toString());
        ((EditText) checkout.findViewById(R.id.code)).setText("welcome10");
        checkout.findViewById(R.id.check).performClick();
        // Checking the code starts the card form; its intent is kept for the launch below.
        waitUntil(() -> (next[0] = nextStarted(checkout)) != null);
        assertEquals("(-)$0.50", ((TextView) checkout.findViewById(R.id.referral_discount)).getText().toString());
        // The code typed in lower case is passed on upper-cased.
        assertEquals("WELCOME10", next[0].getStringExtra("pCode"));

        BaseCardFormActivity card = launch(BaseCardFormActivity.class, next[0]);
        View form = card.getWindow().getDecorView();
        find(form, EditText.class, "Card number").setText("4111111111111111");
        find(form, EditText.class, "Expiry (MM/YY)").setText("12/30");
        find(form, EditText.class, "CVV").setText("123");
        // The Pay label's 4.8625 equals 5.00 less the 0.50 discount plus the 0.3625 tax.
        find(form, Button.class, "Pay 4.8625").performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The last text found on screen must say the plan is unchanged.
        assertTrue(textsOnScreen(card).get(textsOnScreen(card).size() - 1).contains("plan is unchanged"));
        // After this payment the server still reports the Free plan, and the hasPro flag stays
        // false.
        assertTrue(withToken("LBC/GetSubscriptionPlan?App=LBC", null).contains("\"planName\":\"Free\""));
        assertFalse(PowerPreference.getDefaultFile().getBoolean("hasPro"));
    }

    @Test
    public void trialStartsOnlyWhereTheServerGrantsIt() throws Exception {
        newUser("trial@mail.example");
        // Set once, before both rounds.
        PowerPreference.getDefaultFile().setBoolean(Constants.IS_TRY_AVAILABLE, true);
        // The first try is expected to be granted and the second, for the same account, refused.
        for (boolean granted : new boolean[]{true, false}) {
            // Cleared each round, so the check below reflects only this round's answer.
            PowerPreference.getDefaultFile().setBoolean(Constants.SHOW_CONGRATULATION_DIALOG, false);
            SubscrptionPopup popup = launch(SubscrptionPopup.class, new Intent());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.btnTryActive).performClick();
            waitUntil(() -> dialog.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
            // A granted trial closes the popup and sets the congratulation flag; a refused one
            // does neither.
            assertEquals(granted, popup.isFinishing());
            assertEquals(granted, PowerPreference.getDefaultFile().getBoolean(Constants.SHOW_CONGRATULATION_DIALOG));
        }
        // The server keeps the trial from the first round.
        assertTrue(withToken("LBC/GetSubscriptionPlan?App=LBC", null).contains("\"isTrial\":true"));
    }

    @Test
    public void currentPlanShowsCancelsAndOffersAddOns() throws Exception {
        newUser("cur@mail.example");
        // Starts the trial on the server before any screen loads.
        withToken("LBC/ActivateTrialSubscription", "{}");
        MainActivity main = launch(MainActivity.class, new Intent());
        // Waits for the home screen to store the profile's first name, then drains the intents it
        // started.
        waitUntil(() -> "Test".equals(PowerPreference.getDefaultFile().getString("userfname")));
        while (nextStarted(main) != null) {
            // the screens that the home screen opens are not followed
        }
        CurrentPlanActivity current = launch(CurrentPlanActivity.class, new Intent().putExtra("from", "enterprice"));
        waitUntil(() -> current.findViewById(R.id.mainRelativeLayout).getVisibility() == View.VISIBLE);
        assertTrue(textsOnScreen(current).contains("Pro (trial)"));

        current.findViewById(R.id.buyMore).performClick();
        BuyPlan buy = launch(BuyPlan.class, nextStarted(current));
        RecyclerView rows = buy.findViewById(R.id.recyclerView);
        // Two add-on rows are expected from the server.
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        // Adding before a billing period is chosen is refused with a toast.
        assertEquals("Please select first plan", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(0).findViewById(R.id.radioYearily).performClick();
        rows.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        Intent add = nextStarted(buy);
        assertEquals(BillingInfoActivity.class.getName(), add.getComponent().getClassName());
        // Choosing yearly sends pmode yearly and type buy on to billing.
        assertEquals("yearly buy", add.getStringExtra("pmode") + " " + add.getStringExtra("type"));
        CheckoutActivity checkout = launch(CheckoutActivity.class, checkout(add));
        settle(500);
        // The checkout shows the yearly price of 50.00 and no promo code.
        assertEquals("$50.00", ((TextView) checkout.findViewById(R.id.price)).getText().toString());
        assertEquals("", ((EditText) checkout.findViewById(R.id.code)).getText().toString());

        // Back on the current plan screen, cancelling and confirming the dialog returns to home
        // and sets the server plan back to Free.
        current.findViewById(R.id.cancelPlan).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(current)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(withToken("LBC/GetSubscriptionPlan?App=LBC", null).contains("\"planName\":\"Free\""));
    }

    @Test
    public void useLocationFillsTheLastFix() throws Exception {
        newUser("loc@mail.example");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The location service runs with permission and an enabled GPS provider before the fix is
        // simulated.
        Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1);
        LocationManager gps = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        shadowOf(gps).simulateLocation(fix);

        BillingInfoActivity billing = launch(BillingInfoActivity.class, new Intent());
        tap(billing, R.id.useLcationBtn);
        // The button fills the latitude field with the simulated 51.5.
        assertEquals("51.5", ((TextView) billing.findViewById(R.id.latitude_text)).getText().toString());
    }

    @Test
    public void currentPlanShowsTheUsedShare() throws Exception {
        // No user is signed up here; the plan screen is opened directly.
        PlanActivity plan = launch(PlanActivity.class, new Intent());
        settle(100);
        // The used share is shown as a whole percent, and the renew date follows a fixed prefix.
        assertEquals("33%", ((TextView) plan.findViewById(R.id.percentage_progress)).getText().toString());
        assertTrue(((TextView) plan.findViewById(R.id.plan_renew_date)).getText().toString().startsWith("Renew Date: "));
    }
}
