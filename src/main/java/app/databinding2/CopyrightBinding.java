package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.map2.MapPartsVisibility;

public abstract class CopyrightBinding extends u4.m_2 {
	public MapPartsVisibility copyrightInfo;

	public CopyrightBinding(View _root, int _localFieldCount, Object _bindingComponent
) {
		super( _root, _localFieldCount, _bindingComponent);
	}

	public abstract void setCopyrightInfo(@Nullable MapPartsVisibility copyrightInfo);
}
