package com.sysazo.components.routesearch.route;

import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.sysazo.components.routesearch.search.TransportMode;

import java.lang.reflect.Type;

import oh.j_2;
import oh.k_2;
import oh.n_2;
import oh.o_2;
import oh.p_2;
import oh.r_2;
import oh.u_2;

/**
 * 経路概要を設定するシリアライザークラスです。
 */
public final class NTRouteSummarySerializer {

    public static final int INITIAL_VALUE = 0;

    /**
     * デサリアライズを行います。
     *
     * @param jsonObject   デサリアライズ対象のjson
     * @param transportMode 検索時のtransportMode
     * @return デサリアライズ後の{{@link NTRouteSummary}
     */
    public static NTRouteSummary deserialize(final r_2 jsonObject, final TransportMode transportMode) {
        final Class<? extends NTRouteSummary> tc;
        // The cases are TransportMode ordinals, so reordering TransportMode changes the result.
        // Any other ordinal, including 0, falls back to the car summary.
        switch (transportMode.ordinal()) {
            case 1:
                tc = NTWalkRouteSummary.class;
                break;
            case 2:
                tc = NTBicycleRouteSummary.class;
                break;
            case 3:
                tc = NTPublicTransRouteSummary.class;
                break;
            default:
                tc = NTCarRouteSummary.class;
                break;
        }

        final Class<? extends NTRouteSummary.RouteSearchIdentifier> ic;
        // Must choose the identifier class that belongs to the summary class above, so both
        // switches use the same ordinals.
        switch (transportMode.ordinal()) {
            case 1:
                ic = NTWalkRouteSummary.WalkSearchIdentifier.class;
                break;
            case 2:
                ic = NTBicycleRouteSummary.BicycleSearchIdentifier.class;
                break;
            case 3:
                ic = NTPublicTransRouteSummary.PublicTransSearchIdentifier.class;
                break;
            default:
                ic = NTCarRouteSummary.CarSearchIdentifier.class;
                break;
        }

        // This is rebuilt on every call so that the adapter registered below carries this call's
        // identifier class.
        final k_2 builder = new k_2();
        // RouteSummaryの要素とRouteSearchIdentifierの要素が同名であるため、
        // 事前にRouteSearchIdentifierの型を登録しておく。
        builder.b(new IdentifierTypeAdapter(ic), NTRouteSummary.RouteSearchIdentifier.class);
        final j_2 gson = builder.a();
        final Object result = gson.e(jsonObject, tc);

        return (NTRouteSummary) ia.a_2.a(tc).cast(result);
    }

    /**
     * RouteSummaryのデシリアライズ用アダプター
     */
    public static class IdentifierTypeAdapter implements o_2, u_2<NTRouteSummary.RouteSearchIdentifier> {
        public final Class<? extends NTRouteSummary.RouteSearchIdentifier> identifierClass;

        public IdentifierTypeAdapter(Class<? extends NTRouteSummary.RouteSearchIdentifier> clazz) {
            identifierClass = clazz;
        }

        @Override
        public final p_2 a(Object obj, TreeTypeAdapter.GsonContextImpl context) {
            final NTRouteSummary.RouteSearchIdentifier identifier = (NTRouteSummary.RouteSearchIdentifier) obj;
            final j_2 gson = context.this$0.gson;
            final JsonTreeWriter writer = new JsonTreeWriter();
            // Writes using identifierClass rather than the object's runtime type, so only that
            // class's fields are written.
            gson.k(identifier, identifierClass, writer);
            return writer.get();
        }

        @Override
        public final Object deserialize(p_2 json, Type type, n_2 context) {
            // Assumes the context is a GsonContextImpl; any other context type throws
            // ClassCastException.
            final TreeTypeAdapter.GsonContextImpl deserializationContext = (TreeTypeAdapter.GsonContextImpl) context;
            return deserializationContext.this$0.gson.e(json, identifierClass);
        }
    }
}
