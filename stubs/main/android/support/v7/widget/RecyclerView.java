// Stands in for the Android support library (recyclerview-v7): RecyclerView, a list that makes and binds a holder for every row.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No recycling and no scrolling of its own: every row of the adapter has its holder, and its item
 * view is a child at the row's index, laid out by the layout manager's spans. As in the real list,
 * rows that notifications insert are created and bound at the next layout, from the adapter's rows then.
 */
public class RecyclerView extends ViewGroup {

    private final List<ViewHolder> holders = new ArrayList<>();
    private LayoutManager layoutManager = new LinearLayoutManager(null);
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        this.adapter = adapter;
        // A null adapter throws here, where the real list accepts null to clear its rows.
        adapter.list = this;
        reload();
    }

    /** The list's size does not depend on its content here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Rows never animate here. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Inserted rows wait, as empty slots, for the next layout to create and bind them. */
    void insert(int start, int count) {
        for (int position = start; position < start + count; position++) {
            holders.add(position, null);
        }
        requestLayout();
    }

    void remove(int position) {
        // The removed row's view goes at once, with no new layout; the real list applies the
        // change at its next layout.
        ViewHolder holder = holders.remove(position);
        if (holder != null) {
            removeView(holder.itemView);
        }
    }

    void move(int from, int to) {
        ViewHolder holder = holders.remove(from);
        holders.add(to, null);
        if (holder != null) {
            removeView(holder.itemView);
            addView(holder.itemView, to - Collections.frequency(holders.subList(0, to), null));
            holders.set(to, holder);
        }
    }

    void reload() {
        holders.clear();
        removeAllViews();
        fill();
    }

    /** Layout: gives the list as many rows as its adapter holds and creates and binds the empty slots. */
    @SuppressWarnings("unchecked")
    private void fill() {
        for (int position = holders.size(); position < adapter.getItemCount(); position++) {
            holders.add(null);
        }
        while (holders.size() > adapter.getItemCount()) {
            remove(holders.size() - 1);
        }
        for (int position = 0; position < holders.size(); position++) {
            if (holders.get(position) == null) {
                ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                holder.list = this;
                holders.set(position, holder);
                addView(holder.itemView, position);
                adapter.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null) {
            fill();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, true);
    }

    /** Measures or places the rows, a line at a time, each as wide as its spans; returns the height. */
    private int arrange(int width, boolean place) {
        int spanCount = layoutManager.spanCount();
        int inner = width - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lineHeight = 0;
        int span = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int size = Math.min(spanCount, layoutManager.spanSize(i));
            if (span + size > spanCount) {
                top += lineHeight;
                lineHeight = 0;
                span = 0;
            }
            int left = getPaddingLeft() + inner * span / spanCount;
            int right = getPaddingLeft() + inner * (span + size) / spanCount;
            if (place) {
                child.layout(left, top, right, top + child.getMeasuredHeight());
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                                child.getLayoutParams().height));
            }
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            span += size;
        }
        return top + lineHeight + getPaddingBottom();
    }

    public abstract static class LayoutManager {
        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class ViewHolder {

        public final View itemView;
        RecyclerView list;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The row's index, -1 once it left the list. */
        public final int getAdapterPosition() {
            return list == null ? -1 : list.holders.indexOf(this);
        }

        public final int getLayoutPosition() {
            // Same as the adapter position here; the real list gives the position as of the last
            // layout, which lags pending updates.
            return getAdapterPosition();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        RecyclerView list;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (list != null) {
                list.reload();
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int start, int count) {
            if (list != null) {
                list.insert(start, count);
            }
        }

        public final void notifyItemRemoved(int position) {
            if (list != null) {
                list.remove(position);
            }
        }

        public final void notifyItemMoved(int from, int to) {
            if (list != null) {
                list.move(from, to);
            }
        }
    }
}
