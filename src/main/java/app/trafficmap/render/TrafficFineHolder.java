/*
 * Wraps a GlLineGeometry built once from the given list at construction; only that geometry is
 * kept.
 */
package app.trafficmap.render;

import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficFineData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import render.gl.GlLineGeometry;

public final class TrafficFineHolder {

    public final GlLineGeometry fineList;

    public TrafficFineHolder(@NotNull NTTrafficFineData fine, @NotNull List col) {
        this.fineList = new GlLineGeometry(col);
    }
}
