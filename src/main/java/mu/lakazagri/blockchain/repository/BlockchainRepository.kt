package mu.lakazagri.blockchain.repository

import com.google.gson.JsonParser

import kotlinx.coroutines.CancellationException

import mu.lakazagri.blockchain.data.model.HarvestRecord
import mu.lakazagri.blockchain.data.model.VerificationResult
import mu.lakazagri.blockchain.network.BlockchainApiService
import mu.lakazagri.blockchain.network.RetrofitClient

import retrofit2.Response

/**
 * Harvest records on the server: record one, verify one by batch id. Every call returns a
 * [Result]; a failed request, an HTTP error or an empty body is a failure carrying the server's
 * message when its error body has one.
 */
class BlockchainRepository {

    /**
     * Read on each call rather than at construction, so a repository built before
     * ApiClient.ensureInitialized reports a failure instead of throwing.
     */
    private val api: BlockchainApiService
        get() = RetrofitClient.apiService

    /** Success holds the stored record as the server returns it, with its blockchainTxId. */
    suspend fun recordHarvest(record: HarvestRecord): Result<HarvestRecord> =
        send("Could not record the harvest") { api.recordHarvest(record) }

    /**
     * Success holds the server's verdict; a batch it does not know gives isVerified false or an
     * HTTP error, whichever the server sends.
     */
    suspend fun verifyHarvest(batchId: String): Result<VerificationResult> =
        send("Could not verify the batch") { api.verifyHarvest(batchId) }

    private suspend fun <T : Any> send(
        fallbackMessage: String,
        call: suspend () -> Response<T>
    ): Result<T> = try {
        val response = call()
        val body = response.body()
        when {
            !response.isSuccessful -> {
                val serverMessage = response.errorBody()?.string()?.let { parseErrorMessage(it) }
                val message = serverMessage ?: "$fallbackMessage (HTTP ${response.code()})"
                Result.failure(Exception(message))
            }
            body == null -> Result.failure(Exception("$fallbackMessage: empty response"))
            else -> Result.success(body)
        }
    } catch (e: CancellationException) {
        // Cancellation (the ViewModel was cleared) is passed on, not reported as a failure.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The "message" field of a JSON error body; null for any other body or a blank message.
     */
    private fun parseErrorMessage(errorBody: String): String? = try {
        val json = JsonParser.parseString(errorBody)
        val message = if (json.isJsonObject) json.asJsonObject.get("message") else null
        if (message != null && message.isJsonPrimitive) {
            message.asString.takeIf { it.isNotBlank() }
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }
}
