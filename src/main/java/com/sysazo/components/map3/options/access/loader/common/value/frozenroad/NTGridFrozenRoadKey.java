package com.sysazo.components.map3.options.access.loader.common.value.frozenroad;

/**
 * Key of a frozen road request: the latest announcement, so every key is the same.
 */
public class NTGridFrozenRoadKey {

    @Override
    public boolean equals(Object object) {
        return object instanceof NTGridFrozenRoadKey;
    }

    @Override
    public int hashCode() {
        return NTGridFrozenRoadKey.class.hashCode();
    }
}
