package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.data.image.ImageProvider;

/**
 * Builds a new ShowFlow on every get().
 */
public final class ShowFlowFactory implements dagger.internal.Factory<ShowFlow> {
    private final javax.inject.Provider<ImageProvider> imageProvider;

    private final javax.inject.Provider<io.reactivex.Scheduler> observeOnClient;

    private final javax.inject.Provider<io.reactivex.Scheduler> subscribeOnClient;

    public ShowFlowFactory(javax.inject.Provider<ImageProvider> imageProvider, javax.inject.Provider<io.reactivex.Scheduler> observeOnClient, javax.inject.Provider<io.reactivex.Scheduler> subscribeOnClient) {
        this.imageProvider = imageProvider;
        this.observeOnClient = observeOnClient;
        this.subscribeOnClient = subscribeOnClient;
    }

    public static ShowFlowFactory create(javax.inject.Provider<ImageProvider> imageProvider, javax.inject.Provider<io.reactivex.Scheduler> observeOnClient, javax.inject.Provider<io.reactivex.Scheduler> subscribeOnClient) {
        return new ShowFlowFactory(imageProvider, observeOnClient, subscribeOnClient);
    }

    /**
     * Both scheduler suppliers have the same type, io.reactivex.Scheduler, so their order matters. The second
     * argument is stored as observeOnClient and the third as subscribeOnClient. Swapping them
     * still compiles but swaps which field gets which value.
     */
    public static ShowFlow newInstance(javax.inject.Provider<ImageProvider> imageProvider, javax.inject.Provider<io.reactivex.Scheduler> observeOnClient, javax.inject.Provider<io.reactivex.Scheduler> subscribeOnClient) {
        return new ShowFlow(imageProvider.get(), observeOnClient.get(), subscribeOnClient.get());
    }

    @Override
    public ShowFlow get() {
        return newInstance(imageProvider, observeOnClient, subscribeOnClient);
    }
}
