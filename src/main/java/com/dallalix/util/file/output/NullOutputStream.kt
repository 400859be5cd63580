package com.dallalix.util.file.output

import java.io.OutputStream

/**
 * A Null OutputStream implementation.
 * 一个空的输出流
 *
 * Writes to this stream are ignored.
 *
 */
class NullOutputStream : OutputStream() {

    /**
     * Do nothing
     * @param b The bytes to write
     */
    override fun write(b: ByteArray) {}

    /**
     * Do nothing
     * @param b The bytes to write
     * @param off The start offset
     * @param len The number of bytes to write
     */
    override fun write(b: ByteArray, off: Int, len: Int) {}

    /**
     * Do nothing
     * @param b The byte to write
     */
    override fun write(b: Int) {}


    /**
     * The stream holds no state, so one shared instance can serve every caller. The close() and
     * flush() it inherits from OutputStream do nothing.
     */
    companion object {
        /**
         * A singleton.
         */
        val NULL_OUTPUT_STREAM = NullOutputStream()
    }
}
