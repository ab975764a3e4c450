// Stand-in for Realm (io.realm): an in-process object store, one per realm file, shared by all instances and saved on commit.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> OPEN = new ThreadLocal<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });

    final RealmStore store;
    private final RealmConfiguration configuration;
    private int references;
    private Object transaction;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
            configuration = defaultConfiguration;
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = OPEN.get();
        if (open == null) {
            open = new HashMap<>();
            OPEN.set(open);
        }
        String key = configuration.file.getAbsolutePath();
        Realm realm = open.get(key);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(key, realm);
        }
        realm.references++;
        return realm;
    }

    public boolean isClosed() {
        return references <= 0;
    }

    public boolean isInTransaction() {
        return transaction != null;
    }

    /**
     * A second call while a transaction is open is ignored here, whereas Realm throws
     * IllegalStateException for a nested write transaction.
     */
    public void beginTransaction() {
        if (transaction == null) {
            transaction = store.snapshot();
        }
    }

    /**
     * Commits even when no transaction is open, where Realm throws IllegalStateException.
     */
    public void commitTransaction() {
        transaction = null;
        store.committed();
    }

    public void cancelTransaction() {
        if (transaction != null) {
            store.restore(transaction);
            transaction = null;
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Looper looper = Looper.myLooper();
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        RealmConfiguration config = configuration;
        ASYNC.execute(() -> {
            Realm realm = getInstance(config);
            try {
                realm.executeTransaction(transaction);
                if (onSuccess != null) {
                    handler.post(onSuccess::onSuccess);
                }
            } catch (Throwable e) {
                Log.e("Realm", "Async transaction failed", e);
                if (onError != null) {
                    handler.post(() -> onError.onError(e));
                }
            } finally {
                realm.close();
            }
        });
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /**
     * Does not check that a write transaction is open, unlike Realm, which throws
     * IllegalStateException outside one.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        return store.create(clazz, null, false);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue, true);
    }

    public void deleteAll() {
        store.clear();
    }

    @Override
    public void close() {
        if (--references > 0) {
            return;
        }
        cancelTransaction();
        Map<String, Realm> open = OPEN.get();
        if (open != null && open.get(configuration.file.getAbsolutePath()) == this) {
            open.remove(configuration.file.getAbsolutePath());
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
