package app.charge.core;

import android.content.Context;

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
            // The content is taken from a single read into a buffer sized by available(), then
            // decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "Charset.forName(\"UTF-8\")");
            return new String(buffer, forName);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
