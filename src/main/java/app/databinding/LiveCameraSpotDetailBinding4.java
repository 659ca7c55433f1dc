package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;

import com.sysazo.local.trafficmap.presentation.livecamera.detail.LiveCameraSpotDetailViewModel;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.compose.LiveCameraSpotDetailHeaderView;
import com.sysazo.local.trafficmap.presentation.livecamera.detail.compose.LiveCameraSpotDetailHeaderViewKt;

import java.util.List;

/**
 * Binds the live camera spot detail header. Six observable fields map to bits 1 to 32, with 64 for
 * the model and 128 for a rebind-all.
 */
public final class LiveCameraSpotDetailBinding4 extends LiveCameraSpotDetailBinding3 {
    public final LinearLayout rootLayout;
    public final LiveCameraSpotDetailHeaderView headerView;
    // Bits: 1 spot name, 2 show direction with speed, 4 directions, 8 streaming, 16 video,
    // 32 live date time, 64 view model, 128 rebind all
    public long dirtyFlags;



    public LiveCameraSpotDetailBinding4(View root, u4.f_2 component) {
        // Four slots: 0 is the root layout, 1 and 2 are the text views handed to the parent, and 3
        // is the header view.
        Object[] bindings = u4.m_2.P(component, root, 4, null, null);
        super(component, root, (TextView)bindings[2], (TextView)bindings[1]);

        // -1 sets every bit until N() replaces it with 128, which is in every mask tested in h().
        this.dirtyFlags = -1L;
        super.liveDateTimeText.setTag((Object)null);
        super.spotNameText.setTag((Object)null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.headerView = (LiveCameraSpotDetailHeaderView)bindings[3];
        this.headerView.setTag((Object)null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void N() {
        synchronized(this) {
            this.dirtyFlags = 128L;
        }

        this.S();
    }

    /**
     * localFieldId 0 to 5 map to bits 1, 2, 4, 8, 16 and 32, and must match the slot numbers
     * passed to Y() in h(). Only fieldId 0 counts.
     */
    @Override
    public final boolean Q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch(localFieldId) {
            case 0:
                u4.j_2 spotName = (u4.j_2)object;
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
                u4.j_2 directions = (u4.j_2)object;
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
                u4.j_2 showedLiveDateTime = (u4.j_2)object;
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

    /**
     * Bit 64 is in every field mask, so a new model re-reads all six fields.
     */
    @Override
    public final void setViewModel(LiveCameraSpotDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 64L;
        }

        this.g(142);
        this.S();
    }

    @Override
    public final void h() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LiveCameraSpotDetailViewModel model = this.viewModel;
        String spotName = null;
        boolean showDirectionWithSpeed = false;
        List directions = null;
        boolean streaming = false;
        String liveDateTime = null;
        boolean video = false;
        // 255 covers bits 1 to 128. Bits 256 and 512 are set only on the local copy during this
        // pass and are never stored.
        if ((dirty & 255L) != 0L) {
            // 193 = 128 + 64 + 1: spot name changed, new model or rebind-all. Masks 194, 196 and
            // 224 likewise add bits 2, 4 and 32.
            if ((dirty & 193L) != 0L) {
                u4.j_2 spotNameField = null;
                if (null != model) {
                    spotNameField = model.getSpotName();
                }

                this.Y(spotNameField, 0);
                if (null != spotNameField)
                    spotName = (String)spotNameField.m;
            }

            if ((dirty & 194L) != 0L) {
                ObservableBoolean showDirectionField = null;
                if (null != model) {
                    showDirectionField = model.isShowDirectionWithSpeed();
                }

                this.Y(showDirectionField, 1);

                if (null != showDirectionField)
                    showDirectionWithSpeed = showDirectionField.m;
            }

            if ((dirty & 196L) != 0L) {
                u4.j_2 directionsField = null;
                if (null != model) {
                    directionsField = model.getDirections();
                }

                this.Y(directionsField, 2);
                if (null != directionsField)
                    directions = (List)directionsField.m;
            }

            // 216 = 128 + 64 + 16 + 8: a change to either the streaming or the video flag re-reads
            // streaming first, because streaming decides whether video is read at all.
            if ((dirty & 216L) != 0L) {
                ObservableBoolean streamingField = null;
                if (null != model) {
                    streamingField = model.isStreamingLiveCamera();
                }

                this.Y(streamingField, 3);

                if (null != streamingField)
                    streaming = streamingField.m;

                // The video flag is only read when the camera is not streaming
                if ((dirty & 216L) != 0L) {
                    if (streaming) {
                        dirty |= 512L;
                    } else {
                        // 256 makes the block below read the video flag. When streaming, video
                        // stays false and Y() is not called for slot 4.
                        dirty |= 256L;
                    }
                }
            }

            if ((dirty & 224L) != 0L) {
                u4.j_2 liveDateTimeField = null;
                if (null != model) {
                    liveDateTimeField = model.getShowedLiveDateTime();
                }

                this.Y(liveDateTimeField, 5);

                if (null != liveDateTimeField)
                    liveDateTime = (String)liveDateTimeField.m;
            }
        }

        if ((dirty & 256L) != 0L) {
            ObservableBoolean videoField = null;
            if (null != model) {
                videoField = model.isVideoLiveCamera();
            }

            this.Y(videoField, 4);

            if (null != videoField)
                video = videoField.m;
        }

        if ((dirty & 216L) != 0L) {
            // The result reuses the video variable as streaming || video. For example, streaming
            // true skips the video read and still hides the date time text.
            boolean liveCamera = false;
            if (streaming)
                liveCamera = true;
            else
                liveCamera = video;

            video = liveCamera;
        }

        if ((dirty & 224L) != 0L) {
            v4.d_2.a(super.liveDateTimeText, liveDateTime);
        }

        if ((dirty & 216L) != 0L) {
            app.ui.bindings.ViewUtilsKt.setInvisibleIf(super.liveDateTimeText, video);
        }

        if ((dirty & 193L) != 0L) {
            v4.d_2.a(super.spotNameText, spotName);
        }

        if ((dirty & 194L) != 0L) {
            // The whole root layout is visible only while showDirectionWithSpeed is true. It is
            // false when the model or its holder is null.
            app.ui.bindings.ViewUtilsKt.setVisibleIf(this.rootLayout, showDirectionWithSpeed);
        }

        // Directions are null when the model or its holder is null, and are passed on as they are.
        if ((dirty & 196L) != 0L)


            LiveCameraSpotDetailHeaderViewKt.setDirections(this.headerView, directions);



    }
}
