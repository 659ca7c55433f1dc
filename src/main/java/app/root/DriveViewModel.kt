/*
 * Android view model holding the DriveApplication, a creation timestamp and a nullable session
 * parameter that is assigned from outside.
 */
package app.root

import androidx.lifecycle.AndroidViewModel
import trafficmap.navi.SoldaVioInitializeParam
import com.sysazo.local.trafficmap.DriveApplication

class DriveViewModel(
  /**
   * Applicationのインスタンス
   */
  val application: DriveApplication
) : AndroidViewModel(application) {

  /**
   * Wall-clock milliseconds, read once when the view model is constructed.
   */
  val startTime = System.currentTimeMillis()

  var session: SoldaVioInitializeParam? = null

  companion object
}
