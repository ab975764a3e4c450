/*
 * Shows a single-choice list of speech-recognition languages and makes the chosen one active. Each
 * MODELS row becomes a ModelItem keyed by display language, with its download URL resolved against
 * the API base URL. A language already on the device, or the built-in default, is saved to
 * preferences at once. Any other language is fetched by DownloadModelService, and a local
 * broadcast reports the outcome as a toast. appliedLanguage tracks the current choice so repeated
 * change notifications do nothing, and markActive rebuilds the list from the stored setting
 * whenever a choice must be undone.
 */
package com.dornevo.bodycam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.adapter.LanguageSingleAdapter;
import com.dornevo.bodycam.databinding.ActivityLanguageSelectionBinding;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.language_recognization.ModelItem;
import com.dornevo.bodycam.language_recognization.Tools;
import com.dornevo.bodycam.language_recognization.download.DownloadModelService;
import com.dornevo.bodycam.model.LanguageModel;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.preference.PowerPreference;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

public class LanguageSelectionActivity extends AppCompatActivity {

    public static final String DEFAULT_MODEL = "vosk-model-small-en-us-0.15";
    public static final String DEFAULT_LANGUAGE = "US English";

    /**
     * Each row holds the display language, the model name and a size label used only in the
     * download toast. The first row is the default.
     */
    private static final String[][] MODELS = {
            {DEFAULT_LANGUAGE, DEFAULT_MODEL, "40 MB"},
            {"Indian English", "vosk-model-small-en-in-0.4", "36 MB"},
            {"French", "vosk-model-small-fr-0.22", "41 MB"},
            {"German", "vosk-model-small-de-0.15", "45 MB"},
            {"Spanish", "vosk-model-small-es-0.42", "39 MB"},
            {"Portuguese", "vosk-model-small-pt-0.3", "31 MB"},
            {"Italian", "vosk-model-small-it-0.22", "48 MB"},
            {"Dutch", "vosk-model-small-nl-0.22", "39 MB"},
            {"Russian", "vosk-model-small-ru-0.22", "45 MB"},
            {"Turkish", "vosk-model-small-tr-0.3", "35 MB"},
            {"Hindi", "vosk-model-small-hi-0.22", "42 MB"},
            {"Chinese", "vosk-model-small-cn-0.22", "42 MB"},
            {"Japanese", "vosk-model-small-ja-0.22", "48 MB"},
            {"Korean", "vosk-model-small-ko-0.22", "82 MB"},
            {"Vietnamese", "vosk-model-small-vn-0.4", "32 MB"},
    };

    private ActivityLanguageSelectionBinding binding;
    /**
     * Keyed by display language; LinkedHashMap keeps the MODELS order.
     */
    private final Map<String, ModelItem> models = new LinkedHashMap<>();
    private final ArrayList<LanguageModel> languages = new ArrayList<>();
    /**
     * The language in effect or being downloaded. It is compared with the checked row to skip
     * changes that change nothing.
     */
    private String appliedLanguage;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the done action is handled, and the progress spinner is hidden whatever the
            // result.
            if (DownloadModelService.ACTION_DONE.equals(intent.getAction())) {
                binding.progressCircular.setVisibility(View.GONE);
                boolean success = intent.getBooleanExtra(DownloadModelService.EXTRA_SUCCESS, false);
                if (success) {
                    Toast.makeText(LanguageSelectionActivity.this, "Language set to " + appliedLanguage, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LanguageSelectionActivity.this, "Couldn't download the language: "
                            + intent.getStringExtra(DownloadModelService.EXTRA_MESSAGE), Toast.LENGTH_LONG).show();
                    // On failure the list is rebuilt from the stored setting, which moves the
                    // check back to the language still active.
                    markActive();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Speech Language");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        HttpUrl base = ApiClient.getApiClient(getApplicationContext()).baseUrl();
        for (String[] m : MODELS) {
            // resolve appends models/<name>.zip to the base URL path. It gives null if the result
            // is not a valid URL, and that later blocks downloading.
            HttpUrl url = base.resolve("models/" + m[1] + ".zip");
            models.put(m[0], new ModelItem(m[1], m[0], m[2], url != null ? url.toString() : null));
            languages.add(new LanguageModel(m[0]));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        markActive();
        // The spinner shows if a download service is already running, for example when this screen
        // is reopened during a download.
        binding.progressCircular.setVisibility(Tools.isServiceRunning(this) ? View.VISIBLE : View.GONE);

        IntentFilter filter = new IntentFilter(DownloadModelService.ACTION_DONE);
        // Registered here and unregistered in onDestroy, so results arrive only while the screen
        // exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, filter);
    }

    private void markActive() {
        // Without a stored model the default counts as active. A stored name that matches no row
        // also falls back to US English.
        String activeModel = PowerPreference.getFileByName(Constants.LanguagePrefFile).getString(Constants.ACTIVE_MODEL, DEFAULT_MODEL);
        appliedLanguage = DEFAULT_LANGUAGE;
        for (ModelItem item : models.values()) {
            if (item.getName().equals(activeModel)) {
                appliedLanguage = item.getLang();
            }
        }
        for (LanguageModel language : languages) {
            language.setChecked(language.getName().equals(appliedLanguage));
        }
        // Each call builds a new adapter and observer, so undoing a choice starts from a fresh
        // list. onChanged fires when the adapter reports a full data change.
        LanguageSingleAdapter adapter = new LanguageSingleAdapter(this, languages);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                onLanguageChosen();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void onLanguageChosen() {
        String chosen = null;
        // If several rows are checked, the last one in list order wins.
        for (LanguageModel language : languages) {
            if (language.isChecked()) {
                chosen = language.getName();
            }
        }
        // Nothing happens when no row is checked, when the checked row is already applied, or when
        // the name has no model.
        if (chosen == null || chosen.equals(appliedLanguage) || !models.containsKey(chosen)) {
            return;
        }
        // Set before any download starts so the done toast names the language being fetched.
        appliedLanguage = chosen;
        ModelItem item = models.get(chosen);
        // The default model needs no download, and a model whose folder already exists is reused.
        // Both cases store the model name and display language as active at once.
        if (item.getName().equals(DEFAULT_MODEL) || DownloadModelService.getModelDir(this, item.getName()).isDirectory()) {
            PowerPreference.getFileByName(Constants.LanguagePrefFile).putString(Constants.ACTIVE_MODEL, item.getName());
            PowerPreference.getFileByName(Constants.LanguagePrefFile).putString(Constants.ACTIVE_COUNTRY_NAME, item.getLang());
            Toast.makeText(this, "Language set to " + chosen, Toast.LENGTH_SHORT).show();
        } else if (item.getUrl() == null) {
            Toast.makeText(this, "This language can't be downloaded", Toast.LENGTH_SHORT).show();
            markActive();
        } else {
            binding.progressCircular.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Downloading " + chosen + " (" + item.getSize() + ")", Toast.LENGTH_SHORT).show();
            // Preferences are not written here for a download; the result comes back through
            // downloadReceiver.
            DownloadModelService.start(this, item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
