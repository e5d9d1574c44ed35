/*
 * Exercises the repository layer end to end: search and series download through SearchRepository,
 * season episodes through EpisodeApi and series images through ImageProvider, each from a
 * container built by RepositoryKoin.start. startKoin overrides the SeriesService binding with a
 * delegate that counts getSeries subscriptions in seriesDownloads, so a test can tell a network
 * fetch from a Room hit. Every startKoin call builds new in-memory caches over the same Room file,
 * so a second container sees only what reached Room. The expiry case moves a stored validity 25
 * hours into the past and then expects two emissions and a second download.
 */
package com.dornetor.tvaddict.di.modules

import android.os.Looper
import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.api.series.SeriesServiceImpl
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao
import com.dornetor.tvaddict.core.data.cache.validity.CacheDao
import com.dornetor.tvaddict.core.data.cache.validity.SeriesValidity
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.di.modules.RepositoryKoin.await
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

/** Series, seasons' episodes and images served through the Room cache from the series database stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepositoryJobsTest {
    /**
     * The same Application backs every container that a test starts.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared across the containers started within one test, so counts add up over restarts; JUnit
     * creates a new test instance per method, so each test starts from 0.
     */
    private val seriesDownloads = AtomicInteger()

    /** A fresh container (new in-memory caches) over the same Room file, counting the series downloads. */
    private fun startKoin() = RepositoryKoin.start(app) {
        // allowOverride lets this definition replace the SeriesService already declared by the
        // started modules; Kind.Single gives one counting wrapper per container.
        definitions.add(BeanDefinition<SeriesService>(primaryType = SeriesService::class, allowOverride = true, kind = Kind.Single,
                definition = {
                    val service = SeriesServiceImpl(get(), get())
                    object : SeriesService by service {
                        // Only getSeries is wrapped, and every other method delegates to the real
                        // service; doOnSubscribe counts subscriptions, so an answer from Room that
                        // never subscribes leaves the counter unchanged.
                        override fun getSeries(seriesId: Long) = service.getSeries(seriesId).doOnSubscribe { seriesDownloads.incrementAndGet() }
                    }
                }))
    }

    @Before
    fun signIn() {
        // the series is kept in Room only for a signed-in user (SeriesRetrieverImpl.cacheIt)
        FirebaseAuth.getInstance().b()
        // Runs what the sign-in posted to the main looper, so it has settled before the test body
        // starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchThenSeriesDetailsComeFromRoomWhileValidAndAreDownloadedAgainOnceExpired() {
        var koin = startKoin()
        // Takes the first emitted list of hits; their order is not what is under test here, hence
        // the sorted() below.
        val hits = await(koin.get<SearchRepository>().searchSeries("Harbour").toObservable()).values()[0]
        assertEquals(listOf("Harbour Lights", "Harbour Nights"), hits.map { it.seriesName() }.sorted())
        // The id is read from the hits, not written in, so the rest of the test follows whatever
        // the search returned.
        val id = hits.first { it.seriesName() == "Harbour Lights" }.id()

        val downloaded = await(koin.get<SearchRepository>().downloadSeries(id, "Harbour Lights")).values()[0]
        assertEquals(Download.Status.DOWNLOADED, downloaded.status())
        assertEquals(id, downloaded.sizeBytes())
        assertEquals("Harbour Lights", downloaded.message())
        // Exactly one getSeries subscription so far: this series came from the service.
        assertEquals(1, seriesDownloads.get())
        assertEquals("Harbour Lights", koin.get<SeriesDao>().getSeries(id).subscribeOn(Schedulers.io()).blockingGet().seriesName)

        // A new container drops the in-memory caches, so this request can be answered only from
        // Room or the service.
        koin = startKoin()
        val cached = await(koin.get<SearchRepository>().downloadSeries(id, "Harbour Lights")).values()[0]
        assertEquals(downloaded, cached)
        // Still 1: the Room copy was within its validity, so nothing was downloaded again.
        assertEquals(1, seriesDownloads.get())

        // 25 hours later the 24-hour validity has run out: the Room copy is emitted, then a new download
        val cacheDao = koin.get<CacheDao>()
        // blockingAwait makes the write land before the next container starts; 25 × 3,600,000 ms
        // is 90,000,000 ms, an hour past the 24-hour window.
        Completable.fromAction { cacheDao.upsert(SeriesValidity(id, id, System.currentTimeMillis() - 25 * 3_600_000L)) }
                .subscribeOn(Schedulers.io()).blockingAwait()
        koin = startKoin()
        // A count of 2 waits for both the Room copy and the new download; with the default 1 the
        // take would stop after the cached value.
        val expired = await(koin.get<SearchRepository>().downloadSeries(id, "Harbour Lights"), 2).values()
        assertEquals(listOf(downloaded, downloaded), expired)
        // The second subscription comes from the expired validity.
        assertEquals(2, seriesDownloads.get())
    }

    @Test
    fun seasonEpisodesAreDownloadedForTheSeason() {
        val koin = startKoin()
        val episodes = await(koin.get<EpisodeApi>().getSeasonEpisode(81003, 2).toObservable()).values()[0]
        assertEquals(3, episodes.size)
        // Only episodes of the requested season come back, numbered 1 to 3 in order.
        assertTrue(episodes.all { it.airedSeason() == 2 })
        assertEquals(listOf(1, 2, 3), episodes.map { it.airedEpisodeNumber() })
        assertEquals(listOf("Frequency", "Call Sign", "Off the Air"), episodes.map { it.episodeName() })
    }

    @Test
    fun seriesImagesAreSortedByFileName() {
        val koin = startKoin()
        val images = await(koin.get<ImageProvider>().getSeriesImages(81001)).values()[0]
        // the first type with images is the poster; ImageSorter orders by file name
        assertEquals(listOf("posters/81001-1.jpg", "posters/81001-2.jpg"), images.map { it.fileName.removePrefix("https://www.thetvdb.com/banners/") })
        // Every file name carries the same base prefix that the line above strips, and every image
        // carries the requested series id.
        assertTrue(images.all { it.fileName.startsWith("https://www.thetvdb.com/banners/") && it.seriesId == 81001 })
    }

    @Test
    fun aFailedSeriesDownloadFallsBackToTheFailedStub() {
        val koin = startKoin()
        // This download fails, and the repository emits a FAILED result instead of an error, so
        // values()[0] exists.
        val series = await(koin.get<SearchRepository>().downloadSeries(99999, "Nowhere")).values()[0]
        assertEquals(Download.Status.FAILED, series.status())
        assertEquals(99999, series.id())
        assertEquals("Nowhere", series.title())
        // The result echoes the requested id and title, and the counter shows that one attempt was
        // made before the fallback.
        assertEquals(1, seriesDownloads.get())
    }
}
