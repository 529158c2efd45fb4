/*
 * A form field that shows a label and either a TextInputEditText for editing or a read-only
 * TextView, inflated from a layout and configured from XML attributes in init. A watcher attached
 * in init checks min/max bounds and forwards every change to the OnTextChangedListener. setMask
 * and setInputType attach further watchers, which clear detaches again. setText writes both the
 * editable and read-only views, and the edit text is saved and restored in a Bundle keyed by this
 * view's id.
 */
package br.com.ixtatra.ais.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import br.com.ixtatra.ais.AppResources;
import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.common.DateUtils;
import br.com.ixtatra.ais.common.DateValidationWatcher;
import br.com.ixtatra.ais.common.MaskTextWatcher;

/**
 * view utilizada em campos de texto que são exibidos em um formulário
 */
public class EditableTextView extends LinearLayout {

    /**
     * The hint is kept so that setLabelFixed(false) can put the floating hint back on the input
     * layout after a fixed label has cleared it.
     */
    private String hint;

    private View readOnlyContainer;

    private TextView labelView;
    private TextView textView;

    private TextInputLayout inputLayout;
    private TextInputEditText editText;

    /**
     * Receives the new text from afterTextChanged after any bounds error has been set.
     */
    private OnTextChangedListener onTextChangedListener;

    private boolean labelFixed = false;
    private boolean editionEnabled = true;

    /**
     * These are kept so that clear can detach them from editText.
     */
    private TextWatcher maskWatcher;
    private TextWatcher dateWatcher;

    /**
     * Null means unset; setMinValue and setMaxValue assign them directly.
     */
    private Float minValue;
    private Float maxValue;

    public EditableTextView(Context context) {
        super(context);
        init(null);
    }

    public EditableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EditableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * configura a view, deve ser chamada no construtor
     */
    private void init(AttributeSet attrs) {
        // Inflates the layout into this LinearLayout; every findViewById below depends on it.
        inflate(getContext(), R.layout.view_editable_text, this);

        readOnlyContainer = findViewById(R.id.editable_edit_text_read_only_container);

        labelView = findViewById(R.id.editable_text_view_label);
        textView = findViewById(R.id.editable_text_view);

        inputLayout = findViewById(R.id.editable_edit_text_layout);
        editText = findViewById(R.id.editable_edit_text);
        // Every instance's field has the same id, so its state is kept by this view's own
        // onSaveInstanceState instead of the hierarchy's, where instances would overwrite each other.
        editText.setSaveFromParentEnabled(false);

        // This watcher is added once and is never removed, not even by clear.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Enforces min/max only when both are set. A value out of bounds is kept with an error
            // shown, so a longer number can still be typed past a too-small first digit.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // An empty field clears any error without trying to parse.
                    if (editText.getText().toString().isEmpty()) {
                        editText.setError(null);
                    } else {
                        if (minValue != null && maxValue != null) {
                            // Non-numeric text throws NumberFormatException, which the catch below
                            // turns into a cleared error. For example, "abc" with bounds 1 to 10
                            // shows no error.
                            float number = Float.parseFloat(editText.getText().toString());
                            String error;
                            Toast toast;
                            if (number < minValue) {
                                error = "O valor m\u00ednimo permitido \u00e9 " + String.valueOf(minValue);
                                editText.setError(editText.getText().toString().isEmpty() ? null : error);
                                toast = Toast.makeText(getContext(), error, Toast.LENGTH_SHORT);
                                toast.show();
                            } else if (number > maxValue) {
                                error = "O valor m\u00e1ximo permitido \u00e9 " + String.valueOf(maxValue);
                                editText.setError(editText.getText().toString().isEmpty() ? null : error);
                                toast = Toast.makeText(getContext(), error, Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                editText.setError(null);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    editText.setError(null);
                }
                // The listener is called on every change, including after an out-of-range value or
                // a parse failure.
                if (onTextChangedListener != null) {
                    onTextChangedListener.onChanged(s.toString());
                }
            }
        });

        if (attrs != null) {
            // The reads below use these attribute indexes: 0 for text, 1 for hint, 2 for input
            // type, 3 for editing enabled and 4 for fixed label.
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    AppResources.Styleable.EditableTextView);

            try {
                // The hint is set before setLabelFixed, which clears the floating hint again if
                // the label is fixed.
                setHint(a.getString(1));
                // Defaults to plain text when the attribute is absent. The type is set on editText
                // directly, so a datetime type coming from XML does not attach a
                // DateValidationWatcher, unlike setInputType.
                int inputType = a.getInt(2, InputType.TYPE_CLASS_TEXT);

                editText.setInputType(inputType);

                CharSequence text = a.getText(0);

                // Both views get the same text so that edit mode and read-only mode show the same
                // value.
                editText.setText(text);
                textView.setText(text);

                // edição é ativada por padrão
                setEditionEnabled(
                        a.getBoolean(
                                3,
                                true
                        )
                );

                // desativado por padrão, o label fixo deixa o label visível acima do texto
                setLabelFixed(
                        a.getBoolean(
                                4,
                                false
                        )
                );
            } finally {
                // The TypedArray is recycled even if one of the reads throws.
                a.recycle();
            }
        }

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When a datetime field loses focus, text that is not a full dd/MM/yyyy date is
                // cleared, so a partial entry such as "01/02" does not remain.
                if ((!hasFocus) && (editText.getInputType() == InputType.TYPE_CLASS_DATETIME)) {
                    if (!DateUtils.isValidDate(editText.getText().toString())) {
                        editText.setText("");
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE hides the input layout but keeps its space. With editing on and a fixed label,
     * readOnlyContainer is shown and textView is gone. Otherwise the container is visible exactly
     * when editing is off, and textView is visible.
     */
    private void setEditionEnabled(boolean enabled) {
        this.editionEnabled = enabled;

        inputLayout.setVisibility(editionEnabled ? View.VISIBLE : View.INVISIBLE);

        if (editionEnabled && labelFixed) {
            readOnlyContainer.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            readOnlyContainer.setVisibility(editionEnabled ? View.INVISIBLE : View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void setLabelFixed(boolean labelFixed) {
        this.labelFixed = labelFixed;

        // A fixed label replaces the floating hint, so both hints are cleared; labelView keeps the
        // text set in setHint.
        if (this.labelFixed) {
            inputLayout.setHint(null);
            editText.setHint(null);
        } else {
            inputLayout.setHint(hint);
        }

        // Visibility depends on both flags, so it is applied again after labelFixed changes.
        setEditionEnabled(editionEnabled);
    }

    /**
     * Resets the field: it detaches the mask and date watchers and the listener, then drops the
     * filters, text, error and input type. The bounds watcher, the min/max values, the hint and
     * the visibility are left as they are.
     */
    public void clear() {
        if (maskWatcher != null) {
            editText.removeTextChangedListener(maskWatcher);
        }

        if (dateWatcher != null) {
            editText.removeTextChangedListener(dateWatcher);
        }

        setOnTextChangedListener(null);
        // This drops every filter, including the length filters added by setMaxLength.
        editText.setFilters(new InputFilter[]{});
        textView.setText(null);
        editText.setText(null);
        editText.setError(null);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    public String getText() {
        return editText.getText().toString();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is handled; any other state is ignored,
        // super state included.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;

            Parcelable superState = bundle.getParcelable(getId() + "_super");

            super.onRestoreInstanceState(superState);

            // setText restores the text into both the read-only and editable views.
            setText(bundle.getString(getId() + "_text"));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // Keys are prefixed with getId(), so id 42 gives "42_super" and "42_text".
        bundle.putParcelable(getId() + "_super", super.onSaveInstanceState());

        bundle.putString(getId() + "_text", editText.getText().toString());

        return bundle;
    }

    public void setHint(String hint) {
        this.hint = hint;

        labelView.setText(hint);

        if (!labelFixed) {
            inputLayout.setHint(hint);
        }
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);

        // Only TYPE_CLASS_DATETIME attaches date validation; the watcher instance is created once
        // and reused.
        if (inputType == InputType.TYPE_CLASS_DATETIME) {
            if (dateWatcher == null) {
                dateWatcher = new DateValidationWatcher(editText);
            }

            editText.addTextChangedListener(dateWatcher);
        }
    }

    public void setMask(String mask) {
        // maskWatcher holds only the most recent watcher, and that one is what clear removes.
        maskWatcher = new MaskTextWatcher(editText, mask);

        editText.addTextChangedListener(maskWatcher);
    }

    public void setMaxLength(int maxLength) {
        // Appends a LengthFilter to the existing filters instead of replacing them; for example,
        // two existing filters give a three-element array.
        InputFilter[] old = editText.getFilters();

        InputFilter[] fArray = new InputFilter[old.length + 1];

        System.arraycopy(old, 0, fArray, 0, old.length);

        fArray[old.length] = new InputFilter.LengthFilter(maxLength);

        editText.setFilters(fArray);
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(Float minValue)  {
        this.minValue = minValue;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    public void setText(String text) {
        textView.setText(text);
        editText.setText(text);
    }

    public interface OnTextChangedListener {
        void onChanged(String text);
    }
}
