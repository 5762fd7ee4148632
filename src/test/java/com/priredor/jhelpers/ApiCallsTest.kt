/*
 * Robolectric tests for the network, paging, interceptor, coroutine-helper and converter
 * extensions, run against a local TestServer that answers JSON for a few fixed paths. Requests go
 * through getRetrofitInstance to that server. The extension helpers turn the responses into
 * NetworkResult or JResult states on LiveData. await then pumps the main looper and polls until
 * the wanted state arrives. Tests that talk to the server wrap their body in server.use, so the
 * server is closed when the test ends.
 */
package com.priredor.jhelpers

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priredor.jhelpers.extensions.coroutines.makeApiCallAsync
import com.priredor.jhelpers.extensions.coroutines.makeApiCallListLiveData
import com.priredor.jhelpers.extensions.coroutines.makeApiPagingCall
import com.priredor.jhelpers.extensions.coroutines.mainDispatcher
import com.priredor.jhelpers.extensions.getRetrofitInstance
import com.priredor.jhelpers.retrofit.envelope.converters.EnvelopeListConverter
import com.priredor.jhelpers.retrofit.envelope.models.EnvelopeList
import com.priredor.jhelpers.retrofit.interceptors.BasicAuthInterceptor
import com.priredor.jhelpers.retrofit.interceptors.BearerInterceptor
import com.priredor.jhelpers.retrofit.interceptors.CustomHeaderInterceptor
import com.priredor.jhelpers.retrofit.interceptors.NetworkCacheInterceptor
import com.priredor.jhelpers.retrofit.interceptors.RetryRequestInterceptor
import com.priredor.jhelpers.states.NetworkResult
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import com.priredor.jhelpers.extensions.coroutines.ApiCall
import com.priredor.jhelpers.extensions.coroutines.DBCallFlowBody
import com.priredor.jhelpers.extensions.coroutines.NetworkLocalCallFlowBody
import com.priredor.jhelpers.extensions.coroutines.makeApiCall
import com.priredor.jhelpers.extensions.coroutines.makeDBCallAsync
import com.priredor.jhelpers.extensions.coroutines.suspendOnError
import com.priredor.jhelpers.extensions.coroutines.suspendOnException
import com.priredor.jhelpers.extensions.coroutines.suspendOnSuccess
import com.priredor.jhelpers.retrofit.response.ApiResponse
import com.priredor.jhelpers.retrofit.throwables.NoBaseUrlException
import com.priredor.jhelpers.roomdatabase.JLocalRepository
import com.priredor.jhelpers.states.JResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
class ApiCallsTest {

    data class Item(val id: Int, val name: String)

    /**
     * Retrofit service for the server routes; any item id other than 1 falls through to the 404
     * branch.
     */
    interface Api {
        @GET("items/{id}")
        suspend fun item(@Path("id") id: Int): Response<Item>

        @GET("items")
        suspend fun items(@Query("page") page: Int): Response<EnvelopeList<Item>>

        @GET("slow")
        suspend fun slow(): Response<Item>
    }

    /**
     * Serialises the server's replies with the same field names that Retrofit's Gson converter
     * reads back.
     */
    private val gson = Gson()

    /** Items 1..23 in pages of 10; an unknown item answers 404 with an error body. */
    private val server = TestServer { exchange ->
        val path = exchange.requestURI.path
        // Branches on the exact path.
        when {
            path == "/items" -> {
                // The page number is the text after page=, so a request without it would throw
                // here. For page 3, the code drops 20 items and takes 10, which gives items 21 to
                // 23.
                val page = exchange.requestURI.query.substringAfter("page=").toInt()
                200 to gson.toJson(EnvelopeList((1..23).map { Item(it, "item $it") }.drop((page - 1) * 10).take(10)))
            }
            path == "/items/1" -> 200 to gson.toJson(Item(1, "item 1"))
            // The 300 ms sleep keeps the request in flight long enough for a caller to cancel it.
            path == "/slow" -> { Thread.sleep(300); 200 to gson.toJson(Item(1, "item 1")) }
            // Echoes the first value of each request header as a JSON map, so tests can see what
            // the interceptors added; the keys come back in the server's case, hence X-app and
            // Accept-language below.
            path == "/headers" -> 200 to gson.toJson(exchange.requestHeaders.mapValues { it.value.first() })
            else -> 404 to """{"code":404,"error":"Not found","description":"no item"}"""
        }
    }

    /**
     * A bare ViewModel whose scope hosts the LiveData calls.
     */
    private val viewModel = object : ViewModel() {}

    /**
     * getRetrofitInstance returns null for a bad base URL, so !! makes a bad default fail at once.
     */
    private fun api(url: String = server.url) = getRetrofitInstance<Api>(url)!!

    /**
     * Records every emitted value. Up to 500 times, it idles the main looper, checks the latest
     * value and sleeps 10 ms, which is about five seconds in all. Results posted to the main
     * thread only arrive while the looper is idled.
     */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        val values = mutableListOf<T>()
        observeForever { values += it }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves await with the matching value.
            values.lastOrNull()?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $values")
    }

    /**
     * Waits until the value is past Loading and has reached a final state.
     */
    private fun <T> LiveData<NetworkResult<T>>.settled() = await { it !is NetworkResult.Loading }

    @Test
    fun bodyErrorBodyExceptionAndEmptyDataEachReachTheirState() = server.use {
        assertEquals(NetworkResult.Success(Item(1, "item 1")), viewModel.makeApiCallListLiveData { api().item(1) }.settled())

        // A 404 with a JSON body becomes Error, carrying the code and description parsed from that
        // body.
        val error = viewModel.makeApiCallListLiveData { api().item(2) }.settled() as NetworkResult.Error
        assertEquals(404, error.error.code)
        assertEquals("no item", error.error.description)

        // Nothing listens on port 1, so the connection fails and the exception path must also end
        // in Error.
        val down = viewModel.makeApiCallListLiveData { api("http://localhost:1/").item(1) }.settled()
        assertTrue(down is NetworkResult.Error)

        val empty = MutableLiveData<NetworkResult<List<Item>>>()
        // A successful response holding an empty list must still settle as Error with the text No
        // data found.
        CoroutineScope(mainDispatcher).makeApiCallAsync(Response.success(listOf<Item>()), empty)
        assertEquals("No data found", (empty.settled() as NetworkResult.Error).error.error)
    }

    @Test
    fun apiPagingLoadsThePagesInTurn() = server.use {
        // The call receives each page number in turn; with placeholders off, the PagedList grows
        // only as pages load.
        val pages = viewModel.makeApiPagingCall(enablePlaceholder = false) { page: Int -> api().items(page) }
        val first = pages.await { it.size == 10 }
        assertEquals("item 1", first[0]!!.name)
        // Loading near the last item fetches the next page; 23 items arrive as pages of 10, 10 and
        // 3.
        first.loadAround(9)
        pages.await { first.size == 20 }
        first.loadAround(19)
        pages.await { first.size == 23 }
        assertEquals((1..23).toList(), first.map { it.id })
    }

    @Test
    fun clientSendsTheInterceptorsHeadersAndRetriesATimeout() = server.use {
        // The builder block adds interceptors to the OkHttp client; the cache interceptor is added
        // as a network interceptor, so it edits response headers.
        val headers = getRetrofitInstance<HeadersApi>(server.url) {
            addInterceptor(BasicAuthInterceptor("joel", "secret"))
            addInterceptor(CustomHeaderInterceptor("X-App" to "blog"))
            addNetworkInterceptor(NetworkCacheInterceptor())
        }!!.let { kotlinx.coroutines.runBlocking { it.headers() } }
        // Basic auth sends the Base64 of user:password after the word Basic, as HTTP Basic
        // authentication defines.
        assertEquals("Basic am9lbDpzZWNyZXQ=", headers.body()!!["Authorization"])
        assertEquals("blog", headers.body()!!["X-app"])
        assertEquals("max-age=60", headers.headers()["Cache-control"])

        val bearer = getRetrofitInstance<HeadersApi>(server.url) { addInterceptor(BearerInterceptor("t0k")) }!!
        val bearerHeaders = kotlinx.coroutines.runBlocking { bearer.headers() }.body()!!
        assertEquals("Bearer t0k", bearerHeaders["Authorization"])
        // The bearer interceptor also sends Accept-Language.
        assertEquals("en", bearerHeaders["Accept-language"])

        // An invalid base URL yields null instead of an exception.
        assertNull(getRetrofitInstance<Api>("not a url"))

        var calls = 0
        // The first call sleeps past the one-second read timeout, so only a resend by the retry
        // interceptor can succeed; calls then ends at 2.
        TestServer { calls++; if (calls == 1) Thread.sleep(1500); 200 to "{}" }.use { slow ->
            val retried = getRetrofitInstance<HeadersApi>(slow.url, readTimeout = 1) {
                addInterceptor(RetryRequestInterceptor(RuntimeEnvironment.getApplication(), waitRetryMillis = 0))
            }!!
            assertTrue(kotlinx.coroutines.runBlocking { retried.headers() }.isSuccessful)
            assertEquals(2, calls)
        }
    }

    /** A repository whose database fails on every write. */
    private val brokenRepository = object : JLocalRepository<Item> {
        override suspend fun getItemsSuspend() = listOf<Item>()
        override suspend fun insert(model: Item) = 0L
        // Only insertAll throws, so the fetch succeeds and the save step fails.
        override suspend fun insertAll(models: List<Item>): List<Long> = throw IllegalStateException("disk full")
        override suspend fun deleteAll() {}
        override suspend fun delete(model: Item) = 0
        override suspend fun update(model: Item) = 0
        override suspend fun hasItems() = false
    }

    @Test
    fun failuresReachTheErrorCallbackOnTheMainThreadAndCancellationIsNoError() = server.use {
        // The fetch works but saving throws, so the result must settle as Error.
        val saved = brokenRepository.makeApiCallListLiveData(CoroutineScope(mainDispatcher)) { api().items(1) }
        assertTrue(saved.await { it !is JResult.Loading } is JResult.Error)

        val fragment = Fragment()
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        var onMain: Boolean? = null
        // The block throws at once; onErrorAction records whether it ran on the main looper.
        fragment.makeDBCallAsync(onErrorAction = { onMain = Looper.myLooper() == Looper.getMainLooper() }) { throw IllegalStateException() }
        // Up to 300 rounds of 10 ms, idling the main looper so the posted error callback can run.
        repeat(300) { if (onMain == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(true, onMain)

        var errors = 0
        // Cancelling during the 300 ms request must not count as an error; the 500 ms wait gives
        // the request time to finish as if it were still alive.
        val call = makeApiCall(CoroutineScope(mainDispatcher), { api().slow() }, onError = { errors++ }) {}
        shadowOf(Looper.getMainLooper()).idle()
        call.cancel()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, errors)

        runBlocking {
            // Each block suspends for a long time inside a success or error handler; cancelling it
            // must not reach suspendOnException.
            val blocks = listOf<suspend (ApiCall<Item>) -> ApiCall<Item>>(
                { it.suspendOnSuccess { delay(10_000) } }, { it.suspendOnError { delay(10_000) } })
            // Pairs the success block with a 200 response and the error block with a 500 response,
            // so each handler actually runs before the cancel.
            for ((block, response) in blocks.zip(listOf(Response.success(Item(1, "a")), Response.error(500, ResponseBody.create(null, "{}"))))) {
                val job = launch { block(ApiCall(response)).suspendOnException { errors++ } }
                delay(50)
                job.cancel()
                job.join()
            }
        }
        val flowJob = CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
            .launch { DBCallFlowBody<Int>({ flow { delay(10_000) } }, {}, {}, { errors++ })(this) }
        Thread.sleep(50)
        flowJob.cancel()
        Thread.sleep(100)
        assertEquals(0, errors)
        assertEquals("Sem URL", NoBaseUrlException("Sem URL").message)
    }

    @Test
    fun networkLocalFlowEmitsTheDataItSaved() {
        val saved = mutableListOf<String>()
        // The local source emits the last saved value, the remote emits fresh, and the save lambda
        // appends it to saved.
        val closure = NetworkLocalCallFlowBody<String, String>(
            { flowOf(saved.lastOrNull()) }, { flowOf(ApiResponse.ApiSuccessResponse("fresh")) }, { saved += it })
        val results = runBlocking { flow(closure).toList() }
        // The expected order is Loading true, then Success with the saved data, then Loading
        // false.
        assertEquals(listOf(JResult.Loading(true), JResult.Success("fresh"), JResult.Loading(false)), results)
    }

    interface HeadersApi {
        @GET("headers")
        suspend fun headers(): Response<Map<String, String>>
    }

    @Test
    fun envelopeListConverterGivesTheListInside() {
        // TypeToken captures the full generic EnvelopeList type for Gson's converter lookup.
        val type = object : TypeToken<EnvelopeList<Any>>() {}.type
        val delegate = retrofit2.converter.gson.GsonConverterFactory.create()
            .responseBodyConverter(type, arrayOf(), retrofit2.Retrofit.Builder().baseUrl("http://localhost/").build())
        @Suppress("UNCHECKED_CAST")
        val list = EnvelopeListConverter(delegate as retrofit2.Converter<ResponseBody, EnvelopeList<Any>>)
            .convert(ResponseBody.create(null, """{"results":["a","b"]}"""))
        assertEquals(listOf("a", "b"), list)
    }
}
