// Stand-in for Realm (io.realm): called on the listener's looper after a commit changed the results.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
