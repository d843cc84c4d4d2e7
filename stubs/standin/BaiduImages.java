/*
 * A small working replacement of Baidu's image-process computations for StandInServer:
 * contrast_enhance (a linear stretch of the picture's value range) and dehaze (a dark-channel
 * prior estimate). colourize is a plain stand-in: no served package can colour a grey picture,
 * so it returns the picture's luminance in a fixed warm tone, no AI.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import javax.imageio.ImageIO;

final class BaiduImages {
    private BaiduImages() {
    }

    /** Base64 PNG of the processed picture, or null when image is no readable picture. */
    static String process(String op, String base64) {
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (in == null) return null;
            int w = in.getWidth(), h = in.getHeight();
            int[] px = in.getRGB(0, 0, w, h, null, 0, w);
            int[] out = op.equals("contrast_enhance") ? stretch(px) : op.equals("dehaze") ? dehaze(px, w, h) : warmTone(px);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, w, h, out, 0, w);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bytes);
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IllegalArgumentException e) {
            return null; // not Base64
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Maps the lowest channel value to 0 and the highest to 255, linearly, on all channels. */
    private static int[] stretch(int[] px) {
        int lo = 255, hi = 0;
        for (int p : px) {
            for (int s = 0; s < 24; s += 8) {
                lo = Math.min(lo, p >> s & 255);
                hi = Math.max(hi, p >> s & 255);
            }
        }
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            for (int s = 0; s < 24; s += 8) {
                out[i] |= (hi == lo ? px[i] >> s & 255 : ((px[i] >> s & 255) - lo) * 255 / (hi - lo)) << s;
            }
        }
        return out;
    }

    /**
     * He et al.'s dark channel prior: dark channel over a 15x15 patch, atmospheric light A from the
     * brightest 0.1% of it, transmission t = 1 - 0.95 * dark(I/A), J = (I - A) / max(t, 0.1) + A.
     */
    private static int[] dehaze(int[] px, int w, int h) {
        int[] dark = minFilter(channelMin(px, new double[]{255, 255, 255}), w, h);
        int[] hist = new int[256];
        for (int d : dark) hist[d]++;
        int threshold = 255, n = hist[255];
        while (threshold > 0 && n < Math.max(1, px.length / 1000)) n += hist[--threshold];
        double[] a = new double[3];
        for (int i = 0; i < px.length; i++) {
            if (dark[i] >= threshold) {
                for (int c = 0; c < 3; c++) a[c] = Math.max(a[c], Math.max(1, px[i] >> 8 * c & 255));
            }
        }
        int[] t = minFilter(channelMin(px, a), w, h); // dark(I/A), in 1/255 steps
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            double ti = Math.max(1 - 0.95 * t[i] / 255.0, 0.1);
            for (int c = 0; c < 3; c++) {
                int v = (int) Math.round(((px[i] >> 8 * c & 255) - a[c]) / ti + a[c]);
                out[i] |= Math.max(0, Math.min(255, v)) << 8 * c;
            }
        }
        return out;
    }

    /** Per pixel min over r, g, b of channel / scale, as 0..255. */
    private static int[] channelMin(int[] px, double[] scale) {
        int[] m = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            double v = 1;
            for (int c = 0; c < 3; c++) v = Math.min(v, (px[i] >> 8 * c & 255) / scale[c]);
            m[i] = (int) Math.round(v * 255);
        }
        return m;
    }

    /** Min over a 15x15 window, as a row pass then a column pass. */
    private static int[] minFilter(int[] v, int w, int h) {
        int r = 7;
        int[] rows = new int[v.length], out = new int[v.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = 255;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) m = Math.min(m, v[y * w + k]);
                rows[y * w + x] = m;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int m = 255;
                for (int k = Math.max(0, y - r); k <= Math.min(h - 1, y + r); k++) m = Math.min(m, rows[k * w + x]);
                out[y * w + x] = m;
            }
        }
        return out;
    }

    /** Stand-in colourize: luminance times the warm tone (255, 215, 170). */
    private static int[] warmTone(int[] px) {
        int[] out = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int y = (299 * (px[i] >> 16 & 255) + 587 * (px[i] >> 8 & 255) + 114 * (px[i] & 255)) / 1000;
            out[i] = y << 16 | (y * 215 / 255) << 8 | y * 170 / 255;
        }
        return out;
    }
}
