// Stand-in for the app's backend servers, for local runs and tests: makes the files the stand-in
// serves (PNG images, WAV audio, zip packages, font files) from data, so no binary is kept.
package backend;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Media {
    static final int RATE = 8000;

    private Media() {
    }

    /** A w x h PNG: a diagonal gradient in a colour taken from the seed, with a light disc in the middle. */
    static byte[] png(String seed, int w, int h) throws IOException {
        int hash = seed.hashCode();
        int r = 64 + (hash & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + ((hash >> 16) & 0x7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        double cx = w / 2.0, cy = h / 2.0, rad = Math.min(w, h) / 4.0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double t = (x + y) / (double) (w + h);
                int rgb = ((int) (r * (1 - t / 2)) << 16) | ((int) (g * (1 - t / 2)) << 8) | (int) (b * (1 - t / 2));
                if ((x - cx) * (x - cx) + (y - cy) * (y - cy) < rad * rad) rgb = 0xf0f0f0;
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Mono 8-bit PCM WAV at 8 kHz. */
    static byte[] wav(byte[] pcm) {
        ByteBuffer bb = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcm.length).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        bb.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        bb.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcm.length).put(pcm);
        return bb.array();
    }

    /** Writes a tone (with short fade in/out) of freq Hz into pcm from sample start; freq 0 is silence. */
    private static void tone(byte[] pcm, int start, int len, double freq, double amp) {
        for (int i = 0; i < len && start + i < pcm.length; i++) {
            double env = Math.min(1, Math.min(i, len - i) / (RATE * 0.01));
            double v = freq <= 0 ? 0 : Math.sin(2 * Math.PI * freq * i / RATE) * amp * env;
            pcm[start + i] = (byte) (128 + (int) Math.round(v));
        }
    }

    /** A melody of durationMs on a pentatonic scale, notes chosen from the seed (the song id). */
    static byte[] melody(long seed, int durationMs) {
        double[] scale = {261.6, 293.7, 329.6, 392.0, 440.0, 523.3};
        Random rnd = new Random(seed);
        byte[] pcm = new byte[RATE * durationMs / 1000];
        int note = RATE / 4;
        for (int at = 0; at < pcm.length; at += note) tone(pcm, at, note, scale[rnd.nextInt(scale.length)], 90);
        return wav(pcm);
    }

    /**
     * Speech stand-in: one tone per character (pitch from the character, silence for blanks).
     * speed, pit and volume are 0..100 (negative = default 50): faster speech, higher pitch, louder.
     */
    static byte[] speech(String text, int speed, int pit, int volume) {
        speed = speed < 0 ? 50 : Math.min(speed, 100);
        pit = pit < 0 ? 50 : Math.min(pit, 100);
        volume = volume < 0 ? 50 : Math.min(volume, 100);
        int perChar = (int) (RATE * 0.12 * (1.5 - speed / 100.0));
        double base = 180 * (0.5 + pit / 100.0), amp = 30 + volume * 0.9;
        int[] cps = text.codePoints().toArray();
        byte[] pcm = new byte[Math.max(1, cps.length) * perChar];
        for (int i = 0; i < cps.length; i++) {
            double f = Character.isWhitespace(cps[i]) ? 0 : base * Math.pow(2, (cps[i] % 12) / 12.0);
            tone(pcm, i * perChar, perChar, f, amp);
        }
        return wav(pcm);
    }

    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                ZipEntry entry = new ZipEntry(e.getKey());
                entry.setTime(315532800000L); // fixed (1980-01-01), so the same data gives the same bytes and md5
                zip.putNextEntry(entry);
                zip.write(e.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** A TrueType (sfnt) file holding a name table with the family and full name; it has no glyphs. */
    static byte[] font(String family, String fullName) {
        byte[][] names = {family.getBytes(StandardCharsets.UTF_16BE), fullName.getBytes(StandardCharsets.UTF_16BE)};
        int[] ids = {1, 4};
        int nameLen = 6 + 12 * names.length + names[0].length + names[1].length;
        int padded = (nameLen + 3) & ~3;
        ByteBuffer name = ByteBuffer.allocate(padded);
        name.putShort((short) 0).putShort((short) names.length).putShort((short) (6 + 12 * names.length));
        int off = 0;
        for (int i = 0; i < names.length; i++) {
            name.putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) ids[i])
                    .putShort((short) names[i].length).putShort((short) off);
            off += names[i].length;
        }
        for (byte[] n : names) name.put(n);
        int sum = 0;
        name.rewind();
        while (name.hasRemaining()) sum += name.getInt();
        ByteBuffer bb = ByteBuffer.allocate(12 + 16 + padded);
        bb.putInt(0x00010000).putShort((short) 1).putShort((short) 16).putShort((short) 0).putShort((short) 0);
        bb.put("name".getBytes(StandardCharsets.US_ASCII)).putInt(sum).putInt(28).putInt(nameLen);
        bb.put(name.array());
        return bb.array();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }
}
