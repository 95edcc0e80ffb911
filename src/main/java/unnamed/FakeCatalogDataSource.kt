/*
 * Serves a fixed in-memory catalog with no network call. Every call to fetchCatalog wraps a new
 * but identical SalesData in a successful Retrofit Response. The data holds one team with two reps
 * that share a name and an email. One rep has status true and the other false, and each lists the
 * same identifier three times.
 */
package unnamed

import retrofit2.Response

class FakeCatalogDataSource : CatalogDataSource {
    override suspend fun fetchCatalog(): Response<SalesData> {
        // The pagination numbers are literal values and are not derived from the team or rep lists
        // above them.
        val mockSalesData = SalesData(
            listOf(
                SalesTeam(
                    name = "Demo Team",
                    listOf(
                        SalesRep(
                            name = "Sample Seller",
                            email = "seller@mail.example",
                            status = true,
                            listOf(
                                "12345678901",
                                "12345678901",
                                "12345678901",
                            )
                        ),
                        SalesRep(
                            name = "Sample Seller",
                            email = "seller@mail.example",
                            status = false,
                            listOf(
                                "12345678901",
                                "12345678901",
                                "12345678901",
                            )
                        )
                    )
                )
            ),
            pagination = Pagination(
                page = 0,
                size = 500,
                totalPages = 2,
                totalRecords = 1,
            )
        )

        return Response.success(mockSalesData)
    }
}
