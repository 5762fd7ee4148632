/*
 * Stand-in for the blog's REST server, which can't be had: a small working server (the JDK's HTTP server and Gson)
 * that serves the calls of the app's api/Service.kt from its own data file, blog-data.json. It computes the pages,
 * the search results and the 404s, and stores the comments it is sent (in memory, for as long as it runs).
 */
package blogserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class BlogServer(port: Int, dataFile: File = File("stubs/blogserver/blog-data.json")) : AutoCloseable {

    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject

    private val server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
        createContext("/api/") { exchange ->
            val (status, body) = answer(exchange)
            val bytes = body.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    override fun close() = server.stop(0)

    @Synchronized
    private fun answer(exchange: HttpExchange): Pair<Int, JsonElement> {
        val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/').split("/")
        val query = form(exchange.requestURI.rawQuery)
        return when {
            exchange.requestMethod == "POST" && path == listOf("articles", "comments") ->
                comment(form(exchange.requestBody.reader().readText()))
            path == listOf("menus") -> 200 to envelope(list("menus"))
            path == listOf("settings") -> 200 to envelope(list("settings"))
            path == listOf("settings", "about") -> 200 to data["about"]
            path == listOf("questions") -> 200 to envelope(list("questions").filter { it["menu_id"].asString == query["menu_id"] })
            path == listOf("doubts") -> 200 to envelope(list("doubts"))
            path == listOf("articles") -> 200 to page(articles(), query)
            path.size == 3 && path[0] == "articles" && path[1] == "search" -> {
                val key = path[2].lowercase()
                200 to page(articles().filter { key in it["title"].asString.lowercase() || key in it["html_content"].asString.lowercase() }, query)
            }
            path.size == 2 && path[0] == "articles" ->
                articles().find { it["id"].asString == path[1] }?.let { 200 to it } ?: error(404, "Not found", "No article ${path[1]}")
            else -> error(404, "Not found", "No call ${exchange.requestURI.path}")
        }
    }

    private fun list(name: String) = data[name].asJsonArray.map { it.asJsonObject }

    /** Newest (highest id) first. */
    private fun articles() = list("articles").sortedByDescending { it["id"].asInt }

    private fun page(items: List<JsonObject>, query: Map<String, String>): JsonObject {
        val page = query["page"]?.toIntOrNull() ?: 1
        return envelope(items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE))
    }

    private fun comment(form: Map<String, String>): Pair<Int, JsonElement> {
        val article = list("articles").find { it["id"].asString == form["id"] }
            ?: return error(404, "Not found", "No article ${form["id"]}")
        article["comments"].asJsonArray.add(JsonObject().apply {
            addProperty("author", form["author"])
            addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
            addProperty("email", form["email"])
            addProperty("comment", form["comment"])
        })
        article.addProperty("num_comments", article["comments"].asJsonArray.size())
        return 200 to JsonObject().apply {
            addProperty("code", 200)
            addProperty("message", "Comment stored")
        }
    }

    private fun envelope(items: List<JsonObject>) = JsonObject().apply { add("data", JsonArray().apply { items.forEach(::add) }) }

    private fun error(code: Int, error: String, description: String) = code to JsonObject().apply {
        addProperty("code", code)
        addProperty("error", error)
        addProperty("description", description)
    }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split("&").filter { "=" in it }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
