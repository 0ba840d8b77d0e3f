/*
 * Fetches the country group list with a suspending Retrofit GET on groups.
 */
package mu.lakazagri.group

import retrofit2.Response
import retrofit2.http.GET

interface GroupApiService {
    @GET("groups")
    suspend fun listGroups(): Response<GroupListResponse>
}
