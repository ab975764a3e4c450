// Stand-in for Realm (io.realm): live query results, re-run after each change to the store.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private List<E> rows;
    private int seenVersion;
    private Handler handler;
    private String lastState;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        if (query.store == null) {
            return query.run();
        }
        int version = query.store.version;
        if (rows == null || version != seenVersion) {
            seenVersion = version;
            rows = query.run();
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (handler == null) {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
            }
            handler = new Handler(looper);
            lastState = state();
            if (query.store != null) {
                query.store.watch(this);
            }
        }
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    void storeChanged() {
        handler.post(() -> {
            String now = state();
            if (!now.equals(lastState)) {
                lastState = now;
                for (RealmChangeListener<RealmResults<E>> listener : listeners) {
                    listener.onChange(this);
                }
            }
        });
    }

    private String state() {
        List<E> current = rows();
        StringBuilder state = new StringBuilder();
        for (E row : current) {
            state.append(System.identityHashCode(row)).append(RealmStore.GSON.toJson(row)).append('\n');
        }
        return state.toString();
    }
}
