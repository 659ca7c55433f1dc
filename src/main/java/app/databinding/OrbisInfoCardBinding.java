package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.sysazo.local.trafficmap.presentation.trafficmap.OrbisInfoCardView;
import com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel;

/**
 * Dirty bits are 0x1 viewModel and 0x4 for a full rebind set by N.
 */
public final class OrbisInfoCardBinding extends OrbisInfoBinding {
    public long dirtyFlags = -1L;

    public OrbisInfoCardBinding(View root, u4.f_2 component) {
        // No id map is passed. The two slots are read by position as the frame and the card view.
        this(root, component, u4.m_2.P(component, root, 2, null, null));
    }

    // The views are mapped before the superclass is set up.
    private OrbisInfoCardBinding(View root, u4.f_2 component, Object[] bindings) {
        super(root, 0, component);
        container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        infoCard = (OrbisInfoCardView) bindings[1];
        this.infoCard.setTag(null);
        root.setTag(w4.a_2.dataBinding, this);
        N();
    }
    public final FrameLayout container;
    public final OrbisInfoCardView infoCard;

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public final void N() {
        synchronized (this) {
            dirtyFlags = 1L << 2L;
        }
        S();
    }

    @Override
    public final boolean Q(int index, int fieldId, Object object) {
        // No observable fields are tracked, so every change notification is ignored.
        return false;
    }

    @Override
    public final void setViewModel(OrbisInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        g(90);
        S();
    }

    @Override
    public final void setUnboundVariable() {}

    @Override
    public final void h() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.sysazo.local.trafficmap.presentation.trafficmap.orbis.OrbisInfoViewModel viewModel = this.viewModel;

        // 0x5 rebinds the card on a new view model or a full rebind. A null view model is passed
        // through as is.
        if ((dirtyFlags & 0x5L) != 0) {
            com.sysazo.local.trafficmap.presentation.trafficmap.OrbisInfoCardViewKt.setViewModel(this.infoCard, viewModel);
        }
    }
}
