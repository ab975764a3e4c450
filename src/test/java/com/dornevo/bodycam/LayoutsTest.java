/*
 * Checks each generated view-binding class in the databinding package by calling its static
 * inflate(LayoutInflater) on a fresh activity's inflater. It collects every failure rather than
 * stopping at the first, then fails once with all of them listed.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LayoutsTest extends AppTest {
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void everyBindingInflatesItsLayout() throws Exception {
        // Lists the compiled classes by turning the package's classpath URL into a folder, which
        // works only when the classes sit on disk rather than in a jar.
        File folder = new File(getClass().getClassLoader().getResource("com/dornevo/bodycam/databinding").toURI());
        List<String> failed = new ArrayList<>();
        for (String name : folder.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName("com.dornevo.bodycam.databinding." + name.replace(".class", ""));
            // A binding class without a public inflate(LayoutInflater) throws here and ends the
            // whole test rather than being added to the list.
            Method inflate = type.getMethod("inflate", LayoutInflater.class);
            if (!Modifier.isStatic(inflate.getModifiers())) {
                continue;
            }
            try {
                // a screen of its own for each, as map fragments keep their ids per screen
                assertNotNull(inflate.invoke(null, Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater()));
            } catch (Exception e) {
                // Reflection wraps whatever inflate throws, so the cause is recorded when there is
                // one.
                failed.add(type.getSimpleName() + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        if (!failed.isEmpty()) {
            throw new AssertionError(String.join("\n", failed));
        }
    }
}
