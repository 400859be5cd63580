package com.dallalix.util.file.input

import com.dallalix.util.file.IOUtil
import java.io.InputStream

/**
 * A closed input stream. This stream returns EOF for all read operations.
 *
 * Note: optimized using a singleton instance.
 */
class ClosedInputStream : InputStream() {
    /**
     * Never blocks and never advances; every call reports IOUtil.EOF.
     */
    override fun read(): Int {
        return IOUtil.EOF
    }

    companion object {
        /**
         * A singleton.
         */
        @JvmStatic
        val CLOSED_INPUT_STREAM = ClosedInputStream()
    }
}
