/*
 * Records cache freshness by writing the clock's current milliseconds through the DAO, and later
 * compares those times against an hours-based expiry. Store methods wrap a DAO write in a
 * Completable, so nothing is written until subscription. Check methods map a DAO Single's
 * last-update time through isStillValid and turn errors into false.
 */
package com.dornetor.tvaddict.cache.validation

import com.dornetor.tvaddict.core.data.cache.validity.CacheDao
import com.dornetor.tvaddict.core.data.cache.validity.EpisodeSeasonValidity
import com.dornetor.tvaddict.core.data.cache.validity.EpisodeSeriesValidity
import com.dornetor.tvaddict.core.data.cache.validity.EpisodeValidity
import com.dornetor.tvaddict.core.data.cache.validity.ImagesValidity
import com.dornetor.tvaddict.core.data.cache.validity.MovieValidity
import com.dornetor.tvaddict.core.data.cache.validity.SeasonsValidity
import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * validityHours sets the lifetime for every check except isSeasonValid, which alone uses
 * seasonValidityHours; timeProvider supplies both the stored timestamps and the current time
 * compared against them.
 */
class ValidityStoreImpl(
    private val localLogger: Logger,
    private val timeProvider: Clock,
    private val cacheValidationDao: CacheDao,
    private val validityHours: Int,
    private val seasonValidityHours: Int
) : ValidityStore {
    /**
     * The series id fills both id arguments of the row, and the clock is read when the Completable
     * runs, not when this method is called.
     */
    override fun storeShowValidity(seriesId: Int): Completable = Completable.fromAction {
        cacheValidationDao.upsert(EpisodeSeriesValidity(seriesId, seriesId, timeProvider.currentMillis()))
    }
    override fun storeSeriesValidity(id: Int) = Completable.fromAction {
        cacheValidationDao.upsert(EpisodeValidity(id, id, timeProvider.currentMillis()))
    }
    override fun storeSeasonValidity(seriesId: Int)= Completable.fromAction {
        cacheValidationDao.upsertImagesValidity(ImagesValidity(seriesId, timeProvider.currentMillis()))
    }

    override fun storeMovieValidity(id: Int) = Completable.fromAction {
        cacheValidationDao.upsert(MovieValidity(id, id, timeProvider.currentMillis()))
    }
    override fun storeEpisodeRangeValidity(seriesId: Int, seasonNum:Int) = Completable.fromAction {
        cacheValidationDao.replaceSeries(EpisodeSeasonValidity(seriesId, seasonNum, timeProvider.currentMillis()))
    }

    /**
     * Errors from the DAO or the mapping become false here without being logged, as in
     * isEpisodeRangeValid.
     */
    override fun isSeriesValid(id: Int) =
        cacheValidationDao.observeEntries(id)
            .map { it.lastUpdatedMillis }
            .map { isStillValid(it, validityHours) }
            .onErrorReturnItem(false)
    override fun isEpisodeRangeValid(seriesId: Int, seasonNum: Int) =
        cacheValidationDao.observeSeriesRange(seriesId, seasonNum)
            .map { isStillValid(it.lastUpdatedMillis, validityHours) }
            .onErrorReturnItem(false)

    override fun isShowValid(seriesId: Int) =
        cacheValidationDao.observeDetails(seriesId)
            .map { it.lastUpdatedMillis }
            .map { isStillValid(it, validityHours) }
            .doOnError { localLogger.error(this, it) }.onErrorReturnItem(false)

    /**
     * A DAO error is first replaced by a row stamped 0, so the expiry falls seasonValidityHours
     * after the epoch and the result is false for any later clock; the final handlers then only
     * catch failures in the mapping.
     */
    override fun isSeasonValid(seriesId: Int) =
        cacheValidationDao.observeImagesValidity(seriesId)
            .onErrorReturnItem(ImagesValidity(seriesId, 0L))
            .map { it.lastUpdatedMillis }
            .map { isStillValid(it, seasonValidityHours) }
            .doOnError { localLogger.error(this, it) }
            .onErrorReturnItem(false)

    override fun isMovieValid(id: Int) =
        cacheValidationDao.observeHeaders(id)
            .map { it.lastUpdatedMillis }
            .map { isStillValid(it, validityHours) }
            .doOnError { localLogger.error(this, it) }.onErrorReturnItem(false)

    /**
     * Unlike the fromAction stores, Single.just reads the clock when this method is called, so a
     * late subscription stores an earlier timestamp.
     */
    override fun storeSeasonsValidities(seriesId: Int) =
        Single.just(SeasonsValidity(seriesId, timeProvider.currentMillis()))
            .flatMapCompletable { seasonsValidities ->
                Completable.fromAction { cacheValidationDao.upsert(seasonsValidities) }
            }

    override fun isSeasonsValid(seriesId: Int) =
        cacheValidationDao.observeGroup(seriesId)
            .map { it.lastUpdatedMillis }
            .map { isStillValid(it, validityHours) }
            .doOnError { localLogger.error(this, it) }.onErrorReturnItem(false)

    /**
     * Adds the given hours to the stored time and requires the current time to be strictly
     * earlier: stored 1,000,000 ms with 2 hours gives expiry 8,200,000 ms, so 8,199,999 is valid
     * and 8,200,000 is not.
     */
    private fun isStillValid(lastUpdatedMillis: Long, validityHours: Int): Boolean {
        val currentMillis = timeProvider.currentMillis()
        val expirationTimeCal = GregorianCalendar.getInstance()

        expirationTimeCal.timeInMillis = lastUpdatedMillis
        expirationTimeCal.add(Calendar.HOUR_OF_DAY, validityHours)

        return currentMillis < expirationTimeCal.timeInMillis
    }
}
