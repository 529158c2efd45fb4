/*
 * Shows a number inside a circle whose background is tinted by level. setLevel writes the number
 * and applies a MULTIPLY color filter to the background, using the color chosen by colorForLevel.
 * init inflates the layout and applies optional XML attributes for the text size, the text style
 * and the text view's width and height.
 */
package br.com.ixtatra.ais.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.AppResources;

public class LevelCircleView extends RelativeLayout {

    private TextView levelText;

    public LevelCircleView(Context context) {
        super(context);
        init(null);
    }

    public LevelCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LevelCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Levels 1 to 5 each map to their own color resource. Any other value, including the 0 that
     * setLevel uses for null, falls back to black.
     */
    private int colorForLevel(int level) {
        switch (level) {
            case 1:
                return R.color.level1;
            case 2:
                return R.color.level2;
            case 3:
                return R.color.level3;
            case 4:
                return R.color.level4;
            case 5:
                return R.color.level5;
        }

        return R.color.black;
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_level_circle, this);

        levelText = findViewById(R.id.level_circle_view_text_view);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs,
                    AppResources.Styleable.LevelCircleView);

            // The reads below use these attribute indexes: 0 for text size, 1 for typeface style,
            // 2 for width and 3 for height.
            try {
                // usado para lidar com valores diferentes do padrão
                float size = a.getDimension(
                        0,
                        0
                );

                // Zero means the attribute is absent, so the text size from the layout is kept.
                if (size != 0) {
                    levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }

                levelText.setTypeface(Typeface.defaultFromStyle(
                        a.getInt(
                                1,
                                Typeface.NORMAL
                        )
                ));

                // usado para lidar com dimensões diferentes do padrão
                final int width = a.getLayoutDimension(
                        2,
                        0
                );

                final int height = a.getLayoutDimension(
                        3,
                        0
                );

                // A zero width or height leaves that side of the layout params as inflated. For
                // example, a width of 40px with a height of 0 changes only the width.
                if (width != 0 || height != 0) {
                    ViewGroup.LayoutParams layoutParams = levelText.getLayoutParams();

                    if (width != 0) {
                        layoutParams.width = width;
                    }

                    if (height != 0) {
                        layoutParams.height = height;
                    }

                    levelText.setLayoutParams(layoutParams);
                }
            } finally {
                a.recycle();
            }
        }
    }

    public void setLevel(Integer level) {
        if (level == null) {
            // Null is shown as "0" and gets the black fallback color.
            level = 0;
        }

        levelText.setText(String.valueOf(level));

        Drawable background = levelText.getBackground();
        // Clearing first removes the tint left by a previous level. MULTIPLY then blends the
        // drawable's own colors with the level color.
        background.clearColorFilter();
        background.setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), colorForLevel(level)),
                PorterDuff.Mode.MULTIPLY);
    }
}
