package com.sysazo.components.map3.render.manager.lorvano.tool;

import android.content.Context;

import com.sysazo.components.map3.render.manager.trainroute.tool.NTTrainRoutePainterHelper;

/**
 * The route-number layer's painters, kept one per stroke style across frames as the train route
 * painter helper keeps them.
 */
public class NTLorvaNoPainterHelper extends NTTrainRoutePainterHelper {

    public NTLorvaNoPainterHelper(Context context) {
        super(context);
    }
}
