package app.map2

import app.map.res.DrawableResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The tracking map's accident switch, as its view model turns the accident display off and on. */
class AccidentSwitchTest {
    @Test
    fun switchingAccidentsOffShowsTheOffIconAndOnAgainTheOnIcon() {
        val switch = AccidentSwitchViewModel(null)
        switch.deactivate()
        assertFalse(switch.accidentEnabled)
        assertEquals(DrawableResources.map_switch_accident_off, switch.accidentLabel.get())
        switch.activate()
        assertEquals(DrawableResources.map_switch_accident_on, switch.accidentLabel.get())
    }
}
