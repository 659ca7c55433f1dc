/*
 * Navigation callbacks the course selection view model invokes on its host.
 */
package com.sysazo.local.trafficmap.presentation.courseselect

interface MemberCourseSelectNavigator {

    fun startFreeCourse()

    fun toMembership()
}
