package app.guide;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

/**
 * The target is a GuideCache when load reads P, and a Function0 when the dialog calls onClick. A target
 * of the wrong type throws ClassCastException.
 */
public final class BookMarkDialogHandler implements GuideCache.Loader, MaterialDialog.SingleButtonCallback {

    public final Object target;

    public BookMarkDialogHandler(Object target) {
        this.target = target;
    }

    @Override
    public final Object load() throws IOException {
        GuideCache guideCache = (GuideCache) this.target;
        return guideCache.reader.P(guideCache.pointIndex);
    }

    @Override
    public final void onClick(final MaterialDialog materialDialog, final DialogAction buttonAction) {
        ((Function0) this.target).invoke();
    }
}
