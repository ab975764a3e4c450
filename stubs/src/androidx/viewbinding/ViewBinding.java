// Stand-in for the view-binding runtime (androidx.viewbinding): a binding exposes the root of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
