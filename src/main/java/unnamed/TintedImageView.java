/*
 * ImageView that adds background and image tint support through two helpers. Background setters
 * and drawable state changes go to backgroundHelper, while each image setter and image tint setter
 * ends by refreshing imageHelper so the current tint is applied to the new image. The null checks
 * on the helpers matter because ImageView's constructor can call these overridden setters before
 * the fields are assigned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintedImageView extends ImageView {
    public final BackgroundTintHelper backgroundHelper;
    public final ImageTintHelper imageHelper;
    /**
     * Becomes true on the first setImageLevel call and is never reset; from then on
     * setImageDrawable neither records nor reapplies drawable levels.
     */
    public boolean levelLocked = false;

    public TintedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ThemeCheck.check(context);
        ViewUtils.attach(this, getContext());
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadAttributes(attrs, defStyleAttr);
        this.imageHelper = new ImageTintHelper(this);
        this.imageHelper.loadAttributes(attrs, defStyleAttr);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // Both helpers re-evaluate their tint for the new drawable state, background first.
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applyTint();
        }
        if (this.imageHelper != null) {
            this.imageHelper.refresh();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (this.imageHelper != null && drawable != null && !this.levelLocked) {
            // The incoming drawable's level is saved before super replaces the image, then
            // reapplied at the end so the refreshed drawable shows that same level.
            this.imageHelper.level = drawable.getLevel();
        }
        super.setImageDrawable(drawable);
        if (this.imageHelper != null) {
            this.imageHelper.refresh();
            if (!this.levelLocked && ((ImageView)this.imageHelper.view).getDrawable() != null) {
                ((ImageView)this.imageHelper.view).getDrawable().setLevel(this.imageHelper.level);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        // While the helper is still null during construction the resource is ignored;
        // super.setImageResource is never called, and the drawable is loaded and set through the
        // helper's view instead.
        if (this.imageHelper != null) {
            ImageView view = (ImageView)this.imageHelper.view;
            // Resource id 0 clears the image rather than attempting a load.
            if (resId != 0) {
                Drawable drawable = DrawableLoader.getDrawable(view.getContext(), resId);
                if (drawable != null) {
                    DrawableFixer.fix(drawable);
                }
                view.setImageDrawable(drawable);
            } else {
                view.setImageDrawable(null);
            }
            // Refreshing after the set reapplies the tint to whatever drawable was just installed.
            this.imageHelper.refresh();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (this.imageHelper != null) {
            this.imageHelper.refresh();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (this.imageHelper != null) {
            this.imageHelper.refresh();
        }
    }

    @Override
    public void setImageLevel(int level) {
        super.setImageLevel(level);
        this.levelLocked = true;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundDrawableSet();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onBackgroundResourceSet(resId);
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setTintList(tint);
        }
    }

    /**
     * Background tint getters return null while the helper is absent, otherwise they defer to it.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return this.backgroundHelper != null ? this.backgroundHelper.getTintList() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.setTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundHelper != null ? this.backgroundHelper.getTintMode() : null;
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (this.imageHelper != null) {
            // Tint info is created lazily on the first image tint setter; hasTintList records that
            // a list was set explicitly, even when tint is null.
            TintInfo tintInfo = (TintInfo)this.imageHelper.tintInfo;
            if (tintInfo == null) {
                tintInfo = new TintInfo(0);
                this.imageHelper.tintInfo = tintInfo;
            }
            tintInfo.tintList = tint;
            tintInfo.hasTintList = true;
            this.imageHelper.refresh();
        }
    }

    /**
     * Image tint getters return null both when nothing was set and when the helper or its tint
     * info is absent.
     */
    public ColorStateList getSupportImageTintList() {
        if (this.imageHelper != null) {
            TintInfo tintInfo = (TintInfo)this.imageHelper.tintInfo;
            if (tintInfo != null) {
                return (ColorStateList)tintInfo.tintList;
            }
        }
        return null;
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (this.imageHelper != null) {
            TintInfo tintInfo = (TintInfo)this.imageHelper.tintInfo;
            if (tintInfo == null) {
                tintInfo = new TintInfo(0);
                this.imageHelper.tintInfo = tintInfo;
            }
            // Same lazy creation as for the tint list; hasTintMode marks the mode as explicitly
            // set, null included.
            tintInfo.tintMode = tintMode;
            tintInfo.hasTintMode = true;
            this.imageHelper.refresh();
        }
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        if (this.imageHelper != null) {
            TintInfo tintInfo = (TintInfo)this.imageHelper.tintInfo;
            if (tintInfo != null) {
                return (PorterDuff.Mode)tintInfo.tintMode;
            }
        }
        return null;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // A ripple background makes this report no overlapping rendering; otherwise the platform
        // answer is used.
        return !(((ImageView)this.imageHelper.view).getBackground() instanceof RippleDrawable) && super.hasOverlappingRendering();
    }
}
