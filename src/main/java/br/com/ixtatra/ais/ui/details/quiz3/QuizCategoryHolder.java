/*
 * Holds one category header row and shows the category's name in its single text view. The static
 * inflate builds the binding that the constructor takes.
 */
package br.com.ixtatra.ais.ui.details.quiz3;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.binding.SingleTextBinding;
import br.com.ixtatra.ais.model.quiz.QuizCategory;

public class QuizCategoryHolder extends RecyclerView.ViewHolder {

    public SingleTextBinding binding;

    public QuizCategoryHolder(SingleTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static SingleTextBinding inflate(ViewGroup parent) {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_category_header, parent, false);
    }

    public void bind(QuizCategory category) {
        binding.textView.setText(category.getName());
    }
}
