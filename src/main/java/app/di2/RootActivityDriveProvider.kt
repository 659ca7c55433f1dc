/*
 * Supplies a MapPresenter for a Kodein binding. It returns the activity's existing controller when
 * one is set, and otherwise builds a new MapPresenter around a RootActivityContext for that
 * activity.
 */
package app.di2

import app.data.MapPresenter
import app.data.RootActivityContext
import com.sysazo.local.trafficmap.activity.root.RootActivity
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class RootActivityDriveProvider(private val activity: RootActivity) : (NoArgSimpleBindingKodein<Any?>) -> MapPresenter {
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): MapPresenter {
        return activity.controller ?: MapPresenter(RootActivityContext(activity))
    }
}
