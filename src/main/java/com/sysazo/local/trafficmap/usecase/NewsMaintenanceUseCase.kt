package com.sysazo.local.trafficmap.usecase

import com.sysazo.local.trafficmap.data.newsmainte.AnnounceArticle
import com.sysazo.local.trafficmap.infra.NewsMaintenanceRepository
import io.reactivex.rxjava3.disposables.Disposable

class NewsMaintenanceUseCase(private val repository: NewsMaintenanceRepository) {
    /**
     * Each emitted value passes its article to updateAnnounceProperty; the second callback given
     * to subscribe is empty, so nothing runs there.
     */
    fun updateNewsMaintenanceProperty(): Disposable = repository.getNewsMaintenanceProperty()
        .subscribe({
            updateAnnounceProperty(it.article)
        }, {})

    private fun updateAnnounceProperty(article: AnnounceArticle?) {
        // Currently does nothing.
    }
}
