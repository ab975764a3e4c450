// Stand-in for Realm (io.realm): the object store behind one realm file, kept in memory and saved as JSON.
package io.realm;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class RealmStore {
    static final Gson GSON = new GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    out.value(value.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return new Date(in.nextLong());
                }
            }.nullSafe())
            .create();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final File file;
    private final long schemaVersion;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final List<WeakReference<RealmResults<?>>> watchers = new ArrayList<>();
    volatile int version;

    static RealmStore of(RealmConfiguration configuration) {
        synchronized (STORES) {
            String key = configuration.file.getAbsolutePath();
            RealmStore store = STORES.get(key);
            if (store == null) {
                store = new RealmStore(configuration);
                STORES.put(key, store);
            }
            return store;
        }
    }

    private RealmStore(RealmConfiguration configuration) {
        file = configuration.file;
        schemaVersion = configuration.schemaVersion;
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root.get("schemaVersion").getAsLong() != schemaVersion && configuration.deleteIfMigrationNeeded) {
                file.delete();
                return;
            }
            tables.putAll(read(root.getAsJsonObject("tables")));
        } catch (Exception e) {
            Log.e("Realm", "Could not read " + file, e);
        }
    }

    private Map<Class<?>, List<Object>> read(JsonObject json) throws ClassNotFoundException {
        Map<Class<?>, List<Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            Class<?> type = Class.forName(entry.getKey(), true, RealmStore.class.getClassLoader());
            List<Object> rows = new ArrayList<>();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                rows.add(adopt(GSON.fromJson(element, type)));
            }
            result.put(type, rows);
        }
        return result;
    }

    static List<Field> fields(Class<?> type) {
        synchronized (FIELDS) {
            List<Field> list = FIELDS.get(type);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                            f.setAccessible(true);
                            list.add(f);
                        }
                    }
                }
                FIELDS.put(type, list);
            }
            return list;
        }
    }

    static Object value(Object row, String name) {
        for (Field f : fields(row.getClass())) {
            if (f.getName().equals(name)) {
                try {
                    return f.get(row);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + row.getClass().getSimpleName() + "'.");
    }

    private <T> T adopt(T row) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).store = this;
        }
        try {
            for (Field f : fields(row.getClass())) {
                Object v = f.get(row);
                if (v == null && f.getType() == RealmList.class) {
                    f.set(row, new RealmList<>());
                } else if (v == null && f.getType() == String.class && f.isAnnotationPresent(Required.class)) {
                    f.set(row, "");
                } else if (v instanceof RealmList) {
                    for (Object item : (RealmList<?>) v) {
                        if (item instanceof RealmObject) {
                            adopt(item);
                        }
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> table(Class<E> type) {
        List<Object> rows = tables.get(type);
        return rows == null ? new ArrayList<>() : (List<E>) new ArrayList<>(rows);
    }

    synchronized <E> E create(Class<E> type, Object primaryKey, boolean withKey) {
        E row;
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            row = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + type.getName(), e);
        }
        Field key = null;
        for (Field f : fields(type)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                key = f;
            }
        }
        if (withKey && key == null) {
            throw new IllegalArgumentException(type.getSimpleName() + " has no primary key defined");
        }
        if (key != null) {
            if (!withKey) {
                throw new IllegalArgumentException(type.getSimpleName() + " has a primary key; use createObject(Class, Object)");
            }
            List<Object> rows = tables.get(type);
            if (rows != null) {
                for (Object other : rows) {
                    if (Objects.equals(value(other, key.getName()), primaryKey)) {
                        throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
                    }
                }
            }
            try {
                key.set(row, primaryKey);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        adopt(row);
        tables.computeIfAbsent(type, t -> new ArrayList<>()).add(row);
        version++;
        return row;
    }

    synchronized void remove(Object row) {
        List<Object> rows = tables.get(row.getClass());
        if (rows != null) {
            rows.removeIf(r -> r == row);
        }
        version++;
    }

    synchronized void clear() {
        tables.clear();
        version++;
    }

    synchronized Object snapshot() {
        Map<Class<?>, List<Object>> rows = new LinkedHashMap<>();
        Map<Object, JsonElement> state = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            rows.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (Object row : entry.getValue()) {
                state.put(row, GSON.toJsonTree(row));
            }
        }
        return new Object[]{rows, state};
    }

    @SuppressWarnings("unchecked")
    synchronized void restore(Object snapshot) {
        Object[] parts = (Object[]) snapshot;
        tables.clear();
        tables.putAll((Map<Class<?>, List<Object>>) parts[0]);
        try {
            for (Map.Entry<Object, JsonElement> entry : ((Map<Object, JsonElement>) parts[1]).entrySet()) {
                Object row = entry.getKey();
                Object saved = GSON.fromJson(entry.getValue(), row.getClass());
                for (Field f : fields(row.getClass())) {
                    f.set(row, f.get(saved));
                }
                adopt(row);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        version++;
    }

    void watch(RealmResults<?> results) {
        synchronized (watchers) {
            watchers.add(new WeakReference<>(results));
        }
    }

    void committed() {
        version++;
        save();
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (watchers) {
            for (Iterator<WeakReference<RealmResults<?>>> it = watchers.iterator(); it.hasNext(); ) {
                RealmResults<?> results = it.next().get();
                if (results == null) {
                    it.remove();
                } else {
                    live.add(results);
                }
            }
        }
        for (RealmResults<?> results : live) {
            results.storeChanged();
        }
    }

    /**
     * The store is written as a JSON document, not in Realm's own binary file format, so files
     * written by the library cannot be read here and files written here cannot be read by the
     * library.
     */
    private synchronized void save() {
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        JsonObject json = new JsonObject();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (Object row : entry.getValue()) {
                rows.add(GSON.toJsonTree(row));
            }
            json.add(entry.getKey().getName(), rows);
        }
        root.add("tables", json);
        File tmp = new File(file.getPath() + ".tmp");
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            Log.e("Realm", "Could not write " + file, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            tmp.renameTo(file);
        }
    }
}
