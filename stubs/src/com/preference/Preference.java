// Stand-in for PowerPreference (com.preference): one preference file, typed reads and writes, objects as Gson JSON, defaults from an XML resource.
package com.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.gson.Gson;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class Preference {
    private static final Gson GSON = new Gson();
    private final Context context;
    private final SharedPreferences prefs;
    private final Map<String, Object> defaults = new HashMap<>();

    Preference(Context context, String name) {
        this.context = context;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private Object raw(String key) {
        Object value = prefs.getAll().get(key);
        return value != null ? value : defaults.get(key);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        Object value = raw(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = raw(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && !((String) value).isEmpty() ? Boolean.parseBoolean((String) value) : defaultValue;
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.intValue();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.longValue();
    }

    public float getFloat(String key) {
        return getFloat(key, 0f);
    }

    public float getFloat(String key, float defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.floatValue();
    }

    public double getDouble(String key) {
        return getDouble(key, 0d);
    }

    public double getDouble(String key, double defaultValue) {
        Number value = number(key);
        return value == null ? defaultValue : value.doubleValue();
    }

    private Number number(String key) {
        Object value = raw(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public <T> T getObject(String key, Class<T> type) {
        return getObject(key, type, null);
    }

    public <T> T getObject(String key, Class<T> type, T defaultValue) {
        Object value = prefs.getAll().get(key);
        if (!(value instanceof String)) {
            return defaultValue;
        }
        T result = GSON.fromJson((String) value, type);
        return result == null ? defaultValue : result;
    }

    public Preference putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    public Preference setString(String key, String value) {
        return putString(key, value);
    }

    public Preference putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    public Preference setBoolean(String key, boolean value) {
        return putBoolean(key, value);
    }

    public Preference putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    public Preference setInt(String key, int value) {
        return putInt(key, value);
    }

    public Preference putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }


    public Preference putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }


    public Preference putDouble(String key, double value) {
        prefs.edit().putString(key, Double.toString(value)).apply();
        return this;
    }

    public Preference setDouble(String key, double value) {
        return putDouble(key, value);
    }

    public Preference putObject(String key, Object value) {
        if (value == null) {
            return remove(key);
        }
        return putString(key, GSON.toJson(value));
    }

    public Preference setObject(String key, Object value) {
        return putObject(key, value);
    }

    public Preference remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    public Preference clear() {
        prefs.edit().clear().apply();
        return this;
    }

    public Preference setDefaults(int xmlRes) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || parser.getAttributeValue(null, "name") == null) {
                    continue;
                }
                String type = parser.getName();
                String name = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                switch (type) {
                    case "string":
                        defaults.put(name, value != null ? value : parser.nextText());
                        break;
                    case "boolean":
                        defaults.put(name, Boolean.parseBoolean(value));
                        break;
                    case "int":
                        defaults.put(name, Integer.parseInt(value));
                        break;
                    case "long":
                        defaults.put(name, Long.parseLong(value));
                        break;
                    case "float":
                        defaults.put(name, Float.parseFloat(value));
                        break;
                    default:
                        defaults.put(name, value);
                        break;
                }
            }
        } catch (Exception e) {
            Log.e("PowerPreference", "Could not read defaults", e);
        }
        return this;
    }
}
