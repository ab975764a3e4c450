/*
 * Finds a Realm object by its primary key value without the caller naming the key field.
 * Reflection finds the field marked @PrimaryKey, searching the class first and then its
 * superclasses.
 */
package com.dornevo.bodycam.helper;

import java.lang.reflect.Field;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FindRealmObject {

    public static <T extends RealmObject> T byKey(Realm realm, Class<T> cls, String primaryKey) {
        // Returns null when no row matches. A class without such a field throws
        // IllegalArgumentException.
        return realm.where(cls).equalTo(primaryKeyField(cls), primaryKey).findFirst();
    }

    private static String primaryKeyField(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) return field.getName();
            }
        }
        throw new IllegalArgumentException(cls.getName() + " has no @PrimaryKey field");
    }
}
