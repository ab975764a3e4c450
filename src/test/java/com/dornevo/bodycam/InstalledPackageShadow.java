/*
 * Robolectric shadow for the package manager: getPackageInfo uses the stock shadow's lookup, then
 * replaces a null signatures field with an empty array. App code that reads an installed package's
 * signatures therefore always gets an array.
 */
package com.dornevo.bodycam;

import android.app.ApplicationPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** The host's part: an installed app on a device always reports its signatures. */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class InstalledPackageShadow extends ShadowApplicationPackageManager {
    @Implementation
    @Override
    protected PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageInfo info = super.getPackageInfo(packageName, flags);
        if (info.signatures == null) {
            info.signatures = new Signature[0];
        }
        return info;
    }
}
