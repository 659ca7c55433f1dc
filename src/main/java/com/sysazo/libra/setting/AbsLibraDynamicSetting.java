/*
 * Serializable base for dynamic settings: acceptVisitor hands the instance to a SettingAccessor,
 * and toString dumps the subclass's fields by reflection, one line each.
 */
package com.sysazo.libra.setting;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.lang.reflect.Field;

import libra.settings.SettingAccessor;

/**
 * ライブラの動的設定情報の基底クラスです。
 */
public abstract class AbsLibraDynamicSetting implements Serializable {

    public AbsLibraDynamicSetting() {
        // do nothing.
    }

    /**
     * {@link SettingAccessor}に自身を渡します。
     *
     * @param settingAccessor アクセス用クラス
     */
    public final void acceptVisitor(SettingAccessor settingAccessor) {
        // A null accessor is skipped silently instead of throwing.
        if (settingAccessor != null) {
            settingAccessor.setDynamicSetting(this);
        }
    }

    @Keep
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Class: " + getClass().getCanonicalName() + "\n");
        builder.append("Settings:" + "\n");
        // getDeclaredFields on the runtime class returns only that class's own fields, so
        // inherited ones are not printed.
        for (Field field : getClass().getDeclaredFields()) {
            try {
                if (!field.isSynthetic()) {
                    // Needed to read private fields; without it get would throw for them.
                    field.setAccessible(true);
                    builder.append(field.getName() + " = " + field.get(this) + "\n");
                }
            } catch (IllegalAccessException e) {
                // A refused read is recorded as denied and the loop continues.
                builder.append(field.getName() + " = access denied" + "\n");
            }
        }
        return builder.toString();
    }

    public AbsLibraDynamicSetting(int i) {
        // do nothing.
    }

}
