/*
 * Checks that the repository modules wire up together: one container from RepositoryKoin.start,
 * then one resolve per repository type. A missing or wrongly typed binding fails the resolve and
 * so the test, and nothing is called on the resolved objects.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.cache.validation.ValidityStore
import com.dornetor.tvaddict.core.data.cache.SeriesDatabase
import com.dornetor.tvaddict.data.image.ImageProvider
import com.dornetor.tvaddict.data.image.ImagesRetriever
import com.dornetor.tvaddict.data.remote.EpisodeApi
import com.dornetor.tvaddict.data.remote.TimestampParser
import com.dornetor.tvaddict.di.modules.RepositoryKoin.get
import com.dornetor.tvaddict.series.sync.UserDataRepository
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The repository modules load together and every repository they declare resolves. */
@RunWith(RobolectricTestRunner::class)
class RepositoryModulesTest {

    @Test
    fun everyRepositoryResolvesFromTheStartedModules() {
        // No extra block is passed, so the services module's own SeriesService is the one
        // resolved.
        val koin = RepositoryKoin.start(RuntimeEnvironment.getApplication())
        assertNotNull(koin.get<SeriesDatabase>())
        assertNotNull(koin.get<ValidityStore>())
        assertNotNull(koin.get<SeriesService>())
        assertNotNull(koin.get<TimestampParser>())
        assertNotNull(koin.get<SearchRepository>())
        // SeriesRetriever and SeasonRetriever sit in this package, so they need no import.
        assertNotNull(koin.get<SeriesRetriever>())
        assertNotNull(koin.get<SeasonRetriever>())
        assertNotNull(koin.get<EpisodeApi>())
        assertNotNull(koin.get<ImagesRetriever>())
        assertNotNull(koin.get<ImageProvider>())
        assertNotNull(koin.get<UserDataRepository>())
    }
}
