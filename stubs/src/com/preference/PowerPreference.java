// Stand-in for PowerPreference (com.preference): named preference files over SharedPreferences.
package com.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PowerPreference {
    static final String DEFAULT_FILE = "PowerPreference";
    private static final String REGISTRY = "PowerPreference.files";
    private static Context context;
    private static final Map<String, Preference> FILES = new HashMap<>();

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app != PowerPreference.context) {
            FILES.clear();
        }
        PowerPreference.context = app;
    }

    public static Preference getDefaultFile() {
        return getFileByName(DEFAULT_FILE);
    }

    public static synchronized Preference getFileByName(String name) {
        if (context == null) {
            throw new IllegalStateException("PowerPreference.init(context) must be called first");
        }
        if (name == null || name.isEmpty()) {
            name = DEFAULT_FILE;
        }
        Preference file = FILES.get(name);
        if (file == null) {
            SharedPreferences registry = context.getSharedPreferences(REGISTRY, Context.MODE_PRIVATE);
            Set<String> names = new HashSet<>(registry.getStringSet("names", new HashSet<>()));
            if (names.add(name)) {
                registry.edit().putStringSet("names", names).apply();
            }
            file = new Preference(context, name);
            FILES.put(name, file);
        }
        return file;
    }

    public static synchronized void clearAllData() {
        if (context == null) {
            throw new IllegalStateException("PowerPreference.init(context) must be called first");
        }
        Set<String> names = context.getSharedPreferences(REGISTRY, Context.MODE_PRIVATE).getStringSet("names", new HashSet<>());
        for (String name : new HashSet<>(names)) {
            getFileByName(name).clear();
        }
        getDefaultFile().clear();
    }
}
