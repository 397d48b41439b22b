package app.auth

import okhttp3.Request
import okhttp3.Response

/**
 * Define as rotas exceção (método + trecho da URL).
 */
private val exemptRoutes = listOf(
    "POST" to "api/auth/v1/sessions",
    "POST" to "api/auth/v1/users/",
    "POST" to "actions/check-username"
)

/**
 * Verifica se a request é exceção (método + caminho).
 * Também isenta o GET de pessoas quando traz todos os query params exigidos.
 */
fun Request.isExempt(): Boolean {
    // Matching uses contains on the full URL string, so a fragment found anywhere in it, including
    // the host or query, exempts the request.
    val path = this.url.toString()
    val method = this.method

    // Checa método + caminho
    if (exemptRoutes.any { (m, p) -> method == m && path.contains(p) }) return true

    // Checa com query params
    if (method == "GET" && path.contains("api/cis/v1/persons")) {
        val query = this.url.queryParameterNames
        val required = listOf("accountId", "billingZipCode", "idNumber")
        // Only the presence of all three parameter names is checked, not their values, so empty
        // values still exempt the request.
        if (required.all { it in query }) return true
    }

    return false
}

/**
 * Verifica se a request exige autenticação (não é exceção).
 */
fun Request.requiresAuth(): Boolean = !isExempt()

/**
 * Verifica se a resposta é 401 Unauthorized.
 */
fun Response.isUnauthorized(): Boolean = this.code == 401
