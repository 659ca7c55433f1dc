/*
 * Passes the unread-notice flag straight to ApplicationInformationRepository for storage, with no
 * other logic between the caller and the repository.
 */
package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.infra.ApplicationInformationRepository

class ApplicationInformationUseCase(private val repository: ApplicationInformationRepository){

    /**
     * 未読のインフォメーションがあるか保存する。
     * @param isUnread true なら未読のインフォメーションあり、false なら未読のインフォメーションなし
     */
    fun saveUnreadNotice(isUnread: Boolean) {
        repository.saveIsUnreadNotice(isUnread)
    }

}
