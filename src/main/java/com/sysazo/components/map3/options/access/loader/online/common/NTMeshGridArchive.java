package com.sysazo.components.map3.options.access.loader.online.common;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import geo.ZipUtil;
import org.json.JSONObject;

/**
 * The zip that the snow depth and frozen road servers answer: header.json with the convert time
 * ("convert-time") of the data, and one "<mesh>.mesh" grid a mesh.
 */
public final class NTMeshGridArchive {

    public static final String HEADER_CONVERT_TIME = "convert-time";
    private static final String HEADER_ENTRY = "header.json";
    private static final String MESH_EXTENSION = ".mesh";

    private String mConvertTime;
    private final Map<String, byte[]> mGrids = new HashMap<>();

    private NTMeshGridArchive() {
    }

    /** Reads the zip; null when it can't be read or its header is broken. */
    public static NTMeshGridArchive read(byte[] response) {
        final NTMeshGridArchive archive = new NTMeshGridArchive();
        boolean read = ZipUtil.forEachPart(response, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String entryName, byte[] body) {
                if (entryName.equalsIgnoreCase(HEADER_ENTRY)) {
                    try {
                        archive.mConvertTime = new JSONObject(new String(body, StandardCharsets.UTF_8)).getString(HEADER_CONVERT_TIME);
                    } catch (Exception e) {
                        return false;
                    }
                } else if (entryName.endsWith(MESH_EXTENSION)) {
                    archive.mGrids.put(entryName.substring(0, entryName.length() - MESH_EXTENSION.length()), body);
                }
                return true;
            }
        });
        return read ? archive : null;
    }

    /** The convert time from header.json, null when the zip had none. */
    public String getConvertTime() {
        return mConvertTime;
    }

    /** The grid of a mesh, null when the zip had none for it. */
    public byte[] getGrid(String meshName) {
        return mGrids.get(meshName);
    }
}
