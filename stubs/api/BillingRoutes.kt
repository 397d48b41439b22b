// Stand-in for the utility's customer API (for the app's tests and start command): accounts and
// their actions, bills and bill PDFs, payments, banks and bank accounts, usage and consumption.
package stubs

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.min

internal object Routes {
    fun all(): List<Route> = billingRoutes() + peopleRoutes() + serviceRoutes()
}

private const val CIS = "api/cis/v1"

internal fun billingRoutes(): List<Route> = listOf(
    Route("GET", "$CIS/accounts", false) { c ->
        val accounts = c.batch("accounts", "account") { c.myAccounts() }
        if (c.query("include") == "all") Reply.ok(c.includeAll(accounts)) else Reply.ok(mapOf("account" to accounts.map(c.render::account)))
    },
    Route("GET", "$CIS/accounts/{accountId}", false) { c ->
        val account = c.need("accounts", c.path("accountId"), "account")
        if (c.query("include") == "all") Reply.ok(c.includeAll(listOf(account))) else c.accountReply(account)
    },
    Route("PUT", "$CIS/accounts/{accountId}", false) { c -> c.updateAccount(c.need("accounts", c.path("accountId"), "account")) },
    Route("GET", "$CIS/accounts/{accountId}/bill.pdf", false) { c -> c.billPdf(c.need("accounts", c.path("accountId"), "account")) },
    Route("POST", "$CIS/accounts/{accountId}/actions/{action}", false) { c ->
        c.accountAction(c.need("accounts", c.path("accountId"), "account"), c.path("action"))
    },
    Route("GET", "$CIS/bills", false) { c ->
        val bills = c.batch("bills", "bill") { c.myAccounts().flatMap { c.store.where("bills", "account", it["id"]) } }
        Reply.ok(mapOf("bill" to bills.sortedByDescending { it["billDate"] as String }.map(c.render::plain)))
    },
    Route("GET", "$CIS/payments", false) { c ->
        val payments = c.batch("payments", "payment") { c.myAccounts().flatMap { c.store.where("payments", "account", it["id"]) } }
        Reply.ok(mapOf("payment" to payments.sortedByDescending { it["date"] as String }.map(c.render::plain)))
    },
    Route("GET", "$CIS/payments/{paymentId}", false) { c ->
        Reply.ok(mapOf("payment" to listOf(c.render.plain(c.need("payments", c.path("paymentId"), "payment")))))
    },
    Route("POST", "$CIS/payments/actions/create", false) { c ->
        val body = c.body().obj("payment")
        val account = c.bodyRef("accounts", body.str("account"), "account")
        val amount = c.positive(body.number("amount"), "amount")
        val bankNumber = body.str("bankAccountNumber")
        val routing = body.str("bankRoutingNumber")
        if (!routing.matches(Regex("\\d{9}"))) throw ApiError(422, "bankRoutingNumber must have 9 digits")
        val tender = body.str("tenderType")
        val date = Instant.ofEpochMilli(body.number("date").toLong())
        val payment = c.addPayment(account, amount, date, "Bank account ending ${bankNumber.takeLast(4)}", tender, body.optNumber("donationAmount"))
        Reply.created(mapOf("payment" to listOf(c.render.plain(payment))))
    },
    Route("DELETE", "$CIS/payments/{paymentId}", false) { c ->
        val payment = c.need("payments", c.path("paymentId"), "payment")
        if (payment["statusCode"] != 15.0) throw ApiError(409, "Only a scheduled payment can be canceled; this one is ${payment["status"]}")
        c.cancelPayment(payment)
        Reply.noContent()
    },
    Route("GET", "/api/cis/v1/banks/{routingNumber}", false) { c ->
        val bank = c.store.where("banks", "routingNumber", c.path("routingNumber")).firstOrNull()
            ?: throw ApiError(404, "No bank with routing number ${c.path("routingNumber")}")
        Reply.ok(mapOf("bank" to listOf(c.render.plain(bank))))
    },
    Route("POST", "$CIS/bank-accounts", false) { c ->
        val bank = c.store.insert("bankAccounts", LinkedHashMap())
        runCatching { c.fillBankAccount(bank, c.body().obj("bankAccount")) }.onFailure { c.store.remove("bankAccounts", bank["id"] as String); throw it }
        Reply.created(c.bankAccountReply(bank))
    },
    Route("GET", "$CIS/bank-accounts/{bankAccountId}", false) { c ->
        Reply.ok(mapOf("bankAccount" to listOf(c.render.plain(c.need("bankAccounts", c.path("bankAccountId"), "bank account")))))
    },
    Route("PUT", "$CIS/bank-accounts/{bankAccountId}", false) { c ->
        val bank = c.need("bankAccounts", c.path("bankAccountId"), "bank account")
        val body = c.body().obj("bankAccount")
        val before = LinkedHashMap(bank)
        runCatching { c.fillBankAccount(bank, body) }.onFailure { bank.clear(); bank.putAll(before); throw it }
        c.store.get("accounts", before["account"] as String?)?.let { c.syncBankFlags(it) }
        c.actOnPendingPayment(bank)
        Reply.ok(c.bankAccountReply(bank))
    },
    Route("DELETE", "$CIS/bank-accounts/{bankAccountId}", false) { c ->
        val bank = c.need("bankAccounts", c.path("bankAccountId"), "bank account")
        c.store.remove("bankAccounts", bank["id"] as String)
        val account = c.need("accounts", bank["account"] as String?, "account")
        c.syncBankFlags(account)
        c.accountReply(account)
    },
    Route("GET", "$CIS/usage-history-summaries", false) { c ->
        val account = c.need("accounts", c.query("accountId") ?: throw ApiError(422, "accountId is required"), "account")
        val filters = c.queries("billDate").map { dateFilter(it) }
        val rows = c.store.where("usageHistorySummaries", "accountId", account["id"])
            .filter { row -> Dates.day(row["billDate"] as String?)?.let { day -> filters.all { it(day) } } ?: false }
            .sortedBy { it["billDate"] as String }
        Reply.ok(mapOf("usage-history-summary" to rows.map(c.render::plain)))
    },
    Route("GET", "$CIS/consumptions", false) { c ->
        val premise = c.need("premises", c.query("premiseId") ?: throw ApiError(422, "premiseId is required"), "premise")
        val rows = c.store.where("consumptions", "premise", premise["id"]).sortedBy { it["startDate"] as String? ?: "" }
        Reply.ok(mapOf("consumption" to rows.map(c.render::plain)))
    },
)

/** Ids from repeated (or comma-separated) ids parameters, each of which must exist; none given means [mine]. */
internal fun Call.batch(table: String, what: String, mine: () -> List<Rec>): List<Rec> {
    val ids = queries("ids").flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    return if (ids.isEmpty()) mine() else ids.map { need(table, it, what) }
}

/** A record named in a request body: an unknown id there makes the body unprocessable. */
internal fun Call.bodyRef(table: String, id: String?, what: String): Rec =
    store.get(table, id) ?: throw ApiError(422, "No $what with id $id")

internal fun Call.positive(x: Double, name: String): Double = if (x > 0) round2(x) else throw ApiError(422, "$name must be above zero")

internal fun Call.myAccounts(): List<Rec> {
    val person = currentUser()["person"] as String? ?: return emptyList()
    return store.where("accounts", "person", person)
}

internal fun Call.accountReply(account: Rec): Reply = Reply.ok(mapOf("account" to listOf(render.account(account))))

private fun Call.includeAll(accounts: List<Rec>): Map<String, Any> {
    val ids = accounts.map { it["id"] }.toSet()
    fun of(table: String, sortKey: String) = store.all(table).filter { it["account"] in ids }.sortedByDescending { it[sortKey] as String? ?: "" }
    val premises = store.all("premises").filter { it["account"] in ids }
    val premiseIds = premises.map { it["id"] }.toSet()
    return mapOf(
        "account" to accounts.map(render::account),
        "premise" to premises.map(render::premise),
        "service-point" to store.all("servicePoints").filter { it["premise"] in premiseIds }.map(render::plain),
        "payment" to of("payments", "date").map(render::plain),
        "bill" to of("bills", "billDate").map(render::plain),
        "message" to of("messages", "id").map(render::plain),
    )
}

private fun Rec.charge(amount: Double) {
    this["currentBalance"] = round2(num("currentBalance") + amount)
    this["totalBalance"] = round2(num("totalBalance") + amount)
}

/**
 * Stores a payment and lowers the account's balances (past due first). A date after today makes
 * it a scheduled payment (status code 15) that can still be deleted; otherwise it is freezable
 * (30). On a Round It Up account the cents up to the next dollar are recorded as a contribution.
 */
internal fun Call.addPayment(account: Rec, amount: Double, date: Instant, displayName: String, source: String, donation: Double?): Rec {
    val scheduled = date.atZone(ZoneOffset.UTC).toLocalDate().isAfter(Dates.today())
    val pastDueCut = round2(min(account.num("pastDueAmount"), amount))
    val roundUp = if (account.characteristic("ROUND UP") == "YES") round2(ceil(amount) - amount) else 0.0
    account.charge(-amount)
    account["pastDueAmount"] = round2(account.num("pastDueAmount") - pastDueCut)
    account["_roundUpContributions"] = round2(account.num("_roundUpContributions") + roundUp)
    val characteristics = ArrayList<Any?>()
    if (donation != null && donation > 0) characteristics.add(linkedMapOf("typeCode" to "DONATION", "value" to "%.2f".format(donation)))
    if (roundUp > 0) characteristics.add(linkedMapOf("typeCode" to "ROUNDUP", "value" to "%.2f".format(roundUp)))
    return store.insert("payments", linkedMapOf(
        "account" to account["id"], "amount" to amount, "canceled" to false, "characteristics" to characteristics,
        "date" to Dates.format(date), "displayName" to displayName, "source" to source,
        "status" to if (scheduled) "Scheduled" else "Pending", "statusCode" to if (scheduled) 15.0 else 30.0,
        "_pastDueReduced" to pastDueCut, "_roundUp" to roundUp, "_donation" to (donation ?: 0.0),
    ))
}

/** Gives back what [addPayment] took from the account's balances and removes the payment. */
private fun Call.cancelPayment(payment: Rec) {
    store.get("accounts", payment["account"] as String?)?.let { account ->
        account.charge(payment.num("amount"))
        account["pastDueAmount"] = round2(account.num("pastDueAmount") + payment.num("_pastDueReduced"))
        account["_roundUpContributions"] = round2(account.num("_roundUpContributions") - payment.num("_roundUp"))
    }
    store.remove("payments", payment["id"] as String)
}

/**
 * A bank-account update's comments say what becomes of the account's pending payments (those not
 * complete, canceled or in error, as the app counts them): "Pending payment cancelled" cancels
 * them, "Pending payment cancelled and recreated" makes each anew from the updated bank account.
 * Any other comment leaves them alone.
 */
private fun Call.actOnPendingPayment(bank: Rec) {
    val recreate = when (bank["comments"]) {
        "Pending payment cancelled" -> false
        "Pending payment cancelled and recreated" -> true
        else -> return
    }
    val account = store.get("accounts", bank["account"] as String?) ?: return
    val pending = store.where("payments", "account", account["id"]).filter { it.num("statusCode") !in setOf(20.0, 50.0, 60.0) }
    for (payment in pending) {
        cancelPayment(payment)
        if (recreate) {
            addPayment(account, payment.num("amount"), Dates.parse(payment["date"] as String)!!,
                "Bank account ending ${(bank["bankAccountNumber"] as String).takeLast(4)}", payment["source"] as String, payment.num("_donation"))
        }
    }
}

private fun Call.updateAccount(account: Rec): Reply {
    val body = body().obj("account")
    body.optStr("billRouteType")?.let {
        if (it !in setOf("PAPRLESS", "MAILSA", "MAILAA")) throw ApiError(422, "billRouteType must be PAPRLESS, MAILSA or MAILAA")
    }
    body.optStr("billAddressSourceFlag")?.let {
        if (it !in setOf("PREM", "PER")) throw ApiError(422, "billAddressSourceFlag must be PREM or PER")
    }
    body.optStr("mailingPremise")?.let { bodyRef("premises", it, "premise") }
    for (key in listOf("billRouteType", "billAddressSourceFlag", "mailingPremise", "billingZipCode", "landlordId")) {
        body.optStr(key)?.let { account[key] = it }
    }
    return accountReply(account)
}

private fun Call.accountAction(account: Rec, action: String): Reply = when (action) {
    "estimate-levelized-billing-plan" -> Reply.ok(mapOf(
        "estimatedLevelizedBillPlan" to listOf(mapOf("accountId" to account["id"], "newBudgetAmount" to levelizedEstimate(account))),
        "account" to listOf(mapOf("account" to listOf(render.account(account)))),
    ))
    "enroll-in-levelized-billing" -> {
        if (account.characteristic("AVGBILL") == "YES") throw ApiError(409, "The account is already on levelized billing")
        val amount = levelizedEstimate(account)
        account["_recurringBefore"] = account.num("recurringChargeAmount")
        account["recurringChargeAmount"] = amount
        account.setCharacteristic("AVGBILL", "YES")
        accountReply(account)
    }
    "cancel-levelized-billing" -> {
        if (account.characteristic("AVGBILL") != "YES") throw ApiError(409, "The account is not on levelized billing")
        account["recurringChargeAmount"] = account.num("_recurringBefore")
        account.remove("_recurringBefore")
        account.setCharacteristic("AVGBILL", null)
        Reply.noContent()
    }
    "enroll-in-round-it-up" -> {
        if (account.characteristic("ROUND UP") == "YES") throw ApiError(409, "The account is already in Round It Up")
        account.setCharacteristic("ROUND UP", "YES")
        accountReply(account)
    }
    "cancel-round-it-up" -> {
        val credit = body().obj("cancelRoundItUpRequest").bool("creditPastContributions")
        if (account.characteristic("ROUND UP") != "YES") throw ApiError(409, "The account is not in Round It Up")
        account.setCharacteristic("ROUND UP", null)
        if (credit) account.charge(-account.num("_roundUpContributions"))
        account["_roundUpContributions"] = 0.0
        accountReply(account)
    }
    "get-two-week-estimate" -> Reply.ok(mapOf("usage-estimate" to listOf(mapOf("twoWeekEstimate" to twoWeekEstimate(account)))))
    "get-final-notice" -> finalNoticeReply(account)
    "extend-final-notice-due-date" -> {
        val notice = store.where("finalNotices", "account", account["id"]).firstOrNull()
            ?: throw ApiError(422, "The account has no final notice")
        if (notice["canExtend"] != true) throw ApiError(422, "The final notice due date cannot be extended")
        notice["currentFinalNoticeDueDate"] = notice["maxExtensionDate"]
        notice["canExtend"] = false
        account["pastDueAfter"] = notice["maxExtensionDate"]
        finalNoticeReply(account)
    }
    else -> throw ApiError(404, "No account action $action")
}

private fun Call.finalNoticeReply(account: Rec): Reply = Reply.ok(mapOf(
    "final-notice" to store.where("finalNotices", "account", account["id"]).map(render::plain),
    "account" to listOf(account["id"]),
))

private fun Call.billsOldestFirst(account: Rec): List<Rec> {
    val bills = store.where("bills", "account", account["id"]).sortedBy { it["billDate"] as String }
    if (bills.isEmpty()) throw ApiError(422, "The account has no billing history")
    return bills
}

/** The mean of the last twelve bills. */
private fun Call.levelizedEstimate(account: Rec): Double =
    round2(billsOldestFirst(account).takeLast(12).map { it.num("billAmount") }.average())

/**
 * The mean daily cost of the last three billing periods (a lone bill counts 30 days), as the app
 * shows it: per day.
 */
private fun Call.twoWeekEstimate(account: Rec): Double {
    val bills = billsOldestFirst(account)
    val daily = bills.mapIndexed { i, bill ->
        val days = if (i == 0) 30L else ChronoUnit.DAYS.between(Dates.day(bills[i - 1]["billDate"] as String), Dates.day(bill["billDate"] as String))
        bill.num("billAmount") / days.coerceAtLeast(1L)
    }
    return round2(daily.takeLast(3).average())
}

/**
 * The bill named by its date, in any of the forms the app sends ("Dec 1, 2026", "12/01/26",
 * "2026-12-01"), and its amount in whole dollars: the billed or the due amount (the billing
 * home sends the due amount without its cents).
 */
private fun Call.billPdf(account: Rec): Reply {
    val date = query("billDate")
    val day = billDay(date) ?: throw ApiError(422, "billDate $date is not a date")
    val amount = query("billAmount")?.toDoubleOrNull()?.toLong()
    val bill = store.where("bills", "account", account["id"])
        .filter { Dates.day(it["billDate"] as String) == day }
        .firstOrNull { amount == null || amount == it.num("billAmount").toLong() || amount == it.num("dueAmount").toLong() }
        ?: throw ApiError(404, "No bill of account ${account["id"]} for billDate=$date billAmount=${query("billAmount")}")
    val premise = store.get("premises", account["mailingPremise"] as String?)
    val person = store.get("persons", account["person"] as String?)
    val lines = listOf(
        "Seldenia Utilities - Statement",
        "",
        "Customer: ${person?.get("displayName") ?: ""}",
        "Account: ${account["id"]}",
        "Service address: ${premise?.get("address") ?: ""}, ${premise?.get("city") ?: ""} ${premise?.get("state") ?: ""} ${premise?.get("zip") ?: ""}",
        "Bill: ${bill["id"]}",
        "Bill date: ${(bill["billDate"] as String).take(10)}",
        "Amount billed: $%.2f".format(bill.num("billAmount")),
        "Amount due: $%.2f".format(bill.num("dueAmount")),
        "Due date: ${(bill["dueDate"] as String).take(10)}",
    )
    return Reply(200, bytes = pdf(lines), contentType = "application/pdf",
        headers = mapOf("Content-Disposition" to "inline; filename=\"bill-${bill["id"]}.pdf\""))
}

private fun billDay(text: String?): LocalDate? = text?.let { t ->
    listOf("MMM d, yyyy", "MM/dd/yy", "M/d/yy").firstNotNullOfOrNull { pattern ->
        runCatching { LocalDate.parse(t, DateTimeFormatter.ofPattern(pattern, Locale.US)) }.getOrNull()
    } ?: Dates.day(t)
}

/** A one-page PDF of plain text lines (ASCII), with a correct cross-reference table. */
private fun pdf(lines: List<String>): ByteArray {
    val text = buildString {
        append("BT /F1 12 Tf 72 720 Td 18 TL\n")
        for (line in lines) append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n")
        append("ET")
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

private fun Call.fillBankAccount(bank: Rec, body: Map<String, Any?>) {
    val account = bodyRef("accounts", body.str("account"), "account")
    val routing = body.str("routingNumber")
    if (!routing.matches(Regex("\\d{9}"))) throw ApiError(422, "routingNumber must have 9 digits")
    val number = body.str("bankAccountNumber")
    if (!number.matches(Regex("\\d{4,17}"))) throw ApiError(422, "bankAccountNumber must have 4 to 17 digits")
    val knownBank = store.where("banks", "routingNumber", routing).firstOrNull()
    for (key in listOf("startDate", "endDate")) body.optStr(key)?.let { if (Dates.parse(it) == null) throw ApiError(422, "$key is not a date") }
    bank["account"] = account["id"]
    bank["routingNumber"] = routing
    bank["bankAccountNumber"] = number
    bank["bankAccountType"] = body.str("bankAccountType")
    bank["selectPay"] = body.bool("selectPay")
    bank["bankName"] = body.optStr("bankName") ?: knownBank?.get("name")
    for (key in listOf("autoPaySourceCode", "routingTypeCode", "tenderTypeCode", "holderName", "comments", "startDate", "endDate")) {
        bank[key] = body.optStr(key)
    }
    syncBankFlags(account)
}

/**
 * An account's selectPay and autoPay flags follow the bank accounts on it, read as the app sends
 * them: a bank account with selectPay=false pays the bills by AutoPay (the app enrols by sending
 * it so, and un-enrols by sending selectPay=true), one with selectPay=true is kept for SelectPay.
 */
private fun Call.syncBankFlags(account: Rec) {
    val banks = store.where("bankAccounts", "account", account["id"])
    account.setFlag("selectPay", banks.any { it["selectPay"] == true })
    account.setFlag("autoPay", banks.any { it["selectPay"] == false })
}

private fun Call.bankAccountReply(bank: Rec): Map<String, Any> = mapOf(
    "bankAccount" to listOf(render.plain(bank)),
    "account" to listOf(render.account(need("accounts", bank["account"] as String?, "account"))),
)

/** "2026-01-01:greaterThanOrEquals" and the like, as a test on a day; a bare date means equals. */
private fun dateFilter(text: String): (LocalDate) -> Boolean {
    val op = text.substringAfterLast(':', "equals").takeIf { !it.first().isDigit() } ?: "equals"
    val day = Dates.day(text.removeSuffix(":$op")) ?: throw ApiError(422, "billDate $text has no date")
    return when (op) {
        "greaterThanOrEquals" -> { d -> !d.isBefore(day) }
        "greaterThan" -> { d -> d.isAfter(day) }
        "lessThanOrEquals" -> { d -> !d.isAfter(day) }
        "lessThan" -> { d -> d.isBefore(day) }
        "equals" -> { d -> d == day }
        else -> throw ApiError(422, "billDate operator $op is not known")
    }
}
