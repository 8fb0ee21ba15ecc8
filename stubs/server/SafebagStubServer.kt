// Stand-in for the app's GraphQL server (the real one is not available here); used by tests and the start command.
// It serves exactly the operations the app sends, keeping users, locations, tours and scans in memory,
// seeded from stubs/server/seed.csv. Times are local wall-clock values; the trailing 'Z' is a literal, not UTC.
package de.tormetra.safebagscanner.stubserver

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.CoercingParseValueException
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

data class Scan(
    val id: Long,
    val bagId: String,
    val create: LocalDateTime,
    val personId: Long,
    val locationId: Long?,
    val status: String,
    val tourId: Int?,
)

private class User(val id: Long, val login: String, val password: String, val firstname: String, val lastname: String)
private class Location(val id: Long, val typeId: Long, val name: String)
private class Tour(val id: Int, val name: String, val stops: Int, val expectedBags: Int, val date: LocalDate)

private val STATUSES = setOf("ARRIVED", "COUNTED", "CREATED", "IN_CLARIFICATION", "LOST", "TRAVELLING")
private val TIME_PATTERN = Regex("""\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2}(\.\d{1,9})?Z""")
private val TIME_OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
private val TOUR_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy")
private val LATEST = compareBy<Scan>({ it.create }, { it.id })

/** Parses the app's `yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'` as a plain local date-time (no zone conversion). */
private fun parseTime(s: String): LocalDateTime {
    require(TIME_PATTERN.matches(s)) { "Invalid Time '$s', expected yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'" }
    return LocalDateTime.parse(s.dropLast(1))
}

private val TIME_SCALAR: GraphQLScalarType = GraphQLScalarType.newScalar()
    .name("Time")
    .description("Local wall-clock time as yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z' ('Z' is a literal)")
    .coercing(object : Coercing<String, String> {
        override fun serialize(result: Any, context: GraphQLContext, locale: Locale): String = result.toString()

        override fun parseValue(input: Any, context: GraphQLContext, locale: Locale): String =
            try { parseTime(input as String); input } catch (e: Exception) { throw CoercingParseValueException(e.message) }

        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): String =
            try { (input as StringValue).value.also { parseTime(it) } } catch (e: Exception) { throw CoercingParseLiteralException(e.message) }
    })
    .build()

private val SCHEMA = """
    scalar Time
    enum SafebagScanStatus { ARRIVED COUNTED CREATED IN_CLARIFICATION LOST TRAVELLING }
    type AuthenticationResult { authenticated: Boolean!  userId: ID }
    type Person { id: ID!  loginname: String  firstname: String  lastname: String }
    type Location { id: ID!  locationtypeID: ID  name: String }
    type SafebagScanResult { id: ID!  bagid: String!  create: Time  creator: Person  location: Location  note: String
      shiftId: ID  status: SafebagScanStatus!  subset: Boolean  totalsum: Float  tourId: Int }
    type SafebagValidationResult { bagnumber: String  isScanned: Boolean!  tournumbers: [ID!]!  locationName: String }
    type Tour { id: Int!  name: String!  stops: Int!  expectedBags: Int!  arrivedBags: Int!  status: String!  date: String! }
    input SafebagScanInput { bagnumber: String!  locationId: ID  personId: ID!  scantime: Time!  statusId: SafebagScanStatus! }
    type Query {
      authenticateUser(username: String!, password: String!): AuthenticationResult!
      getPersonById(personId: Int!): Person!
      loadLocations: [Location!]!
      loadAllSafebagScans(end: Time!, start: Time!): [SafebagScanResult]!
      loadSafebagProtocol(safebagId: String!): [SafebagScanResult!]!
      loadTours(end: Time!, start: Time!): [Tour!]!
    }
    type Mutation {
      saveSafebagScans(safeBagScans: [SafebagScanInput!]!): [SafebagScanResult!]!
      saveAndValidateSafebagScans(safeBagScans: [SafebagScanInput!]!): [SafebagValidationResult!]!
    }
""".trimIndent()

/** The in-memory data. Not thread-safe by itself: the server runs every request while holding this object's lock. */
private class Store(seed: File) {
    val users = LinkedHashMap<Long, User>()
    val locations = LinkedHashMap<Long, Location>()
    val tours = ArrayList<Tour>()
    val scans = ArrayList<Scan>()
    val requests = ConcurrentHashMap<String, Int>()
    private var nextId = 1L

    /**
     * Today's seed times (all before 01:00) are stretched over the part of today that has passed,
     * so they keep their order and lie before any scan the app sends, whatever the time of day.
     */
    private fun seedTime(today: LocalDate, day: Long, time: LocalTime): LocalDateTime {
        if (day != 0L) return today.plusDays(day).atTime(time)
        val passed = Duration.between(today.atStartOfDay(), LocalDateTime.now())
        return today.atStartOfDay().plus(passed.multipliedBy(time.toSecondOfDay().toLong()).dividedBy(3600))
    }

    init {
        val today = LocalDate.now()
        seed.readLines(Charsets.UTF_8).forEachIndexed { index, raw ->
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) return@forEachIndexed
            val f = line.split(";").map { it.trim() }
            try {
                when (f[0]) {
                    "user" -> users[f[1].toLong()] = User(f[1].toLong(), f[2], f[3], f[4], f[5])
                    "location" -> locations[f[1].toLong()] = Location(f[1].toLong(), f[2].toLong(), f[3])
                    "tour" -> tours += Tour(f[1].toInt(), f[2], f[3].toInt(), f[4].toInt(), today.plusDays(f[5].toLong()))
                    "scan" -> add(f[1], seedTime(today, f[2].toLong(), LocalTime.parse(f[3])), f[4].toLong(),
                        f[5].ifEmpty { null }?.toLong(), f[6], f.getOrNull(7)?.ifEmpty { null }?.toInt())
                    else -> throw IllegalArgumentException("unknown record kind '${f[0]}'")
                }
            } catch (e: Exception) {
                throw IllegalArgumentException("$seed line ${index + 1}: ${e.message}", e)
            }
        }
    }

    fun checkScan(personId: Long, locationId: Long?, status: String) {
        require(personId in users) { "Unknown personId $personId" }
        require(locationId == null || locationId in locations) { "Unknown locationId $locationId" }
        require(status in STATUSES) { "Unknown status $status" }
    }

    /** Stores a scan; without an explicit tour it keeps the tour of the bag's latest scan not after [create]. */
    fun add(bag: String, create: LocalDateTime, personId: Long, locationId: Long?, status: String, tourId: Int? = null): Scan {
        checkScan(personId, locationId, status)
        val tour = tourId ?: scans.filter { it.bagId == bag && !it.create.isAfter(create) }.maxWithOrNull(LATEST)?.tourId
        return Scan(nextId++, bag, create, personId, locationId, status, tour).also { scans += it }
    }

    /** Each bag's latest scan, bags in the order they were first stored. */
    fun latestByBag(): Map<String, Scan> = scans.groupBy { it.bagId }.mapValues { (_, s) -> s.maxWith(LATEST) }

    fun arrivedBags(tourId: Int) = latestByBag().values.count { it.tourId == tourId && it.status in setOf("ARRIVED", "COUNTED") }
}

class SafebagStubServer private constructor(private val http: HttpServer, private val store: Store) {
    val url: String = "http://127.0.0.1:${http.address.port}/safebag/query"

    /** Every stored scan (seeded and saved), as a snapshot. */
    val scans: List<Scan> get() = synchronized(store) { store.scans.toList() }

    /** How often the app has sent the named operation. */
    fun requests(operation: String): Int = store.requests[operation] ?: 0

    /** Runs [block] holding the data lock: requests that arrive meanwhile are counted and then wait. */
    fun <T> holding(block: () -> T): T = synchronized(store, block)

    fun stop() = http.stop(0)

    companion object {
        private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        fun start(seed: File = File("stubs/server/seed.csv"), port: Int = 0): SafebagStubServer {
            val store = Store(seed)
            val graphQL = buildGraphQL(store)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.createContext("/safebag/query") { exchange -> exchange.use { handle(it, graphQL, store) } }
            http.start()
            return SafebagStubServer(http, store)
        }

        /** Starts on port args[0] (default 4000), optionally with seed file args[1], prints the url and blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 4000
            val server = start(args.getOrNull(1)?.let(::File) ?: File("stubs/server/seed.csv"), port)
            println(server.url)
            Thread.currentThread().join()
        }

        private fun handle(exchange: HttpExchange, graphQL: GraphQL, store: Store) {
            val (code, body) = if (exchange.requestMethod != "POST") {
                405 to errorJson("Only POST is supported")
            } else {
                try {
                    val request: Map<String, Any?> = gson.fromJson(
                        exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                        object : TypeToken<Map<String, Any?>>() {}.type,
                    ) ?: emptyMap()
                    @Suppress("UNCHECKED_CAST")
                    val input = ExecutionInput.newExecutionInput()
                        .query(request["query"] as String? ?: "")
                        .operationName(request["operationName"] as String?)
                        .variables(request["variables"] as Map<String, Any?>? ?: emptyMap())
                        .build()
                    store.requests.merge(input.operationName ?: "", 1, Int::plus)
                    200 to gson.toJson(synchronized(store) { graphQL.execute(input) }.toSpecification())
                } catch (e: Exception) {
                    400 to errorJson("Bad request: ${e.message}")
                }
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }

        private fun errorJson(message: String) = gson.toJson(mapOf("errors" to listOf(mapOf("message" to message))))

        private fun buildGraphQL(store: Store): GraphQL {
            fun person(u: User) = mapOf("id" to u.id, "loginname" to u.login, "firstname" to u.firstname, "lastname" to u.lastname)
            fun location(l: Location) = mapOf("id" to l.id, "locationtypeID" to l.typeId, "name" to l.name)
            fun scanResult(s: Scan) = mapOf(
                "id" to s.id, "bagid" to s.bagId, "create" to s.create.format(TIME_OUT),
                "creator" to store.users[s.personId]?.let(::person),
                "location" to s.locationId?.let { store.locations[it] }?.let(::location),
                "note" to null, "shiftId" to null, "status" to s.status, "subset" to null, "totalsum" to null, "tourId" to s.tourId,
            )
            fun DataFetchingEnvironment.time(name: String) = parseTime(getArgument<String>(name)!!)

            /** Checks every input first, then stores them all, so a bad input stores nothing. */
            fun save(env: DataFetchingEnvironment): List<Scan> {
                val inputs = env.getArgument<List<Map<String, Any?>>>("safeBagScans")!!.map { m ->
                    val personId = m["personId"].toString().toLongOrNull() ?: throw IllegalArgumentException("Unknown personId ${m["personId"]}")
                    val locationId = m["locationId"]?.let { it.toString().toLongOrNull() ?: throw IllegalArgumentException("Unknown locationId $it") }
                    val scan = Scan(0, m["bagnumber"] as String, parseTime(m["scantime"] as String), personId, locationId, m["statusId"] as String, null)
                    scan.also { store.checkScan(it.personId, it.locationId, it.status) }
                }
                return inputs.map { store.add(it.bagId, it.create, it.personId, it.locationId, it.status) }
            }

            val wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(TIME_SCALAR)
                .type("Query") { type ->
                    type.dataFetcher("authenticateUser") { env ->
                        val user = store.users.values.firstOrNull {
                            it.login == env.getArgument<String>("username") && it.password == env.getArgument<String>("password")
                        }
                        mapOf("authenticated" to (user != null), "userId" to user?.id)
                    }
                    type.dataFetcher("getPersonById") { env ->
                        val id = env.getArgument<Int>("personId")!!.toLong()
                        person(store.users[id] ?: throw IllegalArgumentException("Unknown personId $id"))
                    }
                    type.dataFetcher("loadLocations") { store.locations.values.map(::location) }
                    type.dataFetcher("loadAllSafebagScans") { env ->
                        val start = env.time("start")
                        val end = env.time("end")
                        store.scans.filter { !it.create.isBefore(start) && !it.create.isAfter(end) }.map(::scanResult)
                    }
                    type.dataFetcher("loadSafebagProtocol") { env ->
                        val bag = env.getArgument<String>("safebagId")
                        store.scans.filter { it.bagId == bag }.sortedWith(LATEST).map(::scanResult)
                    }
                    type.dataFetcher("loadTours") { env ->
                        val first = env.time("start").toLocalDate()
                        val last = env.time("end").toLocalDate()
                        store.tours.filter { !it.date.isBefore(first) && !it.date.isAfter(last) }.map { t ->
                            val arrived = store.arrivedBags(t.id)
                            mapOf(
                                "id" to t.id, "name" to t.name, "stops" to t.stops, "expectedBags" to t.expectedBags,
                                "arrivedBags" to arrived, "status" to if (arrived >= t.expectedBags) "DONE" else "IN_PROGRESS",
                                "date" to t.date.format(TOUR_DATE),
                            )
                        }
                    }
                }
                .type("Mutation") { type ->
                    type.dataFetcher("saveSafebagScans") { env -> save(env).map(::scanResult) }
                    type.dataFetcher("saveAndValidateSafebagScans") { env ->
                        val sent = save(env).map { it.bagId }.toSet()
                        val latest = store.latestByBag()
                        val tourIds = sent.mapNotNull { latest[it]?.tourId }.distinct()
                        tourIds.flatMap { tourId ->
                            latest.values.filter { it.tourId == tourId }.map { s ->
                                mapOf(
                                    "bagnumber" to s.bagId, "isScanned" to (s.bagId in sent), "tournumbers" to listOf(tourId.toString()),
                                    "locationName" to s.locationId?.let { store.locations[it]?.name },
                                )
                            }
                        }
                    }
                }
                .build()
            val schema = SchemaGenerator().makeExecutableSchema(SchemaParser().parse(SCHEMA), wiring)
            return GraphQL.newGraphQL(schema).build()
        }
    }
}
