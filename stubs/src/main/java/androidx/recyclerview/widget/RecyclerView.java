/*
 * Stand-in for androidx RecyclerView (not served here): a plain vertical list in a ScrollView. On every change of
 * its adapter it creates and binds one item view per position (no recycling).
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout items;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Items are always laid out one under the other, as the only layout manager the project uses does. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /**
     * A null adapter throws here, while RecyclerView accepts null to clear the list.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        fill();
    }

    @SuppressWarnings("unchecked")
    void fill() {
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // viewType is always 0, as getItemViewType is never asked, and each position gets a
            // new holder instead of a recycled one.
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            items.addView(holder.itemView);
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.fill();
            }
        }
    }
}
