package com.priredor.jhelpers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A local HTTP server for the tests: [answer] gives the status and body of each request. */
class TestServer(private val answer: (HttpExchange) -> Pair<Int, String>) : AutoCloseable {
    /**
     * Port 0 takes any free port; [url] reads back the one given.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val (status, body) = answer(exchange)
            val bytes = body.toByteArray()
            // Length in bytes, not characters, so accented bodies are not cut short.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url = "http://localhost:${server.address.port}/"

    override fun close() = server.stop(0)
}
