/*
 * Fetches onboarding missions and featured users as RxJava streams subscribed on the io scheduler.
 * The read calls swallow errors: they print the stack trace and emit an empty default model, so
 * subscribers never see them fail. submitMission differs: it logs errors but still passes them on.
 * On success it pushes the mission type to missionSubject, so observers learn which mission was
 * completed.
 */
package com.tortefen.android.repository

import app.api.ApiService
import com.tortefen.common.IdUtils
import com.tortefen.network.model.onboarding.OnboardingFeaturedUsers
import com.tortefen.network.model.onboarding.OnboardingMissions
import com.tortefen.network.model.onboarding.OnboardingMissions.Mission
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OnboardingRepository(private val apiServiceInterface: ApiService) {

    /**
     * These shared onErrorReturn fallbacks each print the error and return a default-constructed
     * model. Callers receive that model as a normal success.
     */
    private object OnboardingMissionFallback : io.reactivex.functions.Function<Throwable, Mission> {
        override fun apply(it: Throwable): Mission {
            it.printStackTrace()
            return Mission()
        }
    }

    private object OnboardingMissionsFallback : io.reactivex.functions.Function<Throwable, OnboardingMissions> {
        override fun apply(it: Throwable): OnboardingMissions {
            it.printStackTrace()
            return OnboardingMissions()
        }
    }

    private object FeaturedUsersFallback : io.reactivex.functions.Function<Throwable, OnboardingFeaturedUsers> {
        override fun apply(it: Throwable): OnboardingFeaturedUsers {
            it.printStackTrace()
            return OnboardingFeaturedUsers()
        }
    }

    private object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The subject is hot, so only subscribers attached before a mission completes receive its
     * type; nothing is replayed.
     */
    val missionSubject: PublishSubject<Mission.Type> = PublishSubject.create()

    fun getMission(type: Mission.Type): Single<Mission> {
        return apiServiceInterface.getOnboardingMission(type.name.lowercase())
            .subscribeOn(Schedulers.io())
            .onErrorReturn(OnboardingMissionFallback)
    }

    fun getOnboardingMissions(): Single<OnboardingMissions> {
        return apiServiceInterface.getOnboardingMissionsList()
            .subscribeOn(Schedulers.io())
            .onErrorReturn(OnboardingMissionsFallback)
    }

    /**
     * A blank nextUrl, including one of only whitespace, loads the first page. Any other value is
     * requested as the next-page URL as it stands.
     */
    fun getFeaturedUsers(nextUrl: String = IdUtils.empty()): Single<OnboardingFeaturedUsers> {
        return if (nextUrl.isBlank()) {
            apiServiceInterface.getOnboardingFeaturedUsers()
        } else {
            apiServiceInterface.getOnboardingFeaturedUsersByUrl(nextUrl)
        }.subscribeOn(Schedulers.io())
            .onErrorReturn(FeaturedUsersFallback)
    }

    /**
     * doOnComplete runs only when the server call succeeds, so the subject emits a type only for
     * missions that were actually submitted.
     */
    fun submitMission(type: Mission.Type): Completable {
        return apiServiceInterface.completeDanchuMission(type.name.lowercase())
            .subscribeOn(Schedulers.io())
            .doOnComplete { missionSubject.onNext(type) }
            .doOnError(ErrorLogger)
    }

}
