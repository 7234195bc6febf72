package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * What the stand-in serves besides the api: plain placeholder images for the catalogue's image
 * paths (one solid colour each, taken from the name) and the payment page that payment links point
 * at. The payment providers are not rebuilt: that page never reports a payment as made.
 */
class Pages {

    static void register(ShopServer server) {
        server.page("images/{name}", r -> new ShopServer.Raw(png(r.param("name")), "image/png"));
        server.page("pay/{reference}", r -> new ShopServer.Raw(("<html><body><h3>Payment " + r.param("reference")
                + "</h3><p>The payment provider is not available here. Nothing has been paid.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8), "text/html"));
    }

    /** A 96x96 PNG of one colour derived from the name. */
    static byte[] png(String name) {
        int rgb = (name.hashCode() & 0x7F7F7F) + 0x404040;
        int size = 96;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
