package com.teldania.nekso.views;

import rx.Observable;

/**
 * A trusted-network page that tells when its data has been loaded.
 */
public interface ITrustedNetworkLoader {
    Observable<Boolean> onDataLoaded();
}
