/*
 * Looks at the lexer's next token with peek and hands it to the matching decoder read: two
 * booleans, a nested element using the holder, or null.
 */
package unnamed

import kotlinx.serialization.json.JsonElement

internal class JsonElementReader(private val decoder: JsonStreamDecoder) {
    suspend fun read(holder: SuspendResultHolder): JsonElement {
        val token = decoder.lexer.peek()
        return when (token.toInt()) {
            1 -> decoder.readBoolean(true)
            0 -> decoder.readBoolean(false)
            6 -> decoder.readElement(holder)
            8 -> decoder.readNull()

            else -> {
                // Any other token ends in lexer.fail.
                decoder.lexer.fail("Can't begin reading element, unexpected token")
            }
        }
    }
}
