/*
 * Finds a slice of a font buffer by walking the OpenType table directory and then the data maps of
 * the meta table.
 */
package metadata

import java.io.IOException
import java.nio.ByteBuffer

object MetadataReader {
    private const val META = 0x6D657461 // 'meta'
    private const val EMJI = 0x456D6A69 // 'Emji'

    /** A font file's emoji metadata: the 'Emji' entry of its OpenType 'meta' table. */
    fun read(font: ByteBuffer): ByteBuffer {
        // duplicate shares the bytes but has its own position and limit, so the caller's buffer is
        // left untouched.
        val b = font.duplicate()
        // numTables is read at offset 4. getShort is signed, so a count above 32767 reads negative
        // and the loop runs zero times.
        for (i in 0 until b.getShort(4)) {
            // Directory records are 16 bytes starting at offset 12, holding the tag at +0 and the
            // table offset at +8.
            val table = 12 + 16 * i
            if (b.getInt(table) != META) continue
            val meta = b.getInt(table + 8)
            for (j in 0 until b.getInt(meta + 12)) {
                // Data maps are 12 bytes starting at meta+16, each holding a tag, an offset from
                // the table start and a length; for j=1 the map starts at meta+28.
                val map = meta + 16 + 12 * j
                if (b.getInt(map) != EMJI) continue
                b.position(meta + b.getInt(map + 4))
                b.limit(b.position() + b.getInt(map + 8))
                return b.slice()
            }
        }
        throw IOException("Cannot read metadata.")
    }
}
