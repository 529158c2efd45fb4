// Stands in for the Android support library (recyclerview-v7): LinearLayoutManager, one row a line, top to bottom.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
