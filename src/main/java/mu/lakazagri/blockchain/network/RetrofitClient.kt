package mu.lakazagri.blockchain.network

import mu.lakazagri.network.ApiClient

/** Délègue à ApiClient partagé */
object RetrofitClient {
    /**
     * Getter re-reads ApiClient.blockchainApi on each access instead of caching it.
     */
    val apiService: BlockchainApiService get() = ApiClient.blockchainApi
}
