/*
 * Creates a new group by name, or adds email members to an existing group, depending on the "id",
 * "name" and "isAdd" extras it is started with. A group named "Emergency" also switches the screen
 * to add mode and locks its name. The user builds the member list as removable chips, and each
 * chip is checked as an email before it is added. The submit button either posts the group name
 * through createNewGroup using ApiClient, or posts the chip texts with the group id through
 * postSaveContactWithGroup using ApiClientRoot. A successful create returns RESULT_OK with
 * "result" set to "create". A successful add shows a toast and finishes without setting a result.
 */
package com.dornevo.bodycam.activity;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiClientRoot;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostCreateGroupModelclass;
import com.dornevo.bodycam.retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateNewGroupsActivity extends AppCompatActivity {
    private EditText editTextKeyword;
    private ChipGroup chipGroup;
    private Button buttonAdd, buttonShow;
    private EditText groupNameET;
    private EditText edtContactName, edtContactEmail, edtContactNumber;
    private Button button_cancel;
    /**
     * This loader is shown only while the createNewGroup request is running.
     */
    SimpleArcDialog mDialog;
    String groupName = "";
    TextView title;
    String contact_number = "";
    String contact_name = "";
    /**
     * When true, submit adds the chips to groupID instead of creating a group. It comes from the
     * intent and is forced true for "Emergency".
     */
    Boolean isAdd = false;
    /**
     * Taken from the "id" extra, and 0 when that extra is absent.
     */
    Integer groupID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_new_groups);

        button_cancel = findViewById(R.id.button_cancel);
        title = findViewById(R.id.title);
        groupNameET = findViewById(R.id.groupNameET);

        editTextKeyword = findViewById(R.id.editText_keyword);
        chipGroup = findViewById(R.id.chipGroup);
        buttonAdd = findViewById(R.id.button_add);
        buttonShow = findViewById(R.id.button_show);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));

        Intent intent = getIntent();
        groupID = intent.getIntExtra("id", 0);
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty below accepts
        // null, so that case skips the name block.
        groupName = intent.getStringExtra("name");
        isAdd = intent.getBooleanExtra("isAdd", false);
        if (isAdd) {
            groupNameET.setText(groupName);
            title.setText("Add Members");
            buttonShow.setText("Add");
            groupNameET.setFocusable(false);
            groupNameET.setClickable(false);
        }
        if (!TextUtils.isEmpty(groupName)) {
            groupNameET.setText(groupName);
            // This check runs after the isAdd block, so "Emergency" overrides its labels with
            // "SETUP GROUP" and "Submit", even when the caller passed isAdd as false.
            if (groupName.equals("Emergency")) {
                isAdd = true;
                groupNameET.setFocusable(false);
                groupNameET.setClickable(false);
                title.setText("SETUP GROUP");
                buttonShow.setText("Submit");
            }

        }
        button_cancel.setOnClickListener(v -> {
            // Cancel returns the same RESULT_OK and "create" result as a successful create, so the
            // caller handles both the same way.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", "create");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addNewChip();
            }
        });
        buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name is rejected with a toast. In add mode the chips are posted through
                // showSelections; otherwise a non-empty name is posted through createNewGroup.
                if (TextUtils.isEmpty(groupNameET.getText().toString())) {
                    Toast.makeText(CreateNewGroupsActivity.this, "Please Enter Group Name", Toast.LENGTH_SHORT).show();

                } else if (isAdd) {
                    showSelections();
                } else {
                    createNewGroup();
                }
            }
        });
    }

    private void addNewChip() {
        String keyword = editTextKeyword.getText().toString();
        if (keyword == null || keyword.isEmpty()) {
            Toast.makeText(this, "Please enter the keyword!", Toast.LENGTH_LONG).show();
        } else {
            boolean flag = isValidEmail(keyword);
            if (!flag) {
                Toast.makeText(CreateNewGroupsActivity.this, "Please enter Valid Email!", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                // The chip is inflated without attaching it to a parent, then added explicitly.
                // The input is cleared only after the chip is in the group, so a failure keeps the
                // typed text.
                Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.layout_chip_entry, chipGroup, false);
                chip.setText(keyword);
                chipGroup.addView(chip);
                chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        handleChipCheckChanged((Chip) compoundButton, b);
                    }
                });
                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleChipCloseIconClicked((Chip) view);
                    }
                });
                editTextKeyword.setText("");

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    private void handleChipCheckChanged(Chip chip, boolean isChecked) {
    }

    private void showSelections() {
        if (TextUtils.isEmpty(groupNameET.getText().toString())) {
            Toast.makeText(this, "Please Enter Group Name", Toast.LENGTH_SHORT).show();

        } else {
            int childCount = chipGroup.getChildCount();
            if (childCount < 1) {
                Toast.makeText(this, "Please Enter Emails", Toast.LENGTH_SHORT).show();
                return;
            }
            JsonArray jsonArray = new JsonArray();
            for (int index = 0; index < childCount; index++) {
                Chip chip = (Chip) chipGroup.getChildAt(index);
                jsonArray.add(chip.getText().toString());

            }
            if (isAdd)postSaveContactWithGroup(jsonArray, groupID);

        }

    }

    /**
     * Removing the view is all it takes to drop an address, because showSelections reads whatever
     * chips remain in the group.
     */
    private void handleChipCloseIconClicked(Chip chip) {
        ChipGroup parent = (ChipGroup) chip.getParent();
        parent.removeView(chip);
    }

    /**
     * Posts {"groupName": name} with the stored token. On 200 the caller receives RESULT_OK with
     * "create" and the screen finishes; other codes and failures only dismiss the loader, so the
     * user stays on the form.
     */
    private void createNewGroup() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupName", groupNameET.getText().toString());
        Log.d(TAG, "createNewGroup: " + jsonObject.toString());
        mDialog.show();
        ApiInterface apiInterface = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostCreateGroupModelclass> call = apiInterface.postCreateGroup(PowerPreference.getDefaultFile().
                getString("token"), jsonObject);
        call.enqueue(new Callback<PostCreateGroupModelclass>() {
            @Override
            public void onResponse(Call<PostCreateGroupModelclass> call, Response<PostCreateGroupModelclass> response) {

                PostCreateGroupModelclass postCreateGroupModelclass = response.body();
                // Gson serializes a null body as "null", so this log line still works when the
                // body is missing.
                Log.d("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                mDialog.dismiss();
                if (response.code() == 200) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", "create");
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<PostCreateGroupModelclass> call, Throwable t) {
                mDialog.dismiss();
            }
        });
    }
    /**
     * A null or empty value returns false before the pattern runs, so the matcher never receives
     * null.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Sends {"GroupID": id, "emails": [...]} through ApiClientRoot with no loader shown. The id is
     * the "id" extra, which is 0 when the caller did not pass one.
     */
    private void postSaveContactWithGroup(JsonArray jsonArray, int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("GroupID", id);
        jsonObject.add("emails", jsonArray);
        Log.d(TAG, "shareProjectMethod: " + jsonObject.toString());
        ApiInterface apiInterface = ApiClientRoot.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = apiInterface.postSaveContactWithGroup(PowerPreference.getDefaultFile().
                getString("token"), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                if (response.code() == 401 || response.code() == 403) {
                    NovoTraxApplication application = ((NovoTraxApplication) CreateNewGroupsActivity.this.getApplication());
                }
                SaveRadiusModelclass saveRadiusModelclass = response.body();
                Log.d("TAG", "onResponse: saveRadiusModelclassa status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Only code 200 counts as success; every other code, including 401 and 403, shows
                // the retry toast and keeps the screen open.
                if (response.code() == 200) {
                    Toast.makeText(getApplicationContext(), "Added", Toast.LENGTH_SHORT).show();

                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure shows nothing, so the chips stay in place and the user can submit
            // again.
            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {

            }
        });
    }
}
