/*
 * Abstract data-binding holder exposing a single RecyclerView for a chapter list. Subclasses
 * locate the view in an inflated layout and pass it to the protected constructor, which stores it
 * unchecked.
 */
package br.com.ixtatra.ais.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ChapterListBinding extends ViewDataBinding {

    public final RecyclerView chapterListView;

    protected ChapterListBinding(DataBindingComponent component, View view, int localFieldCount, RecyclerView chapterListView) {
        super(component, view, localFieldCount);
        this.chapterListView = chapterListView;
    }
}
