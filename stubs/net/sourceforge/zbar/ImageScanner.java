/*
 * Stand-in for ZBar's net.sourceforge.zbar.ImageScanner (native ZBar library for Android, not served
 * by a registry). Decodes Code 128 from a greyscale ("Y800"/"GREY") frame: each scanned row is cut
 * into bars and spaces at the midpoint between its darkest and lightest pixel, the run widths are
 * matched against the Code 128 patterns and the check character is verified.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageScanner {

    /** Bar/space widths of the Code 128 values 0..105; 106 is the stop pattern (7 elements). */
    private static final String[] PATTERNS = {
            "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
            "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
            "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
            "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
            "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
            "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
            "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
            "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
            "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
            "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
            "114131", "311141", "411131", "211412", "211214", "211232", "2331112"
    };
    private static final int START_A = 103;
    private static final int START_B = 104;
    private static final int START_C = 105;
    private static final int STOP = 106;

    private final Set<Integer> enabled = new HashSet<>();
    private SymbolSet results = new SymbolSet();

    public ImageScanner() {
        enabled.add(Symbol.CODE128);
    }

    /** symbology 0 applies the value to every symbology; config 0 is ENABLE. */
    public void setConfig(int symbology, int config, int value) {
        if (config != Config.ENABLE) {
            return;
        }
        if (symbology == 0) {
            if (value == 0) {
                enabled.clear();
            } else {
                enabled.add(Symbol.CODE128);
            }
        } else if (value == 0) {
            enabled.remove(symbology);
        } else {
            enabled.add(symbology);
        }
    }

    public SymbolSet getResults() {
        return results;
    }

    /** Returns the number of symbols found; the symbols are then in getResults(). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        byte[] data = image.getData();
        int width = image.getWidth();
        int height = image.getHeight();
        String format = image.getFormat();
        if (data == null || width <= 0 || height <= 0 || data.length < width * height
                || !enabled.contains(Symbol.CODE128)
                || !("Y800".equals(format) || "GREY".equals(format))) {
            return 0;
        }
        // The middle row first, then rows further out in both directions.
        int step = Math.max(1, height / 16);
        for (int offset = 0; offset <= height / 2; offset += step) {
            for (int sign = 1; sign >= -1; sign -= 2) {
                int row = height / 2 + sign * offset;
                if (row < 0 || row >= height) {
                    continue;
                }
                String text = decodeRow(data, row * width, width);
                if (text != null) {
                    results.add(new Symbol(Symbol.CODE128, text));
                    return results.size();
                }
                if (offset == 0) {
                    break;
                }
            }
        }
        return 0;
    }

    private static String decodeRow(byte[] data, int start, int width) {
        int min = 255;
        int max = 0;
        for (int i = 0; i < width; i++) {
            int v = data[start + i] & 0xff;
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        if (max - min < 32) {
            return null;
        }
        int threshold = (min + max) / 2;
        // Run lengths from the first dark pixel on; even indexes are bars, odd ones spaces.
        List<Integer> runs = new ArrayList<>();
        boolean dark = false;
        int length = 0;
        for (int i = 0; i < width; i++) {
            boolean pixelDark = (data[start + i] & 0xff) < threshold;
            if (runs.isEmpty() && length == 0 && !pixelDark) {
                continue;
            }
            if (length == 0) {
                dark = pixelDark;
                length = 1;
            } else if (pixelDark == dark) {
                length++;
            } else {
                runs.add(length);
                dark = pixelDark;
                length = 1;
            }
        }
        if (dark && length > 0) {
            runs.add(length);
        }
        String text = decodeRuns(runs);
        if (text == null) {
            List<Integer> reversed = new ArrayList<>();
            for (int i = runs.size() - 1; i >= 0; i--) {
                reversed.add(runs.get(i));
            }
            // A frame read upside down starts with a space once reversed; drop it.
            if (runs.size() % 2 == 0 && !reversed.isEmpty()) {
                reversed.remove(0);
            }
            text = decodeRuns(reversed);
        }
        return text;
    }

    /** Matches count runs from index at against the patterns; returns the value or -1. */
    private static int match(List<Integer> runs, int at, int count) {
        if (at + count > runs.size()) {
            return -1;
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += runs.get(at + i);
        }
        int modules = count == 7 ? 13 : 11;
        StringBuilder widths = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int w = Math.round(runs.get(at + i) * (float) modules / total);
            if (w < 1 || w > 4) {
                return -1;
            }
            widths.append(w);
        }
        String pattern = widths.toString();
        if (count == 7) {
            return PATTERNS[STOP].equals(pattern) ? STOP : -1;
        }
        for (int v = 0; v < STOP; v++) {
            if (PATTERNS[v].equals(pattern)) {
                return v;
            }
        }
        return -1;
    }

    private static String decodeRuns(List<Integer> runs) {
        for (int at = 0; at + 6 <= runs.size(); at += 2) {
            int startCode = match(runs, at, 6);
            if (startCode < START_A || startCode > START_C) {
                continue;
            }
            List<Integer> values = new ArrayList<>();
            int pos = at + 6;
            boolean stopped = false;
            while (pos + 6 <= runs.size()) {
                if (match(runs, pos, 7) == STOP) {
                    stopped = true;
                    break;
                }
                int v = match(runs, pos, 6);
                if (v < 0 || v >= START_A) {
                    break;
                }
                values.add(v);
                pos += 6;
            }
            if (!stopped || values.isEmpty()) {
                continue;
            }
            int check = values.remove(values.size() - 1);
            int sum = startCode;
            for (int i = 0; i < values.size(); i++) {
                sum += (i + 1) * values.get(i);
            }
            if (sum % 103 != check) {
                continue;
            }
            return text(startCode, values);
        }
        return null;
    }

    private static String text(int startCode, List<Integer> values) {
        StringBuilder out = new StringBuilder();
        char set = startCode == START_A ? 'A' : startCode == START_B ? 'B' : 'C';
        boolean shift = false;
        for (int v : values) {
            char current = shift ? (set == 'A' ? 'B' : 'A') : set;
            shift = false;
            if (current == 'C') {
                if (v < 100) {
                    out.append(v < 10 ? "0" : "").append(v);
                } else if (v == 100) {
                    set = 'B';
                } else if (v == 101) {
                    set = 'A';
                }
                continue;
            }
            if (v < 96) {
                out.append(current == 'B' || v < 64 ? (char) (v + 32) : (char) (v - 64));
            } else if (v == 98) {
                shift = true;
            } else if (v == 99) {
                set = 'C';
            } else if (v == 100 && current == 'A') {
                set = 'B';
            } else if (v == 101 && current == 'B') {
                set = 'A';
            }
        }
        return out.toString();
    }
}
