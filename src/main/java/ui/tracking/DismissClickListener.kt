/*
 * A click listener that dismisses the dialog held by the given dialog object, if one exists.
 */
package ui.tracking

import android.view.View
import com.sysazo.soldavio.presentation.tracking.dialog.event.EventDetailImageViewerDialog

class DismissClickListener(val dialog: EventDetailImageViewerDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
       dialog.dialog?.dismiss()
    }
}
