// Stand-in for the OSS licenses plugin (com.google.android.gms.oss.licenses.OssLicensesMenuActivity): a plain list of the lines of assets/third_party_licenses.txt.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    public static final String ASSET = "third_party_licenses.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Open source licenses");
        List<String> entries = new ArrayList<>();
        // Each non-blank asset line becomes one row that opens nothing, unlike the plugin, whose
        // rows open licence texts.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    entries.add(line.trim());
                }
            }
        } catch (IOException e) {
            entries.add("No licence list is bundled with this build.");
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        setContentView(list);
    }
}
