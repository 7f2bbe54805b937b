/*
 * Extends a multi-token autocomplete field with background tinting, compound-drawable tinting and
 * a wrapper around its key listener and input connection. The constructor reads the popup
 * background from the style, then creates three helpers and loads their attributes from the same
 * style attribute. Afterwards each background, compound drawable, text appearance and
 * drawable-state change is forwarded to the matching helper so tints are reapplied, and key
 * listeners, both the inflated one and any set later, pass through emojiHelper.wrapKeyListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import com.renvorio.capyplayer.R;

public final class TintedAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Index 0 here is what hasValue(0) and getDrawable(0) read below.
     */
    public static final int[] ATTRS = {android.R.attr.popupBackground};
    public final BackgroundTintHelper backgroundHelper;
    public final CompoundTintHelper compoundHelper;
    public final TypedHolder emojiHelper;

    public TintedAutoCompleteTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.autoCompleteTextViewStyle);
        CompatInstaller.install(context);
        ViewThemeUtils.applyTheme(this, getContext());
        // The attribute snapshot is recycled once the drawable is taken and is not read after.
        SnapshotRequest sf = SnapshotRequest.obtain(getContext(), attributeSet, ATTRS, R.attr.autoCompleteTextViewStyle);
        if (((TypedArray) sf.typedArray).hasValue(0)) {
            setDropDownBackgroundDrawable(sf.getDrawable(0));
        }
        sf.recycle();
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        this.compoundHelper = new CompoundTintHelper(this);
        this.compoundHelper.loadFromAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        this.compoundHelper.applyCompoundDrawablesTint();
        this.emojiHelper = new TypedHolder(this);
        this.emojiHelper.readStyleAttributes(attributeSet, R.attr.autoCompleteTextViewStyle);
        // A NumberKeyListener is left unwrapped.
        KeyListener keyListener = getKeyListener();
        if (!(keyListener instanceof NumberKeyListener)) {
            // TextView.setKeyListener resets focusability, clickability and the input type, so
            // these are saved first and restored after the wrapper is installed.
            boolean focusable = isFocusable();
            boolean clickable = isClickable();
            boolean longClickable = isLongClickable();
            int inputType = getInputType();
            KeyListener wrappedListener = this.emojiHelper.wrapKeyListener(keyListener);
            // Nothing is reset when the helper returns the same listener.
            if (wrappedListener != keyListener) {
                // Calls super directly so this class's setKeyListener does not wrap the listener a
                // second time.
                super.setKeyListener(wrappedListener);
                setRawInputType(inputType);
                setFocusable(focusable);
                setClickable(clickable);
                setLongClickable(longClickable);
            }
        }
    }

    /**
     * Reapplies both tints so they follow the new drawable state.
     */
    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        // The superclass constructor can call this before the helper fields are assigned, so they
        // may still be null; the same holds for the other overrides that check for null.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintList();
        }
        // Null while no helper exists.
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getSupportBackgroundTintMode();
        }
        return null;
    }

    /**
     * Reads compoundHelper without a null check, so it is meant for use after construction.
     */
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundHelper.getSupportCompoundDrawablesTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundHelper.getSupportCompoundDrawablesTintMode();
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        // The superclass connection has its EditorInfo updated first and is then handed to
        // emojiHelper, whose return value is what the input method receives.
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        StateFlowSymbols.updateEditorInfo(editorInfo, connection, this);
        return this.emojiHelper.createInputConnection(connection, editorInfo);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // Lets the helper react to a background set from outside its own tint path.
            backgroundTintHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        // Loads the drawable through TextWidgets.loadDrawable rather than the superclass's
        // resource lookup.
        setDropDownBackgroundDrawable(TextWidgets.loadDrawable(getContext(), resId));
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.emojiHelper.setEnabled(enabled);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        // Every listener set after construction is wrapped as well.
        super.setKeyListener(this.emojiHelper.wrapKeyListener(keyListener));
    }

    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintList(colorStateList);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setSupportBackgroundTintMode(mode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList colorStateList) {
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        // Applies at once so the new tint shows without waiting for a drawable-state change.
        compoundTintHelper.setSupportCompoundDrawablesTintList(colorStateList);
        compoundTintHelper.applyCompoundDrawablesTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode) {
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        // Same immediate reapply as for the tint list.
        compoundTintHelper.setSupportCompoundDrawablesTintMode(mode);
        compoundTintHelper.applyCompoundDrawablesTint();
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the appearance first, then the helper is given the same context
        // and resource.
        super.setTextAppearance(context, resId);
        CompoundTintHelper compoundTintHelper = this.compoundHelper;
        if (compoundTintHelper != null) {
            compoundTintHelper.onSetTextAppearance(context, resId);
        }
    }
}
