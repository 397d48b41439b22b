/*
 * Converts host names between Unicode and the ASCII Punycode form, one label at a time. encode and
 * decode split the input at each '.', pass each label's bounds to encodeLabel or decodeLabel, and
 * put the dot back between labels. Both label coders append to one shared okio Buffer. If any
 * label fails, the whole call returns null. On encode, labels that are already ASCII are copied
 * unchanged, and on decode so are labels without the "xn--" prefix; both coders share adaptBias
 * and the BASE, TMIN and TMAX constants.
 */
package punycode

import okio.Buffer
import okio.ByteString.Companion.encodeUtf8

/**
 * Punycode to encode non-ASCII domains.
 */
object Punycode {

    fun decode(string: String): String? {
        val length = string.length
        val out = Buffer()
        var start = 0
        while (true) {
            var end = string.indexOf('.', startIndex = start)
            // With no further dot the label runs to the end of the string, and the end >= length
            // check then stops the loop; an empty input is one empty label and yields an empty
            // string, while a trailing dot keeps a final empty label.
            if (end == -1) end = length

            if (!decodeLabel(string, start, end, out)) {
                return null // Invalid input.
            }

            if (end >= length) {
                break
            }

            out.writeByte('.'.code)
            start = end + 1
        }

        return out.readUtf8()
    }

    /**
     * Uses the same label loop as decode, but sends each label through encodeLabel.
     */
    fun encode(string: String): String? {
        val length = string.length
        val out = Buffer()
        var start = 0

        while (true) {
            var end = string.indexOf('.', startIndex = start)
            if (end == -1) end = length

            if (!encodeLabel(string, start, end, out)) {
                return null // Invalid input.
            }

            if (end >= length) {
                break
            }

            out.writeByte('.'.code)
            start = end + 1
        }

        return out.readUtf8()
    }

    /**
     * Computes the bias for the next code point from the last delta.
     */
    private fun adaptBias(delta_: Int, numPoints: Int, firstTime: Boolean): Int {
        var delta = delta_

        // The first delta is divided by 700 and later ones by 2, then delta grows by its share per
        // point count. Example: firstTime with delta 700 and numPoints 1 gives 1, then 2; the loop
        // is skipped and the result is 36*2/40 = 1.
        delta = if (firstTime) delta / 700 else delta / 2
        delta += delta / numPoints

        var k = 0
        // Each division by 35 adds 36 to k, so large deltas raise the bias until delta is at most
        // 455.
        while (delta > 455) {
            delta /= 35
            k += 36
        }

        return k + (36 * delta / (delta + 38))
    }

    /**
     * Converts `input` to code points.
     *
     * Surrogate pairs are combined into a single code point. Unpaired surrogates are replaced
     * with the `REPLACEMENT_CODE_POINT`.
     */
    private fun toCodePoints(input: String, start: Int, end: Int): List<Int> {
        val result = mutableListOf<Int>()

        var i = start
        while (i < end) {
            var c = input[i].code

            if (input[i].isSurrogate()) {
                val high = c
                val low = if (i + 1 < end) input[i + 1] else '\u0000'
                if (input[i].isLowSurrogate() || !low.isLowSurrogate()) {
                    c = REPLACEMENT_CODE_POINT
                } else {
                    // With the offset this equals 0x10000 + ((high - 0xD800) shl 10) + (low -
                    // 0xDC00). For example, 0xD83D and 0xDE00 give 0x1F600, and the low char is
                    // then skipped.
                    c = U16_SURROGATE_OFFSET + (high shl 10) + low.code
                    i++
                }
            }

            result += c
            i++
        }

        return result
    }

    /**
     * Holds the prefix as UTF-8 bytes, written once at the start of every encoded label.
     */
    private val ACE_PREFIX_BYTES = ACE_PREFIX.encodeUtf8()

    /**
     * @param input Punycode encoded host name.
     * @param out Decoded host name will be written here.
     * @return true if the input was decoded successfully.
     */
    private fun decodeLabel(input: String, start: Int, end: Int, out: Buffer): Boolean {
        // Labels without the ACE prefix are copied unchanged.
        if (!input.regionMatches(start, ACE_PREFIX, 0, ACE_PREFIX.length, ignoreCase = true)) {
            out.writeUtf8(input, start, end)
            return true
        }

        var pos = start + ACE_PREFIX.length

        // Everything before the last delimiter must be basic code points.
        val basicCodePoints = mutableListOf<Int>()
        // The search runs backward from end, so it can find a '-' inside the prefix. Only a
        // delimiter at or after pos marks a basic section, and pos then skips past it.
        val lastIndexOfDelimiter = input.lastIndexOf(DELIMITER, end)
        if (lastIndexOfDelimiter >= pos) {
            while (pos < lastIndexOfDelimiter) {
                val basicCodePoint = input[pos]
                if (basicCodePoint !in 'a'..'z' &&
                    basicCodePoint !in 'A'..'Z' &&
                    basicCodePoint !in '0'..'9' &&
                    basicCodePoint != '-'
                ) {
                    return false // Invalid input.
                }

                basicCodePoints += basicCodePoint.code
                pos++
            }
            pos++
        }

        // codePoint starts at 128, i is the running insertion index into the code points decoded
        // so far, and bias starts at 72.
        var codePoint = INITIAL_CODE_POINT_BIAS
        var i = 0
        var bias = INITIAL_BIAS

        // Each iteration decodes one variable-length integer and inserts the code point it describes.
        while (pos < end) {
            var oldI = i
            var w = 1
            // k takes the values 36, 72, 108 and so on. Each digit adds digit*w to i, and the loop
            // stops at the first digit below its threshold t.
            for (k in BASE until Int.MAX_VALUE step BASE) {
                if (pos == end) return false // Invalid input.
                var c = input[pos].code
                pos++

                val digit: Int
                // Letters of either case map to 0..25 and digits map to 26..35, so '5' gives 31.
                when (c) {
                    in 'a'.code..'z'.code -> digit = c - 'a'.code
                    in 'A'.code..'Z'.code -> digit = c - 'A'.code
                    in '0'.code..'9'.code -> digit = c - ('0'.code - 26)
                    else -> return false
                }

                val increment = digit * w
                if (i > Int.MAX_VALUE - increment) return false
                i += increment

                // t is k - bias clamped to 1..26. With bias 72, k = 36 and k = 72 give 1, and k =
                // 108 gives 26.
                val t = when {
                    k <= bias -> TMIN
                    k >= bias + TMAX -> TMAX
                    else -> k - bias
                }
                if (digit < t) break

                // This guard and the one above reject the label instead of letting the value wrap.
                if (w > Int.MAX_VALUE / (BASE - t)) return false
                w *= BASE - t
            }

            // The next integer's bias depends on this one's size, and the label's first integer is
            // scaled down more strongly.
            bias = adaptBias(i - oldI, basicCodePoints.size + 1, oldI == 0)

            // i holds both the code point step and the position. With 2 code points decoded and i
            // = 7, codePoint grows by 7/3 = 2 and the new point goes in at index 7%3 = 1.
            if (i / (basicCodePoints.size + 1) > Int.MAX_VALUE - codePoint) return false
            codePoint += i / (basicCodePoints.size + 1)
            i %= basicCodePoints.size + 1

            if (codePoint > 0x10ffff) return false

            basicCodePoints.add(i, codePoint)
            // The next insertion counts on from just after the inserted point.
            i++
        }

        for (basicCodePoint in basicCodePoints) {
            out.writeUtf8CodePoint(basicCodePoint)
        }
        return true
    }

    /**
     * @param input host name.
     * @param out Punycode encoded host name will be written here.
     * @return true if the input was encoded successfully.
     */
    private fun encodeLabel(input: String, start: Int, end: Int, out: Buffer): Boolean {
        // A pure-ASCII label needs no prefix and is copied as it is.
        if (!containsNonAscii(input, start, end)) {
            out.writeUtf8(input, start, end)
            return true
        }

        out.write(ACE_PREFIX_BYTES)

        val inputCodePoints = toCodePoints(input, start, end)
        var nonBasicCodePoints = 0
        for (codePoint in inputCodePoints) {
            // Code points below 0x80 are written first, in input order. The counter counts them,
            // and b starts from it as the number already handled.
            if (codePoint < 0x80) {
                out.writeByte(codePoint)
                nonBasicCodePoints++
            }
        }
        // The delimiter is written only if at least one such code point was written; this matches
        // how decodeLabel finds the basic section.
        if (nonBasicCodePoints > 0) out.writeByte(DELIMITER.code)

        var codePoint = INITIAL_CODE_POINT_BIAS
        var h = 0
        var b = nonBasicCodePoints
        var bias = INITIAL_BIAS

        // Encodes the remaining code points in ascending order.
        while (b < inputCodePoints.size) {
            // m is the smallest code point not below the current codePoint. This encodes code
            // points in ascending order, with equal ones handled in the same pass.
            var m = Int.MAX_VALUE
            for (inputCodePoint in inputCodePoints) {
                if (codePoint <= inputCodePoint && inputCodePoint < m) {
                    m = inputCodePoint
                }
            }

            // h advances one step per position for each skipped code point. Moving from 128 to 233
            // with b = 1 adds 105*2 = 210.
            val increment = (m - codePoint) * (b + 1)
            if (h > Int.MAX_VALUE - increment) return false
            h += increment
            codePoint = m

            for (inputCodePoint in inputCodePoints) {
                // Each smaller code point, basic or already encoded, moves the insertion index on
                // by one.
                if (inputCodePoint < codePoint) {
                    if (h == Int.MAX_VALUE) return false
                    h++
                } else if (inputCodePoint == codePoint) {
                    // Represent h as a variable-length integer.
                    var q = h

                    // Each round writes a digit of at least t and keeps the quotient. The final
                    // digit, below t, ends the integer just as decodeLabel expects.
                    for (k in BASE until Int.MAX_VALUE step BASE) {
                        val t = when {
                            k <= bias -> TMIN
                            k >= bias + TMAX -> TMAX
                            else -> k - bias
                        }
                        if (q < t) break

                        out.writeByte(encodeDigit(t + ((q - t) % (BASE - t))))
                        q = (q - t) / (BASE - t)
                    }

                    out.writeByte(encodeDigit(q))
                    // firstTime is true only for the label's first code point of 0x80 or above.
                    bias = adaptBias(h, b + 1, b == nonBasicCodePoints)
                    b++
                    h = 0
                }
            }
            // After the pass, h and codePoint step past m, so the next search finds a larger code
            // point.
            h++
            codePoint++
        }

        return true
    }

    /**
     * Maps 0..25 to 'a'..'z' and 26..35 to '0'..'9', so 27 becomes '1'. Any larger value throws.
     */
    private fun encodeDigit(digit: Int): Int {
        if (digit < 26) return digit + 'a'.code
        if (digit < 36) return digit + '0'.code - 26
        error("unexpected digit: $digit")
    }

    private fun containsNonAscii(input: String, start: Int, end: Int): Boolean {
        for (i in start until end) {
            // Surrogate chars are above 0x80 as well, so any supplementary code point also makes
            // the label be encoded.
            if (input[i] >= 0x80.toChar()) return true
        }

        return false
    }

    /**
     * These values are shared by both label coders and adaptBias; changing any of them changes the
     * encoded form.
     */
    private const val BASE = 36
    private const val TMIN = 1
    private const val TMAX = 26
    private const val INITIAL_BIAS = 72
    private const val INITIAL_CODE_POINT_BIAS = 128

    // Separates the basic code points from the encoded ones.
    private const val DELIMITER = '-'

    private const val REPLACEMENT_CODE_POINT = '?'.code
    /**
     * Folds both surrogate bases into one constant, so toCodePoints combines a pair with a single
     * addition.
     */
    private const val U16_SURROGATE_OFFSET = 0x10000 - (0xd800 shl 10) - 0xdc00

    /**
     * Marks a label as Punycode; decodeLabel matches it without regard to case.
     */
    private const val ACE_PREFIX = "xn--"
}
