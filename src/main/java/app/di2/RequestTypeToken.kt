package app.di2

import app.model.PrefsConfig
import gs.i0_2

/**
 * Captures PrefsConfig. Go by this type argument, whatever the class name.
 */
internal class RequestTypeToken : i0_2<PrefsConfig>() {
}
