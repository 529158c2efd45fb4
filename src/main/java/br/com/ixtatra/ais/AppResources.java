package br.com.ixtatra.ais;

/**
 * Attribute arrays the custom views read with obtainStyledAttributes, by index. Each array lists its
 * attributes in ascending id order, as obtainStyledAttributes requires.
 */
public final class AppResources {

    /**
     * Each array's comment gives the index of every attribute. Reordering an array changes what a
     * reader's index returns, so the comment and every reader must change with it.
     */
    public static final class Styleable {

        /** 0 text, 1 hint, 2 inputType, 3 editionEnabled, 4 labelFixed. */
        public static final int[] EditableTextView = {
                android.R.attr.text, android.R.attr.hint, android.R.attr.inputType,
                R.attr.editionEnabled, R.attr.labelFixed
        };

        /** 0 textSize, 1 textStyle, 2 layout_width, 3 layout_height. */
        public static final int[] LevelCircleView = {
                android.R.attr.textSize, android.R.attr.textStyle,
                android.R.attr.layout_width, android.R.attr.layout_height
        };
    }
}
