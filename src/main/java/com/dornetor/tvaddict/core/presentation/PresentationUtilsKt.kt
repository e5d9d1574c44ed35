package com.dornetor.tvaddict.core.presentation

import android.content.Context
import android.view.View
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

fun Context.getVersionName(): String {

    // Returns an empty string when the lookup throws or the version name is null. Callers never
    // get null or an exception.
    return try {
        this.packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    } catch (throwable: Throwable){
        ""
    }

}

/**
 * Return a [Completable] that completes successfully even if this completable produces an error.
 */
fun Completable.resumeStreamIfError(): Completable {
    return this.onErrorComplete()
}

/**
 * Return a [Flowable] that completes successfully even if this flowable produces an error.
 */
fun <T> Flowable<T>.resumeStreamIfError(): Flowable<T> {
    // Items emitted before the error are still delivered. Subscribers then see normal completion
    // and cannot tell that the stream failed.
    return this.onErrorResumeNext(Flowable.empty())
}

/**
 * Return an [Observable] that completes successfully even if this observable produces an error.
 */
fun <T> Observable<T>.resumeStreamIfError(): Observable<T> {
    return this.onErrorResumeNext(Observable.empty())
}

/**
 * Return the [View.VISIBLE] if this boolean is true. Otherwise, return [View.GONE]
 */
fun Boolean.toVisibilityOrGone(): Int {
    // GONE also frees the view's space in the layout, while INVISIBLE keeps it.
    return if (this) View.VISIBLE else View.GONE
}

/**
 * Return the [View.VISIBLE] if this boolean is true. Otherwise, return [View.INVISIBLE]
 */
fun Boolean.toVisibilityOrInvisible(): Int {
    return if (this) View.VISIBLE else View.INVISIBLE
}
