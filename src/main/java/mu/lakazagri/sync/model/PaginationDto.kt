/*
 * Paging state: current page, page size, total items, page count.
 */
package mu.lakazagri.sync.model

data class PaginationDto(
    val page: Int,
    val limit: Int,
    val total: Int,
    val pages: Int
)
