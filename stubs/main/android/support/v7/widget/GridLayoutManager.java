// Stands in for the Android support library (recyclerview-v7): GridLayoutManager, rows placed in spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    /**
     * Takes any count; the support library throws for a span count below 1.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCount() {
        return spanCount;
    }

    @Override
    int spanSize(int position) {
        return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
