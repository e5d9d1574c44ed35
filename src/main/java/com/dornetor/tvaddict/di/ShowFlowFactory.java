package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.data.image.ImageProvider;

/**
 * Builds a new ShowFlow on every get().
 */
public final class ShowFlowFactory implements e.c.b_2<ShowFlow> {
    private final g.a.a_2<ImageProvider> imageProvider;

    private final g.a.a_2<f.a.p> observeOnClient;

    private final g.a.a_2<f.a.p> subscribeOnClient;

    public ShowFlowFactory(g.a.a_2<ImageProvider> imageProvider, g.a.a_2<f.a.p> observeOnClient, g.a.a_2<f.a.p> subscribeOnClient) {
        this.imageProvider = imageProvider;
        this.observeOnClient = observeOnClient;
        this.subscribeOnClient = subscribeOnClient;
    }

    public static ShowFlowFactory create(g.a.a_2<ImageProvider> imageProvider, g.a.a_2<f.a.p> observeOnClient, g.a.a_2<f.a.p> subscribeOnClient) {
        return new ShowFlowFactory(imageProvider, observeOnClient, subscribeOnClient);
    }

    /**
     * Both scheduler suppliers have the same type, f.a.p, so their order matters. The second
     * argument is stored as observeOnClient and the third as subscribeOnClient. Swapping them
     * still compiles but swaps which field gets which value.
     */
    public static ShowFlow newInstance(g.a.a_2<ImageProvider> imageProvider, g.a.a_2<f.a.p> observeOnClient, g.a.a_2<f.a.p> subscribeOnClient) {
        return new ShowFlow(imageProvider.get(), observeOnClient.get(), subscribeOnClient.get());
    }

    @Override
    public ShowFlow get() {
        return newInstance(imageProvider, observeOnClient, subscribeOnClient);
    }
}
