/*
 * Serializable, copyable list of route priority mode ids. createFromModes builds one from one to
 * three raw values, accepting a value only when CarRoutePriority.fromValue maps it to one of the
 * listed ordinals; copy() makes a new list with the same ids.
 */
package app.routesearch.async;

import androidx.annotation.Nullable;

import com.sysazo.components.routesearch.search.CarRoutePriority;

import java.util.ArrayList;

public final class ModeList extends CopyableSerializable {

    public final ArrayList<Integer> mModeIds = new ArrayList<>();

    public ModeList(ArrayList<Integer> modes) {
        mModeIds.addAll(modes);
    }

    public ModeList(ModeList modes) {
        mModeIds.addAll(modes.mModeIds);
    }

    @Nullable
    public static ModeList createFromModes(int... modes) {
        // Zero or more than three modes give null, as does any single rejected mode;
        // createFromModes(0, 1, 2, 3) returns null here without checking any value.
        if (modes.length < 1 || modes.length > 3) {
            return null;
        }
        ArrayList<Integer> validModes = new ArrayList<>();
        for (int mode : modes) {
            // Only these priority ordinals are accepted.
            switch (CarRoutePriority.fromValue(mode).ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    validModes.add(mode);
                    break;
                default:
                    return null;
            }
        }
        return new ModeList(validModes); // no duplicate checks
    }

    @Override
    public CopyableSerializable copy() {
        return new ModeList(this);
    }
}
