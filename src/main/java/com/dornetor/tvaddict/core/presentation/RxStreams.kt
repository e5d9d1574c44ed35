package com.dornetor.tvaddict.core.presentation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs this Single on the io scheduler and delivers its result on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Return a [Single] that never signals instead of failing, so a stream that flat-maps it goes on.
 */
fun <T> Single<T>.resumeStreamIfError(): Single<T> = onErrorResumeNext(Single.never())
