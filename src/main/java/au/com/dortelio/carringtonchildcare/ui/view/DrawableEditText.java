/*
 * Builds a text input decorated with optional start and end icons, driven entirely by custom XML
 * attributes. The constructors all funnel into init, which inflates the layout, binds the four
 * child views and reads the attributes. It then picks one of the two EditTexts as the active input
 * and styles it. getText and getInputView both read that chosen EditText, so they rely on init
 * having assigned it, which every constructor does.
 */
package au.com.dortelio.carringtonchildcare.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.dortelio.carringtonchildcare.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DrawableEditText extends LinearLayout {

    @BindView(R.id.drawable_input_imv_start)
    ImageView imvStart;
    @BindView(R.id.drawable_input_imv_end)
    ImageView imvEnd;
    @BindView(R.id.drawable_input_edt_1)
    EditText editText1;
    @BindView(R.id.drawable_input_edt_2)
    EditText editText2;

    /**
     * This is the active input: editText2 when detUseSecondEditText is true, otherwise editText1.
     * All styling and reads go through this field rather than the bound pair.
     */
    EditText editText;

    public DrawableEditText(Context context) {
        super(context);
        init(context, null, 0);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_drawable_edt, this, true);

        // Inflating with attachToRoot true returns this view itself, so binding rootView fills
        // this object's bound fields. They stay null until this line, so it must run before any of
        // them are used below.
        ButterKnife.bind(rootView);

        // The constructor's defStyle is passed as the default style attribute, with no default
        // style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableEditText, defStyle, 0);

        float fontSize = typedArray.getDimension(R.styleable.DrawableEditText_detTextSize, getResources().getDimension(R.dimen.auth_edt_text_size));
        int textColor = typedArray.getColor(R.styleable.DrawableEditText_detTextColor, Color.BLACK);
        int hintColor = typedArray.getColor(R.styleable.DrawableEditText_detHintColor, Color.BLACK);
        boolean useSecondEditText = typedArray.getBoolean(R.styleable.DrawableEditText_detUseSecondEditText, false);
        // If the attribute is unset, this yields 0, which is passed to setInputType unchanged.
        int inputType = typedArray.getInt(R.styleable.DrawableEditText_detInputType, 0);
        String initText = typedArray.getString(R.styleable.DrawableEditText_detText);
        String hintText = typedArray.getString(R.styleable.DrawableEditText_detHint);

        // Only the chosen EditText is made visible here. The other one keeps whatever visibility
        // the inflated layout gives it.
        editText = useSecondEditText ? editText2 : editText1;
        editText.setVisibility(VISIBLE);
        editText.setInputType(inputType);
        // getDimension has already converted the size to pixels, so the size is applied in pixel
        // units to avoid scaling it a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintColor);

        // Set initial text or hint text
        if (initText != null && !initText.isEmpty()) {
            // Initial text takes priority. The hint is only set when the text attribute is missing
            // or empty.
            editText.setText(initText);
        } else {
            editText.setHint(hintText);
        }

        // Setup drawables
        int drawStart = typedArray.getResourceId(R.styleable.DrawableEditText_detDrawableStart, 0);
        int drawEnd = typedArray.getResourceId(R.styleable.DrawableEditText_detDrawableEnd, 0);

        int drawablePadding = (int) typedArray.getDimension(R.styleable.DrawableEditText_detDrawablePadding, 0);

        // getResourceId returns the default 0 when the attribute is absent, and 0 is never a valid
        // resource ID, so a positive value means an icon was supplied.
        if (drawStart > 0) {
            imvStart.setVisibility(VISIBLE);
            imvStart.setImageResource(drawStart);
            imvStart.setPadding(drawablePadding, 0, drawablePadding, 0);
            // The icon is tinted with the hint colour using MULTIPLY, so it matches the hint text
            // rather than the entered text.
            imvStart.setColorFilter(hintColor, PorterDuff.Mode.MULTIPLY);
        } else {
            imvStart.setVisibility(GONE);
        }

        if (drawEnd > 0) {
            imvEnd.setVisibility(VISIBLE);
            imvEnd.setImageResource(drawEnd);
            imvEnd.setPadding(drawablePadding, 0, drawablePadding, 0);
            imvEnd.setColorFilter(hintColor, PorterDuff.Mode.MULTIPLY);
        } else {
            imvEnd.setVisibility(GONE);
        }

        int spacing = (int) typedArray.getDimension(R.styleable.DrawableEditText_detSpacing, 0);
        // A single spacing value becomes equal padding on all four sides of the container.
        this.setPadding(spacing, spacing, spacing, spacing);

        // The TypedArray cannot be read after recycling, so any new attribute lookup has to be
        // placed before this line.
        typedArray.recycle();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditText getInputView() {
        return editText;
    }
}
