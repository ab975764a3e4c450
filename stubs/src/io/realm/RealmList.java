// Stand-in for Realm (io.realm): list field of a model; its items are stored with their owner.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }
}
