// Stand-in for the utility's customer API (for the app's tests and start command): sessions,
// logins (users), persons, and notification settings (contact methods, devices, notification
// types and thresholds).
package stubs

import java.time.Instant
import java.util.UUID

private const val AUTH = "api/auth/v1"
private const val NOTIFY = "api/notification/v1"

internal fun peopleRoutes(): List<Route> = listOf(
    Route("POST", "$AUTH/sessions", true) { c ->
        val body = c.body().obj("session")
        val username = body.str("username")
        val password = body.str("password")
        val user = c.userNamed(username)?.takeIf { it["_password"] == password }
            ?: throw ApiError(401, "The username or password is not right")
        val session = c.store.insert("sessions", linkedMapOf(
            "id" to UUID.randomUUID().toString(), "username" to user["username"], "user" to user["id"], "_created" to Dates.format(Instant.now()),
        ))
        c.createdSession = session["id"] as String
        Reply.created(mapOf("session" to listOf(c.render.plain(session))) + c.userAndPerson(user))
    },
    Route("DELETE", "$AUTH/sessions/current", false) { c ->
        val sessions = c.store.all("sessions")
        (sessions.firstOrNull { it["id"] == c.token } ?: sessions.lastOrNull())?.let { c.store.remove("sessions", it["id"] as String) }
        Reply.noContent()
    },
    Route("GET", "$AUTH/sessions/fiber-login", false) { c ->
        val user = c.currentUser()
        val link = c.base.newBuilder().addPathSegments("fiber/portal").addQueryParameter("username", user["username"] as String).build().toString()
        if (c.query("redirect") == "true") Reply(302, headers = mapOf("Location" to link)) else Reply.ok(link)
    },
    Route("GET", "fiber/portal", true) { c ->
        html("Fiber portal", "Signed in to the fiber portal as ${c.query("username") ?: "nobody"}.")
    },
    Route("GET", "/api/auth/v1/application-settings/{app}", true) { c ->
        val settings = listOf(c.render.plain(c.need("applicationSettings", c.path("app"), "application settings")))
        Reply.ok(mapOf("applicationSettings" to settings, "application-settings" to settings))
    },
    Route("GET", "/api/auth/v1/user-settings", false) { c ->
        Reply.ok(mapOf("userSetting" to listOf(c.render.plain(c.userSettings()))))
    },
    Route("PUT", "/api/auth/v1/user-settings", false) { c ->
        val settings = c.userSettings()
        if (c.bodyText.isNotBlank()) c.body().forEach { (k, v) -> if (k != "id" && !k.startsWith("_")) settings[k] = Json.mutable(v) }
        Reply.ok(mapOf("userSetting" to listOf(c.render.plain(settings))))
    },

    Route("POST", "$AUTH/users/actions/check-username", true) { c ->
        val username = c.body().obj("user").str("username")
        if (c.userNamed(username) != null) throw ApiError(409, "The username $username is taken")
        Reply.noContent()
    },
    Route("POST", "$AUTH/users", true) { c ->
        val body = c.body().obj("user")
        val username = body.str("username")
        val password = c.checkPassword(body.str("password"))
        val email = checkEmail(body.str("email"))
        if (c.userNamed(username) != null) throw ApiError(409, "The username $username is taken")
        val person = if (listOf("accountId", "idNumber").any { body[it] != null }) c.linkKeys(body).second else null
        val names = (person?.get("displayName") as String?)?.split(',')
        val user = c.store.insert("users", linkedMapOf(
            "username" to username, "_password" to password, "email" to email,
            "firstName" to (names?.getOrNull(1)?.trim()?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""),
            "lastName" to (names?.getOrNull(0)?.trim()?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""),
            "person" to person?.get("id"),
        ))
        Reply.created(c.userAndPerson(user))
    },
    Route("POST", "$AUTH/users/{username}/actions/link-account", false) { c ->
        val user = c.userFromPath()
        val (_, person) = c.linkKeys(c.body().obj("user"))
        val linked = user["person"] as String?
        if (linked != null && linked != person["id"]) throw ApiError(409, "${user["username"]} is already linked to another person")
        user["person"] = person["id"]
        Reply.ok(c.userAndPerson(user))
    },
    Route("GET", "$AUTH/users/{username}", false) { c -> Reply.ok(c.userAndPerson(c.userFromPath())) },
    Route("PUT", "$AUTH/users/{username}", false) { c ->
        val user = c.userFromPath()
        val body = c.body().obj("user")
        body.optStr("email")?.let { user["email"] = checkEmail(it) }
        body.optStr("password")?.let { user["_password"] = c.checkPassword(it) }
        Reply.ok(mapOf("user" to listOf(c.render.user(user))))
    },
    Route("POST", "$AUTH/users/actions/send-username", true) { c ->
        for (user in c.forgotLogins()) {
            c.store.insert("outbox", linkedMapOf("kind" to "send-username", "to" to user["email"], "username" to user["username"], "sent" to Dates.format(Instant.now())))
        }
        Reply.noContent()
    },
    Route("POST", "$AUTH/users/actions/reset-password", true) { c ->
        for (user in c.forgotLogins()) {
            c.store.insert("outbox", linkedMapOf(
                "kind" to "reset-password", "to" to user["email"], "username" to user["username"],
                "resetToken" to UUID.randomUUID().toString(), "sent" to Dates.format(Instant.now()),
            ))
        }
        Reply.noContent()
    },

    Route("GET", "api/cis/v1/persons", true) { c ->
        val keys = listOf("accountId", "billingZipCode", "idNumber").map { c.query(it) }
        val persons = when {
            keys.all { it != null } -> listOfNotNull(c.matchKeys(keys[0]!!, keys[1]!!, keys[2]!!)?.second)
            keys.any { it != null } -> throw ApiError(422, "accountId, billingZipCode and idNumber go together")
            c.token.isNullOrBlank() -> throw ApiError(401, "A bearer token is required")
            else -> listOf(c.currentPerson())
        }
        Reply.ok(mapOf("person" to persons.map(c.render::person)))
    },
    Route("GET", "api/cis/v1/persons/{personId}", false) { c -> Reply.ok(mapOf("person" to listOf(c.render.person(c.personFromPath())))) },
    Route("PUT", "api/cis/v1/persons/{personId}", false) { c ->
        val person = c.personFromPath()
        val body = c.body().obj("person")
        body.optStr("emailAddress")?.let { person["emailAddress"] = checkEmail(it) }
        for (key in listOf("address", "address2", "city", "state", "zipCode", "country", "displayName", "lifeSupport")) {
            if (body.containsKey(key)) person[key] = body.optStr(key)
        }
        body["phones"]?.let { phones ->
            person["phones"] = (phones as? List<*> ?: throw ApiError(422, "phones must be a list")).map { phone ->
                @Suppress("UNCHECKED_CAST")
                val p = phone as? Map<String, Any?> ?: throw ApiError(422, "each phone must be an object")
                val number = p.str("number").filter { it.isDigit() }
                if (number.length < 7) throw ApiError(422, "phone number ${p["number"]} is too short")
                linkedMapOf("typeCode" to p.str("typeCode"), "countryCode" to (p.optStr("countryCode")?.ifEmpty { null } ?: "1"), "number" to number, "extension" to p.optStr("extension"))
            }.toMutableList<Any?>()
        }
        Reply.ok(mapOf("person" to listOf(c.render.person(person))))
    },
    Route("POST", "api/cis/v1/persons/{personId}/actions/skip-project-help", false) { c ->
        c.personFromPath().setCharacteristic("PROJHELP", "SKIPPED")
        Reply.noContent()
    },

    Route("GET", "/$NOTIFY/contact-methods", false) { c ->
        val personId = c.query("personId") ?: c.currentPerson()["id"]
        Reply.ok(mapOf("contactMethod" to c.store.where("contactMethods", "personId", personId).map(c.render::plain)))
    },
    Route("POST", "/$NOTIFY/contact-methods", false) { c ->
        val contact = c.fillContactMethod(LinkedHashMap(), c.body().obj("contactMethod"))
        Reply.created(mapOf("contactMethod" to listOf(c.render.plain(c.store.insert("contactMethods", contact)))))
    },
    Route("PUT", "/$NOTIFY/contact-methods/{contactId}", false) { c ->
        val contact = c.need("contactMethods", c.path("contactId"), "contact method")
        val updated = c.fillContactMethod(LinkedHashMap(contact), c.body().obj("contactMethod"))
        contact.putAll(updated)
        Reply.ok(mapOf("contactMethod" to listOf(c.render.plain(contact))))
    },
    Route("DELETE", "/$NOTIFY/contact-methods/{contactId}", false) { c ->
        c.store.remove("contactMethods", c.need("contactMethods", c.path("contactId"), "contact method")["id"] as String)
        Reply.noContent()
    },
    Route("POST", "/$NOTIFY/devices", false) { c ->
        val body = c.body().obj("device")
        val person = c.currentPerson()
        val fields = linkedMapOf<String, Any?>(
            "displayName" to body.str("displayName"), "type" to body.str("type"),
            "deviceAppId" to body.str("deviceAppId"), "firebaseToken" to body.str("firebaseToken"), "personId" to person["id"],
        )
        val known = c.store.all("devices").firstOrNull { it["deviceAppId"] == fields["deviceAppId"] && it["personId"] == person["id"] }
        if (known != null) {
            known.putAll(fields)
            Reply.ok(mapOf("device" to listOf(c.render.plain(known))))
        } else {
            Reply.created(mapOf("device" to listOf(c.render.plain(c.store.insert("devices", fields)))))
        }
    },
    Route("GET", "/$NOTIFY/devices", false) { c ->
        Reply.ok(mapOf("device" to c.store.where("devices", "personId", c.currentPerson()["id"]).map(c.render::plain)))
    },
    Route("GET", "/$NOTIFY/notification-types", false) { c ->
        Reply.ok(mapOf("notificationType" to c.store.all("notificationTypes").map(c.render::plain)))
    },
    Route("GET", "api/ami/v1/notification-thresholds", false) { c ->
        val personId = c.query("personId") ?: c.currentPerson()["id"]
        Reply.ok(mapOf("notificationThreshold" to c.store.where("notificationThresholds", "personId", personId).map(c.render::plain)))
    },
    Route("POST", "api/ami/v1/notification-thresholds", false) { c ->
        val threshold = c.fillThreshold(linkedMapOf("active" to true), c.body().obj("notificationThreshold"), creating = true)
        Reply.created(mapOf("notificationThreshold" to listOf(c.render.plain(c.store.insert("notificationThresholds", threshold)))))
    },
    Route("PUT", "api/ami/v1/notification-thresholds/{notificationThresholdId}", false) { c ->
        val threshold = c.need("notificationThresholds", c.path("notificationThresholdId"), "notification threshold")
        threshold.putAll(c.fillThreshold(LinkedHashMap(threshold), c.body().obj("notificationThreshold"), creating = false))
        Reply.ok(mapOf("notificationThreshold" to listOf(c.render.plain(threshold))))
    },
    Route("DELETE", "api/ami/v1/notification-thresholds/{notificationThresholdId}", false) { c ->
        c.store.remove("notificationThresholds", c.need("notificationThresholds", c.path("notificationThresholdId"), "notification threshold")["id"] as String)
        Reply.noContent()
    },
)

internal fun html(title: String, body: String): Reply =
    Reply(200, bytes = "<!doctype html><html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray(),
        contentType = "text/html; charset=utf-8")

private fun Call.userNamed(username: String): Rec? =
    store.all("users").firstOrNull { (it["username"] as String).equals(username, ignoreCase = true) }

/** The {username} of the path; "me" and "current" mean the signed-in user. */
private fun Call.userFromPath(): Rec {
    val name = path("username")
    return if (name == "me" || name == "current") currentUser() else userNamed(name) ?: throw ApiError(404, "No user named $name")
}

/** The {personId} of the path; "me" and "current" mean the signed-in user's person. */
private fun Call.personFromPath(): Rec {
    val id = path("personId")
    return if (id == "me" || id == "current") currentPerson() else need("persons", id, "person")
}

private fun Call.userAndPerson(user: Rec): Map<String, Any> = mapOf(
    "user" to listOf(render.user(user)),
    "person" to listOfNotNull(store.get("persons", user["person"] as String?)?.let(render::person)),
)

private fun Call.userSettings(): Rec {
    val user = currentUser()
    return store.get("userSettings", user["id"] as String) ?: store.insert("userSettings", linkedMapOf("id" to user["id"], "username" to user["username"]))
}

private fun Call.checkPassword(password: String): String =
    if (password.length >= 8) password else throw ApiError(422, "The password must have at least 8 characters")

private fun checkEmail(email: String): String =
    if (Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) email else throw ApiError(422, "$email is not an email address")

/**
 * The account and person that an account number, billing ZIP and id digits name: the ZIP is the
 * account's billingZipCode (first five digits), the id digits the person's (the last digits of a
 * longer number count). Null when they do not all match.
 */
internal fun Call.matchKeys(accountId: String, zip: String, idNumber: String): Pair<Rec, Rec>? {
    val account = store.get("accounts", accountId.trim()) ?: return null
    val person = store.get("persons", account["person"] as String?) ?: return null
    val storedId = person["_idNumber"] as String? ?: return null
    val digits = idNumber.filter { it.isDigit() }
    val zipOk = (account["billingZipCode"] as String?)?.take(5) == zip.trim().take(5)
    return if (zipOk && digits.isNotEmpty() && digits.endsWith(storedId)) account to person else null
}

/** [matchKeys] on a user body; 422 when they do not match. */
private fun Call.linkKeys(body: Map<String, Any?>): Pair<Rec, Rec> {
    val zip = body.optStr("billingZipCode") ?: throw ApiError(422, "billingZipCode is required")
    return matchKeys(body.str("accountId"), zip, body.str("idNumber"))
        ?: throw ApiError(422, "The account number, billing ZIP code and id number do not match an account")
}

/**
 * The logins behind a forgot-login request: by email, narrowed by the account keys when they are
 * sent (to the logins of the person they name, each of which gets its email). None answers 422, as
 * the app reads an unknown email; several without the keys 409 (the app then asks for them).
 */
private fun Call.forgotLogins(): List<Rec> {
    val body = body().obj("user")
    val email = body.str("email")
    var users = store.all("users").filter { (it["email"] as String?).equals(email, ignoreCase = true) }
    if (users.isEmpty()) throw ApiError(422, "No login has the email $email")
    if (body.optStr("accountId") != null) {
        val (_, person) = linkKeys(body)
        users = users.filter { it["person"] == person["id"] }
        if (users.isEmpty()) throw ApiError(422, "No login with the email $email belongs to that account")
    } else if (users.size > 1) {
        throw ApiError(409, "Several logins share the email $email")
    }
    return users
}

private val deliveryMethods = setOf("sms", "email", "push")

private fun Call.fillContactMethod(contact: Rec, body: Map<String, Any?>): Rec {
    val method = body.str("deliveryMethod")
    if (method !in deliveryMethods) throw ApiError(422, "deliveryMethod must be one of $deliveryMethods")
    val destination = body.str("destination")
    if (method == "email") checkEmail(destination)
    val personId = body.optStr("personId")?.also { bodyRef("persons", it, "person") } ?: contact["personId"] as String? ?: currentPerson()["id"]
    val types = body.strList("notificationTypes")
    types.forEach { bodyRef("notificationTypes", it, "notification type") }
    val twin = store.all("contactMethods").firstOrNull {
        it["id"] != contact["id"] && it["personId"] == personId && it["deliveryMethod"] == method && it["destination"] == destination
    }
    if (twin != null) throw ApiError(409, "The person already has $method contact $destination (id ${twin["id"]})")
    contact["personId"] = personId
    contact["deliveryMethod"] = method
    contact["destination"] = destination
    contact["notificationsEnabled"] = body.bool("notificationsEnabled")
    contact["notificationTypes"] = types.toMutableList<Any?>()
    return contact
}

private fun Call.fillThreshold(threshold: Rec, body: Map<String, Any?>, creating: Boolean): Rec {
    fun needed(key: String) { if (creating && body[key] == null) throw ApiError(422, "$key is required") }
    listOf("servicePointId", "timePeriod", "value", "thresholdType").forEach(::needed)
    body.optStr("servicePointId")?.let { threshold["servicePointId"] = bodyRef("servicePoints", it, "service point")["id"] }
    body.optStr("timePeriod")?.let {
        if (it !in setOf("Daily", "Weekly", "Monthly")) throw ApiError(422, "timePeriod must be Daily, Weekly or Monthly")
        threshold["timePeriod"] = it
    }
    body.optStr("thresholdType")?.let {
        if (it !in setOf("Cost", "Usage")) throw ApiError(422, "thresholdType must be Cost or Usage")
        threshold["thresholdType"] = it
    }
    body.optNumber("value")?.let { threshold["value"] = positive(it, "value") }
    body.optStr("serviceDescription")?.let { threshold["serviceDescription"] = it }
    body.optStr("utilityType")?.let { threshold["utilityType"] = it }
    threshold["personId"] = body.optStr("personId")?.let { bodyRef("persons", it, "person")["id"] } ?: threshold["personId"] ?: currentPerson()["id"]
    return threshold
}
