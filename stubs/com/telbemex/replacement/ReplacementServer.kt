/*
 * Stands in for several outside services at once, on one loopback address and with one store of
 * rows, so a token issued by a login route here is the token every other route checks. Unlike the
 * real services, anything the app posts lasts only as long as this object's server runs: once
 * stop() has been called, the next start() resets the rows to the seed file.
 */
package com.telbemex.replacement

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * Stand-in for the app's outside servers, which cannot be had here: the lecture-room API (ApiService:
 * siwonapp/..., fcm/...), the word-mission API (WordApi: sampleapp/word/...), the member login server and
 * Naver's profile API (LoginApi), the store page UpdateChecker reads, and the lecture videos and notes the
 * lecture links name. One HTTP server on
 * 127.0.0.1 (an ephemeral port); its data lives in memory, seeded from replacement-data.json. Each
 * answer is computed from that data and the request (the token's member, filters, sort, paging), and
 * what the app posts is kept, so a later list shows it. A missing or unknown token answers code 3,
 * the code's duplicate-login answer. start() also sets the system property [PROPERTY], which the
 * code reads where it builds its base URLs.
 */
object ReplacementServer {
    const val PROPERTY = "siwon.server"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private var server: HttpServer? = null
    /** Once bound, a restart after stop() binds the same port, as a real server keeps its address: the code's
     *  singletons built their Retrofit clients with it. */
    private var port = 0
    private lateinit var d: JsonObject

    @JvmStatic
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).also {
            // The seed is read again only when no server is running. A start() after stop()
            // therefore drops every row posted, every login token issued and every version
            // published since the last start, whereas a real server keeps them.
            d = javaClass.getResourceAsStream("/replacement-data.json")!!
                .use { input -> JsonParser.parseReader(InputStreamReader(input, Charsets.UTF_8)).asJsonObject }
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
            port = it.address.port
        }
        return "http://127.0.0.1:${s.address.port}/".also { System.setProperty(PROPERTY, it) }
    }

    /** The store publishes [version] of the app [id]: its page shows that version from now on. */
    @JvmStatic
    @Synchronized
    fun publish(id: String, version: String) {
        start()
        d.getAsJsonObject("store").addProperty(id, version)
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Fail(val code: String, message: String) : Exception(message)
    private class Raw(val body: Any?, val status: Int = 200)
    private enum class Auth { NONE, GUEST, TOKEN, FCM }
    private class Route(val method: String, path: String, val auth: Auth, val run: (Req) -> Any?) {
        val path = Regex(path)
    }

    private class Req(val ex: HttpExchange, val params: Map<String, String>, val groups: List<String>) {
        var member: JsonObject? = null
        val id get() = member?.s("id") ?: ""
        fun p(name: String) = params[name] ?: ""
        fun h(name: String) = ex.requestHeaders.getFirst(name) ?: ""
    }

    // ---- helpers over the data

    private fun JsonObject.s(k: String): String =
        get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""
    private fun JsonObject.i(k: String) = s(k).toIntOrNull() ?: 0
    private fun JsonObject.arr(k: String) = get(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    private fun JsonObject.with(vararg pairs: Pair<String, Any?>) = deepCopy().also { o -> pairs.forEach { (k, v) -> o.add(k, tree(v)) } }
    private fun JsonObject.set(vararg pairs: Pair<String, Any?>) = apply { pairs.forEach { (k, v) -> add(k, tree(v)) } }
    private fun JsonObject.pick(vararg keys: String) = obj(*keys.map { it to get(it) }.toTypedArray())
    private fun tree(v: Any?): JsonElement = if (v is JsonElement) v else gson.toJsonTree(v)
    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().set(*pairs)
    private fun table(name: String) = d.arr(name).also { if (!d.has(name)) d.add(name, it) }
    fun rows(name: String) = table(name).map { it.asJsonObject }
    private fun mine(name: String, r: Req) = rows(name).filter { it.s("member") == r.id }
    private fun insert(name: String, row: JsonObject, key: String = "sno"): JsonObject {
        row.addProperty(key, ((rows(name).maxOfOrNull { it.i(key) } ?: 0) + 1).toString())
        table(name).add(row)
        return row
    }
    private fun remove(name: String, row: JsonObject) = table(name).remove(row)
    private fun List<JsonObject>.newest(key: String = "sno") = sortedByDescending { it.i(key) }
    private fun <T> List<T>.page(r: Req): List<T> {
        val size = d.get("pageSize").asInt
        return drop(((r.p("page").toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * size).take(size)
    }
    private fun now(pattern: String = "yyyy-MM-dd HH:mm:ss") = SimpleDateFormat(pattern).format(Date())
    private fun fail(message: String): Nothing = throw Fail("2", message)

    private fun site(code: String) = rows("sites").find { it.s("site_cate") == code }
    private fun course(cno: String) = rows("courses").find { it.s("cno") == cno }
    private fun lectures(cno: String) = course(cno)?.arr("lectures")?.map { it.asJsonObject } ?: emptyList()
    private fun lecture(lno: String) = rows("courses").flatMap { c -> lectures(c.s("cno")).map { c to it } }
        .find { it.second.s("lecture_sno") == lno }
    private fun products(r: Req) = mine("products", r)
    private fun cnos(p: JsonObject) = p.arr("cnos").map { it.asString }
    private fun productOf(r: Req, cno: String) = products(r).find { cno in cnos(it) }
    private fun watched(r: Req, lno: String) = mine("progress", r).filter { it.s("lno") == lno }.sumOf { it.i("runtime") }
    private fun rate(r: Req, l: JsonObject): Int {
        val length = l.i("rmin") * 60 + l.i("rsec")
        return if (length == 0) 0 else minOf(100, watched(r, l.s("lecture_sno")) * 100 / length)
    }
    private fun courseRate(r: Req, cno: String) = lectures(cno).map { rate(r, it) }.average().takeIf { !it.isNaN() }?.toInt() ?: 0
    private fun lastSeen(r: Req, filter: (JsonObject) -> Boolean = { true }) =
        mine("progress", r).filter(filter).sortedBy { it.s("wdate") }.lastOrNull()
    private fun daysLeft(date: String) =
        ((SimpleDateFormat("yyyy-MM-dd").parse(date).time - System.currentTimeMillis()) / 86_400_000L + 1).toString()

    private fun member(m: JsonObject) = m.pick("id", "k_name", "user_image", "register_date")
    private fun sitesOf(courses: List<JsonObject>) = courses.groupBy { it.s("site") }.map { (code, cs) ->
        obj("site" to site(code)?.s("site_name"), "site_curi" to site(code)?.s("site_curi"),
            "site_cate" to (site(code)?.arr("menu") ?: JsonArray()),
            "contents" to cs.map { it.pick("cno", "cname", "person", "simg", "app_cate").set("site" to site(code)?.s("site_name"), "site_code" to code) })
    }
    private fun movInfo(r: Req, p: JsonObject): JsonObject? {
        val (c, l) = lecture(p.s("lno")) ?: return null
        return l.pick("lesson_idx", "lecture_sno", "curriculum", "lname", "rmin", "rsec", "thumbnail").set(
            "trade_sno" to productOf(r, c.s("cno"))?.s("tno"), "cno" to c.s("cno"), "cname" to c.s("cname"),
            "mlink3" to l.s("vodlink"), "site" to c.s("site"), "person" to c.s("person"),
            "place" to p.s("place"), "play_place" to p.s("play_place"))
    }
    private fun saveProgress(r: Req, f: (String) -> String): JsonObject {
        val (_, l) = lecture(f("lno")) ?: fail("No such lecture")
        insert("progress", obj("member" to r.id, "cno" to f("cno"), "lno" to f("lno"), "lesson_idx" to f("lesson_idx"),
            "type" to f("type"), "runtime" to f("runtime"), "place" to f("place"), "play_place" to f("play_place"),
            "wdate" to f("wdate").ifEmpty { now() }))
        insert("history", obj("member" to r.id, "history_str" to "Watched ${l.s("lname")}", "w_date" to now()))
        return obj("rate" to rate(r, l).toString(), "tsec" to watched(r, f("lno")).toString())
    }
    private fun fcmAnswer(result: String, message: String = "") =
        Raw(obj("result" to result, "errcode" to if (result == "200") "" else result, "errmessage" to message,
            "responseData" to obj("result" to message)))
    private fun upsert(name: String, r: Req, match: (JsonObject) -> Boolean, vararg fields: String): JsonObject =
        (rows(name).find(match) ?: obj("member" to r.id).also { table(name).add(it) })
            .set(*fields.map { it to r.p(it) }.toTypedArray())

    // Q&A and reviews: the same board under two names
    private fun board(path: String, table: String, key: String, vararg extra: String) = listOf(
        Route("GET", "siwonapp/myclass/$path", Auth.TOKEN) { r ->
            obj("contents" to rows(table).filter { it.s("cno") == r.p("cno") }.newest().page(r).map { q ->
                val author = rows("members").find { it.s("id") == q.s("member") }
                q.with("id" to q.s("member"), "name" to author?.s("k_name"), "user_image" to author?.s("user_image"),
                    "comm_cnt" to q.arr("replies").size().toString(), "clist" to q.arr("replies"),
                    "is_mine" to if (q.s("member") == r.id) "Y" else "N")
            })
        },
        Route("GET", "siwonapp/myclass/${path}del", Auth.TOKEN) { r ->
            remove(table, mineOn(table, r, r.p(key)))
            null
        },
        Route("POST", "siwonapp/myclass/$path", Auth.TOKEN) { r ->
            course(r.p("cno")) ?: fail("No such course")
            insert(table, obj("member" to r.id, "cno" to r.p("cno"), "subject" to r.p("subject"), "content" to r.p("content"),
                "hit" to "0", "wdate" to now(), "replies" to JsonArray(), *extra.map { it to (r.p(it).toBigDecimalOrNull() ?: 0) }.toTypedArray()))
            null
        },
        Route("POST", "siwonapp/myclass/$path/(\\w+)", Auth.TOKEN) { r ->
            mineOn(table, r, r.groups[0]).set("subject" to r.p("subject"), "content" to r.p("content"),
                *extra.map { it to (r.p(it).toBigDecimalOrNull() ?: 0) }.toTypedArray())
            null
        })
    private fun mineOn(table: String, r: Req, sno: String) =
        rows(table).find { it.s("sno") == sno && it.s("cno") == r.p("cno") }
            ?.also { if (it.s("member") != r.id) fail("Only the writer may change this") } ?: fail("No such post")

    // ---- the routes

    private val routes: List<Route> = listOf(
        Route("POST", "siwonapp/login/token", Auth.TOKEN) { r -> obj("member" to member(r.member!!)) },
        Route("GET", "siwonapp/version", Auth.NONE) { obj("version" to d["version"], "server" to d["server"]) },
        Route("GET", "siwonapp/site", Auth.NONE) {
            obj("category" to rows("sites").map { it.pick("site_cate", "site_name", "productsUrl", "reviewUrl") })
        },
        Route("POST", "siwonapp/mypage/1on1", Auth.TOKEN) { r ->
            site(r.p("site")) ?: fail("Choose a site")
            insert("oneOnOne", obj("member" to r.id, "site" to r.p("site"), "ask_type" to r.p("type"), "subject" to r.p("subject"),
                "content" to r.p("content"), "answer" to "", "state" to "1", "w_date" to now(), "e_date" to ""))
            null
        },
        Route("GET", "siwonapp/mypage/1on1", Auth.TOKEN) { r ->
            obj("1on1" to mine("oneOnOne", r).newest().page(r).map { it.with("id" to r.id, "name" to r.member!!.s("k_name")) },
                "category" to table("oneOnOneCategories"))
        },
        Route("GET", "siwonapp/mypage/history", Auth.TOKEN) { r ->
            obj("history" to mine("history", r).sortedByDescending { it.s("w_date") }.page(r))
        },
        Route("GET", "siwonapp/mypage/coupon", Auth.TOKEN) { r -> obj("coupon" to mine("coupons", r).map { it.with("site" to site(it.s("site"))?.s("site_name")) }) },
        Route("POST", "siwonapp/mypage/coupon/use", Auth.TOKEN) { r ->
            val c = mine("coupons", r).find { it.s("idx") == r.p("coupon_sno") } ?: fail("No such coupon")
            if (!c.s("useable").equals("Y", true)) fail("This coupon was used")
            c.set("useable" to "N", "usedate" to now())
            null
        },
        Route("POST", "siwonapp/mypage/coupon/regi", Auth.TOKEN) { r ->
            val c = rows("coupons").find { it.s("cunumber").equals(r.p("cunumber"), true) } ?: fail("Unknown coupon number")
            if (c.s("member").isNotEmpty()) fail("This coupon is already registered")
            c.set("member" to r.id)
            null
        },
        Route("GET", "siwonapp/notice", Auth.TOKEN) { obj("notice" to rows("notices").newest()) },
        Route("GET", "siwonapp/faq/?([^/]*)", Auth.TOKEN) { r ->
            obj("category" to rows("faqCategories").filter { r.groups[0].isEmpty() || it.s("code") == r.groups[0] }
                .map { c -> c.with("faq" to rows("faqs").filter { it.s("cate") == c.s("code") }) })
        },
        Route("GET", "siwonapp/mypage/payment", Auth.TOKEN) { r ->
            obj("payments" to mine("payments", r).groupBy { it.s("site") }.map { (s, ps) -> obj("site" to s, "payment" to ps) })
        },
        Route("GET", "siwonapp/mypage/progress", Auth.TOKEN) { r ->
            obj("sites" to products(r).groupBy { it.s("site") }.map { (s, ps) ->
                obj("site" to s, "contents" to ps.map { p ->
                    p.with("sno" to p.s("tno"), "tname" to p.s("pname"), "is_single" to if (cnos(p).size == 1) "Y" else "N",
                        "progress" to cnos(p).flatMap { cno ->
                            lectures(cno).map { l -> l.pick("lesson_idx", "lname").set("cno" to cno, "rate" to rate(r, l)) }
                        })
                })
            })
        },
        Route("GET", "siwonapp/myclass", Auth.TOKEN) { r ->
            obj("contents" to products(r).map { p ->
                val first = course(cnos(p).first())!!
                val recommended = rows("courses").filter { it.s("site") == p.s("site") && it.s("cno") !in cnos(p) }
                p.with("site_name" to site(p.s("site"))?.s("site_name"), "cno" to first.s("cno"), "cname" to first.s("cname"),
                    "curriculum" to lectures(first.s("cno")).firstOrNull()?.s("curriculum"), "lname" to p.s("pname"),
                    "tcnt" to cnos(p).sumOf { lectures(it).size }.toString(),
                    "vodlink" to lastSeen(r) { it.s("cno") in cnos(p) }?.let { lecture(it.s("lno"))?.second?.s("vodlink") },
                    "clist" to cnos(p).mapNotNull(::course).map { c ->
                        c.pick("cno", "cname", "person").set("rate" to courseRate(r, c.s("cno")), "small_thumb" to c.s("simg"),
                            "link" to "", "ldate" to p.s("sdate"), "newflag" to if (lastSeen(r) { it.s("cno") == c.s("cno") } == null) "Y" else "N")
                    },
                    "course_list" to recommended.map { obj("cate" to it.s("cno"), "name" to it.s("cname"), "desc" to it.s("app_user")) },
                    "isExpand" to false, "end_dday" to daysLeft(p.s("edate")),
                    "lesson_rate" to cnos(p).map { courseRate(r, it) }.average().toInt().toString())
            }, "popup" to d["classPopup"])
        },
        Route("POST", "siwonapp/myclass/start", Auth.TOKEN) { r ->
            val p = products(r).find { it.s("tno") == r.p("tno") } ?: fail("No such product")
            if (p.s("state") != "1") fail("This course has already started")
            p.set("state" to "2", "sdate" to now("yyyy-MM-dd"))
            null
        },
        Route("GET", "siwonapp/mypage/lesson", Auth.TOKEN) { r ->
            obj("lessons" to products(r).groupBy { it.s("site") }.map { (s, ps) ->
                obj("site" to s, "lesson" to ps.map { p ->
                    p.pick("tdate", "state", "site", "edate", "sdate").set("sno" to p.s("tno"), "tname" to p.s("pname"),
                        "tcnt" to cnos(p).sumOf { lectures(it).size }.toString(),
                        "lately" to lastSeen(r) { it.s("cno") in cnos(p) }?.let { last ->
                            obj("idx" to last.s("lesson_idx"), "cno" to last.s("cno"), "lecture_sno" to last.s("lno"),
                                "lname" to lecture(last.s("lno"))?.second?.s("lname"), "wdate" to last.s("wdate"))
                        })
                })
            })
        },
        Route("GET", "siwonapp/myclass/studyqna", Auth.TOKEN) { r ->
            val found = rows("references").filter { (r.p("site").isEmpty() || it.s("site") == r.p("site")) &&
                    (it.s("subject").contains(r.p("sch"), true) || it.s("content").contains(r.p("sch"), true)) }.newest()
            val shown = found.page(r)
            val first = found.indexOf(shown.firstOrNull())
            obj("contents" to shown.mapIndexed { i, ref -> ref.with("num" to (found.size - first - i).toString()) })
        },
        *board("qna", "qna", "qna_sno").toTypedArray(),
        *board("review", "reviews", "review_sno", "star").toTypedArray(),
        Route("GET", "siwonapp/search", Auth.NONE) { r ->
            val k = r.p("keyword").trim()
            if (k.isEmpty()) fail("Enter a keyword")
            obj("sites" to sitesOf(rows("courses").filter { it.s("cname").contains(k, true) || it.s("person").contains(k, true) }))
        },
        Route("GET", "siwonapp/lecinfo", Auth.GUEST) { r ->
            val cs = rows("courses").filter { r.h("site").isEmpty() || it.s("site") == r.h("site") }
            obj("sites" to sitesOf(when (r.h("tabcate")) {
                "level" -> cs.sortedBy { it.i("level") }
                "hot" -> cs.sortedByDescending { it.i("hot") }
                else -> cs.sortedBy { it.s("cname") }
            }))
        },
        Route("GET", "siwonapp/lecdetail", Auth.GUEST) { r ->
            val c = course(r.p("cno")) ?: fail("No such course")
            val p = productOf(r, c.s("cno"))
            val last = lastSeen(r) { it.s("cno") == c.s("cno") }?.let { lecture(it.s("lno"))?.second }
            val lecs = lectures(c.s("cno")).map { l ->
                l.with("cno" to c.s("cno"), "cname" to c.s("cname"), "rate" to rate(r, l).toString(),
                    "tsec" to watched(r, l.s("lecture_sno")).toString())
            }
            obj("contents" to c.pick("person", "img", "cname", "app_user", "period").set("tcnt" to lecs.size.toString()),
                "userinfo" to obj("edate" to p?.s("edate"), "rate" to courseRate(r, c.s("cno")),
                    "lesson_idx" to (last ?: lecs.firstOrNull())?.s("lesson_idx"), "tno" to (p?.s("tno") ?: r.p("tno")),
                    "seqno" to (last?.s("seqno") ?: ""), "vodlink" to (last?.s("vodlink") ?: ""), "lec_state" to (p?.s("state") ?: "0"),
                    "examState" to "N"),
                "state" to if (p == null) "N" else "Y",
                "lecture" to if (r.p("sort") == "desc") lecs.reversed() else lecs)
        },
        Route("GET", "siwonapp/sementic", Auth.TOKEN) { r ->
            obj("user_info" to obj("uname" to r.member!!.s("uname")), "contents" to lastSeen(r)?.let { last ->
                lecture(last.s("lno"))?.let { (c, l) ->
                    obj("contents_name" to c.s("cname"), "lecture_name" to l.s("lname"), "lecture_edate" to productOf(r, c.s("cno"))?.s("edate"),
                        "cno" to c.s("cno"), "lecture_sno" to l.s("lecture_sno"), "lesson_idx" to l.s("lesson_idx"),
                        "lecture_vod" to l.s("vodlink"), "site_code" to c.s("site"))
                }
            })
        },
        Route("GET", "siwonapp/banner", Auth.GUEST) { r ->
            val bids = r.p("bid").split(',').filter { it.isNotBlank() }
            obj("banners" to rows("banners").filter { b -> bids.isEmpty() || bids.any { b.s("bid").startsWith(it) } })
        },
        Route("POST", "siwonapp/myclass/audio", Auth.TOKEN) { r ->
            productOf(r, r.p("cno")) ?: fail("This course is not yours")
            obj("contents" to (course(r.p("cno"))?.arr("audio")?.map { it.asJsonObject }
                ?.filter { r.p("lno").isEmpty() || it.s("lno") == r.p("lno") } ?: emptyList()))
        },
        Route("GET", "siwonapp/setting/device/delete", Auth.TOKEN) { r ->
            remove("devices", mine("devices", r).find { it.s("idx") == r.p("idx") } ?: fail("No such device"))
            null
        },
        Route("GET", "siwonapp/setting/device", Auth.TOKEN) { r ->
            val devices = mine("devices", r)
            val limit = d.getAsJsonObject("deviceLimit")
            obj("devices" to devices, "cnt" to obj("limit" to limit.s("limit"), "now" to devices.size.toString()),
                "month_cnt" to obj("limit" to limit.s("month"),
                    "now" to devices.count { it.s("regdate").startsWith(now("yyyy-MM")) }.toString()))
        },
        Route("POST", "siwonapp/setting/device", Auth.TOKEN) { r ->
            val devices = mine("devices", r)
            if (devices.any { it.s("deviceid") == r.h("uuid") }) fail("This device is already registered")
            if (devices.size >= d.getAsJsonObject("deviceLimit").i("limit")) fail("No more devices can be registered")
            insert("devices", obj("member" to r.id, "deviceid" to r.h("uuid"), "model" to r.p("model"), "regdate" to now()), "idx")
            null
        },
        Route("GET", "siwonapp/free", Auth.GUEST) { r ->
            obj("free" to rows("free").filter { r.h("site").isEmpty() || it.s("site") == r.h("site") })
        },
        Route("GET", "siwonapp/freedetail", Auth.NONE) { r ->
            val f = rows("free").find { it.s("cno") == r.p("cno") } ?: fail("No such lecture")
            obj("lecture" to f.pick("cname", "img", "app_text"), "teacher" to f.pick("person", "written", "profile"))
        },
        Route("GET", "siwonapp/studyhelper", Auth.TOKEN) { r ->
            obj("study_helper" to mine("studyHelpers", r).filter { it.s("hide") != "Y" }.map {
                it.with("tname" to products(r).find { p -> p.s("tno") == it.s("tno") }?.s("pname"),
                    "cname" to course(it.s("cno"))?.s("cname"))
            })
        },
        Route("GET", "siwonapp/studyhelper/form", Auth.TOKEN) { r ->
            obj("trade" to products(r).map { p ->
                p.pick("tcode", "tdate", "site").set("sno" to p.s("tno"), "tname" to p.s("pname"),
                    "contents" to cnos(p).mapNotNull(::course).map { obj("cno" to it.s("cno"), "lname" to it.s("cname")) })
            })
        },
        Route("POST", "siwonapp/studyhelper", Auth.TOKEN) { r ->
            if (productOf(r, r.p("cno")) == null) fail("This course is not yours")
            insert("studyHelpers", obj("member" to r.id, "regdate" to now(),
                *listOf("tno", "pno", "cno", "week", "time", "is_on", "hide").map { it to r.p(it) }.toTypedArray()))
            null
        },
        Route("POST", "siwonapp/studyhelper/(\\w+)", Auth.TOKEN) { r ->
            (mine("studyHelpers", r).find { it.s("sno") == r.groups[0] } ?: fail("No such study helper"))
                .set(*listOf("week", "time", "is_on", "hide").map { it to r.p(it) }.toTypedArray())
            null
        },
        Route("GET", "siwonapp/studyhelper/check", Auth.TOKEN) { r ->
            mine("studyHelpers", r).find { it.s("sno") == r.p("study_helper_sno") && it.s("is_on") == "Y" && it.s("hide") != "Y" }
                ?: fail("This alarm is off")
            null
        },
        Route("POST", "siwonapp/myclass/urlinfo", Auth.TOKEN) { r ->
            val (c, l) = rows("courses").flatMap { c -> lectures(c.s("cno")).map { c to it } }
                .find { it.second.s("qr").isNotEmpty() && r.p("qr_url").endsWith(it.second.s("qr")) } ?: fail("Unknown QR code")
            val p = productOf(r, c.s("cno"))
            obj("cno" to c.s("cno"), "tno" to (p?.s("tno") ?: ""), "cname" to c.s("cname"), "lno" to l.s("lecture_sno"),
                "state" to (p?.s("state") ?: "0"), "site" to c.s("site"))
        },
        Route("POST", "siwonapp/myclass/progress", Auth.TOKEN) { r -> saveProgress(r) { r.p(it) } },
        Route("GET", "siwonapp/myclass/lastmov", Auth.TOKEN) { r ->
            val p = products(r).find { it.s("tno") == r.p("tno") }
            obj("movinfo" to lastSeen(r) { (p == null || it.s("cno") in cnos(p)) &&
                    (r.p("lesson_idx").isEmpty() || it.s("lesson_idx") == r.p("lesson_idx")) }?.let { movInfo(r, it) })
        },
        Route("POST", "siwonapp/myclass/groupprogress", Auth.TOKEN) { r ->
            JsonParser.parseString(r.p("progressval")).asJsonArray.map { item -> saveProgress(r) { item.asJsonObject.s(it) } }.lastOrNull()
        },
        Route("POST", "fcm/regi", Auth.FCM) { r ->
            upsert("fcm", r, { it.s("fcmid") == r.p("fcmid") }, "appname", "device", "fcmid").set("member" to r.id)
            fcmAnswer("200", "registered")
        },
        Route("POST", "fcm/setting/push", Auth.FCM) { r ->
            if (r.member == null) throw Fail("3", "Log in again")
            val s = upsert("pushSettings", r, { it.s("member") == r.id }, "appname", "device", "fcmid", "pushYN", "pushMarkYN", "pushNightYN")
            fcmAnswer("200", "push=${s.s("pushYN")} mark=${s.s("pushMarkYN")} night=${s.s("pushNightYN")}")
        },
        Route("GET", "siwonapp/mainnew", Auth.GUEST) { r ->
            val seen = mine("progress", r).sortedByDescending { it.s("wdate") }
            val freeSite = r.p("site").ifEmpty { rows("freeSites").firstOrNull()?.s("site_code") ?: "" }
            val ps = products(r)
            obj("banner" to rows("banners").map { it.pick("bid", "link", "image_url") },
                "state" to r.member?.let {
                    val days = seen.map { it.s("wdate").take(10) }.distinct()
                    obj("lesson_rate" to ps.flatMap(::cnos).map { courseRate(r, it) }.average().takeIf { !it.isNaN() }?.toInt()?.toString(),
                        "access_rate" to (days.count { it >= SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 30 * 86_400_000L)) } * 100 / 30).toString(),
                        "attend" to days.size.toString(), "end_day" to ps.minOfOrNull { it.s("edate") }?.let(::daysLeft),
                        "last_day" to days.firstOrNull()?.let { day ->   // days since the last study, "0" today
                            ((System.currentTimeMillis() - SimpleDateFormat("yyyy-MM-dd").parse(day).time) / 86_400_000L).toString() })
                },
                "movinfo" to seen.distinctBy { it.s("lno") }.take(2).mapNotNull { movInfo(r, it) },
                "free" to obj("site_list" to rows("freeSites").map { it.with("isSelect" to (it.s("site_code") == freeSite)) },
                    "free_list" to rows("free").filter { it.s("site") == freeSite }.map { it.pick("lno", "cname", "lname", "thumbnail") }),
                "lecture" to rows("courses").mapNotNull { c ->
                    lectures(c.s("cno")).lastOrNull()?.let { obj("cno" to c.s("cno"), "site_code" to c.s("site"), "title" to it.s("lname"), "vod_link" to it.s("vodlink")) }
                })
        },
        Route("GET", "store/apps/details", Auth.NONE) { r ->
            val version = d.getAsJsonObject("store").get(r.p("id"))?.asString ?: return@Route Raw("No such app", 404)
            // The page is fixed markup whose "Requires Android" entry is always 5.0 and up,
            // whatever the app id. The real store page is much larger and shows each app's own
            // minimum Android version.
            Raw("<html><body><div class=\"BgcNfc\">Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">" +
                    "$version</span></div></span><div class=\"BgcNfc\">Requires Android</div><span class=\"htlgb\"><div>" +
                    "<span class=\"htlgb\">5.0 and up</span></div></span></body></html>")
        },

        // ---- the files the lecture links name: a lecture's video as the DRM packager leaves it (the NCG header
        // names its content and licence server, the payload follows), and its note as a one-page PDF
        Route("GET", "vod/(\\w+)\\.(?:mp4|ncg)", Auth.NONE) { r ->
            // a word mission's clip is served as it is, unpackaged: the mission player plays it from its link
            val (c, l) = lecture(r.groups[0]) ?: return@Route rows("words").find { it.s("movlink").endsWith("/vod/${r.groups[0]}.mp4") }
                ?.let { w -> Raw(ByteArray(w.i("rsec") * 6_000) { (it * 31).toByte() }) } ?: Raw("No such lecture", 404)
            val header = "NCG2<cid>${l.s("lecture_sno")}</cid><sid>${c.s("site")}</sid><url>${base(r)}ncg/licence</url>"
            Raw(header.toByteArray() + ByteArray(l.i("rmin") * 6_000) { (it * 31 + l.i("lecture_sno")).toByte() })
        },
        Route("GET", "pdf/(\\w+)\\.pdf", Auth.NONE) { r ->
            val (_, l) = lecture(r.groups[0])?.takeIf { it.second.s("pdflink").isNotEmpty() } ?: return@Route Raw("No such note", 404)
            Raw(pdf(l.s("lname")))
        },
        // a course's sound tracks, and the files a reference offers, at the paths their links name
        Route("GET", "audio/[\\w.-]+", Auth.NONE) { r ->
            val track = rows("courses").flatMap { c -> c.arr("audio").map { it.asJsonObject } }
                .find { it.s("link").endsWith(r.ex.requestURI.path) } ?: return@Route Raw("No such track", 404)
            Raw("ID3".toByteArray() + ByteArray(4_000) { (it * 7 + track.s("lno").length).toByte() })
        },
        Route("GET", "files/[\\w.-]+", Auth.NONE) { r ->
            val file = rows("references").flatMap { ref -> ref.arr("uploadfile").map { it.asJsonObject } }
                .find { it.s("down_url").endsWith(r.ex.requestURI.path) } ?: return@Route Raw("No such file", 404)
            Raw(pdf(file.s("file_name")))
        },

        // ---- WordApi
        Route("GET", "sampleapp/word/data", Auth.TOKEN) { r ->
            val words = rows("words").filter { it.s("lesson_idx") == r.p("lesson_idx") }.ifEmpty { fail("No words for this lesson") }
            obj("lesson_idx" to r.p("lesson_idx"), "setdate" to now("yyyy-MM-dd"), "repeat" to (r.p("repeat").toIntOrNull() ?: 0), "word" to words)
        },
        Route("GET", "sampleapp/word/checknew", Auth.TOKEN) { r ->
            val lessonIdx = lectures(r.p("cno")).firstOrNull()?.s("lesson_idx") ?: fail("No such course")
            obj("lesson_idx" to lessonIdx, "word_flag" to if (rows("words").any { it.s("lesson_idx") == lessonIdx }) "Y" else "N",
                "state_flag" to (mine("wordResults", r).find { it.s("lesson_idx") == lessonIdx && it.s("setdate") == now("yyyy-MM-dd") }?.s("state") ?: "0"))
        },
        Route("POST", "sampleapp/word/result", Auth.TOKEN) { r ->
            upsert("wordResults", r, { it.s("member") == r.id && it.s("lesson_idx") == r.p("lesson_idx") && it.s("setdate") == r.p("setdate") },
                "lesson_idx", "setdate", "state")
            null
        },
        Route("GET", "sampleapp/word/resultlist", Auth.TOKEN) { r ->
            obj("data" to mine("wordResults", r).filter { it.s("lesson_idx") == r.p("lesson_idx") }.sortedByDescending { it.s("setdate") }
                .map { res -> obj("setdate" to res.s("setdate"), "state" to res.s("state"), "word" to rows("words").filter { it.s("lesson_idx") == res.s("lesson_idx") }) })
        },

        // ---- LoginApi: the login server picks its action by ?s=, Naver's profile API by the bearer token
        Route("POST", "\\?s=app_login", Auth.NONE) { r ->
            val m = rows("members").find {
                if (r.p("type").isEmpty()) it.s("id") == r.p("input_id") && it.s("pw") == r.p("input_pw") && r.p("input_pw").isNotEmpty()
                else r.p("social_key").isNotEmpty() && it.s(r.p("type") + "_id") == r.p("social_key")
            } ?: return@Route Raw(obj("code" to if (r.p("type").isEmpty()) "401" else "402",
                "message" to if (r.p("type").isEmpty()) "Wrong id or password" else "This account is not linked"))
            m.addProperty("token", UUID.randomUUID().toString())
            Raw(obj("code" to "200", "message" to "", "result" to obj("member_id" to m.s("id"), "login_token" to m.s("token"))))
        },
        Route("POST", "\\?s=app_is_login", Auth.NONE) { r ->
            val m = rows("members").find { it.s("token") == r.p("login_token") && r.p("login_token").isNotEmpty() }
            Raw(if (m == null) obj("code" to "401", "message" to "Not logged in")
                else obj("code" to "200", "message" to "", "result" to obj("member_id" to m.s("id"), "login_token" to m.s("token"))))
        },
        Route("POST", "\\?s=app_logout", Auth.NONE) { r ->
            val m = rows("members").find { it.s("token") == r.p("login_token") && r.p("login_token").isNotEmpty() }
            m?.addProperty("token", "")
            Raw(if (m == null) "FAIL" else "OK")
        },
        Route("GET", "v1/nid/me", Auth.NONE) { r ->
            val m = rows("members").find { r.h("Authorization") == "Bearer " + it.s("naver_token") }
                ?: return@Route Raw(obj("resultcode" to "024", "message" to "Authentication failed"), 401)
            // Only email and id are returned. Naver's real profile API also returns the other
            // profile fields the user agreed to share, such as nickname, name or profile image.
            Raw(obj("resultcode" to "00", "message" to "success", "response" to obj("email" to m.s("email"), "id" to m.s("naver_id"))))
        },
    )

    // ---- HTTP

    private fun base(r: Req) = "http://127.0.0.1:${r.ex.localAddress.port}/"

    /** A one-page PDF that shows [text]. */
    private fun pdf(text: String): ByteArray {
        val content = "BT /F1 18 Tf 72 720 Td (${text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun decode(s: String?) = (s ?: "").split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val answer: Raw = try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = decode(ex.requestURI.rawQuery) + decode(body)
            val path = ex.requestURI.path.trim('/').ifEmpty { "?s=" + (params["s"] ?: "") }
            var groups: List<String> = emptyList()
            val route = routes.firstOrNull { rt ->
                rt.method == ex.requestMethod && rt.path.matchEntire(path)?.also { groups = it.groupValues.drop(1) } != null
            }
            if (route == null) Raw("No such page: ${ex.requestMethod} $path", 404) else {
                val r = Req(ex, params, groups)
                val token = r.h("token")
                r.member = rows("members").find { it.s("token") == token && token.isNotEmpty() }
                try {
                    if (r.member == null && (route.auth == Auth.TOKEN || (token.isNotEmpty() && route.auth != Auth.NONE)))
                        throw Fail("3", "This account was logged in on another device")
                    val out = route.run(r)
                    out as? Raw ?: Raw(obj("code" to "1", "message" to "", "result" to out))
                } catch (f: Fail) {
                    if (route.auth == Auth.FCM) fcmAnswer(f.code, f.message ?: "") else Raw(obj("code" to f.code, "message" to f.message))
                }
            }
        } catch (e: Exception) {
            Raw(e.toString(), 500)
        }
        // Every link in the data names 127.0.0.1 without a port; in an answer it names this server's port.
        val bytes = answer.body as? ByteArray ?: (answer.body as? String ?: gson.toJson(answer.body))
            .replace("http://127.0.0.1/", "http://127.0.0.1:${ex.localAddress.port}/").toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", when (answer.body) {
            is ByteArray -> if (ex.requestURI.path.endsWith(".pdf")) "application/pdf" else "application/octet-stream"
            is String -> "text/html; charset=utf-8"
            else -> "application/json; charset=utf-8"
        })
        ex.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
