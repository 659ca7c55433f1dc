// Stand-in for previewseekbar-exoplayer's PreviewTimeBar (that artifact is not served; the core
// previewseekbar AAR is). An ExoPlayer DefaultTimeBar that feeds its scrubbing to the core
// PreviewDelegate, which shows the preview frame and asks the PreviewLoader for frames.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewDelegate;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.R;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

/**
 * Copies the scrub position and the player position and duration into int fields that getProgress
 * and getMax read, and passes them and every preview call to one PreviewDelegate; on each layout
 * that finds no preview view attached, it looks in the parent ViewGroup for the frame to attach.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {
    private final PreviewDelegate delegate;
    private final int previewFrameLayoutId;
    private int scrubberColor;
    private int position;
    private int duration;

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewSeekBar);
        previewFrameLayoutId = a.getResourceId(R.styleable.PreviewSeekBar_previewFrameLayout, View.NO_ID);
        scrubberColor = a.getColor(R.styleable.PreviewSeekBar_previewThumbTint, 0xFFFFFFFF);
        boolean enabled = a.getBoolean(R.styleable.PreviewSeekBar_previewEnabled, true);
        boolean autoHide = a.getBoolean(R.styleable.PreviewSeekBar_previewAutoHide, true);
        boolean animated = a.getBoolean(R.styleable.PreviewSeekBar_previewAnimationEnabled, true);
        a.recycle();
        setScrubberColor(scrubberColor);
        delegate = new PreviewDelegate(this);
        delegate.setPreviewEnabled(enabled);
        delegate.setAutoHidePreview(autoHide);
        delegate.setAnimationEnabled(animated);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long pos) {
                position = (int) pos;
                delegate.onScrubStart();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long pos) {
                position = (int) pos;
                delegate.onScrubMove(position, true);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long pos, boolean canceled) {
                position = (int) pos;
                delegate.onScrubStop();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!delegate.isPreviewViewAttached() && !isInEditMode() && getParent() instanceof ViewGroup) {
            FrameLayout frame = PreviewDelegate.findPreviewView((ViewGroup) getParent(), previewFrameLayoutId);
            if (frame != null) delegate.attachPreviewView(frame);
        }
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        this.position = (int) position;
        delegate.updateProgress(this.position, duration);
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
        this.duration = (int) duration;
        delegate.updateProgress(position, this.duration);
    }

    @Override
    public int getProgress() {
        return position;
    }

    @Override
    public int getMax() {
        return duration;
    }

    @Override
    public int getThumbOffset() {
        return getResources().getDimensionPixelOffset(R.dimen.previewseekbar_thumb_offset);
    }

    @Override
    public int getScrubberColor() {
        return scrubberColor;
    }

    @Override
    public void setPreviewThumbTint(int color) {
        scrubberColor = color;
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(ContextCompat.getColor(getContext(), colorResource));
    }

    @Override
    public boolean isShowingPreview() {
        return delegate.isShowingPreview();
    }

    @Override
    public boolean isPreviewEnabled() {
        return delegate.isPreviewEnabled();
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        delegate.setPreviewEnabled(enabled);
    }

    @Override
    public void showPreview() {
        delegate.show();
    }

    @Override
    public void hidePreview() {
        delegate.hide();
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        delegate.setAutoHidePreview(autoHide);
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        delegate.setAnimator(animator);
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        delegate.setAnimationEnabled(enabled);
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        delegate.setPreviewLoader(previewLoader);
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        delegate.attachPreviewView(previewView);
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.addOnScrubListener(listener);
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        delegate.removeOnScrubListener(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.addOnPreviewVisibilityListener(listener);
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        delegate.removeOnPreviewVisibilityListener(listener);
    }
}
