// Stand-in for the utility's customer API (for the app's tests and start command): the in-memory
// store behind it, seeded from stubs/api/seed.json, plus the JSON, date and rendering helpers.
package stubs

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import okio.Buffer

typealias Rec = MutableMap<String, Any?>

/**
 * Tables of JSON-shaped records (String, Double, Boolean, List, Map), keyed by table name and then
 * by id. Keys starting with "_" are private: kept, never sent. Relations are kept on the child
 * side only (bill.account, payment.account, premise.account, account.person, ...); the id lists
 * the app reads (account.bills, person.accounts, ...) are derived when a record is rendered.
 * The stand-in locks on this object while it handles a request; a test that reads it while the
 * server runs should do the same.
 */
class Store {
    private val tables = LinkedHashMap<String, LinkedHashMap<String, Rec>>()
    private val lastIds = HashMap<String, Long>()

    /** The login that "me"/"current" means when no session was created. */
    var defaultUser: String? = null

    fun load(seed: File) {
        val root = Json.parse(seed.readText()) as? Map<*, *>
            ?: throw IllegalArgumentException("$seed: the seed is not a JSON object")
        tables.clear()
        lastIds.clear()
        defaultUser = root["defaultUser"] as String?
        for ((name, rows) in root) {
            if (rows !is List<*>) continue
            table(name as String)
            @Suppress("UNCHECKED_CAST")
            for (row in rows) insert(name, Json.mutable(row) as Rec)
        }
    }

    fun table(name: String): LinkedHashMap<String, Rec> = tables.getOrPut(name) { LinkedHashMap() }
    fun get(name: String, id: String?): Rec? = id?.let { table(name)[it] }
    fun all(name: String): List<Rec> = table(name).values.toList()
    fun where(name: String, key: String, value: Any?): List<Rec> = all(name).filter { it[key] == value }
    fun remove(name: String, id: String): Rec? = table(name).remove(id)

    /** Stores [rec] under the table's next numeric id unless it has an id already; answers the stored record. */
    fun insert(name: String, rec: Map<String, Any?>): Rec {
        val stored: Rec = linkedMapOf("id" to (rec["id"] as String? ?: newId(name)))
        rec.forEach { (k, v) -> if (k != "id") stored[k] = v }
        table(name)[stored["id"] as String] = stored
        return stored
    }

    /** One more than the highest numeric id the table ever had, so new ids look like the seed's and are never reused. */
    fun newId(name: String): String {
        val next = maxOf(lastIds[name] ?: 0L, table(name).keys.mapNotNull { it.toLongOrNull() }.maxOrNull() ?: 0L) + 1
        lastIds[name] = next
        return next.toString()
    }
}

/** JSON through Moshi's streaming reader and writer; whole numbers are written without ".0". */
object Json {
    fun parse(text: String): Any? = JsonReader.of(Buffer().writeUtf8(text)).readJsonValue()

    fun write(value: Any?): String {
        val buffer = Buffer()
        JsonWriter.of(buffer).use { write(it, value) }
        return buffer.readUtf8()
    }

    private fun write(w: JsonWriter, v: Any?) {
        when (v) {
            null -> w.nullValue()
            is Map<*, *> -> {
                w.beginObject()
                for ((k, x) in v) if (x != null && !(k as String).startsWith("_")) { w.name(k); write(w, x) }
                w.endObject()
            }
            is Iterable<*> -> { w.beginArray(); v.forEach { write(w, it) }; w.endArray() }
            is Double -> if (v == Math.floor(v) && Math.abs(v) < 1e15) w.value(v.toLong()) else w.value(v)
            is Float -> write(w, v.toDouble())
            is Number -> w.value(v)
            is Boolean -> w.value(v)
            else -> w.value(v.toString())
        }
    }

    /** A deep, mutable copy of a parsed value. */
    fun mutable(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k as String] = mutable(x) } }
        is List<*> -> v.mapTo(ArrayList()) { mutable(it) }
        else -> v
    }
}

/** Dates travel as RFC 3339 strings, the form Moshi's Rfc3339DateJsonAdapter reads and writes. */
object Dates {
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    fun format(instant: Instant): String = format.format(instant)
    fun ofMillis(millis: Long): String = format(Instant.ofEpochMilli(millis))

    /** Reads RFC 3339 (with offset or Z) or a bare yyyy-MM-dd (midnight UTC); null if neither. */
    fun parse(text: String?): Instant? {
        if (text == null) return null
        return runCatching { OffsetDateTime.parse(text).toInstant() }.getOrNull()
            ?: runCatching { LocalDate.parse(text.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant() }.getOrNull()
    }

    fun day(text: String?): LocalDate? = parse(text)?.atZone(ZoneOffset.UTC)?.toLocalDate()
    fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
}

internal fun round2(x: Double): Double = Math.round(x * 100.0) / 100.0

internal fun Rec.num(key: String): Double = (this[key] as? Number)?.toDouble() ?: 0.0

@Suppress("UNCHECKED_CAST")
internal fun Rec.list(key: String): MutableList<Any?> =
    (this[key] as? MutableList<Any?>) ?: ArrayList<Any?>().also { this[key] = it }

/** Characteristics are {typeCode, value} pairs; these read and set one by type code. */
internal fun Rec.characteristic(typeCode: String): String? =
    list("characteristics").filterIsInstance<Map<*, *>>().firstOrNull { it["typeCode"] == typeCode }?.get("value") as String?

internal fun Rec.setCharacteristic(typeCode: String, value: String?) {
    val chars = list("characteristics")
    chars.removeIf { (it as? Map<*, *>)?.get("typeCode") == typeCode }
    if (value != null) chars.add(linkedMapOf("typeCode" to typeCode, "value" to value))
}

internal fun Rec.setFlag(flag: String, on: Boolean) {
    val flags = list("flags")
    flags.remove(flag)
    if (on) flags.add(flag)
}

/** What is sent for each table: the record less its private keys, plus the derived id lists. */
internal class Render(private val s: Store) {
    private fun out(r: Rec): Rec = LinkedHashMap(r.filterKeys { !it.startsWith("_") })
    private fun ids(rows: List<Rec>): List<String> = rows.map { it["id"] as String }

    fun plain(r: Rec): Rec = out(r)

    fun account(a: Rec): Rec {
        val id = a["id"]
        val premises = s.where("premises", "account", id)
        val points = premises.flatMap { s.where("servicePoints", "premise", it["id"]) }
        return out(a).apply {
            this["bills"] = ids(s.where("bills", "account", id).sortedByDescending { it["billDate"] as String })
            this["payments"] = ids(s.where("payments", "account", id).sortedByDescending { it["date"] as String })
            this["premises"] = ids(premises)
            this["serviceAgreements"] = points.mapNotNull { it["serviceAgreement"] as String? }.distinct()
            this["bankAccounts"] = ids(s.where("bankAccounts", "account", id))
            this["messages"] = ids(s.where("messages", "account", id))
        }
    }

    fun person(p: Rec): Rec = out(p).apply { this["accounts"] = ids(s.where("accounts", "person", p["id"])) }

    fun premise(p: Rec): Rec {
        val points = s.where("servicePoints", "premise", p["id"])
        return out(p).apply {
            this["servicePoints"] = ids(points)
            this["serviceAgreements"] = points.mapNotNull { it["serviceAgreement"] as String? }.distinct()
        }
    }

    fun user(u: Rec): Rec = out(u)
}
