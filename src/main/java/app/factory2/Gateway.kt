/*
 * Keeps a Mapper with unspecified input and output types as private constructor state.
 */
package app.factory2

import app.mapper.Mapper

class Gateway(private val responseMapper: Mapper<*, *>)
