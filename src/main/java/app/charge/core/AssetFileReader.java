/*
 * Loads a whole file from the app's assets through the Context's AssetManager and returns its text
 * as a UTF-8 string. It returns null when opening or reading throws IOException.
 */
package app.charge.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class AssetFileReader implements AssetReader {
    private final Context ctx;

    public AssetFileReader(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        this.ctx = ctx;
    }

    @Override
    public String readAsset(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            InputStream inputStream = this.ctx.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(inputStream, "ctx.assets.open(fileName)");
            // The content is read in chunks until the end of the stream, then decoded as UTF-8.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The buffer size only sets how much one read call may fetch. read can return fewer
            // bytes, so exactly n bytes are copied each time.
            byte[] chunk = new byte[8192];
            int n;
            while ((n = inputStream.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
            inputStream.close();
            // Decoding the complete byte array rather than each chunk keeps intact a multi-byte
            // UTF-8 character that falls across two chunks.
            byte[] buffer = out.toByteArray();
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "Charset.forName(\"UTF-8\")");
            return new String(buffer, forName);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
