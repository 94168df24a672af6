/*
 * Stand-in for androidx LinearLayoutManager (not served here): the vertical layout, which the RecyclerView
 * stand-in always draws.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
