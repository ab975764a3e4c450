// Stand-in for Realm (io.realm): base of stored model classes; stored instances are the managed ones.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
        store.remove(this);
    }
}
