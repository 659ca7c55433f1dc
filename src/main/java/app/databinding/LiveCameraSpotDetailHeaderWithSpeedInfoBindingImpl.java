/*
 * Binds a live-camera detail view model to a header layout: the spot name, the shown live
 * date-time, the direction list and two visibility rules. Setters and observable changes only set
 * bits in dirtyFlags and call requestRebind(). executeBindings() later takes and clears those bits
 * under the lock, re-reads only the observables whose masks match, re-registers each in its local
 * slot and then pushes the values to the views. onFieldChange() turns a change in a registered
 * observable back into a bit, so slot numbers and bits must stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.compose.LiveCameraSpotDetailHeaderView;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.compose.LiveCameraSpotDetailHeaderViewKt;

import java.util.List;

public final class LiveCameraSpotDetailHeaderWithSpeedInfoBindingImpl extends LiveCameraSpotDetailHeaderWithSpeedInfoBinding {
    /**
     * Mapped from bindings[0]; its visibility follows the show-direction-with-speed flag.
     */
    public final LinearLayout rootLayout;
    /**
     * Mapped from bindings[3]; executeBindings() gives it the direction list through
     * setDirections().
     */
    public final LiveCameraSpotDetailHeaderView headerView;
    // Bits: 1 spot name, 2 show direction with speed, 4 directions, 8 streaming, 16 video,
    // 32 live date time, 64 view model, 128 rebind all
    public long dirtyFlags;



    public LiveCameraSpotDetailHeaderWithSpeedInfoBindingImpl(View root, androidx.databinding.DataBindingComponent component) {
        // Four slots are mapped from the layout: 0 the root LinearLayout, 1 and 2 the two text
        // views and 3 the header view, with no includes or id-only views.
        this(root, component, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private LiveCameraSpotDetailHeaderWithSpeedInfoBindingImpl(View root, androidx.databinding.DataBindingComponent component, Object[] bindings) {
        super(component, root, (TextView)bindings[2], (TextView)bindings[1]);
        // -1 sets every bit until invalidateAll() replaces it with 128, which is in every mask tested in executeBindings().
        this.dirtyFlags = -1L;
        // Clearing each mapped view's tag removes the marker that mapBindings() read, so no stale
        // binding tags stay on the views.
        super.primaryText.setTag(null);
        super.secondaryText.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.headerView = (LiveCameraSpotDetailHeaderView)bindings[3];
        this.headerView.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding() find it from the
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting only 128 rather than OR-ing is enough, because 128 lies in masks 193, 194,
            // 196, 216 and 224, so every view is refreshed.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId 0 to 5 map to bits 1, 2, 4, 8, 16 and 32, and must match the slot numbers
     * passed to updateRegistration() in executeBindings(). Only fieldId 0 counts.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            case 0:
                // Each case reacts only to fieldId 0, the id an observable sends when its whole
                // value changes. Any other id leaves the flags alone and returns false.
                androidx.databinding.ObservableField spotName = (androidx.databinding.ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 1:
                ObservableBoolean showDirectionWithSpeed = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 2:
                androidx.databinding.ObservableField directions = (androidx.databinding.ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 3:
                ObservableBoolean streamingLiveCamera = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 8L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 4:
                ObservableBoolean videoLiveCamera = (ObservableBoolean)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 16L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            case 5:
                androidx.databinding.ObservableField showedLiveDateTime = (androidx.databinding.ObservableField)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 32L;
                    }

                    changed = true;
                    return changed;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        // Bit 64 is in all five masks that read an observable, so a new model, or null, makes
        // every field be fetched from it again and re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        // 142 is the same id that setVariable() routes to this setter.
        this.notifyPropertyChanged(142);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Taking and zeroing the flags under one lock keeps any bit set during this pass for
            // the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveCameraSpotDetailViewModel model = this.viewModel;
        // Locals keep their defaults, null or false, when the model or its field is null, so the
        // views then get null text or false flags.
        String spotName = null;
        boolean showDirectionWithSpeed = false;
        List directions = null;
        boolean streaming = false;
        String liveDateTime = null;
        boolean video = false;
        // 255 covers bits 1 to 128. Bits 256 and 512 are set on the local copy by the streaming
        // step below.
        if ((dirty & 255L) != 0L) {
            if ((dirty & 193L) != 0L) {
                androidx.databinding.ObservableField spotNameField = null;
                if (null != model) {
                    spotNameField = model.getSpotName();
                }

                // The slot is registered even when the field is null, so slot 0 tracks the current
                // model's field rather than an old one.
                this.updateRegistration(0, spotNameField);
                if (null != spotNameField)
                    spotName = (String)spotNameField.get();
            }

            if ((dirty & 194L) != 0L) {
                ObservableBoolean showDirectionField = null;
                if (null != model) {
                    showDirectionField = model.isShowDirectionWithSpeed();
                }

                this.updateRegistration(1, showDirectionField);

                if (null != showDirectionField)
                    showDirectionWithSpeed = showDirectionField.get();
            }

            if ((dirty & 196L) != 0L) {
                androidx.databinding.ObservableField directionsField = null;
                if (null != model) {
                    directionsField = model.getDirections();
                }

                this.updateRegistration(2, directionsField);
                if (null != directionsField)
                    directions = (List)directionsField.get();
            }

            // Mask 216 also holds bit 16, so a change of the video flag alone re-reads streaming
            // too, since the video result depends on both.
            if ((dirty & 216L) != 0L) {
                ObservableBoolean streamingField = null;
                if (null != model) {
                    streamingField = model.isStreamingLiveCamera();
                }

                this.updateRegistration(3, streamingField);

                if (null != streamingField)
                    streaming = streamingField.get();

                // The video flag is only read when the camera is not streaming
                if ((dirty & 216L) != 0L) {
                    if (streaming) {
                        dirty |= 512L;
                    } else {
                        // 256 makes the block below read the video flag. When streaming, video
                        // stays false and updateRegistration() is not called for slot 4.
                        dirty |= 256L;
                    }
                }
            }

            if ((dirty & 224L) != 0L) {
                androidx.databinding.ObservableField liveDateTimeField = null;
                if (null != model) {
                    liveDateTimeField = model.getShowedLiveDateTime();
                }

                this.updateRegistration(5, liveDateTimeField);

                if (null != liveDateTimeField)
                    liveDateTime = (String)liveDateTimeField.get();
            }
        }

        // Example: a video change with streaming false leaves dirty 16. Then 16 & 216 is nonzero
        // and 256 is added, so this block reads the video flag and registers slot 4.
        if ((dirty & 256L) != 0L) {
            ObservableBoolean videoField = null;
            if (null != model) {
                videoField = model.isVideoLiveCamera();
            }

            this.updateRegistration(4, videoField);

            if (null != videoField)
                video = videoField.get();
        }

        // Folds the two flags into one, so video now means streaming or video. For example,
        // streaming false and video true gives true.
        if ((dirty & 216L) != 0L) {
            boolean liveCamera = false;
            if (streaming)
                liveCamera = true;
            else
                liveCamera = video;

            video = liveCamera;
        }

        if ((dirty & 224L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.primaryText, liveDateTime);
        }

        if ((dirty & 216L) != 0L) {
            // primaryText gets both the date-time string and this visibility, so it is written
            // separately under masks 224 and 216.
            app.ui.bindings.ViewUtilsKt.setInvisibleIf(super.primaryText, video);
        }

        if ((dirty & 193L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(super.secondaryText, spotName);
        }

        if ((dirty & 194L) != 0L) {
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.rootLayout, showDirectionWithSpeed);
        }

        // The header view receives the direction list, which may be null, only when bit 4, 64 or
        // 128 is set.
        if ((dirty & 196L) != 0L)


            LiveCameraSpotDetailHeaderViewKt.setDirections(this.headerView, directions);



    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller the variable was not taken by this
        // binding.
        switch (variableId) {
            case 142: setViewModel((LiveCameraSpotDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
