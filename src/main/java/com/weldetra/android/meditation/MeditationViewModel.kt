/*
 * Gives meditation screens package lookups, session unlock state, premium state, the paywall, and
 * today's streak and duration as LiveData. Package and session lookups go to MusicLibrary. Premium
 * state, the paywall and today's info go through MTInterface, which the init block injects before
 * any method can run. Load subscriptions are held together and dropped in onCleared.
 */
package com.weldetra.android.meditation

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldetra.android.meditation.audio.content.AudioPackage
import com.weldetra.android.meditation.audio.content.MusicLibrary
import com.weldetra.android.meditation.di.MTInterface
import com.weldetra.android.trion.di.Injection
import com.weldetra.android.trion.utils.RXUtils
import javax.inject.Inject
import rx.Observable
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

class MeditationViewModel(application: Application) : AndroidViewModel(application) {

    init {
        Injection.inject(application, this)
    }

    data class MeditationTodayInfo(val streak: Int, val duration: Int)

    @Inject
    lateinit var mtInterface: MTInterface

    private val todayInfo = MutableLiveData<MeditationTodayInfo>()

    private val subscriptions = CompositeSubscription()

    /**
     * The interface's todayInfo is read when this runs. Through defer in getTodayInfo, that
     * happens at subscription time.
     */
    private fun fetchTodayInfo(): Observable<MeditationTodayInfo> {
        return Observable.just(mtInterface.todayInfo)
    }

    private fun onTodayInfoLoaded(info: MeditationTodayInfo) {
        todayInfo.setValue(info)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing here stops any pending load from setting a value after the owner is gone.
        subscriptions.unsubscribe()
    }

    fun getTodayInfo(): MutableLiveData<MeditationTodayInfo> {
        // A load starts only while no value has been set. Each call before the first result
        // arrives adds another subscription.
        if (todayInfo.value == null) {
            subscriptions.add(
                Observable.defer { fetchTodayInfo() }
                    .compose(RXUtils.bindToComputeScheduler())
                    .subscribe(Action1 { this.onTodayInfoLoaded(it) })
            )
        }
        return todayInfo
    }

    fun getPackage(packageId: String): AudioPackage? {
        return MusicLibrary.getPackage(packageId)
    }

    fun getPackageBySession(sessionId: String): AudioPackage? {
        return MusicLibrary.getPackageForMedia(sessionId)
    }

    fun observePremium(): LiveData<Boolean> {
        return mtInterface.observeSessionState()
    }

    fun openPaywall(from: Context, pageSource: String) {
        mtInterface.startSession(from, pageSource, "meditation")
    }

    fun isSessionAvailable(sessionId: String): Boolean {
        return MusicLibrary.isSessionUnlocked(sessionId)
    }
}
