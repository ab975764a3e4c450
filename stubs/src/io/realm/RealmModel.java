// Stand-in for Realm (io.realm): marker for classes the object store keeps.
package io.realm;

public interface RealmModel {
}
