/*
 * Collects one contact's name, email and phone number and posts them to the server under the group
 * id passed in the launching intent. The fields can be typed in, or filled from the device contact
 * picker through requestContactPermission, onRequestPermissionsResult and onActivityResult. The
 * Add button checks the fields in a fixed order before postSaveContactWithGroup runs. On a 200
 * response, the activity either returns RESULT_OK to its caller or, when opened with isFromLogin
 * true, starts MainActivity and calls finishAffinity. Chip helpers turn entered emails into a
 * JsonArray for createNewGroup, and mDialog is shown around each network call.
 */
package com.dornevo.bodycam.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiClientRoot;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostCreateGroupModelclass;
import com.dornevo.bodycam.retrofit.SaveRadiusModelclass;
import com.preference.PowerPreference;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewMemberActivity extends AppCompatActivity {
    String groupName = "";
    String contact_number = "";
    String from = "";
    /**
     * Read from the "isAdd" extra; when true, showSelections stops before calling createNewGroup.
     */
    Boolean isAdd = false;
    /**
     * Taken from the "id" extra, defaulting to 0 when absent, and sent as "GroupID" in the
     * save-contact request.
     */
    Integer groupID;
    private ChipGroup chipGroup;
    private Button buttonShow;
    private Button buttonAdd;
    private EditText editTextKeyword;
    private TextView groupNameET;
    private Button button_cancel;

    private static final int LAUNCH_SECOND_ACTIVITY = 222;

    private EditText edtContactName,edtContactNumber,edtContactEmail;
    private ConstraintLayout constraintMain;
    private DrawFloatingCommon drawFloatingCommon;
    SimpleArcDialog mDialog;

    /**
     * Shares the value 1 with the contact-picker request code, but the two arrive through
     * different callbacks (onRequestPermissionsResult and onActivityResult), so they never meet in
     * one switch.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    private static final int REQUEST_CODE_PERMISSION = 2;
    /**
     * Kept so anonymous listeners, where this is the listener, can still pass the activity as a
     * Context to Toast and Intent.
     */
    private AppCompatActivity mActivity;
    String contactPermission = Manifest.permission.READ_CONTACTS;
    String[] PERMISSIONS = {contactPermission};

    private ImageView ivContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_add_new_member);

        mActivity = this;

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Throws a NullPointerException if no action bar exists after setSupportActionBar.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow finishes directly without setting a result, so the caller
        // receives the default RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(v -> finish());

        constraintMain = findViewById(R.id.constraintMain);
        button_cancel = findViewById(R.id.button_cancel);
        groupNameET = findViewById(R.id.groupNameET);
        editTextKeyword = findViewById(R.id.editText_keyword);
        buttonShow = findViewById(R.id.button_show);
        edtContactName = findViewById(R.id.edtContactName);
        edtContactNumber = findViewById(R.id.edtContactNumber);
        edtContactEmail = findViewById(R.id.edtContactEmail);
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));

        Intent intent = getIntent();
        groupID = intent.getIntExtra("id", 0);
        // getStringExtra returns null when "name" is missing, and groupNameET then shows empty
        // text.
        groupName = intent.getStringExtra("name");


        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }
        isAdd = intent.getBooleanExtra("isAdd", false);
        findViewById(R.id.ivContact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestContactPermission();
            }
        });

        groupNameET.setText(groupName);
        buttonShow.setText("Add");
        // isFromLogin is only assigned when the extra is present; otherwise it keeps the field
        // default of false.
        if(intent.hasExtra("isFromLogin"))
        isFromLogin = intent.getBooleanExtra("isFromLogin",false);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still reports RESULT_OK, with result "create", so the caller can tell it
                // apart from the "" sent after a successful save.
                Intent intent =new Intent();
                intent.putExtra("result","create");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        buttonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: name, email present, email
                // pattern, email different from the logged-in user's stored "useremail", number
                // present, then number length.
                String useremail = PowerPreference.getDefaultFile().getString("useremail");
                if(edtContactName.getText().toString().trim().isEmpty()){
                    Toast.makeText(mActivity,"Please enter name.",Toast.LENGTH_SHORT).show();
                }else if(edtContactEmail.getText().toString().trim().isEmpty()){
                    Toast.makeText(mActivity,"Please enter contact email.",Toast.LENGTH_SHORT).show();
                }else if(!isValidEmail(edtContactEmail.getText().toString().trim())){
                    Toast.makeText(mActivity,"Please enter Valid Email!",Toast.LENGTH_LONG).show();
                }else if(useremail.equals(edtContactEmail.getText().toString().trim())){
                    Toast.makeText(mActivity,"Please enter Valid Email!",Toast.LENGTH_LONG).show();
                }else if(edtContactNumber.getText().toString().trim().isEmpty()){
                    Toast.makeText(mActivity,"Please enter contact number.",Toast.LENGTH_SHORT).show();
                }else if(edtContactNumber.getText().toString().length()<8 || edtContactNumber.getText().toString().replaceAll("\\D", "").length()>14){
                    Toast.makeText(mActivity,"Entered contact number should be in 8 and 14 digits.",Toast.LENGTH_SHORT).show();
                }
                else {
                    postSaveContactWithGroup();
                }
            }
        });
    }


    /**
     * Below API 23, permissions are granted at install, so the picker opens at once. From API 23,
     * a missing permission is requested, with a rationale dialog first when the system asks for
     * one, and the picker then opens from onRequestPermissionsResult.
     */
    public void requestContactPermission() {

        if (Build.VERSION.SDK_INT < 23) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Read Contacts permission");
                    builder.setPositiveButton(R.string.black_yes, null);
                    builder.setMessage("Please enable access to contacts.");
                    // The Yes button has a null listener and just dismisses the dialog, so the
                    // permission request fires on any dismissal, whether by Yes or by back.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Activity.requestPermissions exists from API 23, which this branch
                            // guarantees.
                            requestPermissions(new String[]
                                    {Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    });
                    builder.show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                }

            } else {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
                // grantResults can be empty when the request is interrupted, so length is checked
                // before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                } else {
                    Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // onStart runs each time the activity becomes visible. The helper is created once and gets
        // true on that first call; later calls pass the negation of its init check.
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(AddNewMemberActivity.this, constraintMain, true);
        } else {
            drawFloatingCommon.showCallMeFloating(AddNewMemberActivity.this, constraintMain, !drawFloatingCommon.checkIsInit());
        }
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(AddNewMemberActivity.this, constraintMain, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(AddNewMemberActivity.this, constraintMain, !drawFloatingCommon.checkWatchMeIsInit());
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            // The home item goes through onBackPressed, which finishes without a result when
            // nothing overrides back handling.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rejects empty or non-email input with a toast. Otherwise it inflates a chip into chipGroup,
     * wires its listeners and clears the input; any exception is reported as a toast instead of
     * propagating.
     */
    private void addNewChip() {
        String keyword = editTextKeyword.getText().toString();
        if (keyword == null || keyword.isEmpty()) {
            Toast.makeText(this, "Please enter the keyword!", Toast.LENGTH_LONG).show();
            return;
        }
        if (!isValidEmail(keyword)){
            Toast.makeText(this, "Please enter Valid Email!", Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // Inflating with chipGroup as parent gives the chip proper layout params, and
            // attachToRoot false ensures the following addView adds it exactly once.
            Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.layout_chip_entry, chipGroup, false);
            chip.setText(keyword);
            chipGroup.addView(chip);
            chip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                    handleChipCheckChanged((Chip) buttonView, isChecked);
                }
            });
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleChipCloseIconClicked((Chip) v);

                }
            });
            editTextKeyword.setText("");
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showSelections() {
        if (TextUtils.isEmpty(groupNameET.getText().toString())) {
            Toast.makeText(this, "Please Enter Group Name", Toast.LENGTH_SHORT).show();
            return;
        }
        int childCount = chipGroup.getChildCount();
        if (childCount < 1) {
            Toast.makeText(this, "Please Enter Emails", Toast.LENGTH_SHORT).show();
            return;
        }
        final JsonArray array = new JsonArray();

        for (int i = 0; i < childCount; i++) {
            final Chip chip = (Chip) chipGroup.getChildAt(i);
            array.add(chip.getText().toString());
        }
        if (!isAdd)
            createNewGroup(groupNameET.getText().toString(), array, groupID.toString());
    }

    /**
     * The chip's own parent is looked up, so removal works for whichever group holds it.
     */
    private void handleChipCloseIconClicked(Chip chip) {
        ChipGroup parent = (ChipGroup) chip.getParent();
        parent.removeView(chip);
    }

    private void handleChipCheckChanged(Chip chip, boolean isChecked) {
    }

    /**
     * Posts {"groupName": name, "emailIDs": [...]} through ApiClient, with the stored "token".
     * Only a 200 response finishes the activity, without setting a result; other codes and
     * failures just hide the progress dialog.
     */
    private void createNewGroup(final String groupnamepara, JsonArray emailIds, String GroupID) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupName", groupnamepara);
        jsonObject.add("emailIDs", emailIds);

        Log.e("ContentValues", "createNewGroup: " + jsonObject);
        mDialog.show();
        ApiInterface apiService;

        apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostCreateGroupModelclass> call = apiService.postCreateGroup(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<PostCreateGroupModelclass>() {
            @Override
            public void onResponse(Call<PostCreateGroupModelclass> call, Response<PostCreateGroupModelclass> response) {
                PostCreateGroupModelclass postCreateGroupModelclass = response.body();
                Log.e("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                mDialog.hide();
                if (response.code() == 200) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<PostCreateGroupModelclass> call, Throwable t) {
                mDialog.hide();

            }

        });

    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Sends {"GroupID": groupID, "requestDetail": [{"email", "personName", "contactNo"}]}, with
     * the field texts as typed rather than trimmed. The request goes through ApiClientRoot instead
     * of the ApiClient used by createNewGroup.
     */
    private void postSaveContactWithGroup() {
        mDialog.show();

        JsonArray jsonElements = new JsonArray();

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("email", edtContactEmail.getText().toString());
        jsonObject1.addProperty("personName",edtContactName.getText().toString());
        jsonObject1.addProperty("contactNo",edtContactNumber.getText().toString());

        jsonElements.add(jsonObject1);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("GroupID", groupID);
        jsonObject.add("requestDetail", jsonElements);

        Log.d("ContentValues", "shareProjectMethod: "+jsonObject.toString());

        ApiInterface apiService;
        apiService = ApiClientRoot.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<SaveRadiusModelclass> call = apiService.postSaveContactWithGroup(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<SaveRadiusModelclass>() {
            @Override
            public void onResponse(Call<SaveRadiusModelclass> call, Response<SaveRadiusModelclass> response) {
                if (response.code() == 401 || response.code() == 403) {
                    NovoTraxApplication application = (NovoTraxApplication) getApplication();
                }
                SaveRadiusModelclass saveRadiusModelclass = response.body();

                // For non-2xx codes, body() is null and Gson writes it as "null", so the log still
                // records the code.
                Log.d("TAG", "onResponse: saveRadiusModelclassa status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // Only 200 counts as success; any other status, including other 2xx codes, shows
                // the retry toast and leaves the form as it is.
                if (response.code() == 200) {
                    Toast.makeText(getApplicationContext(), "Added", Toast.LENGTH_SHORT).show();
                    // After login, this screen is replaced by MainActivity, and finishAffinity
                    // closes this activity along with those below it in the task that share its
                    // affinity. Otherwise the caller gets RESULT_OK with an empty "result".
                    if (!isFromLogin) {
                        Intent intent = new Intent();
                        intent.putExtra("result", "");

                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        startActivity(new Intent(mActivity,MainActivity.class));
                        finishAffinity();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Couldn't Work.. Please try again", Toast.LENGTH_SHORT).show();
                }
                // The dialog is hidden after the branch runs, so it is hidden after finish() too,
                // before the activity is destroyed.
                mDialog.hide();
            }

            @Override
            public void onFailure(Call<SaveRadiusModelclass> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Error" + t, Toast.LENGTH_SHORT).show();
                mDialog.hide();
            }
        });
    }
    /**
     * Request code 1 is the contact picker. The picked URI is queried for _ID and DISPLAY_NAME,
     * then the Data table is queried for that contact's phone and email rows to fill the three
     * fields.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (1):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    String[] projection = {
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME,

                    };

                    Cursor c =  getContentResolver().query(contactData, projection, null, null, null);
                    // The first row is read straight after moveToFirst, so the picked URI must
                    // resolve to at least one row.
                    c.moveToFirst();

                    long _id = c.getLong(0);
                    String name = c.getString(1);
                    Log.e("Picker", "got a contact: " + _id + " - " + name);

                    edtContactName.setText(name);
                    c.close();
                    String[] projection1 = {
                            ContactsContract.CommonDataKinds.Contactables.MIMETYPE,
                            ContactsContract.CommonDataKinds.Contactables.DATA1

                    };

                    // Phone numbers and emails of the picked contact
                    String selection = ContactsContract.Data.CONTACT_ID + "=" + _id + " AND " + ContactsContract.CommonDataKinds.Contactables.MIMETYPE + " IN ('" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "', '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "')";
                    Cursor cp = getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection1, selection, null, null);

                    // Each row overwrites its field, so when a contact has two phone numbers, the
                    // one returned last remains in edtContactNumber. The selection admits only
                    // phone and email rows, which is why every non-phone row is treated as an
                    // email.
                    while (cp != null && cp.moveToNext()) {
                        String mimetype = cp.getString(0);
                        String info = cp.getString(1);


                        if (mimetype.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                            Log.e("Picker", "got a phone: " + info);
                            edtContactNumber.setText(info);
                        } else {
                            Log.e("Picker", "got an email: " + info);
                            edtContactEmail.setText(info);
                        }

                    }

                    cp.close();
                }
                break;
            // The returned "result" extra is read into a local and nothing else is done with it.
            case LAUNCH_SECOND_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog's window from outliving the destroyed
        // activity.
        if (mDialog!=null)
            mDialog.dismiss();
    }
    private boolean isFromLogin;
    private final String[] PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            "displayName",
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
    };
    /**
     * Expands to "displayName COLLATE NOCASE", a case-insensitive sort on that column.
     */
    private final String ORDER = String.format("%1$s COLLATE NOCASE", "displayName");
    /**
     * SQL LIKE with '%@%' matches any value containing '@', so NOT LIKE keeps only display names
     * without one.
     */
    private final String FILTER = "displayName NOT LIKE '%@%'";
}
