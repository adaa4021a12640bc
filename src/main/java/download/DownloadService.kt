/*
 * Retrofit builds the implementation. @Streaming leaves the body unbuffered, so the caller must
 * read and close it.
 */
package download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** Streams a file from a URL. */
interface DownloadService {
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
