package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.map2.MapPartsVisibility;

public abstract class CopyrightBinding extends androidx.databinding.ViewDataBinding {
	public MapPartsVisibility copyrightInfo;

	public CopyrightBinding(View _root, int _localFieldCount, Object _bindingComponent
) {
		super( _bindingComponent, _root, _localFieldCount);
	}

	public abstract void setCopyrightInfo(@Nullable MapPartsVisibility copyrightInfo);
}
