/*
 * Binds a live camera spot detail header to LiveCameraSpotDetailViewModel. Three text views show
 * the spot name, the direction and the shown live date-time. The time view's visibility follows
 * the streaming flag, and the root layout's visibility follows the negated showDirectionWithSpeed
 * flag. A new view model or a change in any of its five observables ORs a bit into dirtyFlags and
 * asks for a rebind. executeBindings then snapshots and clears the bits, rereads only the
 * observables whose masks match, re-registers them by local id and writes only the affected views.
 * Outside the constructor, dirtyFlags is read and written only under this binding's monitor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import app.ui.bindings.ViewUtilsKt;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;

public final class LiveCameraSpotDetailHeaderDefaultInfoBindingImpl extends LiveCameraSpotDetailBinding {
    /**
     * Bit map: 1 spotName, 2 showDirectionWithSpeed, 4 isStreamingLiveCamera, 8 direction, 16
     * showedLiveDateTime, 32 a new view model, 64 a full refresh.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public LiveCameraSpotDetailHeaderDefaultInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the layout once and returns four views indexed by binding position,
        // raw[0] through raw[3]. raw[0] is the root LinearLayout.
        this(root, bindingComponent, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private LiveCameraSpotDetailHeaderDefaultInfoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] raw) {
        super(bindingComponent, root, (TextView) raw[2], (TextView) raw[3], (TextView) raw[1]);
        // Every bit is set until invalidateAll() below replaces the flags with 64.
        dirtyFlags = -1;
        nameView.setTag(null);
        statusView.setTag(null);
        timeView.setTag(null);
        rootLayout = (LinearLayout) raw[0];
        rootLayout.setTag(null);
        // Storing this binding under the dataBinding tag lets DataBindingUtil.getBinding(root)
        // find it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * 64 is part of every mask that executeBindings() tests, so a full refresh rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 spotName, 1
        // showDirectionWithSpeed, 2 isStreamingLiveCamera, 3 direction, 4 showedLiveDateTime. Each
        // handler ORs in 1 shifted left by that id, and returning true makes the library schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSpotName((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelShowDirectionWithSpeed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelIsStreamingLiveCamera((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelDirection((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelShowedLiveDateTime((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSpotName(androidx.databinding.ObservableField field, int fieldId) {
        // Observables report a whole-value change with fieldId 0. Any other id leaves the flags
        // untouched and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelShowDirectionWithSpeed(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelIsStreamingLiveCamera(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelDirection(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelShowedLiveDateTime(androidx.databinding.ObservableField field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 32 makes executeBindings() reread every field from the new view model, even when it is null.
     */
    @Override
    public final void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        // 142 is the id that setVariable maps to this setter. Property observers of the binding
        // hear the change before the rebind is queued.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isStreamingLiveCamera;
        boolean showDirectionWithSpeed;
        String viewModelSpotNameGet;
        String direction;
        String viewModelShowedLiveDateTimeGet;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveCameraSpotDetailViewModel viewModel = this.viewModel;
        // 127 covers all seven bits. When none is set, nothing is read and no view is touched,
        // because every later write checks a mask inside 127.
        if ((127 & dirtyFlags) != 0) {
            // Each observable's mask is its own bit plus 32 and 64. Example: a direction change
            // alone sets 8, which matches 104 but not 97, 98, 100 or 112, so only the direction is
            // reread and only statusView is rewritten.
            if ((dirtyFlags & 97) != 0) {
                androidx.databinding.ObservableField spotName = viewModel != null ? viewModel.getSpotName() : null;
                // Re-registering moves the listener to whichever observable the current view model
                // returns. After the view model is replaced, the old one's observables no longer
                // reach onFieldChange.
                updateRegistration(0, spotName);
                if (spotName != null) {
                    viewModelSpotNameGet = (String) spotName.get();
                } else {
                    viewModelSpotNameGet = null;
                }
            } else {
                viewModelSpotNameGet = null;
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableBoolean showDirectionWithSpeed2 = viewModel != null ? viewModel.isShowDirectionWithSpeed() : null;
                updateRegistration(1, showDirectionWithSpeed2);
                if (showDirectionWithSpeed2 != null) {
                    showDirectionWithSpeed = showDirectionWithSpeed2.get();
                } else {
                    showDirectionWithSpeed = false;
                }
                // The flag is negated before use. A true value in the view model passes false to
                // setVisibleIf for the root layout, and a null view model or observable passes
                // true.
                showDirectionWithSpeed = !showDirectionWithSpeed;
            } else {
                showDirectionWithSpeed = false;
            }
            if ((dirtyFlags & 100) != 0) {
                ObservableBoolean isStreamingLiveCamera2 = viewModel != null ? viewModel.isStreamingLiveCamera() : null;
                updateRegistration(2, isStreamingLiveCamera2);
                if (isStreamingLiveCamera2 != null) {
                    isStreamingLiveCamera = isStreamingLiveCamera2.get();
                } else {
                    isStreamingLiveCamera = false;
                }
            } else {
                isStreamingLiveCamera = false;
            }
            if ((dirtyFlags & 104) != 0) {
                androidx.databinding.ObservableField direction2 = viewModel != null ? viewModel.getDirection() : null;
                updateRegistration(3, direction2);
                if (direction2 != null) {
                    direction = (String) direction2.get();
                } else {
                    direction = null;
                }
            } else {
                direction = null;
            }
            if ((dirtyFlags & 112) != 0) {
                androidx.databinding.ObservableField showedLiveDateTime = viewModel != null ? viewModel.getShowedLiveDateTime() : null;
                updateRegistration(4, showedLiveDateTime);
                if (showedLiveDateTime != null) {
                    viewModelShowedLiveDateTimeGet = (String) showedLiveDateTime.get();
                } else {
                    viewModelShowedLiveDateTimeGet = null;
                }
            } else {
                viewModelShowedLiveDateTimeGet = null;
            }
        } else {
            viewModelShowedLiveDateTimeGet = null;
            viewModelSpotNameGet = null;
            isStreamingLiveCamera = false;
            direction = null;
            showDirectionWithSpeed = false;
        }
        if ((dirtyFlags & 104) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, direction);
        }
        if ((dirtyFlags & 112) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, viewModelShowedLiveDateTimeGet);
        }
        if ((dirtyFlags & 100) != 0) {
            // timeView's visibility gets the streaming flag as read, or false when the view model
            // or its observable is null.
            ViewUtilsKt.setInvisibleIf(this.timeView, isStreamingLiveCamera);
        }
        if ((dirtyFlags & 97) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelSpotNameGet);
        }
        if ((dirtyFlags & 98) != 0) {
            ViewUtilsKt.setVisibleIf(this.rootLayout, showDirectionWithSpeed);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 142 is accepted. A value of another type fails the cast, and null
            // is stored as the view model.
            case 142: setViewModel((LiveCameraSpotDetailViewModel) variable); return true;
            default: return false;
        }
    }
}
