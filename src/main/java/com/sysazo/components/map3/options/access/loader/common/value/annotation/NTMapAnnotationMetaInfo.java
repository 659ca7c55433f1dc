package com.sysazo.components.map3.options.access.loader.common.value.annotation;

import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaInfoDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Meta information of the annotations of one region: its default language and the detail (serial,
 * copyrights) of each language it has. The server sends it, and each region's annotation archive
 * carries it again as its header, in the form
 * {"region":..., "default_lang":..., "details":{lang:{"serial":..., "copyright":{scale:[...]}}}}.
 */
public class NTMapAnnotationMetaInfo {

    private final String mRegion;
    private final String mDefaultLang;
    private final Map<String, NTMapAnnotationMetaInfoDetail> mDetails;

    public NTMapAnnotationMetaInfo(String region, String defaultLang, Map<String, NTMapAnnotationMetaInfoDetail> details) {
        mRegion = region;
        mDefaultLang = defaultLang;
        mDetails = details;
    }

    /** The meta of that JSON text, or null when it is no such object. */
    public static NTMapAnnotationMetaInfo createFromJson(String json) {
        try {
            return createFromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    static NTMapAnnotationMetaInfo createFromJson(JSONObject object) throws JSONException {
        Map<String, NTMapAnnotationMetaInfoDetail> details = new HashMap<>();
        JSONObject detailObjects = object.optJSONObject("details");
        if (detailObjects != null) {
            for (Iterator<String> langs = detailObjects.keys(); langs.hasNext(); ) {
                String lang = langs.next();
                JSONObject detail = detailObjects.getJSONObject(lang);
                Map<String, List<String>> copyrights = new HashMap<>();
                JSONObject copyrightObject = detail.optJSONObject("copyright");
                if (copyrightObject != null) {
                    for (Iterator<String> scales = copyrightObject.keys(); scales.hasNext(); ) {
                        String scale = scales.next();
                        JSONArray array = copyrightObject.getJSONArray(scale);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            list.add(array.getString(i));
                        }
                        copyrights.put(scale, list);
                    }
                }
                details.put(lang, new NTMapAnnotationMetaInfoDetail(detail.optString("serial", null), copyrights));
            }
        }
        return new NTMapAnnotationMetaInfo(object.optString("region", null), object.optString("default_lang", null), details);
    }

    /** A meta names its region and has at least one language. */
    public boolean isValid() {
        return mRegion != null && !mDetails.isEmpty();
    }

    public String getRegion() {
        return mRegion;
    }

    public String getDefaultLang() {
        return mDefaultLang;
    }

    public Map<String, NTMapAnnotationMetaInfoDetail> getDetails() {
        return mDetails;
    }
}
