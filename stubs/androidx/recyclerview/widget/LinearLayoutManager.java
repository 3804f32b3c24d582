// Stand-in for AndroidX's LinearLayoutManager; G2 is the shrunk setOrientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /** setOrientation */
    public void G2(int orientation) {
        this.orientation = orientation;
    }
}
