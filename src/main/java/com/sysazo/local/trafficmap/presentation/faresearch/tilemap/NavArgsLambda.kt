/*
 * Supplies a fragment's argument Bundle when invoked, throwing IllegalStateException if the
 * fragment has no arguments.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsLambda(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
