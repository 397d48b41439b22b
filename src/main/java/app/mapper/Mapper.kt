/*
 * Single-method conversion contract; in and out let a mapper stand where a wider input or narrower
 * output type is expected.
 */
package app.mapper

/** Converts one model into another: an API response, a domain model or a Room entity. */
interface Mapper<in F, out T> {
    fun map(from: F): T
}
