package com.sysazo.components.texttospeech;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTGeoLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One text to synthesize, with its voice settings and the place it is spoken for. Without a
 * location the text is tied to no place (0, 0).
 */
public class NTTtsParameter {

    private final int mType;
    private final String mText;
    private final NTGeoLocation mLocation;
    private int mSpeaker;
    private int mVolume;
    private int mSpeed;
    private int mPitch;
    private int mDepth;

    public NTTtsParameter(String text, NTGeoLocation location) {
        this(0, text, location);
    }

    public NTTtsParameter(int type, String text, NTGeoLocation location) {
        mType = type;
        mText = text;
        mLocation = location == null ? new NTGeoLocation() : new NTGeoLocation(location);
    }

    public int getType() {
        return mType;
    }

    public String getText() {
        return mText;
    }

    public NTGeoLocation getLocationWGS() {
        return mLocation;
    }

    public int getSpeaker() {
        return mSpeaker;
    }

    public void setSpeaker(int speaker) {
        mSpeaker = speaker;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    public int getSpeed() {
        return mSpeed;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public int getPitch() {
        return mPitch;
    }

    public void setPitch(int pitch) {
        mPitch = pitch;
    }

    public int getDepth() {
        return mDepth;
    }

    public void setDepth(int depth) {
        mDepth = depth;
    }

    /** A parameter with no text has nothing to synthesize. */
    public boolean isValid() {
        return !TextUtils.isEmpty(mText);
    }

    /** Every field in one JSON object; equal settings give equal strings (the cache key). */
    public String toJsonString() {
        try {
            return new JSONObject()
                    .put("type", mType)
                    .put("text", mText)
                    .put("speaker", mSpeaker)
                    .put("volume", mVolume)
                    .put("speed", mSpeed)
                    .put("pitch", mPitch)
                    .put("depth", mDepth)
                    .put("latitude", mLocation.getLatitudeMillSec())
                    .put("longitude", mLocation.getLongitudeMillSec())
                    .toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
