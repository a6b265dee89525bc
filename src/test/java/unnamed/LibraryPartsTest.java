/*
 * Tests both parts by setting their fields directly: one 100-byte read from a 20000-byte body, and
 * clearing a buffer that holds two items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// The library parts kept with the game: a fixed-length body reader and a slot buffer.
public class LibraryPartsTest {
    @Test
    public void aFixedLengthBodyReadsNoMoreThanAsked() {
        Http1Exchange exchange = new Http1Exchange();
        exchange.source = new okio.Buffer().write(new byte[20000]);
        FixedLengthSource body = new FixedLengthSource(exchange, 20000L);
        StringBuilderUtil sink = new StringBuilderUtil();

        // One read of 100 from 20000 bytes moves 100 to the sink and leaves 20000 - 100 = 19900.
        assertEquals(100L, body.read(sink, 100L));
        assertEquals(100L, sink.buffer.size());
        assertEquals(19900L, body.bytesRemaining);
    }

    @Test
    public void clearEmptiesASlotBuffer() {
        SlotBuffer buffer = new SlotBuffer();
        buffer.slots.items[0] = "a";
        buffer.slots.items[1] = "b";
        buffer.slots.size = 2;

        // clear must reset the size and also null the slots it held.
        buffer.clear();

        assertEquals(0, buffer.slots.size);
        assertNull(buffer.slots.items[0]);
        assertNull(buffer.slots.items[1]);
    }
}
