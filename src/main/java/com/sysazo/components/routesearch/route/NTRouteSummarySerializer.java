/*
 * Turns a route-summary JSON object into the concrete NTRouteSummary subclass chosen from the
 * transport mode's ordinal, building a new Gson instance per call. An adapter registered for the
 * abstract RouteSearchIdentifier type redirects identifier elements to the matching concrete
 * identifier class, so the summary class and its identifier type always come from the same
 * ordinal.
 */
package com.sysazo.components.routesearch.route;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysazo.components.routesearch.search.TransportMode;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.Primitives;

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
    public static NTRouteSummary deserialize(final JsonObject jsonObject, final TransportMode transportMode) {
        final Class<? extends NTRouteSummary> tc;
        // Ordinal 1 selects walk, 2 bicycle and 3 public transport; any other ordinal, 0 included,
        // falls back to the car classes. Both switches must stay in step.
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

        final GsonBuilder builder = new GsonBuilder();
        // RouteSummaryの要素とRouteSearchIdentifierの要素が同名であるため、
        // 事前にRouteSearchIdentifierの型を登録しておく。
        builder.registerTypeAdapter(NTRouteSummary.RouteSearchIdentifier.class, new IdentifierTypeAdapter(ic));
        final Gson gson = builder.create();
        final Object result = gson.fromJson(jsonObject, tc);

        // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast to tc;
        // a null result from Gson passes through as null.
        return (NTRouteSummary) Primitives.wrap(tc).cast(result);
    }

    /**
     * RouteSummaryのデシリアライズ用アダプター
     */
    public static class IdentifierTypeAdapter implements JsonDeserializer<Object>, JsonSerializer<NTRouteSummary.RouteSearchIdentifier> {
        public final Class<? extends NTRouteSummary.RouteSearchIdentifier> identifierClass;

        public IdentifierTypeAdapter(Class<? extends NTRouteSummary.RouteSearchIdentifier> clazz) {
            identifierClass = clazz;
        }

        @Override
        public final JsonElement serialize(NTRouteSummary.RouteSearchIdentifier obj, Type type, JsonSerializationContext context) {
            final NTRouteSummary.RouteSearchIdentifier identifier = obj;
            // Serializing with the concrete class instead of the declared abstract type writes
            // subclass fields such as the walk identifier's ShadeRoute.
            return context.serialize(identifier, identifierClass);
        }

        @Override
        public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // The adapter is registered for the abstract type only, so deserializing as the
            // subclass uses Gson's default reflection and does not re-enter this adapter.
            return context.deserialize(json, identifierClass);
        }
    }
}
