/*
 * Binds an in-app message card: a FrameLayout root, a CardView and four child views. Each setter
 * stores its value and marks one of eight bits. executeBindings() then applies each value under a
 * mask that pairs that bit with the full-rebind bit 0x100. Several setters and locals use names
 * that do not match the fields they touch, so trace each value from field to view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class InAppMessagingBinding extends TrafficJamItemBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The close button is found only by id and has no binding expression, so slot 5 never has
        // its tag cleared.
        VIEWS_WITH_IDS.put(com.sysazo.local.trafficmap.R.id.in_app_messaging_close_button, 5);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final androidx.cardview.widget.CardView mboundView1;

    public InAppMessagingBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots with no includes: the FrameLayout and CardView at slots 0 and 1, then the
        // views passed to the base at slots 2 to 5.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private InAppMessagingBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , bindingComponent
        );
        // Clears the mapping tags on the bound views. Slot 5, found by id, is skipped.
        this.detailView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.rightIcon.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x100 is the full-rebind bit. Every mask in executeBindings() includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never anything to react to here.
        return false;
    }

    @Override
    public final void setRank(int Rank) {
        // Stored in mRank, which executeBindings() uses as the card background color under mask 0x120.
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setSubtitle(java.lang.String Subtitle) {
        // Stored in mSubtitle, which becomes titleView's text under mask 0x110.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void setHasEvent(boolean HasEvent) {
        // The value goes into mFlagVisible, which decides whether the whole root frame is visible,
        // under mask 0x102.
        this.mFlagVisible = HasEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }
    @Override
    public final void setFlagEnabled(boolean FlagEnabled) {
        // Stored in mFlagEnabled, which drives titleView visibility under mask 0x104.
        this.mFlagEnabled = FlagEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }
    @Override
    public final void setBadgeVisible(boolean BadgeVisible) {
        // Stored in mBadgeVisible, which drives rightIcon visibility under mask 0x101.
        this.mBadgeVisible = BadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }
    @Override
    public final void setLabelText(java.lang.String LabelText) {
        // Stored in mLabelText, which executeBindings() loads into rightIcon as an image URL under mask 0x108.
        this.mLabelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        requestRebind();
    }
    @Override
    public final void setLevel(int Level) {
        // Used as a color int for the text of both titleView and detailView, under mask 0x180.
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(120);
        requestRebind();
    }
    @Override
    public final void setTimeText(java.lang.String TimeText) {
        // Shown as detailView's text, under mask 0x140.
        this.mTimeText = TimeText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local names cross over: flagEnabled holds mBadgeVisible, badgeVisible holds
        // mFlagEnabled, subtitle holds mLabelText and labelText holds mSubtitle. Go by the field
        // when tracing a setter to its view.
        boolean flagEnabled = this.mBadgeVisible;
        boolean flagVisible = this.mFlagVisible;
        boolean badgeVisible = this.mFlagEnabled;
        java.lang.String subtitle = this.mLabelText;
        java.lang.String labelText = this.mSubtitle;
        int rank = this.mRank;
        java.lang.String timeText = this.mTimeText;
        int level = this.mLevel;

        if ((dirtyFlags & 0x180L) != 0) {
            // setTextColor(int) takes an ARGB color, so level must be a resolved color value and
            // not a resource id.
            this.titleView.setTextColor(level);
            this.detailView.setTextColor(level);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, labelText);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.titleView, badgeVisible);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.rightIcon, flagEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The value from mLabelText is passed to loadImageUrl together with two null
            // arguments.
            app.ui.bindings.ImageViewExtensions.loadImageUrl(this.rightIcon, subtitle, null, null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, timeText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // This hides or shows the whole root frame, not a single child view.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.mboundView0, flagVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // setCardBackgroundColor takes an ARGB color, so rank must already be a color value.
            this.mboundView1.setCardBackgroundColor(rank);
        }
    }
    // dirty bits: 0x1-0x80 variables, 0x100 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Maps each variable id to its setter. Integer and Boolean values pass through
            // safeUnbox, so null becomes 0 or false, and an unknown id returns false.
            case 5: setRank(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 7: setSubtitle((java.lang.String) variable); return true;
            case 65: setHasEvent(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 112: setFlagEnabled(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 114: setBadgeVisible(androidx.databinding.ViewDataBinding.safeUnbox((Boolean) variable)); return true;
            case 137: setLabelText((java.lang.String) variable); return true;
            case 120: setLevel(androidx.databinding.ViewDataBinding.safeUnbox((Integer) variable)); return true;
            case 123: setTimeText((java.lang.String) variable); return true;
            default: return false;
        }
    }
}
