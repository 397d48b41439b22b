// Stand-in for the utility's customer API (for the app's tests and start command): premises,
// service points and agreements, start/stop service applications, outages, payment locations,
// static content, feedback, and the payment processor (stored cards, its hosted card form, card
// payments).
package stubs

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.UUID
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Serves the customer API from an in-memory store of map records. Each Route pairs a method and
 * path pattern with a handler that reads the Call's query, path, form or JSON body, checks
 * references against the store, changes records in place and returns a Reply. A service
 * application goes from Draft, through an approval that only starts need, to Submitted, so
 * process-application-approval must come before submit. iframe-urls makes a card form, the hosted
 * GET shows it, and the hosted POST uses it once to store or update the payment method that
 * payments then charge. An outage report joins an outage at its service point or opens one.
 */
private const val CIS = "api/cis/v1"
private const val PROCESSOR = "api/paymentprocessor/v1"

/**
 * Handlers throw ApiError with a status and message for bad input instead of returning a Reply.
 */
internal fun serviceRoutes(): List<Route> = listOf(
    Route("GET", "$CIS/premises", false) { c ->
        val location = c.query("location")
        val search = c.query("search")
        // When both are given, location wins over search; with neither, the list is the premises
        // of the caller's own accounts.
        val premises = when {
            location != null -> c.premisesNear(location)
            search != null -> {
                // Lowercases and splits on runs of spaces and commas, dropping empty words: "12
                // Main St, Springfield" gives 12, main, st and springfield.
                val words = search.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
                c.store.all("premises").filter { p ->
                    val text = listOf("address", "address2", "city", "state", "zip").joinToString(" ") { p[it] as String? ?: "" }.lowercase()
                    // Every word must occur somewhere in the joined address text, as a substring,
                    // so "main" also matches "Mainland". A search of only spaces or commas has no
                    // words and matches nothing.
                    words.isNotEmpty() && words.all { it in text }
                }
            }
            else -> c.batch("premises", "premise") { c.myAccounts().flatMap { c.store.where("premises", "account", it["id"]) } }
        }
        Reply.ok(mapOf("premise" to premises.map(c.render::premise)))
    },
    Route("GET", "$CIS/premises/{premiseId}", false) { c ->
        Reply.ok(mapOf("premise" to listOf(c.render.premise(c.need("premises", c.path("premiseId"), "premise")))))
    },
    Route("POST", "$CIS/premises/{premiseId}/actions/get-pending-stop-date", false) { c ->
        Reply.ok(mapOf("pendingStopDate" to c.pendingDate(c.need("premises", c.path("premiseId"), "premise"), "stopApplication", "stopDate")))
    },
    Route("POST", "$CIS/premises/{premiseId}/actions/get-pending-start-date", false) { c ->
        Reply.ok(mapOf("pendingStartDate" to c.pendingDate(c.need("premises", c.path("premiseId"), "premise"), "startApplication", "startDate")))
    },
    Route("GET", "$CIS/service-points", false) { c ->
        val points = c.batch("servicePoints", "service point") {
            // Points come in account order, and there is no dedup step, so a point is listed once
            // for each account of the caller whose id it carries.
            c.myAccounts().flatMap { a -> c.store.all("servicePoints").filter { it["account"] == a["id"] } }
        }
        Reply.ok(mapOf("service-point" to points.map(c.render::plain)))
    },
    Route("GET", "$CIS/service-agreements", false) { c ->
        val agreements = c.batch("serviceAgreements", "service agreement") {
            // Agreements are reached through the caller's service points. Points whose agreement
            // lookup gives null are dropped, and an agreement named by two points is listed twice.
            c.myAccounts().flatMap { a -> c.store.all("servicePoints").filter { it["account"] == a["id"] } }
                .mapNotNull { c.store.get("serviceAgreements", it["serviceAgreement"] as String?) }
        }
        Reply.ok(mapOf("service-agreement" to agreements.map(c.render::plain)))
    },

    Route("POST", "/$CIS/start-stop", false) { c ->
        Reply.created(c.applicationReply(c.store.insert("serviceApplications", c.readApplication())))
    },
    Route("PUT", "/$CIS/start-stop/{serviceApplicationId}", false) { c ->
        val application = c.application()
        // Only a draft can be replaced; a submitted application gives 409.
        if (application["workflowStatus"] != "Draft") throw ApiError(409, "Only a draft application can change; this one is ${application["workflowStatus"]}")
        // The body carries the document only: the approval the draft already has stays.
        application.putAll(c.readApplication().filterKeys { it != "approved" })
        Reply.ok(c.applicationReply(application))
    },
    Route("POST", "/$CIS/start-stop/{serviceApplicationId}/actions/submit", false) { c ->
        Reply.ok(c.applicationReply(c.submit(c.application())))
    },
    Route("POST", "/$CIS/start-stop/actions/submit", false) { c ->
        Reply.created(c.applicationReply(c.submit(c.store.insert("serviceApplications", c.readApplication()))))
    },
    Route("POST", "/$CIS/start-stop/{serviceApplicationId}/actions/process-application-approval", false) { c ->
        // The app has a start approved as soon as its address and account are chosen, before it
        // completes and submits the draft.
        val application = c.application()
        // Approval is allowed only while the application is a draft, and only when it starts
        // service, since submit checks the approved flag only for starts.
        if (application["workflowStatus"] != "Draft") throw ApiError(409, "Only a draft application can be approved; this one is ${application["workflowStatus"]}")
        if (application["startApplication"] == null) throw ApiError(422, "Only an application that starts service is approved")
        application["approved"] = true
        Reply.ok(c.applicationReply(application))
    },
    Route("POST", "/$CIS/start-stop/actions/get-unavailable-dates", false) { c ->
        val request = if (c.bodyText.isBlank()) null else c.body().optObj("unavailableDatesRequest")
        // startDate is epoch milliseconds, read as a UTC calendar date; without it the window
        // starts today.
        val from = request?.optNumber("startDate")?.let { Instant.ofEpochMilli(it.toLong()).atZone(ZoneOffset.UTC).toLocalDate() } ?: Dates.today()
        // The default end is 60 days after the start, and both ends are included, so the default
        // window covers 61 days.
        val to = request?.optNumber("endDate")?.let { Instant.ofEpochMilli(it.toLong()).atZone(ZoneOffset.UTC).toLocalDate() } ?: from.plusDays(60)
        // A window of one day, where end equals start, is allowed.
        if (to.isBefore(from)) throw ApiError(422, "endDate is before startDate")
        // Holidays are keyed by date; if two records share a date, associateBy keeps the later
        // one.
        val holidays = c.store.all("unavailableDays").associateBy { Dates.day(it["date"] as String) }
        // Each day is checked in order; weekdays that are not holidays are left out of the answer.
        val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.mapNotNull { day ->
            val holiday = holidays[day]
            when {
                // A holiday wins over a weekend, so a Saturday holiday is listed once, as HOLIDAY,
                // with the stored description.
                holiday != null -> mapOf("optionId" to "HOLIDAY", "date" to dayString(day), "description" to holiday["description"])
                day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY ->
                    mapOf("optionId" to "WEEKEND", "date" to dayString(day), "description" to "Weekend")
                else -> null
            }
        }.toList()
        Reply.ok(mapOf("unavailableDay" to days))
    },

    Route("GET", "/outage-data/data.json", true) { c ->
        Reply.ok(mapOf("electricOutages" to c.store.all("electricOutages").map(c.render::plain)))
    },
    Route("GET", "/payment-location-data/data.json", true) { c ->
        Reply.ok(mapOf("features" to c.store.all("paymentLocations").map(c.render::plain)))
    },
    Route("POST", "api/outage/v1/electric-outages/actions/known-outage/{servicePoint}", false) { c ->
        val point = c.need("servicePoints", c.path("servicePoint"), "service point")
        // need makes the service point exist before its outages are looked up by id.
        Reply.ok(mapOf("electricOutage" to c.outagesAt(point["id"] as String).map(c.render::plain)))
    },
    Route("POST", "api/outage/v1/outages", false) { c ->
        val body = c.body().obj("outage")
        // Each id in the body must name a record in the store.
        val account = c.bodyRef("accounts", body.str("accountId"), "account")
        val premise = c.bodyRef("premises", body.str("premiseId"), "premise")
        val point = c.bodyRef("servicePoints", body.str("servicePointId"), "service point")
        // The service point must belong to the premise given, so the report cannot mix up
        // locations.
        if (point["premise"] != premise["id"]) throw ApiError(422, "Service point ${point["id"]} is not at premise ${premise["id"]}")
        // One timestamp is shared by the report and, when one is opened, the new outage.
        val now = Dates.format(Instant.now())
        val report = c.store.insert("outageReports", linkedMapOf(
            "accountId" to account["id"], "premiseId" to premise["id"], "servicePointId" to point["id"],
            "address" to body.str("address"), "contactPhoneNumber" to body.str("contactPhoneNumber"), "troubleType" to body.str("troubleType"),
            "comments" to body.optStr("comments"), "customerName" to body.optStr("customerName"), "lwNumber" to body.optStr("lwNumber"),
            "reportedDateTime" to now,
        ))
        // The report joins the first outage that already lists this service point.
        val outage = c.outagesAt(point["id"] as String).firstOrNull()
        if (outage != null) {
            // customerCount is kept as a string; "7" becomes "8", and a missing or unparseable
            // count counts as 0 and becomes "1".
            outage["customerCount"] = ((outage["customerCount"] as String?)?.toIntOrNull() ?: 0).plus(1).toString()
        } else {
            // A new outage is placed at the premise's coordinates, projected to state plane feet,
            // and lists only this service point.
            val (x, y) = statePlaneFeet((premise["latitude"] as String).toDouble(), (premise["longitude"] as String).toDouble())
            c.store.insert("electricOutages", linkedMapOf(
                "customerCount" to "1", "x" to x, "y" to y,
                "reportedDateTime" to now, "outageMapMessage" to "Reported by a customer; a crew is being assigned", "ertProvided" to false,
                "_servicePoints" to mutableListOf<Any?>(point["id"]),
            ))
        }
        // Both branches leave an outage listing this point, so first() finds the joined or the new
        // outage and links the report to its id.
        report["outage"] = c.outagesAt(point["id"] as String).first()["id"]
        Reply.created(mapOf("outage" to listOf(c.render.plain(report))))
    },

    Route("GET", "content/alerts.json", true) { c -> Reply.ok(mapOf("alerts" to c.store.all("alerts").map(c.render::plain))) },
    Route("GET", "content/native-app-promotions.json", true) { c -> Reply.ok(mapOf("promotions" to c.store.all("promotions").map(c.render::plain))) },
    Route("POST", "api/microsoft/v1/forms/native-app-feedback", false) { c ->
        val form = c.form()
        // All nine fields must be present in the form, though only feedback must be non-blank.
        val fields = listOf("name", "username", "account", "person", "device", "appVersion", "feedbackType", "feedback", "systemVersion")
        // The error names the first missing field in list order.
        fields.firstOrNull { it !in form }?.let { throw ApiError(422, "$it is required") }
        if (form.getValue("feedback").isBlank()) throw ApiError(422, "feedback is empty")
        // The record keeps the fields in list order and adds the time it was received.
        val record = c.store.insert("feedback", LinkedHashMap<String, Any?>(fields.associateWith { form[it] }).apply { put("received", Dates.format(Instant.now())) })
        Reply.created(mapOf("feedback" to listOf(c.render.plain(record))))
    },

    Route("GET", "$PROCESSOR/payment-methods", false) { c ->
        val personId = c.query("personId") ?: throw ApiError(422, "personId is required")
        // "me" and "current" both mean the caller's person; any other value must be a stored
        // person id.
        val person = if (personId == "me" || personId == "current") c.currentPerson() else c.need("persons", personId, "person")
        Reply.ok(mapOf("paymentMethod" to c.store.where("paymentMethods", "_person", person["id"]).map(c.render::plain)))
    },
    Route("DELETE", "$PROCESSOR/payment-methods/{paymentMethodToken}", false) { c ->
        val method = c.store.where("paymentMethods", "token", c.path("paymentMethodToken")).firstOrNull()
            ?: throw ApiError(404, "No payment method with token ${c.path("paymentMethodToken")}")
        // The card is found by token but removed by its record id; an unknown token gives 404.
        c.store.remove("paymentMethods", method["id"] as String)
        Reply.noContent()
    },
    Route("POST", "$PROCESSOR/iframe-urls", false) { c ->
        val body = c.body().obj("iframeUrl")
        // token and lang only need to be present as keys, since their values are read below with
        // optStr and may be null.
        listOf("token", "lang").forEach { if (!body.containsKey(it)) throw ApiError(422, "$it is required") }
        val category = body.str("pmCategory")
        val owner = body.str("ownerId")
        // ownerId is tried as a person id first, then as a user id or username, whose linked
        // person is used.
        val person = c.store.get("persons", owner)
            ?: c.store.all("users").firstOrNull { it["id"] == owner || it["username"] == owner }?.let { c.store.get("persons", it["person"] as String?) }
            ?: throw ApiError(422, "ownerId $owner is no person or linked login")
        // The form starts unused; its token decides whether the hosted POST updates an existing
        // card or adds one.
        val form = c.store.insert("hostedForms", linkedMapOf(
            "_person" to person["id"], "pmCategory" to category, "lang" to body.optStr("lang"), "token" to body.optStr("token"), "used" to false,
        ))
        // The URL points at the hosted routes below, built on the stub's own base URL with the
        // form's id.
        val url = c.base.newBuilder().addPathSegments("paymentprocessor/hosted/${form["id"]}").build().toString()
        Reply.created(mapOf("iframeUrl" to listOf(mapOf("url" to url))))
    },
    Route("GET", "paymentprocessor/hosted/{formId}", true) { c ->
        val form = c.need("hostedForms", c.path("formId"), "card form")
        // The form has no action, so it posts back to the same URL, which is the hosted POST
        // route.
        html("Add a card", """<form method="post">
            <label>Name on card <input name="cardHolderName"></label>
            <label>Card number <input name="cardNumber" inputmode="numeric"></label>
            <label>Month <input name="cardExpirationMonth" size="2"></label>
            <label>Year <input name="cardExpirationYear" size="4"></label>
            <button type="submit">Save card</button></form><p>${form["pmCategory"]}</p>""")
    },
    Route("POST", "paymentprocessor/hosted/{formId}", true) { c ->
        val form = c.need("hostedForms", c.path("formId"), "card form")
        // A form is used once; a second post gives 409.
        if (form["used"] == true) throw ApiError(409, "This card form was already used")
        val fields = c.form()
        // Only digits are kept, so "4111 1111-1111 1111" becomes 16 digits.
        val number = (fields["cardNumber"] ?: "").filter { it.isDigit() }
        // The number must have 13 to 19 digits and pass the Luhn check.
        if (number.length !in 13..19 || !luhn(number)) throw ApiError(422, "The card number is not valid")
        val month = fields["cardExpirationMonth"]?.toIntOrNull()?.takeIf { it in 1..12 } ?: throw ApiError(422, "The expiration month is not valid")
        // A two-digit year is read as 2000 plus it, so 27 becomes 2027. A card stays valid through
        // the last day of its month: for month 3, the first day of the next month, April 1, must
        // still be after today.
        val year = fields["cardExpirationYear"]?.toIntOrNull()?.let { if (it < 100) it + 2000 else it }
            ?.takeIf { LocalDate.of(it, month, 1).plusMonths(1).isAfter(Dates.today()) } ?: throw ApiError(422, "The card has expired")
        // The first digit alone picks the card type; any other first digit gives CARD.
        val type = when (number[0]) { '4' -> "VISA"; '5', '2' -> "MASTERCARD"; '3' -> "AMEX"; '6' -> "DISCOVER"; else -> "CARD" }
        // The stored number is masked except for its last four digits: 16 digits give 12 asterisks
        // and the last four. The name is uppercased.
        val card = linkedMapOf<String, Any?>(
            "cardHolderName" to (fields["cardHolderName"] ?: "").uppercase(), "cardNumber" to "*".repeat(number.length - 4) + number.takeLast(4),
            "cardType" to type, "cardExpirationMonth" to "%02d".format(month), "cardExpirationYear" to year.toString(),
        )
        // A form opened with a card's token updates that card; one opened without adds a card.
        val method = c.store.where("paymentMethods", "token", form["token"]).firstOrNull { it["_person"] == form["_person"] }
            ?.apply { putAll(card) }
            ?: c.store.insert("paymentMethods", linkedMapOf<String, Any?>(
                "token" to "tok-" + UUID.randomUUID().toString().take(12), "_person" to form["_person"], "status" to "ACTIVE",
            ).apply { putAll(card) })
        // The form is marked used only after every check has passed, so a rejected post leaves it
        // usable.
        form["used"] = true
        // As the processor's page does, the answer hands its result URL to the app's bridge.
        val result = c.base.newBuilder().addPathSegments("paymentprocessor/hosted/${form["id"]}/result")
            .encodedQuery("Token=${method["token"]}&Type=$type&MaskedAccountNumber=${method["cardNumber"]}" +
                "&CardHolderName=${(method["cardHolderName"] as String).replace(' ', '+')}&ExpiryDate=${card["cardExpirationMonth"]}/${"%02d".format(year % 100)}&Default=False")
            .build()
        // The result URL holds the token, the type, the masked number, the name with spaces
        // written as +, and ExpiryDate as MM/YY, such as 03/27.
        html("Card saved", "The $type card ending ${number.takeLast(4)} was saved." +
            "<script>window.creditCardIframeBridge.postMessage('$result');</script>")
    },
    Route("POST", "$PROCESSOR/payments", false) { c ->
        val body = c.body().obj("payment")
        // paymentMethodId may be a record id or a token; the record id is tried first.
        val methodId = body.str("paymentMethodId")
        val method = c.store.get("paymentMethods", methodId) ?: c.store.where("paymentMethods", "token", methodId).firstOrNull()
            ?: throw ApiError(422, "No payment method $methodId")
        val account = c.bodyRef("accounts", body.str("accountNumber"), "account")
        // positive checks paymentAmount, naming the field in its error.
        val amount = c.positive(body.number("paymentAmount"), "paymentAmount")
        // The payment is described by the card type and the last four digits of the stored masked
        // number, such as "VISA ending 1111".
        val payment = c.addPayment(account, amount, Instant.now(), "${method["cardType"]} ending ${(method["cardNumber"] as String).takeLast(4)}", "Card", body.optNumber("donationAmount"))
        body.optStr("referenceNumber")?.let { payment["_referenceNumber"] = it }
        Reply.created(mapOf("payment" to listOf(c.render.plain(payment))))
    },
)

/**
 * Returns the day as midnight UTC, written by Dates.format.
 */
private fun dayString(day: LocalDate): String = Dates.format(day.atStartOfDay(ZoneOffset.UTC).toInstant())

/**
 * Starting from the rightmost digit, every second digit is doubled, with 9 taken off if the result
 * is over 9, and the total must end in 0. For 79927398713 the total is 70, so it passes. The
 * caller has already stripped out all non-digits.
 */
private fun luhn(number: String): Boolean =
    number.reversed().mapIndexed { i, ch -> (ch - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0

/** "lat,lon,miles:geoDistance": the premises within that many miles of the point, nearest first. */
private fun Call.premisesNear(location: String): List<Rec> {
    // Everything after ':' is ignored. "40.1,-75.2,5:geoDistance" gives a latitude of 40.1, a
    // longitude of -75.2 and a radius of 5 miles.
    val parts = location.substringBefore(':').split(',').map { it.trim().toDoubleOrNull() }
    // There must be exactly three numbers, or the request fails with 422.
    if (parts.size != 3 || parts.any { it == null }) throw ApiError(422, "location must look like lat,lon,miles:geoDistance")
    val (lat, lon, miles) = parts.map { it!! }
    // Premises without parseable coordinates have no distance and are left out.
    fun distance(p: Rec): Double? {
        val pLat = (p["latitude"] as String?)?.toDoubleOrNull() ?: return null
        val pLon = (p["longitude"] as String?)?.toDoubleOrNull() ?: return null
        val r = Math::toRadians
        // Uses the haversine formula for great-circle distance.
        val h = sin((r(pLat) - r(lat)) / 2).pow(2) + cos(r(lat)) * cos(r(pLat)) * sin((r(pLon) - r(lon)) / 2).pow(2)
        // 3958.8 is the Earth's mean radius in miles, so the result is in miles.
        return 2 * 3958.8 * asin(sqrt(h))
    }
    // The radius includes its edge, and the results are sorted nearest first.
    return store.all("premises").mapNotNull { p -> distance(p)?.takeIf { it <= miles }?.let { p to it } }.sortedBy { it.second }.map { it.first }
}

/**
 * Latitude and longitude as the x and y, in feet, of the state plane grid that the outage and
 * payment location data use (a Lambert conformal conic projection, the inverse of the app's
 * StatePlaneConverter).
 */
internal fun statePlaneFeet(latitude: Double, longitude: Double): Pair<Double, Double> {
    val e = 0.08181919104281582
    val n = 0.5854397264581758
    val feet = 0.3048006096012192
    // t falls as latitude rises, and rho scales it by the constant to the power n, giving the
    // distance from the cone's apex.
    val phi = Math.toRadians(latitude)
    val t = tan(PI / 4 - phi / 2) / ((1 - e * sin(phi)) / (1 + e * sin(phi))).pow(e / 2)
    val rho = 1.3064326296662014E07 * t.pow(n)
    // theta is the longitude offset scaled by n.
    val theta = n * (Math.toRadians(longitude) + 1.5009831567151235)
    // x grows with rho times sin theta, and y shrinks with rho times cos theta, each from its
    // fixed offset; both are then divided by feet.
    return (600000.0 + rho * sin(theta)) / feet to (9.008631311351553E06 - rho * cos(theta)) / feet
}

/** The open outages that a service point is part of. */
private fun Call.outagesAt(servicePoint: String): List<Rec> =
    store.all("electricOutages").filter { servicePoint in (it["_servicePoints"] as List<*>? ?: emptyList<Any?>()) }

/** The latest start or stop date, in epoch milliseconds, of a submitted or approved application for the premise. */
private fun Call.pendingDate(premise: Rec, part: String, dateKey: String): Long? =
    store.all("serviceApplications")
        .filter { it["workflowStatus"] == "Submitted" || it["workflowStatus"] == "Approved" }
        .mapNotNull { (it[part] as Map<*, *>?)?.takeIf { a -> a["premise"] == premise["id"] } }
        .mapNotNull { Dates.parse(it[dateKey] as String?)?.toEpochMilli() }
        .maxOrNull()

/**
 * Looks up the application named by the path's serviceApplicationId; need rejects an unknown id.
 */
private fun Call.application(): Rec = need("serviceApplications", path("serviceApplicationId"), "service application")

/**
 * Every application answer wraps one rendered record in a list under serviceApplicationDoc.
 */
private fun Call.applicationReply(application: Rec) = mapOf("serviceApplicationDoc" to listOf(render.plain(application)))

/**
 * Checks a draft and moves it to Submitted in place, giving back the same record.
 */
private fun Call.submit(application: Rec): Rec {
    if (application["workflowStatus"] != "Draft") throw ApiError(409, "Only a draft application can be submitted; this one is ${application["workflowStatus"]}")
    @Suppress("UNCHECKED_CAST") val start = application["startApplication"] as Map<String, Any?>?
    @Suppress("UNCHECKED_CAST") val stop = application["stopApplication"] as Map<String, Any?>?
    if (start != null) {
        // A start must be approved first. For a start created and submitted in one call, that
        // approval can come only from the document's approved flag.
        if (application["approved"] != true) throw ApiError(409, "A start of service must be approved before it is submitted")
        // str is called only for its check and its value is unused. A start without a startDate
        // can be saved as a draft but cannot be submitted.
        start.str("startDate")
    }
    // A stop's final bill goes to the address given, or, in a transfer, to the premise the same application starts.
    if (stop != null && start == null) stop.obj("billingAddress").let { a -> listOf("address", "city", "state", "zip").forEach { a.str(it) } }
    // The reference comes from the record id: id 17 gives SSR-17.
    application["workflowStatus"] = "Submitted"
    application["referenceId"] = "SSR-${application["id"]}"
    return application
}

/** A serviceApplicationDoc body as a draft application, with a stop or a start (or both) checked against the store. */
private fun Call.readApplication(): Rec {
    val doc = body().obj("serviceApplicationDoc")
    // The person must exist in the store.
    val person = bodyRef("persons", doc.str("person"), "person")
    val stop = doc.optObj("stopApplication")
    val start = doc.optObj("startApplication")
    // At least one of the two parts is required; both together make a transfer.
    if (stop == null && start == null) throw ApiError(422, "A stopApplication or a startApplication is required")
    if (stop != null) {
        val account = bodyRef("accounts", stop.str("account"), "account")
        val premise = bodyRef("premises", stop.str("premise"), "premise")
        // The stop's premise must be served on the stop's account.
        if (premise["account"] != account["id"]) throw ApiError(422, "Premise ${premise["id"]} is not served on account ${account["id"]}")
        if (Dates.parse(stop.str("stopDate")) == null) throw ApiError(422, "stopDate is not a date")
    }
    if (start != null) {
        // A start's premise and account are optional here, but a value that is given must name a
        // stored record.
        start.optStr("premise")?.let { bodyRef("premises", it, "premise") }
        // "NEW" asks for a new account for the service.
        start.optStr("account")?.takeIf { it != "NEW" }?.let { bodyRef("accounts", it, "account") }
        // startDate may be missing in a draft; submit requires it later.
        start.optStr("startDate")?.let { if (Dates.parse(it) == null) throw ApiError(422, "startDate is not a date") }
        // A start needs either a stored premise or a free-text premiseAddress.
        if (start.optStr("premise") == null && start.optStr("premiseAddress") == null) throw ApiError(422, "A start needs a premise or a premiseAddress")
    }
    // Every new record starts as a Draft with no referenceId. submittedBy has a default, and
    // approved is taken from the document or defaults to false.
    return linkedMapOf(
        "person" to person["id"], "referenceId" to null, "emailAddress" to checkAddress(doc.str("emailAddress")), "username" to doc.str("username"),
        "submittedBy" to (doc.optStr("submittedBy") ?: "Acme-PortalRequest"), "approved" to (doc.optBool("approved") ?: false),
        "workflowStatus" to "Draft", "stopApplication" to stop, "startApplication" to start,
    )
}

/**
 * An address only needs to contain '@'.
 */
private fun checkAddress(email: String): String = if ('@' in email) email else throw ApiError(422, "$email is not an email address")
