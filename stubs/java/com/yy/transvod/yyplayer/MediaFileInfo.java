// Part of the transvod player stand-in (not an SDK class): reads a local media file's duration and video size,
// through android.media.MediaMetadataRetriever where it answers, else from the MP4 header boxes (mvhd / tkhd).
package com.yy.transvod.yyplayer;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.RandomAccessFile;

public final class MediaFileInfo {
    public long durationMs;
    public int width;
    public int height;

    public static MediaFileInfo read(File file) {
        MediaFileInfo info = new MediaFileInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            info.durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            info.width = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (info.durationMs <= 0 || info.width <= 0) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                info.readBoxes(raf, 0, raf.length());
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    private static long parse(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void readBoxes(RandomAccessFile raf, long start, long end) throws Exception {
        long pos = start;
        while (pos + 8 <= end) {
            raf.seek(pos);
            long size = raf.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            raf.readFully(type);
            String name = new String(type, "ISO-8859-1");
            long header = 8;
            if (size == 1) {
                size = raf.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return;
            }
            if (name.equals("moov") || name.equals("trak")) {
                readBoxes(raf, pos + header, pos + size);
            } else if (name.equals("mvhd") && durationMs <= 0) {
                int version = raf.readUnsignedByte();
                raf.skipBytes(3);
                long timescale, duration;
                if (version == 1) {
                    raf.skipBytes(16);
                    timescale = raf.readInt() & 0xffffffffL;
                    duration = raf.readLong();
                } else {
                    raf.skipBytes(8);
                    timescale = raf.readInt() & 0xffffffffL;
                    duration = raf.readInt() & 0xffffffffL;
                }
                if (timescale > 0) {
                    durationMs = duration * 1000 / timescale;
                }
            } else if (name.equals("tkhd") && width <= 0) {
                int version = raf.readUnsignedByte();
                raf.skipBytes(3 + (version == 1 ? 32 : 20) + 8 + 8 + 36);
                int w = raf.readInt() >>> 16;
                int h = raf.readInt() >>> 16;
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
            pos += size;
        }
    }
}
