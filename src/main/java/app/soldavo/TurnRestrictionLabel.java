/*
 * Label for a turn-restriction link placed at its icon coordinate. Unlike the other regulation
 * labels it keeps visibility VISIBLE, so LabelLayer draws it on any floor once it is on screen.
 */
package app.soldavo;

import android.graphics.Bitmap;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.manager.turnrestriction.data.NTTurnRestrictionInLinkData;

/**
 * 右左折規制アイコン.
 */
public final class TurnRestrictionLabel extends MapLabel {
    public TurnRestrictionClickListener listener;

    public TurnRestrictionLabel(NTMapGLContext context, NTTurnRestrictionInLinkData laneInfo) {
        super(context);
        this.setLocation(laneInfo.getIconCoord());
    }

    public interface TurnRestrictionClickListener {
        void onTurnRestrictionLabelClick(TurnRestrictionLabel label);
    }

    @Override
    public final Bitmap createBitmap() {
        return null;
    }

    @Override
    public final void onStateChanged() {
        // The listener has to be set before the marker is clicked.
        this.listener.onTurnRestrictionLabelClick(this);
    }
}
